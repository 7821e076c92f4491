// Replacement for RxEasyHttp's CallBack, written for this project. The reply is parsed into T (read from the
// subclass's type argument): String gets the raw body, CacheResult<X> wraps X, anything else goes through Gson.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    public Type getType() {
        for (Class<?> c = getClass(); c != null && c != CallBack.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && CallBack.class.isAssignableFrom(
                    (Class<?>) ((ParameterizedType) sup).getRawType())) {
                Type t = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return t instanceof Class || t instanceof ParameterizedType ? t : String.class;
            }
        }
        return String.class;
    }
}
