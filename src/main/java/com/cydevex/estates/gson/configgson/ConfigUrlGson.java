/*
 * Carries two third-party link strings, purchase and inspection, under data.third_party_url; the
 * classes only store and return them, with no parsing or checks.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;

/**
 * data reads null until setData is called.
 */
public class ConfigUrlGson extends DBaseGson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ThirdPartyUrlBean third_party_url;

        public ThirdPartyUrlBean getThird_party_url() {
            return third_party_url;
        }

        public void setThird_party_url(ThirdPartyUrlBean third_party_url) {
            this.third_party_url = third_party_url;
        }

        /**
         * Both strings read null until set, so a caller has to handle an absent value before using
         * it as a link.
         */
        public static class ThirdPartyUrlBean {

            private String purchase;
            private String inspection;

            public String getInspection() {
                return inspection;
            }

            public void setInspection(String inspection) {
                this.inspection = inspection;
            }
            public String getPurchase() {
                return purchase;
            }

            public void setPurchase(String purchase) {
                this.purchase = purchase;
            }

        }
    }
}
