/*
 * Carries a company id plus a new_belong id and name for a company info lookup.
 */
package com.cydevex.estates.request.agent;

public class GetCompanyInfoRequest {

    private int company_id=0;
    private int new_belong_id=0;
    /**
     * Unlike the two ints, which start at 0, this name stays null until setNew_belong_name is
     * called.
     */
    private String new_belong_name;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getNew_belong_id() {
        return new_belong_id;
    }

    public void setNew_belong_id(int new_belong_id) {
        this.new_belong_id = new_belong_id;
    }

    public String getNew_belong_name() {
        return new_belong_name;
    }

    public void setNew_belong_name(String new_belong_name) {
            this.new_belong_name = new_belong_name;
    }
}
