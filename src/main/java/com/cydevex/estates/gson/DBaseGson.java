package com.cydevex.estates.gson;

import java.io.Serializable;

/** Reply envelope of the backend: status code and message; subclasses add the data. */
public class DBaseGson implements Serializable {
    private int status;
    private String msg;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
}
