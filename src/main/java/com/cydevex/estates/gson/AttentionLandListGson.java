/*
 * Holds the parsed follow list as items with a name, location, area, prices, cover image and a
 * nested start, mid and end price range. Apart from the list getter, every field is read through a
 * getter only. The one exception is isSelected, which also has a setter and so is the only field
 * changed after parsing.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/myFollow. */
public class AttentionLandListGson extends DBaseGson {
    /**
     * Null when the reply carries no data field.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * totalPage is stored on each item rather than on the wrapper.
         */
        private int totalPage;
        private String area;
        private String config_type_name_1;
        private String config_type_name_2;
        /**
         * The price range is kept as three strings: start, mid and end.
         */
        private AttentionLandListGson.DataBean.CurrencyPriceSoldPriceBean currency_price_sold_price;
        private String face_img;
        private int house_id;
        private String house_location;
        private String house_name;
        /**
         * An int flag, and the only item field with a setter.
         */
        private int isSelected;
        private String property_name;
        private String recommend;
        private String sold_price;
        private String unit_price;
        public int getTotalPage() { return totalPage; }
        public String getArea() { return area; }
        public String getConfig_type_name_1() { return config_type_name_1; }
        public String getConfig_type_name_2() { return config_type_name_2; }
        public AttentionLandListGson.DataBean.CurrencyPriceSoldPriceBean getCurrency_price_sold_price() { return currency_price_sold_price; }
        public String getFace_img() { return face_img; }
        public int getHouse_id() { return house_id; }
        public String getHouse_location() { return house_location; }
        public String getHouse_name() { return house_name; }
        public int getIsSelected() { return isSelected; }
        public void setIsSelected(int isSelected) { this.isSelected = isSelected; }
        public String getProperty_name() { return property_name; }
        public String getRecommend() { return recommend; }
        public String getSold_price() { return sold_price; }
        public String getUnit_price() { return unit_price; }

        /**
         * All three range values are kept as text and are not parsed into numbers.
         */
        public static class CurrencyPriceSoldPriceBean implements Serializable {
            private String end;
            private String mid;
            private String start;
            public String getEnd() { return end; }
            public String getMid() { return mid; }
            public String getStart() { return start; }
        }
    }
}
