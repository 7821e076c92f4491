/*
 * Holds the filter values for searching land as a mutable bean that extends BaseSearchParams
 * directly. Each instance therefore also carries the token, paging and other common fields set up
 * there, and is Serializable through it. Price and area bounds start at "0", text filters start
 * empty, type_name starts preset, suggested_use starts null and the company and agent int fields
 * start at 0. Getters and setters store and return values unchanged with no validation.
 */
package com.cydevex.estates.request.home.searchtype;

public class LandSearchParams extends BaseSearchParams {
    /**
     * There are two independent price ranges: unit_min_price/unit_max_price here and
     * show_min_price/show_max_price below. Setting one pair does not change the other, and neither
     * checks that min is not above max.
     */
    private String unit_min_price = "0";
    private String unit_max_price = "0";
    private String property = "";
    private String area_min = "0";
    private String area_max = "0";
    private String house_name = "";
    private String province = "";
    private String city = "";
    /**
     * Unlike the house search, type_name is preset to "housetype_land", so a fresh instance
     * already names a type. setType_name can overwrite it, including with null or "".
     */
    private String type_name = "housetype_land";
    private String show_min_price = "0";
    private String show_max_price = "0";
    /**
     * Has no initializer, so getSuggested_use returns null until set, unlike the empty or "0"
     * defaults of the other text filters.
     */
    private String suggested_use;
    /**
     * adv_list_type and get_member_info start at "1", so these two values are present without any
     * setter call.
     */
    private String adv_list_type = "1";
    private String get_member_info = "1";
    /**
     * Primitive ints defaulting to 0, so an unset id, type, way or page cannot be told apart from
     * an explicit 0.
     */
    private int company_house_company_id;
    private int company_house_type;
    private int company_house_way;
    private int company_house_page;
    private int agent_house_dev_agent_id;
    private int agent_house_dev_type;
    private int agent_house_dev_way;
    private int agent_house_dev_page;

    public String getGet_member_info() {
        return get_member_info;
    }

    public void setGet_member_info(String get_member_info) {
        this.get_member_info = get_member_info;
    }

    public String getAdv_list_type() {
        return adv_list_type;
    }

    public void setAdv_list_type(String adv_list_type) {
        this.adv_list_type = adv_list_type;
    }

    public int getCompany_house_company_id() {
        return company_house_company_id;
    }

    /**
     * Assigns directly with no range check, so a value such as -1 is stored as given; the same
     * holds for every int setter here.
     */
    public void setCompany_house_company_id(int company_house_company_id) {
        this.company_house_company_id = company_house_company_id;
    }

    public int getCompany_house_type() {
        return company_house_type;
    }

    public void setCompany_house_type(int company_house_type) {
        this.company_house_type = company_house_type;
    }

    public int getCompany_house_way() {
        return company_house_way;
    }

    public void setCompany_house_way(int company_house_way) {
        this.company_house_way = company_house_way;
    }

    public int getCompany_house_page() {
        return company_house_page;
    }

    public void setCompany_house_page(int company_house_page) {
        this.company_house_page = company_house_page;
    }

    public int getAgent_house_dev_agent_id() {
        return agent_house_dev_agent_id;
    }

    public void setAgent_house_dev_agent_id(int agent_house_dev_agent_id) {
        this.agent_house_dev_agent_id = agent_house_dev_agent_id;
    }

    public int getAgent_house_dev_type() {
        return agent_house_dev_type;
    }

    public void setAgent_house_dev_type(int agent_house_dev_type) {
        this.agent_house_dev_type = agent_house_dev_type;
    }

    public int getAgent_house_dev_way() {
        return agent_house_dev_way;
    }

    public void setAgent_house_dev_way(int agent_house_dev_way) {
        this.agent_house_dev_way = agent_house_dev_way;
    }

    public int getAgent_house_dev_page() {
        return agent_house_dev_page;
    }

    public void setAgent_house_dev_page(int agent_house_dev_page) {
        this.agent_house_dev_page = agent_house_dev_page;
    }

    public String getShow_min_price() {
        return show_min_price;
    }

    public void setShow_min_price(String show_min_price) {
        this.show_min_price = show_min_price;
    }

    public String getShow_max_price() {
        return show_max_price;
    }

    public void setShow_max_price(String show_max_price) {
        this.show_max_price = show_max_price;
    }

    public String getSuggested_use() {
        return suggested_use;
    }

    public void setSuggested_use(String suggested_use) {
        this.suggested_use = suggested_use;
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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getArea_min() {
        return area_min;
    }

    /**
     * Area bounds are text and both start at "0"; a later min "300" with max "100" is kept without
     * complaint.
     */
    public void setArea_min(String area_min) {
        this.area_min = area_min;
    }

    public String getArea_max() {
        return area_max;
    }

    public void setArea_max(String area_max) {
        this.area_max = area_max;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
