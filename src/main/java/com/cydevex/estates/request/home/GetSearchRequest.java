/*
 * Holds the filters, price and room ranges, paging values and session data for a house search, all
 * as strings. Two values come from stored state when the object is built. The token is read from
 * PreferenceUtil during field initialization, and then the constructor reads the currency from the
 * PreferenceManager singleton. Callers adjust fields through the setters before the object is sent
 * or passed on as a Serializable.
 */
package com.cydevex.estates.request.home;

import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;

import java.io.Serializable;

public class GetSearchRequest implements Serializable {
    /**
     * order, is_user and is_agent have no initializer, so they remain null unless a setter runs.
     */
    private String order;//排序方式
    private String is_user;//是否为自由经纪人
    private String is_agent;//是否为活跃经纪人
    /**
     * Null only until the constructor body runs. Java runs the field initializers first, so token
     * is already set when currency is assigned.
     */
    private String currency;
    /**
     * A snapshot of the stored "USERTOKEN_CURRENT" preference at construction, or an empty string
     * when none is stored. A later login does not change this copy.
     */
    private String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
    private String city_name = "";//城市参数键
    private String type_name = "";//房型参数键
    /**
     * Searches default to the "dealtype_rent" deal type unless setSearch_type replaces it.
     */
    private String search_type = "dealtype_rent";
    /**
     * Price and room bounds start as "0" rather than empty, so these keys carry a numeric string
     * unless a caller sets something else.
     */
    private String min_price = "0";
    private String max_price = "0";
    private String min_room = "0";
    private String max_room = "0";
    /**
     * bathroom and park are left null, unlike the zeroed room bounds above.
     */
    private String bathroom; //卫生间
    private String park; //停车位
    private String landmark = "";
    private String feature = "";//特色
    /**
     * Paging starts at page 1 with 10 rows. Moving to the next page means setting the next page
     * number as a string, e.g. "2".
     */
    private String page = "1";//页码
    private String rows = "10";//行数

    private String ispage = "";//是否有下一页
    /**
     * Null until setHouseids is called. Every other field from here down starts as an empty string
     * or "0".
     */
    private String houseids;


    private String property = "";//项目属性id
    private String house_name = "";//房子特征
    private String label_ids = "";
    private String unit_min_price = "0";//总价最小值
    private String unit_max_price = "0";

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Fills currency from the current currency setting, so each new request reflects that setting
     * at construction time and not any later change.
     */
    public GetSearchRequest() {

        currency = PreferenceManager.getInstance().getCurrentCurrency();
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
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
        this.max_price = max_price;
    }

    public String getMin_room() {
        return min_room;
    }

    public void setMin_room(String min_room) {
        this.min_room = min_room;
    }

    public String getMax_room() {
        return max_room;
    }

    public void setMax_room(String max_room) {
        this.max_room = max_room;
    }

    public String getIs_user() {
        return is_user;
    }

    public void setIs_user(String is_user) {
        this.is_user = is_user;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public String getHouseids() {
        return houseids;
    }

    public void setHouseids(String houseids) {
        this.houseids = houseids;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getUnit_min_price() {
        return unit_min_price;
    }

    public void setUnit_min_price(String unit_min_price) {
        this.unit_min_price = unit_min_price;
    }

    public String getUnit_max_price() {
        return unit_max_price;
    }

    public void setUnit_max_price(String unit_max_price) {
        this.unit_max_price = unit_max_price;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(String label_ids) {
        this.label_ids = label_ids;
    }
}
