/*
 * Carries the single needchildren flag for a city config list request; it stays null until set.
 */
package com.cydevex.estates.request.configcity;

public class GetAllConfigCityListRequest {

    private String needchildren;

    public String getNeedchildren() {
        return needchildren;
    }

    public void setNeedchildren(String needchildren) {
        this.needchildren = needchildren;
    }
}
