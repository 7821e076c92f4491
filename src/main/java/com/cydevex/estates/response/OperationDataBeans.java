package com.cydevex.estates.response;

import java.io.Serializable;

public class OperationDataBeans extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String operating_data;
        private String operating_type;
        public String getOperating_data() { return operating_data; }
        public String getOperating_type() { return operating_type; }

        public static class OperatingDataBean implements Serializable {

            public static class _$NBeanX implements Serializable {
                private String id;
                private String img;
                private String jump;
                private int jump_type;
                private String jump_url;
                private String pid;
                private String title;
                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
                public String getJump() { return jump; }
                public int getJump_type() { return jump_type; }
                public void setJump_type(int jump_type) { this.jump_type = jump_type; }
                public String getJump_url() { return jump_url; }
                public void setJump_url(String jump_url) { this.jump_url = jump_url; }
                public String getPid() { return pid; }
                public String getTitle() { return title; }
                public void setTitle(String title) { this.title = title; }
            }
        }

        public static class OperatingTypeBean implements Serializable {

            public static class _$NBean implements Serializable {
                private String title;
                public String getTitle() { return title; }
                public void setTitle(String title) { this.title = title; }
            }
        }
    }
}
