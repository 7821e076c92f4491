/*
 * Keeps one house record as a response object. The outer class holds a single DataBean, and
 * DataBean is a flat set of private fields with a getter and setter for each, including three list
 * fields. No value is computed or checked, so whatever a caller sets is exactly what a later
 * getter returns. The support list uses the SupportBean type nested in HouseInfoResponse, so a
 * change to that type's shape reaches both response classes. Compared with HouseInfoResponse's
 * DataBean, this one adds owner_phone, owner_phone_show and membername, and it has no company_id,
 * company_name or arr_phone.
 */
package com.cydevex.estates.response.houseresource;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

public class HouseInfoPersonalResponse extends CompassResponse {

    /**
     * Null until setData is called, so any caller of getData must handle a missing record before
     * reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be created and filled without an outer
     * HouseInfoPersonalResponse and then passed to setData.
     */
    public static class DataBean {

        /**
         * The int fields here default to 0 when never set, so a 0 read back cannot be told apart
         * from a value that was never supplied.
         */
        private int id;
        private int agent_id;
        /**
         * Area, the two price fields and floor_all are Strings, so no parsing or rounding happens
         * in this class; a caller doing arithmetic must parse them and handle text that is not a
         * number.
         */
        private String area;
        private int shower_room_number;
        private int bed_room_number;
        /**
         * owner_phone and owner_phone_show are separate fields with separate setters; setting one
         * leaves the other unchanged, and neither is derived from the other.
         */
        private String owner_phone;
        private String house_name;
        private String info;
        private String truename;
        private String headimg;
        private String membername;
        private String owner_phone_show;
        private int is_follow;
        private String show_time;
        private String serial;
        private int negotiable;
        private int park;
        private String floor_all;
        private String unit_price;
        private String sold_price;
        /**
         * The coordinates are primitive doubles and read back as 0.0 if their setters were never
         * called.
         */
        private double maps_lat;
        private double maps_lng;
        private int agent_user;
        private String is_type;
        private String rongcloud;
        private String house_address;
        private String config_type_name_1;
        private String config_type_name_2;
        /**
         * The three list fields start as null, not as empty lists, so code that iterates them must
         * check for null first.
         */
        private List<String> face_img;
        /**
         * The element type comes from HouseInfoResponse, so both response classes share one
         * SupportBean shape, and renaming or moving that type breaks this declaration.
         */
        private List<HouseInfoResponse.DataBean.SupportBean> support;
        private List<String> feature;

        public String getUnit_price() {
            return unit_price;
        }

        /**
         * Accepts any String, including null or an empty one, and stores it as given with no
         * format check.
         */
        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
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

        /**
         * Returns only owner_phone; owner_phone_show is read through its own getter further down.
         */
        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        /**
         * Longitude and latitude are separate setters, so a caller that updates a position must
         * call both or the pair can get out of step.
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

        public String getFloor_all() {
            return floor_all;
        }

        public void setFloor_all(String floor_all) {
            this.floor_all = floor_all;
        }

        public int getPark() {
            return park;
        }

        public void setPark(int park) {
            this.park = park;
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

        public String getRongcloud() {
            return rongcloud;
        }

        public void setRongcloud(String rongcloud) {
            this.rongcloud = rongcloud;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        public String getOwner_phone_show() {
            return owner_phone_show;
        }

        public void setOwner_phone_show(String owner_phone_show) {
            this.owner_phone_show = owner_phone_show;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public int getAgent_user() {
            return agent_user;
        }

        public void setAgent_user(int agent_user) {
            this.agent_user = agent_user;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        /**
         * The flag is an int with no range check, so values other than 0 and 1 are stored as
         * given.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Returns the stored list itself, not a copy, so a change a caller makes to the returned
         * list is seen by every later call.
         */
        public List<String> getFace_img() {
            return face_img;
        }

        /**
         * Stores the given reference, null included, so after the call the caller's list and this
         * bean share one object.
         */
        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        /**
         * Same sharing as face_img: the list returned is the one this bean holds, and it may be
         * null.
         */
        public List<HouseInfoResponse.DataBean.SupportBean> getSupport() {
            return support;
        }

        public void setSupport(List<HouseInfoResponse.DataBean.SupportBean> support) {
            this.support = support;
        }

        public List<String> getFeature() {
            return feature;
        }

        /**
         * Replaces the whole list reference; nothing is merged with a previously set feature list.
         */
        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }
}
