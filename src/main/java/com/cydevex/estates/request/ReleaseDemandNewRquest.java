/*
 * Collects a property demand for the add-demand call. Every String field starts as "" and produce
 * as 0, so a field the caller never sets still holds a value, not null. Values go in only through
 * setters and there are no getters, so the object is a one-way carrier filled before it is sent.
 */
package com.cydevex.estates.request;

import java.io.Serializable;

/** A demand of the new API (demand/add), filled from ReleaseDemandRquest or the enquiry form. */
public class ReleaseDemandNewRquest implements Serializable {
    /**
     * The "" defaults let the object be filled partly from either source without leaving any field
     * null.
     */
    private String address_user = "";
    private String house_type = "";
    private String id = "";
    /**
     * Bedroom counts and price bounds are Strings, so nothing here checks that they are numbers or
     * orders min against max; a caller could set min_price "500" and max_price "100" and both are
     * kept as given.
     */
    private String max_bed_room = "";
    private String max_price = "";
    private String min_bed_room = "";
    private String min_price = "";
    private String area_code = "";
    private String city = "";
    private String description = "";
    private String district = "";
    private String email = "";
    private String nickname = "";
    private String phone = "";
    /**
     * produce is the only non-String field; as an int it defaults to 0 and cannot be left empty.
     */
    private int produce;
    private String province = "";
    private String token = "";
    private String type = "";
    private String user_remark = "";
    public void setAddress_user(String address_user) { this.address_user = address_user; }
    public void setHouse_type(String house_type) { this.house_type = house_type; }
    public void setId(String id) { this.id = id; }
    public void setMax_bed_room(String max_bed_room) { this.max_bed_room = max_bed_room; }
    public void setMax_price(String max_price) { this.max_price = max_price; }
    public void setMin_bed_room(String min_bed_room) { this.min_bed_room = min_bed_room; }
    public void setMin_price(String min_price) { this.min_price = min_price; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setCity(String city) { this.city = city; }
    public void setDescription(String description) { this.description = description; }
    public void setDistrict(String district) { this.district = district; }
    public void setEmail(String email) { this.email = email; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setProduce(int produce) { this.produce = produce; }
    public void setProvince(String province) { this.province = province; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
    public void setUser_remark(String user_remark) { this.user_remark = user_remark; }
}
