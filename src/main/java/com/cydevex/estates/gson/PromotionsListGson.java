package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of promotions/promotionsList. */
public class PromotionsListGson extends DBaseGson {
    private DataBeanX data;
    public DataBeanX getData() { return data; }
    public void setData(DataBeanX data) { this.data = data; }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        private int total;
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }
        public int getTotal() { return total; }

        public static class DataBean implements Serializable {
            private String icon_img;
            private String id;
            private List<String> show_range_arr;
            private String show_time;
            private int statusX;
            private String title;
            public String getIcon_img() { return icon_img; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public List<String> getShow_range_arr() { return show_range_arr; }
            public String getShow_time() { return show_time; }
            public int getStatusX() { return statusX; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
