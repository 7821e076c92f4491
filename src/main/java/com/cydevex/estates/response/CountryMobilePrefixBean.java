package com.cydevex.estates.response;

import java.io.Serializable;

/** A country with its mobile prefix and flag image (index/getCountryMobilePrefix). */
public class CountryMobilePrefixBean implements Serializable {
    private String img;
    private String mobile_prefix;
    public String getImg() { return img; }
    public String getMobile_prefix() { return mobile_prefix; }
}
