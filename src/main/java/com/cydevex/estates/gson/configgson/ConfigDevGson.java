package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;

public class ConfigDevGson extends DBaseGson {
}
