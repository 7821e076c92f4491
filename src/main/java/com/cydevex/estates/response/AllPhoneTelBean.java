package com.cydevex.estates.response;

import java.io.Serializable;

/** A phone number to offer: shown text, dialled number and area code. */
public class AllPhoneTelBean implements Serializable {
    private String showtel;
    private String tel;
    private String area_code;
    public String getShowtel() { return showtel; }
    public void setShowtel(String showtel) { this.showtel = showtel; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
}
