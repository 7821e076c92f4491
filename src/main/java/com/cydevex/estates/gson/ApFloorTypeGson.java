package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class ApFloorTypeGson extends DBaseGson {
    private List<String> children;
    private String count;
    private String type;
    private String typename;
    public List<String> getChildren() { return children; }
    public void setChildren(List<String> children) { this.children = children; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }

    public static class HouseTypeDTO implements Serializable {
    }
}
