package com.cydevex.estates.model;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {
    private List<CityModel.ChildrenBean> children;
    private int level;
    private String maps_lat;
    private String maps_lng;
    private String name;
    private String pname;
    private String spname;
    private String value;
    public List<CityModel.ChildrenBean> getChildren() { return children; }
    public void setChildren(List<CityModel.ChildrenBean> children) { this.children = children; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getMaps_lat() { return maps_lat; }
    public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
    public String getMaps_lng() { return maps_lng; }
    public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPname() { return pname; }
    public void setPname(String pname) { this.pname = pname; }
    public String getSpname() { return spname; }
    public void setSpname(String spname) { this.spname = spname; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }

    public static class ChildrenBean implements Serializable {
        private List<ChildrenBean> children;  // TODO
        public List<ChildrenBean> getChildren() { return children; }
        public void setChildren(List<ChildrenBean> children) { this.children = children; }
    }
}
