/*
 * Single-method callback that is handed a user id string on success.
 */
package com.cydevex.estates.listener.rongcallback;

/**
 * description：融云连接的回调
 *
 */
public interface RongConnectCallBack {
    void successBack(String userId);
}
