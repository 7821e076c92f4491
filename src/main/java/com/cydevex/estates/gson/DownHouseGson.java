/*
 * Gson target for a reply that adds one string, type, to the status envelope.
 */
package com.cydevex.estates.gson;


/** Reply of su_new/is_shelf. */
public class DownHouseGson extends DBaseGson {
    private String type;
    public String getType() { return type; }
}
