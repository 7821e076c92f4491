/*
 * Holds an app configuration response: a CompassResponse subclass with a countryCode string and a
 * DataBean of configuration strings. Each value is reached through a plain getter and setter, with
 * no parsing and no defaults.
 */
package com.cydevex.estates.response.config;

import com.cydevex.estates.response.CompassResponse;

public class AppConfigGson extends CompassResponse {


    /**
     * countryCode sits on the response itself, next to data rather than inside it, and stays null
     * until set.
     */
    private String countryCode;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * There is no constructor, so a new DataBean starts with all nine fields null. Every value is
     * a String, including flag-like ones such as needencryption, wxlogin, facebooklogin and
     * showPhoneNeedLogin, so callers must compare text to read them.
     */
    public static class DataBean {


        private String wap_url;
        private String img_domain_name;
        private String phone;
        private String copyright;
        private String secret_key_api;
        private String needencryption;
        private String wxlogin;
        private String facebooklogin;

        public String getShowPhoneNeedLogin() {
            return showPhoneNeedLogin;
        }

        public void setShowPhoneNeedLogin(String showPhoneNeedLogin) {
            this.showPhoneNeedLogin = showPhoneNeedLogin;
        }

        /**
         * This field is declared after its own accessors, and Java field order does not affect the
         * getter and setter above.
         */
        private String showPhoneNeedLogin;

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }
        public String getImg_domain_name() {
            return img_domain_name;
        }

        public void setImg_domain_name(String img_domain_name) {
            this.img_domain_name = img_domain_name;
        }

        public String getNeedencryption() {
            return needencryption;
        }

        public void setNeedencryption(String needencryption) {
            this.needencryption = needencryption;
        }

        public String getSecret_key_api() {
            return secret_key_api;
        }

        public void setSecret_key_api(String secret_key_api) {
            this.secret_key_api = secret_key_api;
        }

        public String getWxlogin() {
            return wxlogin;
        }

        public void setWxlogin(String wxlogin) {
            this.wxlogin = wxlogin;
        }

        public String getFacebooklogin() {
            return facebooklogin;
        }

        public void setFacebooklogin(String facebooklogin) {
            this.facebooklogin = facebooklogin;
        }




        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
