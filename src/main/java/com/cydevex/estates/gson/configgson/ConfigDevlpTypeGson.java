/*
 * Holds the development types: data wraps a dev_type list whose items each pair a name with a
 * value. Every field is read-only, and a missing data or dev_type key leaves the matching getter
 * returning null.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the development types. */
public class ConfigDevlpTypeGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> dev_type;
        public List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDev_type() { return dev_type; }

        public static class DevTypeBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
