/*
 * Parameter object for inserting a demand: nine String fields start null and comefrom is an int
 * starting at 0, all set only through setters with no getters.
 */
package com.cydevex.estates.request.demand;

import java.io.Serializable;

/** Body of demand/insertDemand. */
public class InsertNewDemandRequest implements Serializable {
    private String name;
    private String area_code;
    /**
     * comefrom is the only int field, so an unset value is 0 rather than null.
     */
    private int comefrom;
    /**
     * The two city names are separate fields, _0 and _1, not a list, so each must be set on its
     * own.
     */
    private String config_city_name_0;
    private String config_city_name_1;
    private String description;
    private String img;
    private String phone;
    private String token;
    private String type;
    public void setName(String name) { this.name = name; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setComefrom(int comefrom) { this.comefrom = comefrom; }
    public void setConfig_city_name_0(String config_city_name_0) { this.config_city_name_0 = config_city_name_0; }
    public void setConfig_city_name_1(String config_city_name_1) { this.config_city_name_1 = config_city_name_1; }
    public void setDescription(String description) { this.description = description; }
    public void setImg(String img) { this.img = img; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
