/*
 * Gson fills DataBean from the reply's data object, and its suggested_use list gives name/value
 * pairs. Each view of the shared reply reads only its own key and ignores the rest.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the land suggested uses. */
public class ConfigSugesstedUseGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * The field name must equal the JSON key suggested_use; a reply without it leaves the list
         * null, so check it before iterating.
         */
        private List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> suggested_use;
        public List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> getSuggested_use() { return suggested_use; }

        public static class SuggestedUseBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }
    }
}
