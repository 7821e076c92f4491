/*
 * Immutable payload: the constructor sets all seven fields once, and only value, level and the two
 * coordinates can be read back.
 */
package com.cydevex.estates.utils;

/**
 * EventBus 消息：选中的地区（键、名称、层级）及其中心坐标，地图据此移动并缩放。
 */
public class MessageEvent2City {

    private String key;
    private String value;
    private int level;
    private String childKey;
    private String childValue;
    private double maps_lng;
    private double maps_lat;

    /**
     * Longitude comes before latitude in this argument list, so swapped arguments would move the
     * map to the wrong point.
     */
    public MessageEvent2City(String key, String value, int level, String childKey, String childValue,
                             double maps_lng, double maps_lat) {
        this.key = key;
        this.value = value;
        this.level = level;
        this.childKey = childKey;
        this.childValue = childValue;
        this.maps_lng = maps_lng;
        this.maps_lat = maps_lat;
    }

    public String getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public double getMaps_lng() {
        return maps_lng;
    }

    public double getMaps_lat() {
        return maps_lat;
    }
}
