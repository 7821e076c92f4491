/*
 * Holds a list of promotions, each with an id, title, icon, join flag and the text for a success
 * alert.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of promotions/getPromotions. */
public class PromotionsResponse extends CompassResponse {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    /**
     * Static, so serializing one entry into an extra does not pull in the outer reply.
     */
    public static class DataBean implements Serializable {
        private String icon_img;
        /**
         * id is a String while is_join is an int, so the two go into extras through different put
         * methods.
         */
        private String id;
        private int is_join; // travels as the int extra "status" PromotionsActivity reads
        private String success_alert_content;
        private String title;
        public String getIcon_img() { return icon_img; }
        public String getId() { return id; }
        public int getIs_join() { return is_join; }
        public String getSuccess_alert_content() { return success_alert_content; }
        public String getTitle() { return title; }
    }
}
