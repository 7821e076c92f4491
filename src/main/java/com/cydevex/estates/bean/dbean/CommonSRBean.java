package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

/** A text + icon resource cell of the home and mine grids. */
public class CommonSRBean implements Serializable {
    private String text;
    private int resource;
    public CommonSRBean(String text, int resource) { this.text = text; this.resource = resource; }
    public String getText() { return text; }
    public int getResource() { return resource; }
}
