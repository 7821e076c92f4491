/*
 * Holds a flat house summary: listing id, image, name, price with its unit, a tag with its colour,
 * and VR and video flags. There are no annotations, so if the bean is written by Gson, every field
 * name becomes the key exactly as written, including the camel-case isProperty. Several fields
 * start with defaults, so a partly filled bean still carries values for them. Methods only get and
 * set fields.
 */
package com.cydevex.estates.gson;

public class TextMessgeExtraBean {

    /**
     * site_key and currency have no default and stay null until set.
     */
    private String site_key;
    private String currency;//地区
    /**
     * An int, so an unset id is 0.
     */
    private int id;//房源id
    private String house_img;//房源图片
    private String house_name;//房源名称
    private String city_name;//房源地址
    private String config_type_name_2;
    private String config_type_name_1;//房屋类型 type
    private String isProperty;//非物业 slip
    /**
     * A String here, unlike the int update_time of the demand record, so a numeric value is held
     * as text.
     */
    private String update_time;//满足当前条件(刷新时间)
    private String price;//均价
    private String href;//房源地址
    /**
     * Both flags start as "2", so a bean whose flags are never set carries "2" for both.
     */
    private String is_vr = "2";
    private String is_video = "2";//视频、vr标识，非1即2
    private String price_unit;//平米·月/万元
    private String main_tag;//标签名
    private String main_tag_color;//标签颜色
    private String years_recent_gain;//租金固定增长年限    租金单位 元/平米·月 时赋值
    private String rent_return;//租金平均回报率               租金单位 元/平米·月 时赋值

    /**
     * These start as empty strings rather than null, so display or concatenation gets "" when they
     * are never set.
     */
    private String house_type = "";//户型
    private String house_room = "";//房间
    /**
     * area starts as the text "0", not a number.
     */
    private String area = "0";
    /**
     * os has no getter or setter, so every instance keeps 2 unless it is changed by reflection. A
     * reflection-based serializer still writes it out.
     */
    private int os = 2;

    public String getSite_key() {
        return site_key;
    }

    public void setSite_key(String site_key) {
        this.site_key = site_key;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouse_img() {
        return house_img;
    }

    public void setHouse_img(String house_img) {
        this.house_img = house_img;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getConfig_type_name_2() {
        return config_type_name_2;
    }

    public void setConfig_type_name_2(String config_type_name_2) {
        this.config_type_name_2 = config_type_name_2;
    }

    public String getConfig_type_name_1() {
        return config_type_name_1;
    }

    public void setConfig_type_name_1(String config_type_name_1) {
        this.config_type_name_1 = config_type_name_1;
    }

    public String getIsProperty() {
        return isProperty;
    }

    public void setIsProperty(String isProperty) {
        this.isProperty = isProperty;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getIs_vr() {
        return is_vr;
    }

    public void setIs_vr(String is_vr) {
        this.is_vr = is_vr;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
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

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_room() {
        return house_room;
    }

    public void setHouse_room(String house_room) {
        this.house_room = house_room;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMain_tag_color() {
        return main_tag_color;
    }

    public void setMain_tag_color(String main_tag_color) {
        this.main_tag_color = main_tag_color;
    }

    public String getMain_tag() {
        return main_tag;
    }

    public void setMain_tag(String main_tag) {
        this.main_tag = main_tag;
    }
}
