/*
 * Gson target for a reply whose data is an array of developments. Each has a name, id, location, a
 * list of face images and a price range object of start, mid and end strings.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getOptimal. */
public class HomeFourHouseGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        private String development_name;
        /**
         * face_img is a list here but a single string in HomeTwoHouseGson, so neither bean can
         * parse the other's JSON shape for this key.
         */
        private List<String> face_img;  // TODO list
        private String id;
        private String location;
        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() { return currency_price_sold_price; }
        public String getDevelopment_name() { return development_name; }
        public List<String> getFace_img() { return face_img; }
        public String getId() { return id; }
        public String getLocation() { return location; }

        /**
         * The three price points are strings; parsing enforces no order between start, mid and
         * end.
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
