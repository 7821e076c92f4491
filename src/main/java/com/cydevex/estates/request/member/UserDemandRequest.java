/*
 * Holds a member's saved intention: four text categories, a price range and a token, all
 * write-only.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of member_intention/saveMemberIntention. */
public class UserDemandRequest implements Serializable {
    private String identity_type;
    private String intention_province;
    private String intention_type;
    private String investment_type;
    /**
     * Prices here are ints, unlike the String prices of the search params, so an unset bound is 0
     * and a value above 2147483647 cannot be stored; nothing checks min_price against max_price.
     */
    private int max_price;
    private int min_price;
    private String token;
    public void setIdentity_type(String identity_type) { this.identity_type = identity_type; }
    public void setIntention_province(String intention_province) { this.intention_province = intention_province; }
    public void setIntention_type(String intention_type) { this.intention_type = intention_type; }
    public void setInvestment_type(String investment_type) { this.investment_type = investment_type; }
    public void setMax_price(int max_price) { this.max_price = max_price; }
    public void setMin_price(int min_price) { this.min_price = min_price; }
    public void setToken(String token) { this.token = token; }
}
