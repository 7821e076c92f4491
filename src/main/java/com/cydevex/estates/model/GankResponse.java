/*
 * Generic serializable envelope with a public error flag and a typed results payload.
 */
package com.cydevex.estates.model;

import java.io.Serializable;

/**
 * 网络返回数据格式基类
 * <p>
 * Description:返回信息基类
 *
 */
public class GankResponse<T> implements Serializable {

    private static final long serialVersionUID = -686453405647539973L;
    //错误信息
    public boolean error;
    //结果详情
    public T results;
}
