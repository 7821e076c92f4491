/*
 * Holds search results as a list of DataBean listing records and provides Gson factories that
 * build either the whole response or a single entry straight from a JSON string. The outer
 * objectFromData parses the full payload and fills data, each entry and each nested price range by
 * matching JSON keys to these snake_case field names. DataBean.objectFromData applies the same
 * mapping to one entry's JSON. Prices here are Strings, with optional three-point ranges in
 * CurrencyPriceSoldPrice, and paging again sits on each entry as totalPage.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GetSearchResponse extends CompassResponse {

    /**
     * Left null when the parsed JSON has no data key, so callers must check for null before
     * iterating.
     */
    private List<DataBean> data;

    /**
     * Builds a new Gson with default settings on every call. Keys bind to fields of the same
     * spelling, inherited ones included; unknown keys are ignored and missing ones keep their
     * defaults of 0 or null. A null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static GetSearchResponse objectFromData(String str) {

        return new Gson().fromJson(str, GetSearchResponse.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String property_name;
        private String unit_price;
        /**
         * Uses the same CurrencyPriceSoldPrice type as the sold-price range, so both ranges carry
         * start, mid and end text values.
         */
        private CurrencyPriceSoldPrice currency_price_unit_price;
        private int shower_room_number;
        private String house_name;
        private int id;
        private int recommend;
        private String config_type_name_2;
        /**
         * Paging sits on each entry, so it is read from an element such as data.get(0). An empty
         * result list carries no page count.
         */
        private int totalPage;
        /**
         * A String here, unlike the int sold_price in the other response types, so numeric
         * comparison needs parsing: as text, "900" sorts after "1200".
         */
        private String sold_price;
        private CurrencyPriceSoldPrice currency_price_sold_price;
        private int is_follow;
        private int negotiable;
        private String config_type_name_1;
        private int bed_room_number;
        private String house_location;
        private String area;
        private String face_img;
        private String floor_all;
        private int park;
        private String show_time;
        /**
         * A list of image strings, held next to face_img, which is a single String.
         */
        private List<String> image_src;
        private List<String> feature;

        public CurrencyPriceSoldPrice getCurrency_price_unit_price() {
            return currency_price_unit_price;
        }

        public void setCurrency_price_unit_price(CurrencyPriceSoldPrice currency_price_unit_price) {
            this.currency_price_unit_price = currency_price_unit_price;
        }

        public CurrencyPriceSoldPrice getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPrice currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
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

        /**
         * Parses one entry's JSON with the same default Gson rules as the outer factory. It
         * returns null for null input and throws on malformed JSON.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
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

        public int getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(int bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getFloor_all() {
            return floor_all;
        }

        public void setFloor_all(String floor_all) {
            this.floor_all = floor_all;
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

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<String> getImage_src() {
            return image_src;
        }

        public void setImage_src(List<String> image_src) {
            this.image_src = image_src;
        }

        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
        /**
         * Three text points of a price range. It is an inner, non-static class, so creating one in
         * code needs an enclosing DataBean, as in entry.new CurrencyPriceSoldPrice().
         */
        public class CurrencyPriceSoldPrice implements Serializable {
            /**
             * All three points are Strings, so ordering them, for example checking that start is
             * at most end, requires parsing each one.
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
