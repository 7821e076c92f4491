/*
 * Holds one demand's values as plain fields. Most fields have a getter and a setter; comefrom,
 * deposit, from_page_id, from_type_id, nickname and return_match have only setters. Types are
 * mixed: texts and the four price fields are Strings, several counts and codes are ints, and
 * max_area is a float. Defaults follow the type: "" for text, "0" for the price Strings and 0 for
 * numbers.
 */
package com.cydevex.estates.net.request;

import java.io.Serializable;

/** A buy/rent demand being published or edited (su_new/add_demand); text fields start "", price bounds "0". */
public class ReleaseDemandRquest implements Serializable {
    /**
     * Every String here starts non-null, so getters return null only after null has been passed to
     * a setter.
     */
    private String address = "";
    private String address_user = "";
    private String area_code = "";
    private String city = "";
    private String city_value = "";
    private String country = "";
    private String description = "";
    private String district = "";
    /**
     * house_area is an int but max_area is a float, so an area such as 85.5 fits max_area but must
     * be rounded or cut before setHouse_area(int).
     */
    private int house_area;
    private String house_type = "";
    private String house_type_value = "";
    private String id = "";
    /**
     * label_ids is a single String; this class does no splitting or joining of its contents.
     */
    private String label_ids = "";
    private float max_area;
    /**
     * The price bounds are Strings starting at "0", so an untouched demand reports "0" rather than
     * "". Callers must parse them before comparing, e.g. Double.parseDouble("0") gives 0.0 for
     * min_total_price against max_total_price.
     */
    private String max_price = "0";
    private String max_total_price = "0";
    /**
     * maxroom, room and pay_times are ints defaulting to 0, so a 0 cannot be told apart from a
     * value never set.
     */
    private int maxroom;
    private String min_total_price = "0";
    private int pay_times;
    private String phone = "";
    private String phone_code = "";
    private String price = "0";
    private String province = "";
    private int room;
    private String suggested_use = "";
    private String token = "";
    /**
     * type starts at "", unlike PushHouseModel's "rent", so a demand has no type until setType is
     * called.
     */
    private String type = "";
    private String user_remark = "";
    private String wechat = "";
    /**
     * comefrom and the fields below it can be set by callers but cannot be read back through this
     * class.
     */
    private String comefrom = "";
    /**
     * deposit is an int here while PushHouseModel keeps its deposit as a String, so values copied
     * between them need conversion, e.g. Integer.parseInt("2").
     */
    private int deposit;
    private int from_page_id;
    private int from_type_id;
    private String nickname = "";
    private int return_match;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddress_user() { return address_user; }
    public void setAddress_user(String address_user) { this.address_user = address_user; }
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCity_value() { return city_value; }
    public void setCity_value(String city_value) { this.city_value = city_value; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public int getHouse_area() { return house_area; }
    public void setHouse_area(int house_area) { this.house_area = house_area; }
    public String getHouse_type() { return house_type; }
    public void setHouse_type(String house_type) { this.house_type = house_type; }
    public String getHouse_type_value() { return house_type_value; }
    public void setHouse_type_value(String house_type_value) { this.house_type_value = house_type_value; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLabel_ids() { return label_ids; }
    public void setLabel_ids(String label_ids) { this.label_ids = label_ids; }
    public float getMax_area() { return max_area; }
    public void setMax_area(float max_area) { this.max_area = max_area; }
    public String getMax_price() { return max_price; }
    public void setMax_price(String max_price) { this.max_price = max_price; }
    public String getMax_total_price() { return max_total_price; }
    public void setMax_total_price(String max_total_price) { this.max_total_price = max_total_price; }
    public int getMaxroom() { return maxroom; }
    public void setMaxroom(int maxroom) { this.maxroom = maxroom; }
    public String getMin_total_price() { return min_total_price; }
    public void setMin_total_price(String min_total_price) { this.min_total_price = min_total_price; }
    public int getPay_times() { return pay_times; }
    public void setPay_times(int pay_times) { this.pay_times = pay_times; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhone_code() { return phone_code; }
    public void setPhone_code(String phone_code) { this.phone_code = phone_code; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public String getSuggested_use() { return suggested_use; }
    public void setSuggested_use(String suggested_use) { this.suggested_use = suggested_use; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUser_remark() { return user_remark; }
    public void setUser_remark(String user_remark) { this.user_remark = user_remark; }
    public String getWechat() { return wechat; }
    public void setWechat(String wechat) { this.wechat = wechat; }
    public void setComefrom(String comefrom) { this.comefrom = comefrom; }
    public void setDeposit(int deposit) { this.deposit = deposit; }
    public void setFrom_page_id(int from_page_id) { this.from_page_id = from_page_id; }
    public void setFrom_type_id(int from_type_id) { this.from_type_id = from_type_id; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setReturn_match(int return_match) { this.return_match = return_match; }
}
