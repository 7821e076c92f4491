/*
 * Plain bean of four strings (name, address, latitude and longitude) with getters and setters. It
 * does not extend DBaseGson, so it carries no status or msg.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;

/** A location shared in chat: name, address and coordinates as text. */
public class LocationGson implements Serializable {
    private String address;
    /**
     * Coordinates are strings, so they keep whatever text form they were set or parsed with, and
     * numeric use needs parsing.
     */
    private String latitude;
    private String longitude;
    private String name;
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
