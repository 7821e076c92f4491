/*
 * A single write-only city_name String, null until its setter runs.
 */
package com.cydevex.estates.request.home;

import java.io.Serializable;

/** Body of home/getAverage. */
public class GetAverageRequest implements Serializable {
    private String city_name;
    public void setCity_name(String city_name) { this.city_name = city_name; }
}
