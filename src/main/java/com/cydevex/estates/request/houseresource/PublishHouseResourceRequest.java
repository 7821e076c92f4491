/*
 * Gathers the inputs for publishing one house listing: location text and coordinates, type
 * selections, owner contact, cover image, price, size, name and description. Every field is a
 * mutable property with a matching getter and setter and no checks, so any value, including null,
 * passes through as given. Most strings start as empty strings rather than null, so callers can
 * read them without a null check before anything is set.
 */
package com.cydevex.estates.request.houseresource;

public class PublishHouseResourceRequest {
    /**
     * Starts as an empty string, while token below has no initializer and is null until set.
     */
    private String username="";
    private String token;
    private String config_city_name_0 ="";
    /**
     * This field and config_city_name start as the string "0", not as an empty string like
     * config_city_name_0 above, so an untouched request carries "0" for both.
     */
    private String config_city_name_1 ="0";
    private String config_city_name ="0";
    private String street="";
    private String specific_location="";
    /**
     * Coordinates are kept as strings, so any number formatting is left to whoever sets them; the
     * default is an empty string, not 0.
     */
    private String maps_lng="";
    private String maps_lat="";
    private String config_type_name_1 ="";
    private String config_type_name_2 ="";
    private String owner_phone ="";
    private String face_img ="";
    /**
     * A long, so prices above the int limit of 2,147,483,647 still fit; the default is 0.
     */
    private long sold_price;
    /**
     * area, house_name and info have no initializer and stay null until their setters run, unlike
     * the empty-string fields around them.
     */
    private String area;
    private String house_name;
    private String info;
    private String area_code="";
    /**
     * Starts empty, like area_code, so both are non-null on a fresh request.
     */
    private String landmark= "";

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConfig_city_name_0() {
        return config_city_name_0;
    }

    public void setConfig_city_name_0(String config_city_name_0) {
        this.config_city_name_0 = config_city_name_0;
    }

    public String getConfig_city_name_1() {
        return config_city_name_1;
    }

    public void setConfig_city_name_1(String config_city_name_1) {
        this.config_city_name_1 = config_city_name_1;
    }

    public String getConfig_city_name() {
        return config_city_name;
    }

    public void setConfig_city_name(String config_city_name) {
        this.config_city_name = config_city_name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getSpecific_location() {
        return specific_location;
    }

    public void setSpecific_location(String specific_location) {
        this.specific_location = specific_location;
    }

    public String getMaps_lng() {
        return maps_lng;
    }

    public void setMaps_lng(String maps_lng) {
        this.maps_lng = maps_lng;
    }

    public String getMaps_lat() {
        return maps_lat;
    }

    public void setMaps_lat(String maps_lat) {
        this.maps_lat = maps_lat;
    }

    public String getConfig_type_name_1() {
        return config_type_name_1;
    }

    public void setConfig_type_name_1(String config_type_name_1) {
        this.config_type_name_1 = config_type_name_1;
    }

    public String getConfig_type_name_2() {
        return config_type_name_2;
    }

    public void setConfig_type_name_2(String config_type_name_2) {
        this.config_type_name_2 = config_type_name_2;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getFace_img() {
        return face_img;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public long getSold_price() {
        return sold_price;
    }

    public void setSold_price(long sold_price) {
        this.sold_price = sold_price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }
}
