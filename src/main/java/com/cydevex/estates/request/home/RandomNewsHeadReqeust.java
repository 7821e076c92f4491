/*
 * Carries a display mode, an advert flag, a news count and a version, all strings that stay null
 * until their setters run.
 */
package com.cydevex.estates.request.home;

public class RandomNewsHeadReqeust {

    private String display_mode;
    private String isAdv;
    private String newsNum;
    private String Version;

    public String getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(String display_mode) {
        this.display_mode = display_mode;
    }

    public String getIsAdv() {
        return isAdv;
    }

    public void setIsAdv(String isAdv) {
        this.isAdv = isAdv;
    }

    public String getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(String newsNum) {
        this.newsNum = newsNum;
    }

    public String getVersion() {
        return Version;
    }

    /**
     * Writes the capitalized Version field; the parameter name differs from it only in case.
     */
    public void setVersion(String version) {
        Version = version;
    }
}
