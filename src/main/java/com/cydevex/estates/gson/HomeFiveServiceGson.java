package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class HomeFiveServiceGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<HomeFiveServiceGson.DataBean.AdvBean> adv;
        private String topic;
        public List<HomeFiveServiceGson.DataBean.AdvBean> getAdv() { return adv; }
        public String getTopic() { return topic; }

        public static class AdvBean implements Serializable {
            private String jump_type;
            private String jump_url;
            private String img;
            public String getJump_type() { return jump_type; }
            public void setJump_type(String jump_type) { this.jump_type = jump_type; }
            public String getJump_url() { return jump_url; }
            public void setJump_url(String jump_url) { this.jump_url = jump_url; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }

        public static class TopicBean implements Serializable {
            private int type;
            private String url;
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
