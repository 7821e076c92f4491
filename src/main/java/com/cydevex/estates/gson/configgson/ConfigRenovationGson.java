/*
 * Gson fills DataBean from the reply's data object, giving name/value pairs read as
 * getData().getRenovation_condition(). Gson ignores JSON keys that have no matching field, so this
 * view skips the reply's other lists.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the renovation conditions. */
public class ConfigRenovationGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * The underscore name mirrors the JSON key renovation_condition exactly; if the reply
         * lacks that key, the list stays null.
         */
        private List<RenovationConditionBean> renovation_condition;
        public List<RenovationConditionBean> getRenovation_condition() { return renovation_condition; }

        public static class RenovationConditionBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
