/*
 * Models another paged notice list: a wrapper with one page of entries and last_page, each entry
 * an int id, a title, a summary and a time string.
 */
package com.cydevex.estates.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of notice/index. */
public class MyNoticeNewResponse extends CompassResponse {
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        private int last_page;
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        public static class DataBean implements Serializable {
            @SerializedName("abstract")
            private String abstractX;
            private int id;
            private String time_str;
            private String title;
            public String getAbstractX() { return abstractX; }
            public int getId() { return id; }
            public String getTime_str() { return time_str; }
            public String getTitle() { return title; }
        }
    }
}
