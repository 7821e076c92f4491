package com.cydevex.estates.gson;

import java.io.Serializable;

/** Reply of su_new/is_shelf. */
public class DownHouseGson extends DBaseGson {
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
