/*
 * Gson target for a reply whose data object holds two lists: adv entries with an image and jump
 * target, and topic entries with an int type and a url.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getAgentRange. */
public class HomeFiveServiceGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * The element type is written fully qualified but is the nested AdvBean below; it matches
         * HomeFourGson's AdvBean field for field, yet is a distinct class, so values can't be
         * assigned across without copying.
         */
        private List<HomeFiveServiceGson.DataBean.AdvBean> adv;
        private List<TopicBean> topic;
        public List<HomeFiveServiceGson.DataBean.AdvBean> getAdv() { return adv; }
        public List<TopicBean> getTopic() { return topic; }

        public static class AdvBean implements Serializable {
            private String img;
            private int jump_type;
            private String jump_url;
            public String getImg() { return img; }
            public int getJump_type() { return jump_type; }
            public String getJump_url() { return jump_url; }
        }

        /**
         * A missing type key parses as 0.
         */
        public static class TopicBean implements Serializable {
            private int type;
            private String url;
            public int getType() { return type; }
            public String getUrl() { return url; }
        }
    }
}
