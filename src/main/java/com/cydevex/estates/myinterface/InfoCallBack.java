/*
 * Callback that delivers a latitude and longitude pair as strings.
 */
package com.cydevex.estates.myinterface;

/**
 * description：回调信息
 */

public interface InfoCallBack{
    public void successBack(String lat, String lng);
}
