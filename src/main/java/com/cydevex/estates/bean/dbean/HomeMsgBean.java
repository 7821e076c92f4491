package com.cydevex.estates.bean.dbean;

import java.io.Serializable;

public class HomeMsgBean implements Serializable {
    private String num;
    private String resource;
    private String text;
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getResource() { return resource; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
