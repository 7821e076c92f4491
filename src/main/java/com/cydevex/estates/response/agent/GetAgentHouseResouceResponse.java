/*
 * Models an agent's house listing response as a CompassResponse subclass whose data field holds a
 * list of DataBean entries. Each DataBean is a flat holder of listing values, plus an inner
 * CurrencyPriceSoldPrice that holds three price strings. Values go in through the setters and come
 * back unchanged. Nothing here computes, converts or validates a value.
 */
package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAgentHouseResouceResponse extends CompassResponse {
    /**
     * Declared as ArrayList rather than List, so setData accepts only ArrayList instances. It
     * stays null until set, so callers must handle a missing list.
     */
    private ArrayList<DataBean> data;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this response.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be created without a response instance. Serializing it
     * also writes every referenced field value, and each of those values must be serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints such as this one read 0 when never set, so 0 cannot be told apart from a
         * missing value. The String and List fields read null instead.
         */
        private int id;

        /**
         * Refers to the inner CurrencyPriceSoldPrice type below, whose instances need an enclosing
         * DataBean in order to be created.
         */
        private CurrencyPriceSoldPrice currency_price_sold_price;
        private String unit_price;
        /**
         * negotiable, park and is_follow are ints rather than booleans, and this class gives no
         * meaning to their values.
         */
        private int negotiable;
        private String sold_price;
        private String area;
        private String house_location;
        private String config_type_name_1;
        private String config_type_name_2;
        private int shower_room_number;
        /**
         * The bedroom count is kept as a String while shower_room_number is an int, so callers
         * comparing the two must parse this one first.
         */
        private String bed_room_number;
        private String floor_all;
        private int park;
        private String house_name;
        private int is_follow;
        /**
         * face_img and feature are stored and returned by reference, with no copy made in the
         * accessors.
         */
        private List<String> face_img;
        private List<String> feature;
        private String house_type_show;
        private String property_name;
        private String deal_type;

        public CurrencyPriceSoldPrice getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPrice currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getHouse_location() {
            return house_location;
        }

        public void setHouse_location(String house_location) {
            this.house_location = house_location;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(String bed_room_number) {
            this.bed_room_number = bed_room_number;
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
        public int getIs_follow() {
            return is_follow;
        }
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public String getHouse_type_show() {
            return house_type_show;
        }

        public void setHouse_type_show(String house_type_show) {
            this.house_type_show = house_type_show;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public String getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(String deal_type) {
            this.deal_type = deal_type;
        }

        /**
         * An inner, non-static class, so each instance holds a hidden reference to the DataBean
         * that created it and is built as bean.new CurrencyPriceSoldPrice(). Serializing it
         * therefore also serializes that DataBean.
         */
        public class CurrencyPriceSoldPrice implements Serializable {
            /**
             * start, mid and end are independent strings. Nothing here orders them or checks that
             * they parse as numbers.
             */
            private String start;
            private String mid;
            private String end;

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }
    }
}
