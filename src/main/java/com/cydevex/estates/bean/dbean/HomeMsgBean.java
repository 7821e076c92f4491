package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

/** A row of the message tab: unread count, label and icon resource. */
public class HomeMsgBean implements Serializable {
    private int num;
    private String text;
    private int resource;
    public HomeMsgBean(int num, String text, int resource) { this.num = num; this.text = text; this.resource = resource; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getText() { return text; }
    public int getResource() { return resource; }
}
