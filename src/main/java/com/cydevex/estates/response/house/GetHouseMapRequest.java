package com.cydevex.estates.response.house;

import java.io.Serializable;

public class GetHouseMapRequest implements Serializable {
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
