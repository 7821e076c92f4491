/*
 * Holds a list of site descriptions returned under data, each DataBean giving one site's keys,
 * default currency and language, domain addresses, flags and display names. Unlike the config
 * holders beside it, it extends CompassResponse and its data is a List rather than one object, so
 * callers pick an entry, for example by comparing site_key. All members are plain fields with
 * getters and setters that store and return references without checks.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

public class SiteBeans extends CompassResponse {

    /**
     * The getter returns the stored list itself, so adding to or removing from it changes this
     * response; it reads null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String site_key_full;
        private String site_key;
        private String support_currency_default;
        private String support_language_default;
        private String country_area_code;
        private String site_flag;
        private String domain_address_api;
        private String domain_address_wap;
        private String domain_address_web;
        private String site;
        /**
         * Stored as a String, so any on/off test has to compare text; a missing value reads null,
         * not false.
         */
        private String switch_im;
        /**
         * A primitive int, so a site whose value was never set reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int domain_open_ssl;
        /**
         * Names come as a list of key/value pairs rather than a map, so finding the name for a key
         * means scanning the list, and duplicate keys are not prevented.
         */
        private List<SiteNameArrBean> site_name_arr;
        /**
         * Plain strings with no link enforced to support_language_default; nothing here checks
         * that the default appears in this list.
         */
        private List<String> support_language_arr;

        public String getSwitch_im() {
            return switch_im;
        }

        public void setSwitch_im(String switch_im) {
            this.switch_im = switch_im;
        }

        public String getSite_key_full() {
            return site_key_full;
        }

        public void setSite_key_full(String site_key_full) {
            this.site_key_full = site_key_full;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSupport_currency_default() {
            return support_currency_default;
        }

        public void setSupport_currency_default(String support_currency_default) {
            this.support_currency_default = support_currency_default;
        }

        public String getSite_key() {
            return site_key;
        }

        public void setSite_key(String site_key) {
            this.site_key = site_key;
        }

        public String getSupport_language_default() {
            return support_language_default;
        }

        public void setSupport_language_default(String support_language_default) {
            this.support_language_default = support_language_default;
        }

        public String getCountry_area_code() {
            return country_area_code;
        }

        public void setCountry_area_code(String country_area_code) {
            this.country_area_code = country_area_code;
        }

        public String getSite_flag() {
            return site_flag;
        }

        public void setSite_flag(String site_flag) {
            this.site_flag = site_flag;
        }

        public String getDomain_address_api() {
            return domain_address_api;
        }

        public void setDomain_address_api(String domain_address_api) {
            this.domain_address_api = domain_address_api;
        }

        public String getDomain_address_wap() {
            return domain_address_wap;
        }

        public void setDomain_address_wap(String domain_address_wap) {
            this.domain_address_wap = domain_address_wap;
        }

        public String getDomain_address_web() {
            return domain_address_web;
        }

        public void setDomain_address_web(String domain_address_web) {
            this.domain_address_web = domain_address_web;
        }

        public int getDomain_open_ssl() {
            return domain_open_ssl;
        }

        public void setDomain_open_ssl(int domain_open_ssl) {
            this.domain_open_ssl = domain_open_ssl;
        }

        public List<String> getSupport_language_arr() {
            return support_language_arr;
        }

        public void setSupport_language_arr(List<String> support_language_arr) {
            this.support_language_arr = support_language_arr;
        }

        public List<SiteNameArrBean> getSite_name_arr() {
            return site_name_arr;
        }

        public void setSite_name_arr(List<SiteNameArrBean> site_name_arr) {
            this.site_name_arr = site_name_arr;
        }

        /**
         * One entry of site_name_arr; both key and value are free text and read null until set.
         */
        public static class SiteNameArrBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
