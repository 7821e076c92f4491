/*
 * Paging and filters for a store's or a company's houses: store_id and new_belong_id are ints
 * defaulting to 0, while new_belong_name, page, rows, token and type are Strings left null until
 * set; none has a getter.
 */
package com.cydevex.estates.request.store;

import java.io.Serializable;

/** Body of agent/getStoreHouse, agent/get_company_house. */
public class GetStoreHouseRequest implements Serializable {
    /**
     * new_belong_id and new_belong_name are separate fields, so setting the id does not fill the
     * name.
     */
    private int new_belong_id;
    private String new_belong_name;
    private String page;
    private String rows;
    private int store_id;
    private String token;
    private String type;
    public void setNew_belong_id(int new_belong_id) { this.new_belong_id = new_belong_id; }
    public void setNew_belong_name(String new_belong_name) { this.new_belong_name = new_belong_name; }
    public void setPage(String page) { this.page = page; }
    public void setRows(String rows) { this.rows = rows; }
    public void setStore_id(int store_id) { this.store_id = store_id; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
