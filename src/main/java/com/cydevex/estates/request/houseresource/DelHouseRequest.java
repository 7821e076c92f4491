/*
 * Names a house by a String house_id, unlike the int id of DelDemandRequest, together with a
 * token.
 */
package com.cydevex.estates.request.houseresource;

import java.io.Serializable;

/** Body of house_resource/delHouse. */
public class DelHouseRequest implements Serializable {
    private String house_id;
    private String token;
    public void setHouse_id(String house_id) { this.house_id = house_id; }
    public void setToken(String token) { this.token = token; }
}
