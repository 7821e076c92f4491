/*
 * Gson target for a paged reply: data holds total and an inner array of promotions. Each promotion
 * has an icon, id, title, display time, a list of range strings and an int status.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of promotions/promotionsList. */
public class PromotionsListGson extends DBaseGson {
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        private int total;
        public List<DataBean> getData() { return data; }
        public int getTotal() { return total; }

        public static class DataBean implements Serializable {
            private String icon_img;
            private String id;
            private List<String> show_range_arr;
            private String show_time;
            /**
             * The JSON key status is bound to statusX. Callers reach the item status through
             * getStatusX, which is separate from getStatus on the reply envelope.
             */
            @SerializedName("status")
            private int statusX;
            private String title;
            public String getIcon_img() { return icon_img; }
            public String getId() { return id; }
            public List<String> getShow_range_arr() { return show_range_arr; }
            public String getShow_time() { return show_time; }
            public int getStatusX() { return statusX; }
            public String getTitle() { return title; }
        }
    }
}
