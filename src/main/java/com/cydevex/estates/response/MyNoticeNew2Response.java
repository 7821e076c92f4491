/*
 * Models a paged notice list: getData() gives a wrapper holding one page of entries and last_page,
 * and each entry holds a list of news items. Entries have setters for click_status and idsset, so
 * those values can change after parsing, while the news items are read-only.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of notice/index. */
public class MyNoticeNew2Response extends CompassResponse {
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        /**
         * Primitive int, so it reads 0 when the reply does not set it.
         */
        private int last_page;
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        public static class DataBean implements Serializable {
            /**
             * Only a setter is public, so within Java the value set here is read back only by
             * serialization, such as the Gson round trip noted on search_type.
             */
            private String click_status;
            private List<String> idsset;  // TODO list
            private List<NewsInfoBean> news_info;
            private String time_str;
            private String search_type;  // read with url by SystemMsgNewActivity.detail's Gson round trip
            private String url;
            public void setClick_status(String click_status) { this.click_status = click_status; }
            public List<String> getIdsset() { return idsset; }
            public void setIdsset(List<String> idsset) { this.idsset = idsset; }
            public List<NewsInfoBean> getNews_info() { return news_info; }
            public String getTime_str() { return time_str; }

            public static class NewsInfoBean implements Serializable {
                private String face_img;
                private String title;
                private int click;
                private String click_status;
                private String id;
                public String getFace_img() { return face_img; }
                public String getTitle() { return title; }
                public int getClick() { return click; }
                public String getClick_status() { return click_status; }
                public String getId() { return id; }
            }
        }
    }
}
