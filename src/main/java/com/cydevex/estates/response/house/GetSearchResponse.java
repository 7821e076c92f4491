/*
 * Holds the parsed result of a house search or filter call as a list of DataBean records. Gson
 * fills each record by reflection, matching JSON keys to field names. The outer class adds only
 * the data list to what CompassResponse provides. Callers read getData() and then the per-record
 * getters. No logic runs here: every method reads or writes exactly one field.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 主页 查找/筛选
 */
public class GetSearchResponse extends CompassResponse {

    // 2 FIELD

    private List<DataBean> data;

    // 3 METHOD

    // 3.1 GETTER

    /**
     * @return 房源列表
     */
    public List<DataBean> getData() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this response. It is null when the JSON had no "data" key or carried null there.
        return data;
    }

    // 3.2 SETTER

    /**
     * @param data 房源列表
     */
    public void setData(List<DataBean> data) {
        // Stores the given reference as-is; passing null clears the list rather than emptying it.
        this.data = data;
    }

    // 5 STATIC

    // 5.2 CLASS

    public static class DataBean {

        // 2 FIELD

        private int id;
        private int agent_id;
        private String config_city_name_0;
        private String config_city_name_1;
        private String config_city_name;
        private String specific_location;
        /**
         * down_payment, sold_price and commission are Strings here but int in
         * HouseInfoAgentResponse.DataBean, so values from the two responses must be converted to
         * one type before they are compared or summed.
         */
        private String down_payment;
        private int negotiable;
        private String sold_price;
        /**
         * An int field defaults to 0 when its key is absent, so a 0 here cannot be told apart from
         * a missing value; a decimal such as 12.5 in the JSON makes Gson fail instead of rounding.
         */
        private int area;
        private String config_type_name_1;
        private String config_type_name_2;
        private String config_type_name_3;
        private int shower_room_number;
        private int bed_room_number;
        private int pay_times;
        private int deposit;
        private String owner_phone;
        /**
         * Coordinates are kept as text in this record, so a caller must parse them, for example
         * Double.parseDouble("22.5") gives 22.5, and must handle null or non-numeric text itself;
         * HouseInfoAgentResponse holds them as double.
         */
        private String maps_lng;
        private String maps_lat;
        private String floor_location;
        private String floor_all;
        private int years;
        private int used_times;
        private String commission;
        /**
         * create_time and update_time are int here but String in HouseInfoAgentResponse.DataBean,
         * so the same key is read with different types by the two responses.
         */
        private int create_time;
        private int update_time;
        @SerializedName("status")
        private int statusX;
        /**
         * The key spelling agent_remarek has to match the JSON exactly; correcting the spelling of
         * the field alone would leave it null.
         */
        private String agent_remarek; // 备注
        private int entrust_time;     // 委托日期
        private int sort;
        /**
         * image_src and feature come from JSON arrays; an absent key leaves them null rather than
         * empty, so check for null before iterating.
         */
        private List<String> image_src;
        private List<String> feature;
        /**
         * face_img is a single String in this record but a List<String> in
         * HouseInfoAgentResponse.DataBean.
         */
        private String face_img;
        private int park;
        private int user_id;
        private int company_id;       // 公司ID
        private int agent_store_id;   // 所属店铺ID
        private String house_name;

        // 3 METHOD

        // 3.1 GETTER & SETTER

        public int getId() {
            // The accessors below do no validation, so ranges, nulls and formats are whatever the
            // server sent.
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

        public String getDown_payment() {
            return down_payment;
        }

        public void setDown_payment(String down_payment) {
            this.down_payment = down_payment;
        }

        public int getNegotiable() {
            return negotiable;
        }

        public void setNegotiable(int negotiable) {
            this.negotiable = negotiable;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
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

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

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

        public int getStatusX() {
            return statusX;
        }

        /**
         * Changing statusX also changes what Gson writes under "status" if this record is
         * serialized again.
         */
        public void setStatusX(int statusX) {
            this.statusX = statusX;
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

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        /**
         * Hands out the live list, so edits by the caller change this record.
         */
        public List<String> getImage_src() {
            return image_src;
        }

        /**
         * Keeps the caller's list by reference; later changes to that list are seen here.
         */
        public void setImage_src(List<String> image_src) {
            this.image_src = image_src;
        }

        public List<String> getFeature() {
            return feature;
        }

        /**
         * Replaces the whole feature list; null is accepted and stored.
         */
        public void setFeature(List<String> feature) {
            this.feature = feature;
        }
    }
}
