/*
 * Holds averages as doubles for new, rent and second, plus a value string.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Reply of home/getAverage. */
public class GetAverageResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        @SerializedName("new")
        private double newX;
        private double rent;
        private double second;
        private String value;
        public double getNewX() { return newX; }
        public void setNewX(double newX) { this.newX = newX; }
        public double getRent() { return rent; }
        public double getSecond() { return second; }
        public String getValue() { return value; }
    }
}
