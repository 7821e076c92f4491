/*
 * Holds one received item for Gson: a title, a status, search and type text, a string id list, a
 * url and a push_id. It extends nothing and is not Serializable.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyReceiveGson {


    /**
     * Filled from either ex_title or title when parsing, and written back out as ex_title.
     */
    @SerializedName(value = "ex_title",alternate = "title")
    private String ex_title;
    /**
     * Reads from status or click_status. The blank line below does not detach this annotation,
     * which still applies to the status field.
     */
    @SerializedName(value = "status",alternate = "click_status")

    private int status;
    private String search_type;
    private String type_name;

    /**
     * Null when absent. The ids stay strings and are not parsed.
     */
    private List<String> idsset;
    private String url;
    private int push_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public String getEx_title() {
        return ex_title;
    }

    public void setEx_title(String ex_title) {
        this.ex_title = ex_title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<String> getIdsset() {
        return idsset;
    }

    public void setIdsset(List<String> idsset) {
        this.idsset = idsset;
    }
}
