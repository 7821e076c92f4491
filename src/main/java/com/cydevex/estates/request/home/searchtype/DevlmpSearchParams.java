/*
 * Holds the filter values for searching developments as a mutable bean extending BasePriceParams.
 * Each field has a plain getter and setter that store the value unchanged, so nothing here checks
 * ranges, formats or consistency between fields. Text filters start as empty strings, the int
 * identifier and page fields start at 0, sort starts null and two flags start at "1". A caller
 * sets what it needs and reads the rest as defaults.
 */
package com.cydevex.estates.request.home.searchtype;

public class DevlmpSearchParams extends BasePriceParams {
    /**
     * The company_house_* and agent_house_dev_* groups are primitive ints, so an unset value reads
     * as 0 and cannot be told apart from an explicit 0. A caller has no way to express "no value"
     * here.
     */
    private int company_house_company_id;
    private int company_house_type;
    private int company_house_way;
    /**
     * Independent of agent_house_dev_page below: advancing one counter does not move the other,
     * and both start at 0.
     */
    private int company_house_page;

    private int agent_house_dev_agent_id;
    private int agent_house_dev_type;
    private int agent_house_dev_way;
    private int agent_house_dev_page;
    private String sold_status = "";
    private String development_name = "";
    /**
     * The three city-name fields are stored independently, so setting config_city_name neither
     * fills nor clears the _0 and _1 variants. A caller switching cities must reset each one it
     * used.
     */
    private String config_city_name_0 = "";
    private String config_city_name_1 = "";
    private String config_city_name = "";
    private String properties_types = "";
    private String characteristics = "";
    /**
     * bedroom_nums and bathroom_nums are strings, so a value such as "3" is kept as text and any
     * numeric comparison has to parse it first.
     */
    private String bedroom_nums = "";
    private String country = "";
    private String open_day = "";
    private String min_living = "";
    /**
     * Both status fields and activity_discount start empty, like the other text filters, so an
     * unset filter reads as "" and never null.
     */
    private String status_vrsee = "";
    private String status_vedio = "";
    private String activity_discount = "";
    private String dev_type = "";
    private String bathroom_nums = "";
    private String dev_service = "";
    private String dev_support = "";
    private String dev_feature = "";
    /**
     * The total-price bounds are free text, with no parsing and no check that min is not above
     * max: min "500" and max "100" are both kept as given.
     */
    private String min_total_price = "";
    private String max_total_price = "";
    /**
     * Unlike the other string filters, sort has no default and is null until set.
     */
    private String sort;
    /**
     * Both adv_list_type and get_im_phone start at "1" rather than empty, so a fresh instance
     * already carries these two values without any setter call.
     */
    private String adv_list_type = "1";
    private String get_im_phone = "1";

    public String getGet_im_phone() {
        return get_im_phone;
    }

    public void setGet_im_phone(String get_im_phone) {
        this.get_im_phone = get_im_phone;
    }

    public String getAdv_list_type() {
        return adv_list_type;
    }

    public void setAdv_list_type(String adv_list_type) {
        this.adv_list_type = adv_list_type;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getBathroom_nums() {
        return bathroom_nums;
    }

    public void setBathroom_nums(String bathroom_nums) {
        this.bathroom_nums = bathroom_nums;
    }

    public String getDev_service() {
        return dev_service;
    }

    public void setDev_service(String dev_service) {
        this.dev_service = dev_service;
    }

    public String getDev_support() {
        return dev_support;
    }

    public void setDev_support(String dev_support) {
        this.dev_support = dev_support;
    }

    public String getDev_feature() {
        return dev_feature;
    }

    public void setDev_feature(String dev_feature) {
        this.dev_feature = dev_feature;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getCompany_house_company_id() {
        return company_house_company_id;
    }

    /**
     * Assigns directly with no bounds check, so a negative id such as -1 is stored as is; the same
     * holds for every int setter in this class.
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

    public String getActivity_discount() {
        return activity_discount;
    }

    public void setActivity_discount(String activity_discount) {
        this.activity_discount = activity_discount;
    }

    public String getStatus_vrsee() {
        return status_vrsee;
    }

    public void setStatus_vrsee(String status_vrsee) {
        this.status_vrsee = status_vrsee;
    }

    public String getStatus_vedio() {
        return status_vedio;
    }

    public void setStatus_vedio(String status_vedio) {
        this.status_vedio = status_vedio;
    }

    public String getSold_status() {
        return sold_status;
    }

    public void setSold_status(String sold_status) {
        this.sold_status = sold_status;
    }

    public String getDevelopment_name() {
        return development_name;
    }

    public void setDevelopment_name(String development_name) {
        this.development_name = development_name;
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

    public String getProperties_types() {
        return properties_types;
    }

    public void setProperties_types(String properties_types) {
        this.properties_types = properties_types;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getBedroom_nums() {
        return bedroom_nums;
    }

    public void setBedroom_nums(String bedroom_nums) {
        this.bedroom_nums = bedroom_nums;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMin_living() {
        return min_living;
    }

    public void setMin_living(String min_living) {
        this.min_living = min_living;
    }

    public String getOpen_day() {
        return open_day;
    }

    public void setOpen_day(String open_day) {
        this.open_day = open_day;
    }
}
