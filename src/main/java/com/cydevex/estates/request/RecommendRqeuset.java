/*
 * Holds filter fields for a recommendation request: price and total-price ranges, country and city
 * names, province, city and district, two bedroom ranges and four type fields. Defaults differ by
 * group: min_price, max_price, min_bedroom and max_bedroom start at "0", the other range and
 * location fields at "", and the four type fields at null. Values are plain strings set one by one
 * through setters, with no range or consistency checks.
 */
package com.cydevex.estates.request;

public class RecommendRqeuset {
    /**
     * Defaults to "0"; the code here never interprets the value, so what a zero bound means is
     * left to the code that consumes the request.
     */
    private String min_price = "0";
    private String max_price = "0";
    /**
     * Total-price bounds default to "" rather than "0", so an unset bound can be told apart from a
     * bound of zero.
     */
    private String min_total_price = "";
    private String max_total_price = "";
    private String country ="";
    /**
     * Three separate city-name fields, each set on its own; nothing here keeps them consistent
     * with each other or with city below.
     */
    private String config_city_name_0 = "";
    private String config_city_name_1 = "";
    private String config_city_name = "";

    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * This pair defaults to "" while min_bedroom and max_bedroom default to "0"; the two pairs are
     * independent, and setting one leaves the other unchanged.
     */
    private String bedroom_num_min="";
    private String bedroom_num_max="";

    private String min_bedroom="0";
    private String max_bedroom="0";


    /**
     * The four type fields have no default and remain null until a setter is called.
     */
    private String deal_type;
    private String house_type;
    private String dev_type;
    private String demand_type;

    public String getMin_bedroom() {
        return min_bedroom;
    }

    /**
     * There is no check that min_bedroom is not above max_bedroom; setting "5" and then "2" for
     * max keeps both as given.
     */
    public void setMin_bedroom(String min_bedroom) {
        this.min_bedroom = min_bedroom;
    }

    public String getMax_bedroom() {
        return max_bedroom;
    }

    public void setMax_bedroom(String max_bedroom) {
        this.max_bedroom = max_bedroom;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getDemand_type() {
        return demand_type;
    }

    public void setDemand_type(String demand_type) {
        this.demand_type = demand_type;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        // Stored as given; a max_price below min_price is not rejected.
        this.max_price = max_price;
    }

    public String getMin_total_price() {
        return min_total_price;
    }

    public void setMin_total_price(String min_total_price) {
        this.min_total_price = min_total_price;
    }

    public String getMax_total_price() {
        return max_total_price;
    }

    public void setMax_total_price(String max_total_price) {
        this.max_total_price = max_total_price;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getConfig_city_name_0() {
        return config_city_name_0;
    }

    public void setConfig_city_name_0(String config_city_name_0) {
        this.config_city_name_0 = config_city_name_0;
    }

    public String getConfig_city_name_1() {
        return config_city_name_1;
    }

    public void setConfig_city_name_1(String config_city_name_1) {
        this.config_city_name_1 = config_city_name_1;
    }

    public String getConfig_city_name() {
        return config_city_name;
    }

    public void setConfig_city_name(String config_city_name) {
        this.config_city_name = config_city_name;
    }

    public String getBedroom_num_min() {
        return bedroom_num_min;
    }

    public void setBedroom_num_min(String bedroom_num_min) {
        this.bedroom_num_min = bedroom_num_min;
    }

    public String getBedroom_num_max() {
        return bedroom_num_max;
    }

    /**
     * Like the other setters, this accepts any string, including null, in place of the "" default.
     */
    public void setBedroom_num_max(String bedroom_num_max) {
        this.bedroom_num_max = bedroom_num_max;
    }
}
