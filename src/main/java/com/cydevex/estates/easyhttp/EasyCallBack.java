/*
 * MyEasyHttp reports each response through one of these methods, passing the raw JSON body text to
 * the two String methods.
 */
package com.cydevex.estates.easyhttp;

//http连接回调,状态成功success,状态非成功noDataSuccess,网络错误fail,解析异常exceptionError
public interface EasyCallBack {
     void onSuccess(String result);
     void onFail(Exception e);
     void noDataSuccess(String result);//有网络,但是返回的状态非成功

     void onExceptionError(Exception e);//处理返回数据时异常
}
