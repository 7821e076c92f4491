/*
 * Carries list query settings: a label id, a page number and a search type.
 */
package com.cydevex.estates.bean.dbean;

public class ThemeListBean {

    private int label_ids;

    private int page;

    /**
     * Reads "dealtype_rent" until setSearch_type replaces it, while page and label_ids start at 0.
     */
    private String search_type = "dealtype_rent";

    public int getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(int label_ids) {
        this.label_ids = label_ids;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }
}
