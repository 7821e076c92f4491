package com.cydevex.estates.bean;

import java.io.Serializable;

public class AdvBeans implements Serializable {
    private String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public static class DataBean implements Serializable {

        public static class _$Bean implements Serializable {
            private String id;
            private String img;
            private String jump_type;
            private String jump_url;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public String getJump_type() { return jump_type; }
            public void setJump_type(String jump_type) { this.jump_type = jump_type; }
            public String getJump_url() { return jump_url; }
            public void setJump_url(String jump_url) { this.jump_url = jump_url; }
        }
    }
}
