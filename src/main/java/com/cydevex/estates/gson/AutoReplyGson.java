package com.cydevex.estates.gson;

import java.io.Serializable;

/** An automatic chat reply in the three app languages. */
public class AutoReplyGson implements Serializable {
    private String cn;
    private String en;
    private String kh;
    public String getCn() { return cn; }
    public String getEn() { return en; }
    public String getKh() { return kh; }
}
