package com.cydevex.estates.request.demand;

import java.io.Serializable;

/** Body of demand/insertDemand. */
public class InsertNewDemandRequest implements Serializable {
    private String name;
    private String area_code;
    private int comefrom;
    private String config_city_name_0;
    private String config_city_name_1;
    private String description;
    private String img;
    private String phone;
    private String token;
    private String type;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setComefrom(int comefrom) { this.comefrom = comefrom; }
    public String getConfig_city_name_0() { return config_city_name_0; }
    public void setConfig_city_name_0(String config_city_name_0) { this.config_city_name_0 = config_city_name_0; }
    public String getConfig_city_name_1() { return config_city_name_1; }
    public void setConfig_city_name_1(String config_city_name_1) { this.config_city_name_1 = config_city_name_1; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
