/*
 * Holds the filter values for searching houses as a mutable bean extending BasePriceParams, with a
 * plain getter and setter per field and no validation or cross-field checks. Range bounds for
 * rooms, parking, bathrooms and area start at "0", name and location text starts empty, several
 * bounds and selectors start null, and adv_list_type and get_member_info start at "1". The company
 * and agent int groups from DevlmpSearchParams are declared here again on their own, so values set
 * on one class do not carry to the other.
 */
package com.cydevex.estates.request.home.searchtype;

public class HouseSearchParams extends BasePriceParams {
    /**
     * Primitive ints: each starts at 0, so an unset id, type, way or page reads the same as an
     * explicit 0.
     */
    private int company_house_company_id;
    private int company_house_type;
    private int company_house_way;
    private int company_house_page;

    private int agent_house_dev_agent_id;
    private int agent_house_dev_type;
    private int agent_house_dev_way;
    private int agent_house_dev_page;//分页

    /**
     * Range bounds default to "0" as text, so a fresh instance reads min "0" and max "0" for
     * rooms, parking, bathrooms and area. That is a real value, not null or empty.
     */
    private String min_room = "0";
    private String max_room = "0";
    private String park_max = "0";
    private String park_min = "0";
    /**
     * bathroom_min/bathroom_max and min_bathroom/max_bathroom further down are two separate pairs,
     * and setting one pair leaves the other unchanged. The first pair starts at "0" and the second
     * at null.
     */
    private String bathroom_min = "0";
    private String bathroom_max = "0";
    private String province = "";
    private String city = "";
    /**
     * house_name and type_name start empty here, whereas LandSearchParams presets its type_name,
     * so a fresh house search carries no type name.
     */
    private String house_name = "";
    private String type_name = "";
    private String area_min = "0";
    private String area_max = "0";
    /**
     * These bedroom and bathroom bounds, along with sort, house_type, support and deal_type, have
     * no initializer and return null until set, unlike the "0" and "" defaults above.
     */
    private String max_bedroom;
    private String max_bathroom;
    private String sort;
    private String house_type;
    private String min_bedroom;
    private String min_bathroom;
    private String support;
    private String deal_type;
    /**
     * is_true_authen, deposit and pay start as empty strings, so an unset filter reads as "" and
     * never null.
     */
    private String is_true_authen = "";
    private String deposit = "";
    private String pay = "";
    private String adv_list_type = "1";
    /**
     * Like adv_list_type above, get_member_info starts at "1", so a new instance already holds
     * that value without a setter call.
     */
    private String get_member_info = "1";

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

    public String getMax_bedroom() {
        return max_bedroom;
    }

    public void setMax_bedroom(String max_bedroom) {
        this.max_bedroom = max_bedroom;
    }

    public String getMax_bathroom() {
        return max_bathroom;
    }

    public void setMax_bathroom(String max_bathroom) {
        this.max_bathroom = max_bathroom;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getMin_bedroom() {
        return min_bedroom;
    }

    public void setMin_bedroom(String min_bedroom) {
        this.min_bedroom = min_bedroom;
    }

    public String getMin_bathroom() {
        return min_bathroom;
    }

    public void setMin_bathroom(String min_bathroom) {
        this.min_bathroom = min_bathroom;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public int getCompany_house_company_id() {
        return company_house_company_id;
    }

    /**
     * Stores the value directly with no range check, so a negative such as -1 is kept as given;
     * the same holds for every int setter here.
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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getIs_true_authen() {
        return is_true_authen;
    }

    public void setIs_true_authen(String is_true_authen) {
        this.is_true_authen = is_true_authen;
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

    public String getPark_max() {
        return park_max;
    }

    public void setPark_max(String park_max) {
        this.park_max = park_max;
    }

    public String getPark_min() {
        return park_min;
    }

    public void setPark_min(String park_min) {
        this.park_min = park_min;
    }

    public String getBathroom_min() {
        return bathroom_min;
    }

    public void setBathroom_min(String bathroom_min) {
        this.bathroom_min = bathroom_min;
    }

    public String getBathroom_max() {
        return bathroom_max;
    }

    public void setBathroom_max(String bathroom_max) {
        this.bathroom_max = bathroom_max;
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

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getArea_min() {
        return area_min;
    }

    /**
     * Area bounds are text with no check that min is not above max, so setting min "200" and max
     * "50" keeps both as given.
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
}
