package com.cydevex.estates.gson;


/** Reply of demand/add, su_new/add_demand, wehome/newPublishHouse. */
public class LoginGson extends DBaseGson {
    private String token;
    public String getToken() { return token; }
}
