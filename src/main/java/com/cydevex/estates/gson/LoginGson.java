package com.cydevex.estates.gson;

import java.io.Serializable;

/** Reply of demand/add, su_new/add_demand, wehome/newPublishHouse. */
public class LoginGson extends DBaseGson {
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
