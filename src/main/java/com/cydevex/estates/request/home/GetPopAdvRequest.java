/*
 * Three write-only String fields, display, token and type, each null until its setter is called.
 */
package com.cydevex.estates.request.home;

import java.io.Serializable;

/** Body of home/get_advs, pop_up_adv/getPopUpAdv. */
public class GetPopAdvRequest implements Serializable {
    private String display;
    private String token;
    private String type;
    public void setDisplay(String display) { this.display = display; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
