// Replacement for RxEasyHttp's ApiException, written for this project.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public static final int UNKNOWN = 1000, PARSE_ERROR = 1001, NETWORD_ERROR = 1002, HTTP_ERROR = 1003;
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable != null ? throwable.getMessage() : null, throwable);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
