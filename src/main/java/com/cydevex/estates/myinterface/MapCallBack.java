/*
 * Callback with one method per map provider choice: Baidu or Google.
 */
package com.cydevex.estates.myinterface;

public interface MapCallBack{
    void baiduCallBack();
    void googleCallBack();
}
