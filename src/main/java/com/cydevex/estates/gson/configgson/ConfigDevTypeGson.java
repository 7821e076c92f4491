/*
 * Holds the house types as a housetype list of read-only name and value pairs under data. Its
 * classes are separate from those of ConfigHouseTypeGson, though both read a housetype key, so
 * items of one cannot stand in for the other.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the development house types. */
public class ConfigDevTypeGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<HousetypeBean> housetype;
        public List<HousetypeBean> getHousetype() { return housetype; }

        public static class HousetypeBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
