/*
 * Holds the parsed detail response for one listing fetched in agent context. Its single DataBean
 * carries the house fields together with the agent, member and company fields. The nested
 * SupportBean and ArrPhoneBean types hold the JSON arrays of small objects under "support" and
 * "arr_phone". Gson fills every field by matching the JSON key to the field name, except statusX,
 * which reads "status". Several keys shared with GetSearchResponse.DataBean are declared with
 * different Java types here, so the two record types are not interchangeable. No method does more
 * than return or assign one field.
 */
package com.cydevex.estates.response.houseresource;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 代理房源信息
 */

public class HouseInfoAgentResponse extends CompassResponse {

    /** 详情
     */
    private DataBean data;

    /**
     * Returns the single detail object, or null when the JSON had no "data" key or held null
     * there; it is an object here rather than the list used by GetSearchResponse.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given object by reference without copying.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int agent_id;
        private String config_city_name_0;
        private String config_city_name_1;
        private String config_city_name;
        private String specific_location;
        /**
         * Money fields are int in this class, so a value such as "1200.50" or 1200.5 makes Gson
         * fail rather than round; GetSearchResponse.DataBean keeps these as String.
         */
        private int down_payment;
        private int negotiable;
        private int sold_price;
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
         * Coordinates are double here, while GetSearchResponse.DataBean keeps them as String; a
         * missing key leaves 0.0, which is a real coordinate and cannot be told apart from a
         * missing value.
         */
        private double maps_lng;
        private double maps_lat;
        private String floor_location;
        private String floor_all;
        private int years;
        private int used_times;
        private int commission;
        /**
         * create_time and update_time are String here but int in GetSearchResponse.DataBean, so
         * code that handles both must convert one form to the other.
         */
        private String create_time;
        private String update_time;
        /**
         * Binds the JSON key "status" to statusX; the annotation, not the field name, decides
         * which key is read.
         */
        @SerializedName("status")
        private int statusX;
        private String agent_remarek;
        private int entrust_time;
        private int sort;
        private int park;
        private int user_id;
        private int company_id;
        private int agent_store_id;
        /**
         * rent_end_time is an int like entrust_time, while create_time and update_time are String,
         * so time values in this record do not share one type.
         */
        private int rent_end_time;
        private String serial;
        /**
         * landmark_ids is kept as one raw String; nothing in this class splits or parses it.
         */
        private String landmark_ids;
        private String no_pass_reason;
        private int admin_id;
        private int development_id;
        /**
         * is_shelf, is_follow, negotiable and park are plain ints with no constants or checks
         * here, so any integer the server sends is stored unchanged.
         */
        private int is_shelf;
        private String street;
        private String house_number;
        private String area_code;
        private String obtained_reason;
        /**
         * Declared as Object, so Gson builds whatever the JSON holds: a map for an object, a list
         * for an array, or a string, number or boolean.
         */
        private Object decoration;
        private String house_name;
        private String info;
        private String description;
        private String username;
        private String truename;
        private String headimg;
        private String agent_area_code;
        private String agent_country;
        private String rongcloud;
        private String agent_province;
        private String agent_city;
        private String agent_area;
        private String agent_address;
        private String agentlanguage;
        private String membername;
        private String membermobile;
        private String company_name;
        private String house_province;
        private String house_city;
        private String house_area;
        private String house_street;
        private String house_address;
        private int is_follow;
        /**
         * face_img is a list here but a single String in GetSearchResponse.DataBean, so display
         * code cannot treat the two records alike.
         */
        private List<String> face_img;
        /**
         * Each element of the "support" array becomes a SupportBean; an absent key leaves the list
         * null, and an empty array gives an empty list.
         */
        private List<SupportBean> support;
        /**
         * Each element of the "arr_phone" array becomes an ArrPhoneBean; the list order is the
         * array order from the JSON.
         */
        private List<ArrPhoneBean> arr_phone;
        private List<String> feature;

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

        /**
         * Returns the int form of down_payment; 0 may mean either a zero amount or an absent key.
         */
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

        /**
         * Returns 0.0 when the key was missing, so check both coordinates before placing a map
         * marker.
         */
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
         * Returns the raw text from the JSON; nothing here parses it into a date.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Reads the value that arrived under the JSON key "status".
         */
        public int getStatusX() {
            return statusX;
        }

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

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }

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

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getObtained_reason() {
            return obtained_reason;
        }

        public void setObtained_reason(String obtained_reason) {
            this.obtained_reason = obtained_reason;
        }

        /**
         * Callers must test the runtime type with instanceof before casting, since the shape
         * depends on the JSON sent for "decoration".
         */
        public Object getDecoration() {
            return decoration;
        }

        /**
         * Accepts any object; if the record is serialized again, Gson writes it according to its
         * runtime type.
         */
        public void setDecoration(Object decoration) {
            this.decoration = decoration;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAgent_area_code() {
            return agent_area_code;
        }

        public void setAgent_area_code(String agent_area_code) {
            this.agent_area_code = agent_area_code;
        }

        public String getAgent_country() {
            return agent_country;
        }

        public void setAgent_country(String agent_country) {
            this.agent_country = agent_country;
        }

        public String getRongcloud() {
            return rongcloud;
        }

        public void setRongcloud(String rongcloud) {
            this.rongcloud = rongcloud;
        }

        public String getAgent_province() {
            return agent_province;
        }

        public void setAgent_province(String agent_province) {
            this.agent_province = agent_province;
        }

        public String getAgent_city() {
            return agent_city;
        }

        public void setAgent_city(String agent_city) {
            this.agent_city = agent_city;
        }

        public String getAgent_area() {
            return agent_area;
        }

        public void setAgent_area(String agent_area) {
            this.agent_area = agent_area;
        }

        public String getAgent_address() {
            return agent_address;
        }

        public void setAgent_address(String agent_address) {
            this.agent_address = agent_address;
        }

        public String getAgentlanguage() {
            return agentlanguage;
        }

        public void setAgentlanguage(String agentlanguage) {
            this.agentlanguage = agentlanguage;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        public String getMembermobile() {
            return membermobile;
        }

        public void setMembermobile(String membermobile) {
            this.membermobile = membermobile;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getHouse_province() {
            return house_province;
        }

        public void setHouse_province(String house_province) {
            this.house_province = house_province;
        }

        public String getHouse_city() {
            return house_city;
        }

        public void setHouse_city(String house_city) {
            this.house_city = house_city;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getHouse_street() {
            return house_street;
        }

        public void setHouse_street(String house_street) {
            this.house_street = house_street;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        /**
         * Returns the int sent for is_follow; this class attaches no meaning to particular values.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Returns the live list of image strings, or null if the key was absent.
         */
        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        /**
         * Returns the live list, so edits by a caller change this record.
         */
        public List<SupportBean> getSupport() {
            return support;
        }

        public void setSupport(List<SupportBean> support) {
            this.support = support;
        }

        /**
         * Returns the phone entries in JSON order; null when "arr_phone" was absent.
         */
        public List<ArrPhoneBean> getArr_phone() {
            return arr_phone;
        }

        public void setArr_phone(List<ArrPhoneBean> arr_phone) {
            this.arr_phone = arr_phone;
        }

        public List<String> getFeature() {
            return feature;
        }

        /**
         * Replaces the feature list by reference; null is stored as given.
         */
        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        /**
         * Binds one object from the "support" array, reading its "value" and "icon" keys; any
         * other keys in that object are ignored.
         */
        public static class SupportBean {

            private String value;
            private String icon;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Binds one object from the "arr_phone" array, with keys "area_code", "tel" and "showtel".
         */
        public static class ArrPhoneBean {

            /**
             * This area_code belongs to the phone entry and is separate from the outer record's
             * area_code and agent_area_code; all three are filled independently.
             */
            private String area_code;
            private String tel;
            /**
             * tel and showtel are stored as two independent strings; nothing in this class derives
             * one from the other.
             */
            private String showtel;

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            /**
             * Returns showtel exactly as sent, null if the key was absent.
             */
            public String getShowtel() {
                return showtel;
            }

            public void setShowtel(String showtel) {
                this.showtel = showtel;
            }
        }
    }
}
