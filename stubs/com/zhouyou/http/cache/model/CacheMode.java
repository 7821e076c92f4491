// Replacement for RxEasyHttp's CacheMode, written for this project: every mode goes to the network.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE, FIRSTREMOTE, CACHEANDREMOTEDISTINCT
}
