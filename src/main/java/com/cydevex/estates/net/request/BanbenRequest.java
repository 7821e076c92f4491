/*
 * Holds one string, banben, that callers read and write through a plain getter and setter.
 */
package com.cydevex.estates.net.request;

/**
 *
 * 版本更新接口的请求Request
 */
public class BanbenRequest {

    private String banben;

    public String getBanben() {
        return banben;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }
}
