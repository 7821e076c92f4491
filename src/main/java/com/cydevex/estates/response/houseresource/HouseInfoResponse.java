/*
 * Holds one house record as a response object whose single DataBean carries flat fields, string
 * lists and two nested bean types: ArrPhoneBean for phone entries and SupportBean for icon and
 * value pairs. Every getter returns its field as stored, and every setter overwrites it with no
 * validation, conversion or copying. getData returns null until setData is called, and each list
 * stays null until it is set. SupportBean is public and static because HouseInfoPersonalResponse
 * declares its support list with this type, so a change here changes both responses.
 */
package com.cydevex.estates.response.houseresource;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

/**
 * 房源详情
 */
public class HouseInfoResponse extends CompassResponse {

    /**
     * Null until setData runs, so callers must check it before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own and handed to setData; it also gives the two
     * inner bean types their qualified names.
     */
    public static class DataBean {

        /**
         * The int fields default to 0 when unset, which a reader cannot tell apart from a 0 that
         * was actually set.
         */
        private int id;
        private int agent_id;
        private String area;
        private int shower_room_number;
        private int bed_room_number;
        /**
         * company_id and company_name are independent fields; nothing here keeps them consistent
         * with each other.
         */
        private int company_id;
        private String house_name;
        private String info;
        private String truename;
        private String headimg;
        private String company_name;
        private int is_follow;
        private String rongcloud;
        private int negotiable;
        private int park;
        private String floor_all;
        /**
         * Prices are Strings, so values such as a unit price are kept exactly as set, and a caller
         * must parse them and handle text that is not numeric before doing any arithmetic.
         */
        private String unit_price;
        private String sold_price;
        /**
         * Primitive doubles that read back as 0.0 when never set; latitude and longitude are set
         * by separate calls.
         */
        private double maps_lat;
        private double maps_lng;
        private int agent_user;
        private String is_type;
        private String house_address;
        private String config_type_name_1;
        private String config_type_name_2;
        /**
         * The four list fields start as null rather than empty, so every loop over them needs a
         * null check.
         */
        private List<String> face_img;
        /**
         * Each ArrPhoneBean element holds one phone entry, so a record can carry several numbers,
         * none, or a null list.
         */
        private List<ArrPhoneBean> arr_phone;
        /**
         * Shared with HouseInfoPersonalResponse through the qualified name
         * HouseInfoResponse.DataBean.SupportBean.
         */
        private List<SupportBean> support;
        private List<String> feature;
        private String show_time;
        private String serial;

        public String getUnit_price() {
            return unit_price;
        }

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

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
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

        /**
         * Returns the held list itself, so edits a caller makes to it change this bean's face_img
         * as well.
         */
        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        public List<SupportBean> getSupport() {
            return support;
        }

        public void setSupport(List<SupportBean> support) {
            this.support = support;
        }

        /**
         * Returns the same list object the setter stored, not a copy, and null if nothing was set.
         */
        public List<ArrPhoneBean> getArr_phone() {
            return arr_phone;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setArr_phone(List<ArrPhoneBean> arr_phone) {
            this.arr_phone = arr_phone;
        }

        public List<String> getFeature() {
            return feature;
        }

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

        /**
         * Three independent strings per phone entry; showtel is not computed from tel or
         * area_code, so the two can differ.
         */
        public static class ArrPhoneBean {

            private String area_code;
            private String tel;
            private String showtel;

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            /**
             * Returns tel only; area_code is kept in its own field and is never prefixed onto this
             * value.
             */
            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            /**
             * Returns showtel as stored, which may differ from tel because the two have separate
             * setters.
             */
            public String getShowtel() {
                return showtel;
            }

            public void setShowtel(String showtel) {
                this.showtel = showtel;
            }
        }

        /**
         * Must stay public and static, because HouseInfoPersonalResponse refers to it by its
         * qualified name.
         */
        public static class SupportBean {

            private String icon;
            private String value;

            /**
             * Both icon and value are plain Strings that start as null and are returned unchanged.
             */
            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
