/*
 * Gson model of a house type list reply. data wraps a second data list of groups, and each group
 * is keyed by bedroom_num, with its house types in children and a total_data count.
 */
package com.cydevex.estates.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of development/house_type_list. */
public class DvlFloorNewBean implements Serializable {
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    /**
     * Inner wrapper: the group list sits at data.data in the JSON.
     */
    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        /**
         * children and total_data have setters, so a caller can replace the parsed list and count
         * after parsing; total_data is 0 when the key is missing.
         */
        public static class DataBean implements Serializable {
            private String bedroom_num;
            private List<ChildrenBean> children;
            private int total_data;
            public String getBedroom_num() { return bedroom_num; }
            public List<ChildrenBean> getChildren() { return children; }
            public void setChildren(List<ChildrenBean> children) { this.children = children; }
            public int getTotal_data() { return total_data; }
            public void setTotal_data(int total_data) { this.total_data = total_data; }

            /**
             * One house type: rooms, area, name, sale status, price parts, plan image, and VR face
             * image and link.
             */
            public static class ChildrenBean implements Serializable {
                private String bathroom;
                private String bedroom;
                private String image_path;
                private String show_area;
                private String show_name;
                private String show_sold_status;
                private ShowTotalPriceArrBean show_total_price_arr;
                private String uuid;
                private String vr_face_img;
                private String vr_link_url;
                public String getBathroom() { return bathroom; }
                public String getBedroom() { return bedroom; }
                public String getImage_path() { return image_path; }
                public String getShow_area() { return show_area; }
                public String getShow_name() { return show_name; }
                public String getShow_sold_status() { return show_sold_status; }
                public ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
                public String getUuid() { return uuid; }
                public String getVr_face_img() { return vr_face_img; }
                public String getVr_link_url() { return vr_link_url; }

                /**
                 * Price split into three strings; HAdvFlyBanner shows a price of the same shape as
                 * start, a space, mid and end.
                 */
                public static class ShowTotalPriceArrBean implements Serializable {
                    private String end;
                    private String mid;
                    private String start;
                    public String getEnd() { return end; }
                    public String getMid() { return mid; }
                    public String getStart() { return start; }
                }
            }
        }
    }
}
