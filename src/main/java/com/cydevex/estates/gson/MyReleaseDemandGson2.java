/*
 * Holds one parsed demand record. The outer class extends DBaseGson and wraps a single DataBean
 * under the key data, and DataBean holds a list of ArrPhoneBean contact entries. Gson fills every
 * level by reflection, using each field name as the JSON key, so the snake_case names are part of
 * the wire format; only area_codeX is renamed by annotation. Each level implements Serializable,
 * so the whole tree can go through Java serialization together. Methods only get or set fields, so
 * any checking of values is left to callers.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 求租详情
 */
public class MyReleaseDemandGson2 extends DBaseGson implements Serializable {

    /**
     * Null when the response has no data key or holds JSON null there, so callers must check it
     * before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Kept as a static nested class because Gson can build static nested classes but not plain
     * inner ones, which need an outer instance.
     */
    public static class DataBean implements Serializable {

        private String address_user;
        /**
         * A primitive int stays 0 when its key is missing or null, so a missing id reads as 0. A
         * JSON value that is not an integer, such as "" or "1.5", makes the Gson parse fail.
         */
        private int id;
        private String phone;
        /**
         * demand_type and status are ints, so the same rules apply: a missing key gives 0, and a
         * non-integer value fails the parse.
         */
        private int demand_type;
        private String name;
        private String area_code;
        private String house_type;
        private String property;
        private String pay_times;
        /**
         * end_time, update_time, day and hour are ints like id. A number above 2147483647 in the
         * JSON fails to parse rather than wrapping around.
         */
        private int end_time;
        private String deposit;
        private String description;
        /**
         * The bedroom count arrives in two forms: bed_room_number as text here, and
         * bed_room_number_min and _max as ints further down. Nothing in this class keeps them
         * consistent.
         */
        private String bed_room_number;
        private String bathroom;
        private String parking;
        private String house_area;
        private String max_area;
        /**
         * Prices and areas are kept as String, so the server's formatting survives and any
         * arithmetic needs parsing first. A JSON number is stored as its text, e.g. 1500 becomes
         * "1500".
         */
        private String price;
        private String max_price;
        private int update_time;
        private String type;
        private String config_city_name_0;
        private String country;
        private String config_city_name_1;
        private String config_city_name;
        private int status;
        /**
         * Coordinates are text here, unlike the double fields in MyReleaseHouseGson, so map code
         * must parse them and cope with null or empty values.
         */
        private String maps_lng;
        private String maps_lat;
        private String landmark_ids;
        /**
         * is_whole is a String rather than a boolean, so callers compare text.
         */
        private String is_whole;
        private int bed_room_number_max;
        private int bed_room_number_min;
        private String suggested_use;
        /**
         * label_ids and label_ids_arr, like suggested_use and suggested_use_arr, are filled from
         * separate keys. Setting one does not update the other.
         */
        private String label_ids;
        private String user_remark;
        private String min_total_price;
        private String max_total_price;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a string gives a
         * String, a number a Double, an object a map and an array a list. Callers must test the
         * type before casting.
         */
        private Object house_type_name;
        private String location;
        private String show_country;
        private int day;
        private int hour;
        private String province;
        private String city;
        private String area;
        /**
         * Lists are null rather than empty when their key is missing.
         */
        private List<String> suggested_use_arr;
        private List<String> label_ids_arr;
        private List<ArrPhoneBean> arr_phone;
        /**
         * wechat is declared last but its accessors come first. Gson maps by field name, so
         * declaration order does not affect parsing.
         */
        private String wechat;

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getAddress_user() {
            return address_user;
        }

        public void setAddress_user(String address_user) {
            this.address_user = address_user;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDemand_type() {
            return demand_type;
        }

        public void setDemand_type(int demand_type) {
            this.demand_type = demand_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getPay_times() {
            return pay_times;
        }

        public void setPay_times(String pay_times) {
            this.pay_times = pay_times;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(String bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getBathroom() {
            return bathroom;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getMax_area() {
            return max_area;
        }

        public void setMax_area(String max_area) {
            this.max_area = max_area;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getLandmark_ids() {
            return landmark_ids;
        }

        public void setLandmark_ids(String landmark_ids) {
            this.landmark_ids = landmark_ids;
        }

        public String getIs_whole() {
            return is_whole;
        }

        public void setIs_whole(String is_whole) {
            this.is_whole = is_whole;
        }

        public int getBed_room_number_max() {
            return bed_room_number_max;
        }

        public void setBed_room_number_max(int bed_room_number_max) {
            this.bed_room_number_max = bed_room_number_max;
        }

        public int getBed_room_number_min() {
            return bed_room_number_min;
        }

        public void setBed_room_number_min(int bed_room_number_min) {
            this.bed_room_number_min = bed_room_number_min;
        }

        public String getSuggested_use() {
            return suggested_use;
        }

        public void setSuggested_use(String suggested_use) {
            this.suggested_use = suggested_use;
        }

        public String getLabel_ids() {
            return label_ids;
        }

        public void setLabel_ids(String label_ids) {
            this.label_ids = label_ids;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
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
         * Returns the raw Object; a JSON number here comes back as a Double such as 3.0, not the
         * int 3.
         */
        public Object getHouse_type_name() {
            return house_type_name;
        }

        public void setHouse_type_name(Object house_type_name) {
            this.house_type_name = house_type_name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getShow_country() {
            return show_country;
        }

        public void setShow_country(String show_country) {
            this.show_country = show_country;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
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

        public List<String> getSuggested_use_arr() {
            return suggested_use_arr;
        }

        public void setSuggested_use_arr(List<String> suggested_use_arr) {
            this.suggested_use_arr = suggested_use_arr;
        }

        public List<String> getLabel_ids_arr() {
            return label_ids_arr;
        }

        public void setLabel_ids_arr(List<String> label_ids_arr) {
            this.label_ids_arr = label_ids_arr;
        }

        public List<ArrPhoneBean> getArr_phone() {
            return arr_phone;
        }

        public void setArr_phone(List<ArrPhoneBean> arr_phone) {
            this.arr_phone = arr_phone;
        }

        /**
         * One contact entry of arr_phone. It carries its own area_code, which is separate from
         * DataBean's area_code field.
         */
        public static class ArrPhoneBean implements Serializable {

            /**
             * The JSON key stays area_code while the Java field is area_codeX. The field can be
             * renamed as long as the annotation is kept, but changing the annotation value breaks
             * parsing.
             */
            @SerializedName("area_code")
            private String area_codeX;
            private String tel;
            /**
             * tel and showtel are filled independently from their own keys; nothing here derives
             * one from the other.
             */
            private String showtel;

            public String getArea_codeX() {
                return area_codeX;
            }

            public void setArea_codeX(String area_codeX) {
                this.area_codeX = area_codeX;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getShowtel() {
                return showtel;
            }

            public void setShowtel(String showtel) {
                this.showtel = showtel;
            }
        }
    }
}
