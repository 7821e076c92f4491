/*
 * Holds the apartment search state, with getters for most filters so a screen can read back and
 * change a search, while page, sort and to_bed are write-only. It implements Serializable so the
 * whole search can be handed between screens in one piece. key and key_show are the exceptions to
 * the defaults and start null, so a reader of getKey or getKey_show must allow for null.
 */
package com.cydevex.estates.request.home.searchtype;

import java.io.Serializable;

/** Apartment search filters (apartment/listing); travels in Intents. Unset text filters are "", price bounds "0". */
public class ApartmentsParams implements Serializable {
    private String bedroom = "";
    private String city = "";
    /**
     * from_bed and to_bed start "" and are separate from bedroom; nothing here checks that
     * from_bed is not above to_bed.
     */
    private String from_bed = "";
    /**
     * The from/to price pair and the show_ price pair are independent fields, so setting
     * from_price does not touch show_min_price; a caller changing a range must set both pairs
     * itself.
     */
    private String from_price = "0";
    private String ft = "";
    private String key;
    private String key_show;
    private String province = "";
    private String show_max_price = "0";
    private String show_min_price = "0";
    private String to_price = "0";
    /**
     * page starts at "1" and has no getter, so paging forward means calling setPage with the next
     * number as text, for example "2".
     */
    private String page = "1";
    private String sort = "";
    private String to_bed = "";
    public String getBedroom() { return bedroom; }
    public void setBedroom(String bedroom) { this.bedroom = bedroom; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getFrom_bed() { return from_bed; }
    public void setFrom_bed(String from_bed) { this.from_bed = from_bed; }
    public String getFrom_price() { return from_price; }
    public void setFrom_price(String from_price) { this.from_price = from_price; }
    public String getFt() { return ft; }
    public void setFt(String ft) { this.ft = ft; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getKey_show() { return key_show; }
    public void setKey_show(String key_show) { this.key_show = key_show; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getShow_max_price() { return show_max_price; }
    public void setShow_max_price(String show_max_price) { this.show_max_price = show_max_price; }
    public String getShow_min_price() { return show_min_price; }
    public void setShow_min_price(String show_min_price) { this.show_min_price = show_min_price; }
    public String getTo_price() { return to_price; }
    public void setTo_price(String to_price) { this.to_price = to_price; }
    public void setPage(String page) { this.page = page; }
    public void setSort(String sort) { this.sort = sort; }
    public void setTo_bed(String to_bed) { this.to_bed = to_bed; }
}
