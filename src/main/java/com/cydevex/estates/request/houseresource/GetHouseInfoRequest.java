/*
 * Holds the parameters of a single house lookup as mutable fields, each read and set through a
 * plain getter and setter that keeps the snake_case field name.
 */
package com.cydevex.estates.request.houseresource;

public class GetHouseInfoRequest {
    private String id;
    private String is_debug;
    private String token;
    /**
     * Starts at 1, so a new request carries 1 here until setComplaint_valid_msg changes it.
     */
    private int complaint_valid_msg=1;
    private String house_id;
    /**
     * No getter or setter exists for get_seo, so it stays 1 on every instance unless code reads or
     * writes fields directly.
     */
    private int get_seo=1;
    /**
     * Has no initializer, so it is 0 until setPreview is called.
     */
    private int preview;
    private String no_show_ids;

    public int getComplaint_valid_msg() {
        return complaint_valid_msg;
    }

    public void setComplaint_valid_msg(int complaint_valid_msg) {
        this.complaint_valid_msg = complaint_valid_msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_debug() {
        return is_debug;
    }

    public void setIs_debug(String is_debug) {
        this.is_debug = is_debug;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public String getNo_show_ids() {
        return no_show_ids;
    }

    public void setNo_show_ids(String no_show_ids) {
        this.no_show_ids = no_show_ids;
    }
}
