/*
 * Gson target for a reply whose data holds the supported currencies and price buckets grouped
 * under the keys "1", "2" and "3". The currency entries reuse ConfigCurrencyGson's bean. Each
 * bucket entry carries min, max and a display string, all kept as text.
 */
package com.cydevex.estates.gson;

import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of basic_config/getBasicData: currencies and the price buckets per price type. */
public class ConfigBasicDataGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigCurrencyGson.DataBean.CurrencySupportBean> currency_support;
        private PriceSupportBean price_support;
        public List<ConfigCurrencyGson.DataBean.CurrencySupportBean> getCurrency_support() { return currency_support; }
        public PriceSupportBean getPrice_support() { return price_support; }

        public static class PriceSupportBean implements Serializable {
            @SerializedName("3")
            private List<_$1Bean> _$3;
            @SerializedName("2")
            private List<_$1Bean> _$2;
            @SerializedName("1")
            private List<_$1Bean> _$1;
            public List<_$1Bean> get_$3() { return _$3; }
            public List<_$1Bean> get_$2() { return _$2; }
            public List<_$1Bean> get_$1() { return _$1; }

            /**
             * One element type serves all three lists; min and max stay strings, so any numeric
             * comparison needs them parsed first.
             */
            public static class _$1Bean implements Serializable {
                private String max;
                private String min;
                private String show_value;
                public String getMax() { return max; }
                public String getMin() { return min; }
                public String getShow_value() { return show_value; }
            }
        }
    }
}
