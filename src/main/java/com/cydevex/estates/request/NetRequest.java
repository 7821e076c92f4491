package com.cydevex.estates.request;

/** Encrypted request body: req = Base64 of the JSON parameters, checkCode = MD5(req + secret key). */
public class NetRequest {
    private String req;
    private String checkCode;

    public void setReq(String req) { this.req = req; }
    public void setCheckCode(String checkCode) { this.checkCode = checkCode; }
}
