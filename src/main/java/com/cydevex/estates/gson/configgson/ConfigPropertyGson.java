/*
 * Gson maps the reply's data object onto DataBean, whose property list holds name/value pairs that
 * callers read through getData().getProperty().
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the property types. */
public class ConfigPropertyGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<PropertyBean> property;
        public List<PropertyBean> getProperty() { return property; }

        public static class PropertyBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
