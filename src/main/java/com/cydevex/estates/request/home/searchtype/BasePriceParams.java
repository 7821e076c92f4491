/*
 * Adds four price Strings on top of BaseSearchParams, each starting at "0" and each with a getter
 * and a setter, so every subclass shares the same price fields.
 */
package com.cydevex.estates.request.home.searchtype;


/** Price bounds shared by the house and development searches; kept as text, "0" = no bound. */
public class BasePriceParams extends BaseSearchParams {
    /**
     * min_price/max_price and show_min_price/show_max_price are separate pairs; setting one pair
     * leaves the other at its previous value.
     */
    private String min_price = "0";
    private String max_price = "0";
    private String show_min_price = "0";
    private String show_max_price = "0";
    public String getMin_price() { return min_price; }
    public void setMin_price(String min_price) { this.min_price = min_price; }
    public String getMax_price() { return max_price; }
    public void setMax_price(String max_price) { this.max_price = max_price; }
    public String getShow_min_price() { return show_min_price; }
    public void setShow_min_price(String show_min_price) { this.show_min_price = show_min_price; }
    public String getShow_max_price() { return show_max_price; }
    public void setShow_max_price(String show_max_price) { this.show_max_price = show_max_price; }
}
