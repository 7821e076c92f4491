package com.cydevex.estates.response.development;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

/** Reply of development/developmentNewsList: news entries of a development. */
public class DevelopmentNewsResponse extends CompassResponse {

    public static class DataBean implements Serializable {

        public static class ChildrenBean implements Serializable {
        }
    }
}
