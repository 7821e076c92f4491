/*
 * Gson reads the reply's data object into DataBean, whose getsupport list carries entries keyed by
 * id rather than name, unlike the sibling config views.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the house facilities. */
public class ConfigSupportGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<GetSupportBean> getsupport;
        public List<GetSupportBean> getGetsupport() { return getsupport; }

        public static class GetSupportBean implements Serializable {
            /**
             * id is a String, so Gson accepts it whether the JSON sends it quoted or as a bare
             * number.
             */
            private String id;
            private String value;
            public String getId() { return id; }
            public String getValue() { return value; }
        }
    }
}
