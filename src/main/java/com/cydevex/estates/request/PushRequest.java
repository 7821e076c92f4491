/*
 * Three write-only String fields, cid, islogin and token, for the push setting call; each stays
 * null until its setter runs.
 */
package com.cydevex.estates.request;

import java.io.Serializable;

/** Body of push/setPush. */
public class PushRequest implements Serializable {
    private String cid;
    private String islogin;
    private String token;
    public void setCid(String cid) { this.cid = cid; }
    public void setIslogin(String islogin) { this.islogin = islogin; }
    public void setToken(String token) { this.token = token; }
}
