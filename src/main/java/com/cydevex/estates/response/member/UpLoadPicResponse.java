/*
 * Carries three Strings, save_name, save_url and token, directly on the response with no nested
 * data object; each is null until set, and the getters return it unchanged.
 */
package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;

public class UpLoadPicResponse extends CompassResponse {

    private String save_name;
    private String save_url;
    private String token;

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
}
