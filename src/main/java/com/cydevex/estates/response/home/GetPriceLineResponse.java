/*
 * Declares only nested types: the reply and its DataBean have no fields of their own, and UsedBean
 * pairs a month string with a price string.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

/** Reply of home/priceLine. */
public class GetPriceLineResponse extends CompassResponse {

    public static class DataBean implements Serializable {

        /**
         * Both fields have setters, so points can also be built or edited in code.
         */
        public static class UsedBean implements Serializable {
            private String month;
            private String price;
            public String getMonth() { return month; }
            public void setMonth(String month) { this.month = month; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
        }
    }
}
