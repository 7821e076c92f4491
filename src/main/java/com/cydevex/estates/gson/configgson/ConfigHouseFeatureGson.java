/*
 * Holds the house features: data wraps a characterType list of read-only name and value pairs.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the house features. */
public class ConfigHouseFeatureGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * With name-based mapping and no renaming annotation, the field must keep the camel-cased
         * characterType spelling of its key, unlike the snake_case keys elsewhere.
         */
        private List<CharactertypeBean> characterType;
        public List<CharactertypeBean> getCharacterType() { return characterType; }

        public static class CharactertypeBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
