/*
 * Gson target for a reply whose data is an array of entries that each carry only an id string;
 * Gson ignores any other keys.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getRentTheme. */
public class HomeTwoThemeGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        public String getId() { return id; }
    }
}
