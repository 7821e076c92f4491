/*
 * Holds a list of individual listing records, each a flat DataBean of one house's location,
 * layout, price, rent and agent fields, on top of whatever the CompassResponse base carries.
 * Nothing is computed: values enter through the setters or name-based field mapping and leave
 * through the getters. Compared with GetOptimalNewResposne.DataBean, the time fields here are
 * ints, face_img is a single String and the follow flag is spelled is_follow, so shared key names
 * map to different Java types across the two classes. The coordinate setters are overloaded to
 * accept either an int or a double.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

public class GetOptimalRsponse extends CompassResponse {

    /**
     * Stays null until setData is called, so an unset response returns null from getData rather
     * than an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One listing record. Every int field reads 0 when never set, so an id, price, count or flag
     * of 0 cannot be told apart from a missing value. String and List fields read null instead.
     */
    public static class DataBean {
        /**
         * Times are ints here, not Strings as in GetOptimalNewResposne.DataBean. An int holds at
         * most 2147483647, so any time value stored here must fit that range.
         */
        private int update_time;
        private int bed_room_number;
        private int create_time;
        /**
         * floor_all and floor_location are both text, so floor arithmetic such as comparing a
         * unit's floor with the total needs parsing first.
         */
        private String floor_all;
        private int development_id;
        private double maps_lng;
        /**
         * Stored separately from config_city_name_0 and config_city_name_1. The three fields are
         * independent, and setting one never fills the others.
         */
        private String config_city_name;
        private String landmark_ids;
        private String street;
        private String agent_remarek;
        private int park;
        private int agent_id;
        private int shower_room_number;
        /**
         * Money amounts such as deposit, down_payment, sold_price and commission are ints, so they
         * hold whole units only and read 0 when unset.
         */
        private int deposit;
        private int entrust_time;
        private int id;
        private int down_payment;
        private int sort;
        private int years;
        private String config_type_name_2;
        private String area;
        private int is_shelf;
        private int used_times;
        private int sold_price;
        private String config_type_name_1;
        private String specific_location;
        private String config_type_name_3;
        private String house_number;
        /**
         * A numeric flag, not a boolean, so callers test it against specific numbers.
         */
        private int negotiable;
        private String house_name;
        private int pay_times;
        private int commission;
        private int company_id;
        private int agent_store_id;
        private String owner_phone;
        private String serial;
        private double maps_lat;
        private int is_follow;
        private String support;
        private int user_id;
        private String floor_location;
        /**
         * A single image String here, whereas GetOptimalNewResposne.DataBean keeps face_img as a
         * list.
         */
        private String face_img;
        private int admin_id;
        private String config_city_name_0;
        private String config_city_name_1;
        /**
         * Features are plain strings here, while GetOptimalNewResposne.DataBean carries richer
         * CharacteristicsBean rows.
         */
        private List<String> feature;
        private String no_pass_reason;
        private int status;
        /**
         * Another int time value, subject to the same int range and 0-when-unset rule as
         * create_time.
         */
        private int rent_end_time;

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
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

        public String getSpecific_location() {
            return specific_location;
        }

        public void setSpecific_location(String specific_location) {
            this.specific_location = specific_location;
        }

        public int getDown_payment() {
            return down_payment;
        }

        public void setDown_payment(int down_payment) {
            this.down_payment = down_payment;
        }

        public int getNegotiable() {
            return negotiable;
        }

        public void setNegotiable(int negotiable) {
            this.negotiable = negotiable;
        }

        public int getSold_price() {
            return sold_price;
        }

        public void setSold_price(int sold_price) {
            this.sold_price = sold_price;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        public String getConfig_type_name_3() {
            return config_type_name_3;
        }

        public void setConfig_type_name_3(String config_type_name_3) {
            this.config_type_name_3 = config_type_name_3;
        }

        public int getShower_room_number() {
            return shower_room_number;
        }

        public void setShower_room_number(int shower_room_number) {
            this.shower_room_number = shower_room_number;
        }

        public int getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(int bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public int getPay_times() {
            return pay_times;
        }

        public void setPay_times(int pay_times) {
            this.pay_times = pay_times;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        /**
         * Returns 0.0 when no coordinate was ever set, so callers cannot tell "unset" from a real
         * zero longitude.
         */
        public double getMaps_lng() {
            return maps_lng;
        }

        /**
         * Overload for int input: the int widens to double, so 121 is stored as 121.0, letting
         * whole-degree values be passed without a cast.
         */
        public void setMaps_lng(int maps_lng) {
            this.maps_lng = maps_lng;
        }

        public void setMaps_lng(double maps_lng) {
            this.maps_lng = maps_lng;
        }

        public double getMaps_lat() {
            return maps_lat;
        }

        /**
         * Same widening as the int setMaps_lng: 31 becomes 31.0. Any fractional part has to come
         * through the double overload below.
         */
        public void setMaps_lat(int maps_lat) {
            this.maps_lat = maps_lat;
        }

        public void setMaps_lat(double maps_lat) {
            this.maps_lat = maps_lat;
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

        public int getYears() {
            return years;
        }

        public void setYears(int years) {
            this.years = years;
        }

        public int getUsed_times() {
            return used_times;
        }

        public void setUsed_times(int used_times) {
            this.used_times = used_times;
        }

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }

        /**
         * Returns the raw int as stored. Formatting it as a date is left to the caller.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAgent_remarek() {
            return agent_remarek;
        }

        public void setAgent_remarek(String agent_remarek) {
            this.agent_remarek = agent_remarek;
        }

        public int getEntrust_time() {
            return entrust_time;
        }

        public void setEntrust_time(int entrust_time) {
            this.entrust_time = entrust_time;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public int getPark() {
            return park;
        }

        public void setPark(int park) {
            this.park = park;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getAgent_store_id() {
            return agent_store_id;
        }

        public void setAgent_store_id(int agent_store_id) {
            this.agent_store_id = agent_store_id;
        }

        public int getRent_end_time() {
            return rent_end_time;
        }

        public void setRent_end_time(int rent_end_time) {
            this.rent_end_time = rent_end_time;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getLandmark_ids() {
            return landmark_ids;
        }

        public void setLandmark_ids(String landmark_ids) {
            this.landmark_ids = landmark_ids;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getNo_pass_reason() {
            return no_pass_reason;
        }

        public void setNo_pass_reason(String no_pass_reason) {
            this.no_pass_reason = no_pass_reason;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        /**
         * An int flag, read as a number, so 0 is what an unset record reports.
         */
        public int getIs_shelf() {
            return is_shelf;
        }

        public void setIs_shelf(int is_shelf) {
            this.is_shelf = is_shelf;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        /**
         * Uses the is_follow spelling, so code moving between this type and
         * GetOptimalNewResposne.DataBean must switch to getIsFollow there.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }
    }
}
