/*
 * Models a JSON response that Gson turns into objects: the wrapper extends DBaseGson and adds a
 * data list, and each DataBean holds one development's display text, int flags and a nested
 * sold-price range. Gson fills the private fields directly by their names and does not call the
 * setters. Renaming a field therefore changes which JSON key it reads, unless a @SerializedName
 * pins the key. The wrapper, DataBean and both price-range classes are marked Serializable, so a
 * parsed result can be handed on as a whole.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttentionDevlmpGson extends DBaseGson implements Serializable{

    /**
     * Stays null, not an empty list, when the response has no data key or sends null, and
     * iterating it then throws NullPointerException.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so Gson can build it through its implicit no-argument constructor before setting
     * fields by name.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int fields stay 0 when their key is absent from the JSON, so a missing id and
         * an id of 0 look the same.
         */
        private int id;
        private int development_id;
        private String house_type_show;
        /**
         * Area bounds arrive as text and stay text. Any numeric sort or comparison must parse them
         * first and must handle null when a key was missing.
         */
        private String areaLastArrMin;
        private String areaLastArrMax;
        private String house_location;
        private String unit_show;
        private String years_recent_gain;
        private String sold_price;
        /**
         * Either key, house_name or development_name, fills this field when parsing, so one bean
         * serves both payload shapes. When Gson writes the bean back out, it uses house_name.
         */
        @SerializedName(value = "house_name", alternate = "development_name")
        private String house_name;
        private int recommend;
        private int status_vedio;
        private int status_vrsee;
        private String main_tag;
        private int main_tag_color;
        private String rent_return;
        /**
         * Holds the start, mid and end price strings, and is null when the key is missing.
         */
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        private String face_img;
        /**
         * Null when the key is absent. Otherwise it holds whatever the JSON array held, which may
         * be empty.
         */
        private List<String> feature;
        /**
         * The page count rides on every row rather than on the wrapper, so callers read it from an
         * element such as data.get(0), which needs a non-empty list.
         */
        private int totalPage;

        private int sold_status;

        /**
         * Starts at 0 and changes only through setIsSelected or a JSON key spelled isSelected. No
         * other field feeds it.
         */
        private int isSelected = 0;

        public int getSold_status() {
            return sold_status;
        }

        public void setSold_status(int sold_status) {
            this.sold_status = sold_status;
        }

        public String getYears_recent_gain() {
            return years_recent_gain;
        }

        public void setYears_recent_gain(String years_recent_gain) {
            this.years_recent_gain = years_recent_gain;
        }

        public String getRent_return() {
            return rent_return;
        }

        public void setRent_return(String rent_return) {
            this.rent_return = rent_return;
        }

        public int getMain_tag_color() {
            return main_tag_color;
        }

        public void setMain_tag_color(int main_tag_color) {
            this.main_tag_color = main_tag_color;
        }

        public String getMain_tag() {
            return main_tag;
        }

        public void setMain_tag(String main_tag) {
            this.main_tag = main_tag;
        }

        public int getStatus_vedio() {
            return status_vedio;
        }

        public void setStatus_vedio(int status_vedio) {
            this.status_vedio = status_vedio;
        }

        public int getStatus_vrsee() {
            return status_vrsee;
        }

        public void setStatus_vrsee(int status_vrsee) {
            this.status_vrsee = status_vrsee;
        }


        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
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

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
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

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getAreaLastArrMin() {
            return areaLastArrMin;
        }

        public void setAreaLastArrMin(String areaLastArrMin) {
            this.areaLastArrMin = areaLastArrMin;
        }

        public String getAreaLastArrMax() {
            return areaLastArrMax;
        }

        public void setAreaLastArrMax(String areaLastArrMax) {
            this.areaLastArrMax = areaLastArrMax;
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

        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }


        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getUnit_show() {
            return unit_show;
        }

        public void setUnit_show(String unit_show) {
            this.unit_show = unit_show;
        }

        /**
         * An inner, not static, class: each instance keeps a hidden reference to its enclosing
         * DataBean, so Java serialization of a price object also writes that DataBean.
         */
        public class CurrencyPriceSoldPrice implements Serializable{

            /**
             * The three parts of the sold price are kept as text exactly as sent. None of them is
             * parsed or checked here.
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

        /** The sold-price field's name for CurrencyPriceSoldPrice, as callers spell it. */
        public class CurrencyPriceSoldPriceBean extends CurrencyPriceSoldPrice {
        }
    }
}
