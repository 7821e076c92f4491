package com.cydevex.estates.bean;

import java.io.Serializable;

/** A home shortcut: icon and title resources. */
public class ItemBean implements Serializable {
    private int icon;
    private int title;
    public ItemBean(int icon, int title) { this.icon = icon; this.title = title; }
    public int getIcon() { return icon; }
    public int getTitle() { return title; }
}
