/*
 * Holds the house-type detail reply on top of CompassResponse. The payload is one nested DataBean
 * with bedroom and bathroom counts, area, delivery time, name, sale status, image paths, a
 * start/mid/end total price and VR links. DataBeanX has no fields of its own and only groups the
 * nested types. Every class exposes getters only, so code in this document reads these objects but
 * does not build them.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of development/house_type_info. */
public class DevelopmentHouseTypeNewResponse extends CompassResponse {
    /**
     * Single payload object, reached through getData; it stays null until filled.
     */
    private DevelopmentHouseTypeNewResponse.DataBeanX.DataBean data;
    public DevelopmentHouseTypeNewResponse.DataBeanX.DataBean getData() { return data; }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            /**
             * Has the same type as its enclosing bean, so a payload can hold another payload of
             * identical shape, and each level is reached with getData.
             */
            private DevelopmentHouseTypeNewResponse.DataBeanX.DataBean data;
            private String bathroom;
            private String bedroom;
            private List<String> image_path_list;
            private String show_area;
            private String show_delivery_time;
            private String show_name;
            private String show_sold_status;
            /**
             * The price range is kept as three strings, not numbers, so any arithmetic or
             * comparison needs parsing first; null or empty values will fail to parse.
             */
            private ShowTotalPriceArrBean show_total_price_arr;
            private String vr_face_img;
            private String vr_link_url;
            public DevelopmentHouseTypeNewResponse.DataBeanX.DataBean getData() { return data; }
            public String getBathroom() { return bathroom; }
            public String getBedroom() { return bedroom; }
            public List<String> getImage_path_list() { return image_path_list; }
            public String getShow_area() { return show_area; }
            public String getShow_delivery_time() { return show_delivery_time; }
            public String getShow_name() { return show_name; }
            public String getShow_sold_status() { return show_sold_status; }
            public ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
            public String getVr_face_img() { return vr_face_img; }
            public String getVr_link_url() { return vr_link_url; }

            public static class ShowTotalPriceArrBean implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }

            /**
             * Describes one payment plan by plan_date, plan_name, plan_radio and a price bean of
             * its own, all strings apart from that bean.
             */
            public static class ArrPayPlanBean implements Serializable {
                private String plan_date;
                private String plan_name;
                private String plan_radio;
                private ShowPayPriceBean show_pay_price;
                public String getPlan_date() { return plan_date; }
                public String getPlan_name() { return plan_name; }
                public String getPlan_radio() { return plan_radio; }
                public ShowPayPriceBean getShow_pay_price() { return show_pay_price; }

                /**
                 * Same start/mid/end shape as ShowTotalPriceArrBean but a separate type, so one
                 * cannot be passed where the other is expected.
                 */
                public static class ShowPayPriceBean implements Serializable {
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
