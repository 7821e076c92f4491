package com.cydevex.estates.bean;

import java.io.Serializable;

public class ComplaintTypeBean implements Serializable {
    private String name;
    private String value;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
