/*
 * Holds the agency-list filters and paging. Unlike most request classes here it has getters for
 * key_show, keywords, province, service_type and type, so those filters can be read back, while
 * city, page and sort are write-only.
 */
package com.cydevex.estates.request.agent;

import java.io.Serializable;

/** Filters of the agency list (company/companyList). */
public class CompanyListRequest implements Serializable {
    /**
     * key_show and keywords have no initializer and start null, while the other filters start as
     * "".
     */
    private String key_show;
    private String keywords;
    private String province = "";
    private String service_type = "";
    private String type = "";
    private String city = "";
    /**
     * Paging starts at "1" as text; to move to the next page a caller must call setPage itself, as
     * nothing here increments it.
     */
    private String page = "1";
    private String sort = "";
    public String getKey_show() { return key_show; }
    public void setKey_show(String key_show) { this.key_show = key_show; }
    public String getKeywords() { return keywords; }
    public void setKeywords(String keywords) { this.keywords = keywords; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getService_type() { return service_type; }
    public void setService_type(String service_type) { this.service_type = service_type; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setCity(String city) { this.city = city; }
    public void setPage(String page) { this.page = page; }
    public void setSort(String sort) { this.sort = sort; }
}
