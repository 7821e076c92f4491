package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

public class GetAverageResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String newX;
        private String rent;
        private String second;
        private String value;
        public String getNewX() { return newX; }
        public void setNewX(String newX) { this.newX = newX; }
        public String getRent() { return rent; }
        public String getSecond() { return second; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
