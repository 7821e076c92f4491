// Replacement for RxEasyHttp's CacheResult, written for this project.
package com.zhouyou.http.cache.model;

/**
 * This stub's requests always set isFromCache false.
 */
public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult() {
    }

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CacheResult{isFromCache=" + isFromCache + ", data=" + data + '}';
    }
}
