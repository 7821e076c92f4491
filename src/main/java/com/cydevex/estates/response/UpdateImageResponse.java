/*
 * Holds the result of an image upload: a status code, a message, saved and uploaded names and
 * paths, and a token, all as plain properties.
 */
package com.cydevex.estates.response;

/**
 * Extends no other class, so status and msg are declared here directly.
 */
public class UpdateImageResponse {

    /**
     * An int that reads 0 when never set; nothing here decides which values mean success.
     */
    private int status;
    private String msg;
    private String save_name;
    private String save_url;
    /**
     * The token comes back alongside the file names and stays null if absent.
     */
    private String token;
    private String upload_path;
    private String upload_name;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSave_name() {
        return save_name;
    }

    public void setSave_name(String save_name) {
        this.save_name = save_name;
    }

    public String getSave_url() {
        return save_url;
    }

    public void setSave_url(String save_url) {
        this.save_url = save_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpload_path() {
        return upload_path;
    }

    public void setUpload_path(String upload_path) {
        this.upload_path = upload_path;
    }

    public String getUpload_name() {
        return upload_name;
    }

    public void setUpload_name(String upload_name) {
        this.upload_name = upload_name;
    }
}
