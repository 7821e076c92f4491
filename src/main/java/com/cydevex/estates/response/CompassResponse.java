package com.cydevex.estates.response;

import java.io.Serializable;

/** Reply envelope of the backend (status, msg); the response classes extend it with their data. */
public class CompassResponse implements Serializable {
    private int status;
    private String msg;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
}
