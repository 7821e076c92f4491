/*
 * Describes one node of an area tree with its name, value, level, pname, spname, coordinates and
 * children. Setters let a tree be built or edited in code. ChildrenBean repeats the same fields so
 * that Gson can turn each child into a CityModel.
 */
package com.cydevex.estates.model;

import java.io.Serializable;
import java.util.List;

/** An area of the area picker, converted from the config city tree by a JSON round trip. */
public class CityModel implements Serializable {
    private String name;
    private String value;
    private int level;
    private String pname;
    private String spname;
    /**
     * Coordinates are primitive doubles, so a node whose JSON lacks them reads 0.0, 0.0 rather
     * than null.
     */
    private double maps_lat;
    private double maps_lng;
    private List<CityModel.ChildrenBean> children;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getPname() { return pname; }
    public void setPname(String pname) { this.pname = pname; }
    public String getSpname() { return spname; }
    public void setSpname(String spname) { this.spname = spname; }
    public double getMaps_lat() { return maps_lat; }
    public void setMaps_lat(double maps_lat) { this.maps_lat = maps_lat; }
    public double getMaps_lng() { return maps_lng; }
    public void setMaps_lng(double maps_lng) { this.maps_lng = maps_lng; }
    public List<CityModel.ChildrenBean> getChildren() { return children; }
    public void setChildren(List<CityModel.ChildrenBean> children) { this.children = children; }

    /** A sub-area; kept whole so that it converts back into a CityModel. */
    public static class ChildrenBean implements Serializable {
        /**
         * Gson matches fields by name and reads them directly, so no getters are needed here.
         * Names and types must stay identical to CityModel's; a field changed in only one class
         * comes back null or 0 after the round trip.
         */
        private String name;
        private String value;
        private int level;
        private String pname;
        private String spname;
        private double maps_lat;
        private double maps_lng;
        private List<ChildrenBean> children;
        public void setChildren(List<ChildrenBean> children) { this.children = children; }
    }
}
