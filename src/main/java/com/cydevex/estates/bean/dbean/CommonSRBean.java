package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

public class CommonSRBean implements Serializable {
    private String resource;
    private String text;
    public String getResource() { return resource; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
