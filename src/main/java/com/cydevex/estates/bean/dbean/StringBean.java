package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

/** A search type: key sent to the backend and its label. */
public class StringBean implements Serializable {
    private String key;
    private String value;
    public StringBean(String key, String value) { this.key = key; this.value = value; }
    public String getKey() { return key; }
}
