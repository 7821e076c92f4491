package com.cydevex.estates.gson;

import java.io.Serializable;

public class HomeTwoThemeGson extends DBaseGson {
    private String data;
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
    }
}
