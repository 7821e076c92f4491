/*
 * Holds a list of name and value string pairs under data, beside the inherited status and msg.
 */
package com.cydevex.estates.response.demand;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of index/getConfigType. */
public class DemandTypeResonse extends CompassResponse {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    /**
     * Both parts of each entry are text, so a numeric value must be parsed by the caller.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String value;
        public String getName() { return name; }
        public String getValue() { return value; }
    }
}
