/*
 * Holds the map search state, nearly all of it as strings. This covers the zoom level, the center
 * coordinates and the corner coordinates of the visible area. It also covers the price, area,
 * room, parking, bathroom and location filters. The constructor copies the current currency from
 * the PreferenceManager singleton, and every other field keeps its declared default until a setter
 * changes it. The fields are Strings plus one float, so the Serializable object can be carried
 * whole through Java serialization.
 */
package com.cydevex.estates.request.home;

import com.cydevex.estates.util.dutils.PreferenceManager;

import java.io.Serializable;

public class MapSearchParams implements Serializable {

    /**
     * Zoom level as a float. With no initializer it starts at 0.0f until setLevel is called.
     */
    private float level;
    /**
     * Coordinates are stored as text, so a caller converting from a numeric map position must
     * format it, e.g. 11.55 becomes "11.55".
     */
    private String longitude = "";//当前地图坐标经度
    private String latitude = "";//当前地图坐标纬度

    /**
     * Total price bounds start empty and are kept apart from the min_price and max_price bounds
     * declared below.
     */
    private String min_total_price = "";
    private String max_total_price = "";

    /**
     * area_max and area_min start empty like the price bounds, so an unset range holds blank
     * strings rather than the "0" used by the room bounds.
     */
    private String area_max = "";//面积最大值
    private String min_price = "";//价格最小值
    private String area_min = "";//面积最小值
    private String max_price = "";//价格最大值
    /**
     * config_type_name_3 and search_type have no initializer and stay null until set, unlike the
     * empty-string fields around them.
     */
    private String config_type_name_3;//房屋类型
    private String search_type;

    /**
     * Room, parking and bathroom bounds default to "0" rather than an empty string.
     */
    private String min_room = "0";
    private String max_room = "0";
    private String park_max = "0";
    private String park_min = "0";
    private String bathroom_min = "0";
    private String bathroom_max = "0";
    private String province = "";
    private String city = "";
    private String district = "";
    private String house_type = "";
    /**
     * Defaults to "9" unless setType replaces it.
     */
    private String type = "9";
    /**
     * Read and written through getRadius and setRadius. It has no initializer and stays null until
     * setRadius runs.
     */
    private String radiu;
    /**
     * sold_status and properties_types stay null until their setters run.
     */
    private String sold_status;//在开卖状态
    private String properties_types;
    /**
     * The two corner strings bound the visible map rectangle. Both start empty and are set
     * independently, so one corner can be filled while the other is still empty.
     */
    private String location_left_top = ""; //左上角坐标
    private String location_right_bottom = "";//右下角坐标
    /**
     * map_type stays null until set.
     */
    private String map_type;
    /**
     * Country defaults to "Cambodia" unless setCountry is called.
     */
    private String country = "Cambodia";

    /**
     * These descriptive filters start as empty strings rather than null.
     */
    private String characteristics = "";
    private String bedroom_nums = "";
    private String open_day = "";
    private String min_living = "";
    private String feature = "";
    /**
     * Set by the constructor, not by an initializer, so it holds the currency chosen at the moment
     * the object was built.
     */
    private String currency;

    /**
     * Copies the current currency setting once. An existing instance keeps that value after the
     * setting changes unless setCurrency is called.
     */
    public MapSearchParams() {
        currency = PreferenceManager.getInstance().getCurrentCurrency();
    }

    public String getMin_total_price() {
        return min_total_price;
    }

    public void setMin_total_price(String min_total_price) {
        this.min_total_price = min_total_price;
    }

    public String getMax_total_price() {
        return max_total_price;
    }

    public void setMax_total_price(String max_total_price) {
        this.max_total_price = max_total_price;
    }

    /**
     * Display price bounds, declared here between accessors. They start empty and are kept apart
     * from the min_price and max_price filters.
     */
    private String show_min_price="";
    private String show_max_price="";

    public String getShow_min_price() {
        return show_min_price;
    }

    public void setShow_min_price(String show_min_price) {
        this.show_min_price = show_min_price;
    }

    public String getShow_max_price() {
        return show_max_price;
    }

    public void setShow_max_price(String show_max_price) {
        this.show_max_price = show_max_price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getBedroom_nums() {
        return bedroom_nums;
    }

    public void setBedroom_nums(String bedroom_nums) {
        this.bedroom_nums = bedroom_nums;
    }

    public String getOpen_day() {
        return open_day;
    }

    public void setOpen_day(String open_day) {
        this.open_day = open_day;
    }

    public String getMin_living() {
        return min_living;
    }

    public void setMin_living(String min_living) {
        this.min_living = min_living;
    }

    public String getMin_room() {
        return min_room;
    }

    public void setMin_room(String min_room) {
        this.min_room = min_room;
    }

    public String getMax_room() {
        return max_room;
    }

    public void setMax_room(String max_room) {
        this.max_room = max_room;
    }

    public String getPark_max() {
        return park_max;
    }

    public void setPark_max(String park_max) {
        this.park_max = park_max;
    }

    public String getPark_min() {
        return park_min;
    }

    public void setPark_min(String park_min) {
        this.park_min = park_min;
    }

    public String getBathroom_min() {
        return bathroom_min;
    }

    public void setBathroom_min(String bathroom_min) {
        this.bathroom_min = bathroom_min;
    }

    public String getBathroom_max() {
        return bathroom_max;
    }

    public void setBathroom_max(String bathroom_max) {
        this.bathroom_max = bathroom_max;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0.0 when setLevel was never called.
     */
    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getArea_min() {
        return area_min;
    }

    public void setArea_min(String area_min) {
        this.area_min = area_min;
    }

    public String getArea_max() {
        return area_max;
    }

    public void setArea_max(String area_max) {
        this.area_max = area_max;
    }

    public String getConfig_type_name_3() {
        return config_type_name_3;
    }

    public void setConfig_type_name_3(String config_type_name_3) {
        this.config_type_name_3 = config_type_name_3;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSold_status() {
        return sold_status;
    }

    public void setSold_status(String sold_status) {
        this.sold_status = sold_status;
    }

    public String getProperties_types() {
        return properties_types;
    }

    public void setProperties_types(String properties_types) {
        this.properties_types = properties_types;
    }

    public String getLocation_left_top() {
        return location_left_top;
    }

    public void setLocation_left_top(String location_left_top) {
        this.location_left_top = location_left_top;
    }

    public String getLocation_right_bottom() {
        return location_right_bottom;
    }

    public void setLocation_right_bottom(String location_right_bottom) {
        this.location_right_bottom = location_right_bottom;
    }

    public String getRadius() {
        return radiu;
    }

    /**
     * Stores the given radius in the radiu field.
     */
    public void setRadius(String radius) {
        this.radiu = radius;
    }

    public String getMap_type() {
        return map_type;
    }

    public void setMap_type(String map_type) {
        this.map_type = map_type;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
