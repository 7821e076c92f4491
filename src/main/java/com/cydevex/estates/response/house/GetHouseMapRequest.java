/*
 * Request body that carries a single type string for the map house endpoints; it has a setter
 * only, with no getter.
 */
package com.cydevex.estates.response.house;

import java.io.Serializable;

/** Body of map_house/houseInMap, map_house/houseInMap2. */
public class GetHouseMapRequest implements Serializable {
    private String type;
    public void setType(String type) { this.type = type; }
}
