/*
 * Holds a list of countries under data, beside the status and msg inherited from CompassResponse;
 * each entry has three country name strings (country_cn, country_en, country_kh), an id, an image
 * and a mobile prefix.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of index/getCountryMobilePrefix. */
public class CountryMobilePrefixResponse extends CompassResponse {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    /**
     * Static, so serializing an entry does not pull in the enclosing reply.
     */
    public static class DataBean implements Serializable {
        private String country_cn;
        private String country_en;
        private String country_kh;
        private String id;
        private String img;
        private String mobile_prefix;
        public String getCountry_cn() { return country_cn; }
        public String getCountry_en() { return country_en; }
        public String getCountry_kh() { return country_kh; }
        public String getId() { return id; }
        public String getImg() { return img; }
        public String getMobile_prefix() { return mobile_prefix; }
    }
}
