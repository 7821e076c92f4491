package com.cydevex.estates.bean;

import java.io.Serializable;

/** A complaint type: name is sent as the type, value is shown. */
public class ComplaintTypeBean implements Serializable {
    private String name;
    private String value;
    public ComplaintTypeBean(String name, String value) { this.name = name; this.value = value; }
    public String getName() { return name; }
    public String getValue() { return value; }
}
