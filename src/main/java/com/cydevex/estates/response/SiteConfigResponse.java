/*
 * Carries two site settings as strings, areaCode and cServicePhone, under data.
 */
package com.cydevex.estates.response;

import java.io.Serializable;

/** Reply of index/siteConfig. */
public class SiteConfigResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String areaCode;
        private String cServicePhone;
        /**
         * The getter keeps the lowercase c of the field name cServicePhone.
         */
        public String getcServicePhone() { return cServicePhone; }
        public String getAreaCode() { return areaCode; }
    }
}
