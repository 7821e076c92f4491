/*
 * Holds the supported currencies: data wraps a single currency_support list whose items each give
 * a show_name, a unit and a value, all as strings.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the supported currencies. */
public class ConfigCurrencyGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Null if the key is absent; each entry's value stays text exactly as sent, with nothing
         * here parsing or checking it.
         */
        private List<ConfigCurrencyGson.DataBean.CurrencySupportBean> currency_support;
        public List<ConfigCurrencyGson.DataBean.CurrencySupportBean> getCurrency_support() { return currency_support; }

        public static class CurrencySupportBean implements Serializable {
            private String show_name;
            private String unit;
            private String value;
            public String getShow_name() { return show_name; }
            public String getUnit() { return unit; }
            public String getValue() { return value; }
        }
    }
}
