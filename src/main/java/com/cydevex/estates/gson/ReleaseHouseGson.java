/*
 * Holds the parsed list of the member's own published listings as a data list of DataBean rows,
 * each describing one listing with a nested CurrencyPriceSoldPriceBean price range. Only isShelf
 * and status have setters, so a caller can change those two values on a row it already holds while
 * every other field keeps what the reply carried.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/newMyPublish. */
public class ReleaseHouseGson extends DBaseGson {
    /**
     * Null when the reply has no data key, and an empty array gives an empty list, so callers
     * should check both cases before indexing.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * The page count travels on each row rather than on the reply, so reading it needs at
         * least one row; with an empty list there is no page count to read.
         */
        private int totalPage;
        private int bedroom;
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        private String description;
        private List<String> faceImg;
        private String house_area;
        private String house_type;
        private int id;
        private String isShelf;
        private String location;
        private String property;
        /**
         * Price, unit price and area arrive as strings, so any arithmetic needs the caller to
         * parse them and handle blank or non-numeric text.
         */
        private String sold_price;
        private int status;
        private String type;
        private String unit_price;
        public int getTotalPage() { return totalPage; }
        public int getBedroom() { return bedroom; }
        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() { return currency_price_sold_price; }
        public String getDescription() { return description; }
        public List<String> getFaceImg() { return faceImg; }
        public String getHouse_area() { return house_area; }
        public String getHouse_type() { return house_type; }
        public int getId() { return id; }
        public String getIsShelf() { return isShelf; }
        public void setIsShelf(String isShelf) { this.isShelf = isShelf; }
        public String getLocation() { return location; }
        public String getProperty() { return property; }
        public String getSold_price() { return sold_price; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getType() { return type; }
        public String getUnit_price() { return unit_price; }

        /**
         * Three strings, start, mid and end, kept as sent; nothing here orders or parses them.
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
