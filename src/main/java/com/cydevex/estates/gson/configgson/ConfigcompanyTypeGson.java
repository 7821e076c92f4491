/*
 * Gson reads the reply's data object into DataBean, whose get_company_type list holds name/value
 * entries. Unlike the sibling views, these entries have setters, so callers can change them or
 * build new ones after parsing.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the agency types. */
public class ConfigcompanyTypeGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<CompanytypeBean> get_company_type;
        public List<CompanytypeBean> getGet_company_type() { return get_company_type; }

        public static class CompanytypeBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            /**
             * The setters change only this in-memory entry; the JSON text it was parsed from is
             * not rewritten.
             */
            public void setName(String name) { this.name = name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
