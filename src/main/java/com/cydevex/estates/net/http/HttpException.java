/*
 * A checked exception, so callers of SealAction must catch or declare it.
 */
package com.cydevex.estates.net.http;

/**
 * 同步请求失败：连接/读写出错，或服务器返回非 2xx。
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
