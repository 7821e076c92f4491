package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;

/** One view of the stored index/getConfigData reply: development settings. */
public class ConfigDevGson extends DBaseGson {
}
