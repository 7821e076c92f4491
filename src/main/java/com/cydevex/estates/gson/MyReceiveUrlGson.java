package com.cydevex.estates.gson;

import java.io.Serializable;

/** The payload of a pushed link: the URL to open. */
public class MyReceiveUrlGson implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
