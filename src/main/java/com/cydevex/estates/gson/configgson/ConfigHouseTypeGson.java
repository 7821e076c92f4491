/*
 * Holds the house types: data wraps a housetype list of name and value pairs. Unlike the read-only
 * lists of the other config classes, HousetypeBean can be built and edited by callers, through its
 * constructors and setters.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the house types. */
public class ConfigHouseTypeGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetype;
        public List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHousetype() { return housetype; }

        public static class HousetypeBean implements Serializable {
            private String name;
            private String value;
            /**
             * Kept because declaring the two-argument constructor removes the implicit no-argument
             * one.
             */
            public HousetypeBean() {}
            /**
             * Sets both fields at once, so a caller can add an entry, for example a leading
             * choice, to a list it already holds.
             */
            public HousetypeBean(String name, String value) { this.name = name; this.value = value; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
