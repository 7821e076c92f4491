/*
 * Event value filled by one of two constructors and read through getters; the two-argument form
 * leaves result null, so code that calls getResult must allow for that.
 */
package com.cydevex.estates.utils;

/**
 * EventBus 消息：code 区分事件，result 携带数据（如未读数、链接、房源id）。
 */
public class MessageEvent {

    private String message;
    private String result;
    private int code;

    public MessageEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public MessageEvent(String message, String result, int code) {
        this.message = message;
        this.result = result;
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}
