package com.cydevex.estates.gson;

import java.io.Serializable;

public class MyReceiveUrlGson extends DBaseGson {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
