/*
 * Carries one deal type string for a home house request, null until set.
 */
package com.cydevex.estates.request.home;

public class HomeTwoHouseRequest {

    private String deal_type;

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }
}
