package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/newMyPublish. */
public class ReleaseHouseGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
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
        private String sold_price;
        private int status;
        private String type;
        private String unit_price;
        public int getTotalPage() { return totalPage; }
        public int getBedroom() { return bedroom; }
        public void setBedroom(int bedroom) { this.bedroom = bedroom; }
        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() { return currency_price_sold_price; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public List<String> getFaceImg() { return faceImg; }
        public String getHouse_area() { return house_area; }
        public void setHouse_area(String house_area) { this.house_area = house_area; }
        public String getHouse_type() { return house_type; }
        public void setHouse_type(String house_type) { this.house_type = house_type; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getIsShelf() { return isShelf; }
        public void setIsShelf(String isShelf) { this.isShelf = isShelf; }
        public String getLocation() { return location; }
        public void setLocation(String location) { this.location = location; }
        public String getProperty() { return property; }
        public void setProperty(String property) { this.property = property; }
        public String getSold_price() { return sold_price; }
        public void setSold_price(String sold_price) { this.sold_price = sold_price; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getUnit_price() { return unit_price; }
        public void setUnit_price(String unit_price) { this.unit_price = unit_price; }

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
