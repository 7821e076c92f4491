/*
 * Models a JSON response listing houses for Gson: the wrapper extends DBaseGson and adds a data
 * list. Each DataBean carries one house's display text, int counts and flags, two show times and a
 * nested sold-price range. Gson sets the private fields directly by name, ignores the setters, and
 * leaves fields whose keys are missing at null or 0. Unlike AttentionDevlmpGson.DataBean,
 * house_name here has no alternate key, so a payload that sends only development_name leaves it
 * null.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class AttentionHouseGson extends DBaseGson implements Serializable {

    /**
     * Null, not an empty list, when the data key is absent or null.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields and accessors are interleaved, but Gson maps by field name, so declaration order has
     * no effect on parsing.
     */
    public static class DataBean implements Serializable{
        public int getIs_adv() {
            return is_adv;
        }

        public void setIs_adv(int is_adv) {
            this.is_adv = is_adv;
        }

        /**
         * An int, so an absent key reads as 0, the same as a sent 0.
         */
        private int is_adv;
        /**
         * Both show times stay text as sent, and nothing here parses them into dates.
         */
        private String show_time_update;

        public String getShow_time_update() {
            return show_time_update;
        }

        public void setShow_time_update(String show_time_update) {
            this.show_time_update = show_time_update;
        }

        public String getShow_time_refresh() {
            return show_time_refresh;
        }

        public void setShow_time_refresh(String show_time_refresh) {
            this.show_time_refresh = show_time_refresh;
        }

        private String show_time_refresh;


        /**
         * Starts at 0 and changes only through setIsSelected or a JSON key spelled isSelected.
         */
        private int isSelected = 0;

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * The nested start, mid and end price text, or null when the key is absent.
         */
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        /**
         * id and house_id are separate keys, and neither is derived from the other here.
         */
        private int id;
        private int house_id;
        private String sold_price;
        private String face_img;
        private int bed_room_number;
        /**
         * A single area string, where AttentionDevlmpGson keeps a min and max pair.
         */
        private String area;
        private String house_name;
        private String house_location;
        private String house_type_show;
        /**
         * An int flag: an absent key gives 0.
         */
        private int negotiable;
        private String config_type_name_1;
        private String config_type_name_2;
        private int recommend;

        /**
         * The page count is repeated on each row, so read it from an element, which requires data
         * to be non-empty.
         */
        private int totalPage;

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPriceBean currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public int getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(int bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_location() {
            return house_location;
        }

        public void setHouse_location(String house_location) {
            this.house_location = house_location;
        }

        public String getHouse_type_show() {
            return house_type_show;
        }

        public void setHouse_type_show(String house_type_show) {
            this.house_type_show = house_type_show;
        }

        public int getNegotiable() {
            return negotiable;
        }

        public void setNegotiable(int negotiable) {
            this.negotiable = negotiable;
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

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * An inner, not static, class: each instance holds a reference to the enclosing DataBean,
         * so Java serialization of it also writes that DataBean.
         */
        public class CurrencyPriceSoldPrice implements Serializable{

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

        /** The sold-price field's name for CurrencyPriceSoldPrice, as callers spell it. */
        public class CurrencyPriceSoldPriceBean extends CurrencyPriceSoldPrice {
        }
    }
}
