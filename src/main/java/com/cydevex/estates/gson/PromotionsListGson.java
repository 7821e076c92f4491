package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class PromotionsListGson extends DBaseGson {
    private List<DataBeanX> data;
    public List<DataBeanX> getData() { return data; }
    public void setData(List<DataBeanX> data) { this.data = data; }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            private String icon_img;
            private List<String> show_range_arr;
            private String show_time;
            private int statusX;
            private String id;
            private String title;
            public String getIcon_img() { return icon_img; }
            public List<String> getShow_range_arr() { return show_range_arr; }
            public String getShow_time() { return show_time; }
            public int getStatusX() { return statusX; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
