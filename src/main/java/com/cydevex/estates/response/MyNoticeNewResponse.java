package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

public class MyNoticeNewResponse extends CompassResponse {
    private List<DataBeanX> data;
    public List<DataBeanX> getData() { return data; }
    public void setData(List<DataBeanX> data) { this.data = data; }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            private String abstractX;
            private String id;
            private String time_str;
            private String title;
            public String getAbstractX() { return abstractX; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getTime_str() { return time_str; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
