/*
 * Carries sort settings, orderfield and orderway, for the list request; neither has a default, so
 * both stay null unless a caller sets them.
 */
package com.cydevex.estates.request;

/**
 * 国家或者区域 列表
 */
public class CountryMobilePrefixRequest {

    private String orderfield;
    private String orderway;

    public String getOrderfield() {
        return orderfield;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public String getOrderway() {
        return orderway;
    }

    public void setOrderway(String orderway) {
        this.orderway = orderway;
    }
}
