/*
 * Gson target for a reply whose data is an array of houses: id, name, a single face image string,
 * a display location, and a start, mid and end price range as strings.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getOptimal. */
public class HomeTwoHouseGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        /**
         * A single string here, where HomeFourHouseGson declares face_img as a list; a reply
         * sending an array in this key makes Gson throw.
         */
        private String face_img;
        private String house_name;
        private String id;
        private String show_location;
        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() { return currency_price_sold_price; }
        public String getFace_img() { return face_img; }
        public String getHouse_name() { return house_name; }
        public String getId() { return id; }
        public String getShow_location() { return show_location; }

        /**
         * Same three fields as HomeFourHouseGson's range bean, but a separate class.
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
