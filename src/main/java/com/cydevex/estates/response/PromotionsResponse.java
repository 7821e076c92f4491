package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

public class PromotionsResponse extends CompassResponse {
    private List<String> data;
    public List<String> getData() { return data; }
    public void setData(List<String> data) { this.data = data; }
}
