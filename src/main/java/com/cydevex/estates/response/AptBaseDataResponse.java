/*
 * Maps the apartment base-data reply into read-only nested types: data holds a list of currency
 * price options and a list of features. There are no setters, so only code that writes the private
 * fields directly can fill them.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of apartment/getWhere. */
public class AptBaseDataResponse extends CompassResponse {
    private DataDTO data;
    public DataDTO getData() { return data; }

    public static class DataDTO implements Serializable {
        private List<AptBaseDataResponse.DataDTO.CurrencyPriceDTO> currencyPrice;
        private List<AptBaseDataResponse.DataDTO.FeatureDTOX> feature;
        public List<AptBaseDataResponse.DataDTO.CurrencyPriceDTO> getCurrencyPrice() { return currencyPrice; }
        public List<AptBaseDataResponse.DataDTO.FeatureDTOX> getFeature() { return feature; }

        /**
         * max, min and showValue stay Strings as parsed; a caller needing numbers must convert max
         * and min itself and handle empty or non-numeric text.
         */
        public static class CurrencyPriceDTO implements Serializable {
            private String max;
            private String min;
            private String showValue;
            public String getMax() { return max; }
            public String getMin() { return min; }
            public String getShowValue() { return showValue; }
        }

        /**
         * Each feature pairs a String id with a display name, both read-only.
         */
        public static class FeatureDTOX implements Serializable {
            private String id;
            private String name;
            public String getId() { return id; }
            public String getName() { return name; }
        }
    }
}
