/*
 * Carries the single needchildren flag for a city landmark request, null until setNeedchildren is
 * called.
 */
package com.cydevex.estates.request.configcity;

public class GetConfigCityLandmarkRquest {

    private String needchildren;

    public String getNeedchildren() {
        return needchildren;
    }

    public void setNeedchildren(String needchildren) {
        this.needchildren = needchildren;
    }
}
