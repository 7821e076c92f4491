package com.cydevex.estates.gson;

import java.io.Serializable;

public class HomeOneNewGson extends DBaseGson {
    private String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String id;
        private String uuid;
        private String news_title;
        private String show_title;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
        public String getNews_title() { return news_title; }
        public String getShow_title() { return show_title; }
    }
}
