package com.cydevex.estates.gson;

import java.io.Serializable;

/** Reply of demand/idGetHouse. */
public class MyReleaseDemandGson extends DBaseGson {
    private MyReleaseDemandGson.DataBean data;
    public MyReleaseDemandGson.DataBean getData() { return data; }
    public void setData(MyReleaseDemandGson.DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String area_code;
        private String config_city_name;
        private String config_city_name_0;
        private String config_city_name_1;
        private String config_country_name;
        private String house_area;
        private String max_area;
        private String area;
        private String city;
        private String country;
        private String max_price;
        private String max_total_price;
        private String min_total_price;
        private String price;
        private String province;
        public String getArea_code() { return area_code; }
        public void setArea_code(String area_code) { this.area_code = area_code; }
        public String getConfig_city_name() { return config_city_name; }
        public void setConfig_city_name(String config_city_name) { this.config_city_name = config_city_name; }
        public String getConfig_city_name_0() { return config_city_name_0; }
        public void setConfig_city_name_0(String config_city_name_0) { this.config_city_name_0 = config_city_name_0; }
        public String getConfig_city_name_1() { return config_city_name_1; }
        public void setConfig_city_name_1(String config_city_name_1) { this.config_city_name_1 = config_city_name_1; }
        public void setConfig_country_name(String config_country_name) { this.config_country_name = config_country_name; }
        public String getHouse_area() { return house_area; }
        public void setHouse_area(String house_area) { this.house_area = house_area; }
        public String getMax_area() { return max_area; }
        public void setMax_area(String max_area) { this.max_area = max_area; }
        public String getArea() { return area; }
        public void setArea(String area) { this.area = area; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
        public String getMax_price() { return max_price; }
        public void setMax_price(String max_price) { this.max_price = max_price; }
        public String getMax_total_price() { return max_total_price; }
        public void setMax_total_price(String max_total_price) { this.max_total_price = max_total_price; }
        public String getMin_total_price() { return min_total_price; }
        public void setMin_total_price(String min_total_price) { this.min_total_price = min_total_price; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
    }
}
