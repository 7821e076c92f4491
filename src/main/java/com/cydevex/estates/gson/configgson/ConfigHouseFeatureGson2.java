/*
 * Holds development features as a list placed directly under data with no wrapper object, so
 * getData() returns the items themselves, each pairing a name with a value.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** The stored index/getConfigType dev_feature reply: development features. */
public class ConfigHouseFeatureGson2 extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String name;
        private String value;
        public String getName() { return name; }
        public String getValue() { return value; }
    }
}
