/*
 * Carries the values of one listing as plain fields with a getter and setter each, except nine
 * fields that have only setters. Text and numeric values alike are Strings, including prices,
 * floors, room counts and map coordinates, so callers convert them when they need numbers. Each
 * String starts at "" and type at "rent", so a new object already has a non-null value in every
 * text field.
 */
package com.cydevex.estates.model;

import java.io.Serializable;

/** A house or land listing being published (wehome/newPublishHouse), also kept as a draft; text fields start "". */
public class PushHouseModel implements Serializable {
    /**
     * Because each String field starts at "", its getter returns null only after a caller has
     * passed null to the setter; the setters do no null check.
     */
    private String area = "";
    private String bathroom = "";
    private String city_value = "";
    private String decoration_name = "";
    private String deposit = "";
    private String face_img = "";
    private String feature = "";
    private String floor_total = "";
    private String house_floor = "";
    private String house_name = "";
    private String house_type_name = "";
    /**
     * id stays "" until set, so an isEmpty() check tells an object never given an id from one that
     * has one.
     */
    private String id = "";
    private String info = "";
    private String location_value = "";
    /**
     * Coordinates are Strings here, unlike CityModel's doubles, so copying from a CityModel needs
     * a conversion, e.g. String.valueOf(11.55) gives "11.55".
     */
    private String maps_lat = "";
    private String maps_lng = "";
    private String owner_phone = "";
    private String parking = "";
    private String pay = "";
    private String property_value = "";
    private String room = "";
    private String sold_price = "";
    private String specific = "";
    private String support = "";
    /**
     * type is the only field with a non-empty default, so an object whose type is never set
     * carries "rent".
     */
    private String type = "rent";
    private String unit_price = "";
    /**
     * visible is a primitive boolean, so it defaults to false and has no unset state.
     */
    private boolean visible;
    /**
     * The fields from here down to token have setters but no getters, so code outside this class
     * can write them but cannot read them back through it.
     */
    private String area_code = "";
    /**
     * city and city_value are separate fields with their own setters, and setting one leaves the
     * other unchanged. The same holds for decoration/decoration_name, property/property_value and
     * house_type/house_type_name, so callers keep each pair in step themselves.
     */
    private String city = "";
    private String decoration = "";
    private String district = "";
    private String house_type = "";
    private String phone_code = "";
    private String property = "";
    private String province = "";
    private String token = "";
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getBathroom() { return bathroom; }
    public void setBathroom(String bathroom) { this.bathroom = bathroom; }
    public String getCity_value() { return city_value; }
    public void setCity_value(String city_value) { this.city_value = city_value; }
    public String getDecoration_name() { return decoration_name; }
    public void setDecoration_name(String decoration_name) { this.decoration_name = decoration_name; }
    public String getDeposit() { return deposit; }
    public void setDeposit(String deposit) { this.deposit = deposit; }
    public String getFace_img() { return face_img; }
    public void setFace_img(String face_img) { this.face_img = face_img; }
    public String getFeature() { return feature; }
    public void setFeature(String feature) { this.feature = feature; }
    public String getFloor_total() { return floor_total; }
    public void setFloor_total(String floor_total) { this.floor_total = floor_total; }
    public String getHouse_floor() { return house_floor; }
    public void setHouse_floor(String house_floor) { this.house_floor = house_floor; }
    public String getHouse_name() { return house_name; }
    public void setHouse_name(String house_name) { this.house_name = house_name; }
    public String getHouse_type_name() { return house_type_name; }
    public void setHouse_type_name(String house_type_name) { this.house_type_name = house_type_name; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getLocation_value() { return location_value; }
    public void setLocation_value(String location_value) { this.location_value = location_value; }
    public String getMaps_lat() { return maps_lat; }
    public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
    public String getMaps_lng() { return maps_lng; }
    public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
    public String getOwner_phone() { return owner_phone; }
    public void setOwner_phone(String owner_phone) { this.owner_phone = owner_phone; }
    public String getParking() { return parking; }
    public void setParking(String parking) { this.parking = parking; }
    public String getPay() { return pay; }
    public void setPay(String pay) { this.pay = pay; }
    public String getProperty_value() { return property_value; }
    public void setProperty_value(String property_value) { this.property_value = property_value; }
    public String getRoom() { return room; }
    public void setRoom(String room) { this.room = room; }
    public String getSold_price() { return sold_price; }
    public void setSold_price(String sold_price) { this.sold_price = sold_price; }
    public String getSpecific() { return specific; }
    public void setSpecific(String specific) { this.specific = specific; }
    public String getSupport() { return support; }
    public void setSupport(String support) { this.support = support; }
    public String getType() { return type; }
    /**
     * setType replaces the "rent" default; passing null removes it, after which getType returns
     * null.
     */
    public void setType(String type) { this.type = type; }
    public String getUnit_price() { return unit_price; }
    public void setUnit_price(String unit_price) { this.unit_price = unit_price; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setCity(String city) { this.city = city; }
    public void setDecoration(String decoration) { this.decoration = decoration; }
    public void setDistrict(String district) { this.district = district; }
    public void setHouse_type(String house_type) { this.house_type = house_type; }
    public void setPhone_code(String phone_code) { this.phone_code = phone_code; }
    public void setProperty(String property) { this.property = property; }
    public void setProvince(String province) { this.province = province; }
    public void setToken(String token) { this.token = token; }
}
