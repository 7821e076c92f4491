package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

public class StringBean implements Serializable {
    private String key;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
