/*
 * Wraps a single listing record. The outer class extends DBaseGson and carries one DataBean under
 * the key data, which Gson fills by reflection using each field name as its JSON key. DataBean
 * mixes text, double and list fields, and several values come both as a plain string and as a list
 * or a name variant. Both classes implement Serializable, so a parsed record can pass through Java
 * serialization in one piece. Methods only get and set fields; no checking or conversion happens
 * here.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/**
 * 出售出租详情
 */

public class MyReleaseHouseGson extends DBaseGson implements Serializable {

    /**
     * Null when the key is missing or holds JSON null, so check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays 0 when the key is missing, so a missing id reads as 0.
         */
        private int id;
        private String type;
        private String config_city_name_0;
        private String config_city_name_1;
        private String config_city_name;
        /**
         * Room counts stay text, so values such as "3" are not checked as numbers here.
         */
        private String bed_room_number;
        private String shower_room_number;
        private String config_type_name_3;
        private String specific_location;
        private String parking;
        /**
         * sold_price and unit_price are separate strings. This class does not derive the unit
         * price from sold_price and house_area.
         */
        private String sold_price;
        private String unit_price;
        private String house_name;
        private String floor_location;
        private String floor_all;
        private String pay_times;
        private String deposit;
        /**
         * Gson reads either a JSON number or a numeric string into these doubles. A missing key
         * leaves 0.0, which is still a valid map point, and text that is not a number fails the
         * parse.
         */
        private double maps_lng;
        private double maps_lat;
        /**
         * A combined coordinate string filled from its own key, independent of maps_lng and
         * maps_lat.
         */
        private String maps_lat_lng;

        public String getMaps_lat_lng() {
            return maps_lat_lng;
        }

        public void setMaps_lat_lng(String maps_lat_lng) {
            this.maps_lat_lng = maps_lat_lng;
        }

        public String getFloor_location() {
            return floor_location;
        }

        public void setFloor_location(String floor_location) {
            this.floor_location = floor_location;
        }

        public String getFloor_all() {
            return floor_all;
        }

        public void setFloor_all(String floor_all) {
            this.floor_all = floor_all;
        }

        /**
         * These fields are declared after the accessors above; Gson does not depend on where
         * fields sit in the class. park and parking are both kept, each filled from its own key.
         */
        private String park;
        private String province;
        private String city;
        private String area;
        private String house_area;
        private String decoration_name;
        private String property_name;
        /**
         * Lists are null rather than empty when the key is absent.
         */
        private List<String> img;
        /**
         * supportArr and characterArr hold list forms, while support below is a single string
         * filled separately.
         */
        private List<String> supportArr;
        private List<String> characterArr;
        private String config_type_name_1;
        private String support;
        /**
         * decoration and decoration_name come from different keys and are not linked here.
         */
        private String decoration;
        private String house_number;
        private String info;
        /**
         * owner_phone and area_code are stored apart, so a full number has to be assembled by the
         * caller.
         */
        private String owner_phone;
        private String area_code;
        /**
         * A String here, while the demand record types the same key as Object. A JSON object or
         * array under this key makes parsing fail.
         */
        private String house_type_name;

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getConfig_type_name_1() {
            return config_type_name_1;
        }

        public void setConfig_type_name_1(String config_type_name_1) {
            this.config_type_name_1 = config_type_name_1;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getHouse_type_name() {
            return house_type_name;
        }

        public void setHouse_type_name(String house_type_name) {
            this.house_type_name = house_type_name;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(String bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getShower_room_number() {
            return shower_room_number;
        }

        public void setShower_room_number(String shower_room_number) {
            this.shower_room_number = shower_room_number;
        }

        public String getConfig_type_name_3() {
            return config_type_name_3;
        }

        public void setConfig_type_name_3(String config_type_name_3) {
            this.config_type_name_3 = config_type_name_3;
        }

        public String getSpecific_location() {
            return specific_location;
        }

        public void setSpecific_location(String specific_location) {
            this.specific_location = specific_location;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getPay_times() {
            return pay_times;
        }

        public void setPay_times(String pay_times) {
            this.pay_times = pay_times;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public double getMaps_lng() {
            return maps_lng;
        }

        public void setMaps_lng(double maps_lng) {
            this.maps_lng = maps_lng;
        }

        public double getMaps_lat() {
            return maps_lat;
        }

        public void setMaps_lat(double maps_lat) {
            this.maps_lat = maps_lat;
        }

        public String getPark() {
            return park;
        }

        public void setPark(String park) {
            this.park = park;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getDecoration_name() {
            return decoration_name;
        }

        public void setDecoration_name(String decoration_name) {
            this.decoration_name = decoration_name;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public List<String> getSupportArr() {
            return supportArr;
        }

        public void setSupportArr(List<String> supportArr) {
            this.supportArr = supportArr;
        }

        public List<String> getCharacterArr() {
            return characterArr;
        }

        public void setCharacterArr(List<String> characterArr) {
            this.characterArr = characterArr;
        }
    }
}
