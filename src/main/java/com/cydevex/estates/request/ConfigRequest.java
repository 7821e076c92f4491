/*
 * Holds the fields of a configuration request, each prefilled so that a new instance can be sent
 * without setup. Twelve fields are "1" flags, two hold comma-separated category lists, and
 * currency is read from PreferenceManager when the object is constructed. Setters let a caller
 * override any default before use; none of them validates its input, so any string, including
 * null, replaces the default.
 */
package com.cydevex.estates.request;

import com.cydevex.estates.util.dutils.PreferenceManager;

public class ConfigRequest {
    /**
     * type : newstype,charactertype,housetype,property,renovation_condition,dev_type
     * cityneedchildren : 1
     * needchildren : 1
     * getsupport : 1
     * getlandmark2 : 1
     * label_list_type : renthouse,sellhouse,land,development,agent
     * get_company_type : 1
     * get_im_question : 1
     * get_dev_config : 1
     */

    private String type = "newstype,charactertype,housetype,property,renovation_condition,dev_type";
    /**
     * Flag fields hold the string "1", not a boolean; get_price onward are missing from the
     * Javadoc above but are set the same way.
     */
    private String cityneedchildren = "1";
    private String needchildren = "1";
    private String getsupport = "1";
    private String getlandmark2 = "1";
    /**
     * Comma-separated list kept in the order written; setLabel_list_type replaces the whole list
     * rather than adding to it.
     */
    private String label_list_type = "renthouse,sellhouse,land,development,agent";
    private String get_company_type = "1";
    private String get_im_question = "1";
    private String get_dev_config = "1";
    private String get_price = "1";
    private String get_currency_price = "1";
    private String get_currency_support = "1";
    /**
     * Captured once at construction, so a currency change in preferences after the object is built
     * is not reflected unless setCurrency is called.
     */
    private String currency = PreferenceManager.getInstance().getCurrentCurrency();
    /**
     * Although its name suggests a URL, this field holds the flag value "1" like the others.
     */
    private String third_party_url = "1";
    private String  get_my_country_code ="1";

    public String getGet_my_country_code() {
        return get_my_country_code;
    }

    public void setGet_my_country_code(String get_my_country_code) {
        this.get_my_country_code = get_my_country_code;
    }

    public String getThird_party_url() {
        return third_party_url;
    }

    public void setThird_party_url(String third_party_url) {
        this.third_party_url = third_party_url;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        // Overrides the currency that was captured from preferences at construction.
        this.currency = currency;
    }

    public String getGet_currency_price() {
        return get_currency_price;
    }

    public void setGet_currency_price(String get_currency_price) {
        this.get_currency_price = get_currency_price;
    }

    public String getGet_currency_support() {
        return get_currency_support;
    }

    public void setGet_currency_support(String get_currency_support) {
        this.get_currency_support = get_currency_support;
    }

    public String getGet_price() {
        return get_price;
    }

    public void setGet_price(String get_price) {
        this.get_price = get_price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Replaces the whole comma-separated type list; to request one more category, the caller
        // must pass the full string again.
        this.type = type;
    }

    public String getCityneedchildren() {
        return cityneedchildren;
    }

    public void setCityneedchildren(String cityneedchildren) {
        this.cityneedchildren = cityneedchildren;
    }

    public String getNeedchildren() {
        return needchildren;
    }

    public void setNeedchildren(String needchildren) {
        this.needchildren = needchildren;
    }

    public String getGetsupport() {
        return getsupport;
    }

    public void setGetsupport(String getsupport) {
        this.getsupport = getsupport;
    }

    public String getGetlandmark2() {
        return getlandmark2;
    }

    public void setGetlandmark2(String getlandmark2) {
        this.getlandmark2 = getlandmark2;
    }

    public String getLabel_list_type() {
        return label_list_type;
    }

    public void setLabel_list_type(String label_list_type) {
        this.label_list_type = label_list_type;
    }

    public String getGet_company_type() {
        return get_company_type;
    }

    public void setGet_company_type(String get_company_type) {
        this.get_company_type = get_company_type;
    }

    public String getGet_im_question() {
        return get_im_question;
    }

    public void setGet_im_question(String get_im_question) {
        this.get_im_question = get_im_question;
    }

    public String getGet_dev_config() {
        return get_dev_config;
    }

    public void setGet_dev_config(String get_dev_config) {
        // As with every setter here, there is no check on the value, so passing "0" or null is
        // stored as given.
        this.get_dev_config = get_dev_config;
    }
}
