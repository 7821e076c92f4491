/*
 * Carries the filters and paging settings for a news list query, each as a mutable field behind a
 * plain getter and setter.
 */
package com.cydevex.estates.request.news;

public class GetAllNewsListRequest {

    /**
     * get_top_recommend is a string, not a flag, and starts null.
     */
    private String get_top_recommend;
    /**
     * Defaults to 1, while ispage, which has no initializer, defaults to 0.
     */
    private int display_mode=1;
    private String config_type;
    private int ispage;
    private String unlimited_config_type;
    /**
     * Starts empty rather than null, so a request with no keyword set still holds a non-null
     * string.
     */
    private String keyword="";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A fresh request asks for page 1 with rows 10; the setters do not check their input, so both
     * can be overwritten with any int, including 0 or negatives.
     */
    private int page=1;
    private int rows=10;
    /**
     * orderway and news_id start null.
     */
    private String orderway;
    private String news_id;

    public String getUnlimited_config_type() {
        return unlimited_config_type;
    }

    public void setUnlimited_config_type(String unlimited_config_type) {
        this.unlimited_config_type = unlimited_config_type;
    }

    public String getGet_top_recommend() {
        return get_top_recommend;
    }

    public void setGet_top_recommend(String get_top_recommend) {
        this.get_top_recommend = get_top_recommend;
    }

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public int getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(int display_mode) {
        this.display_mode = display_mode;
    }

    public int getIspage() {
        return ispage;
    }

    public void setIspage(int ispage) {
        this.ispage = ispage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getOrderway() {
        return orderway;
    }

    public void setOrderway(String orderway) {
        this.orderway = orderway;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }
}
