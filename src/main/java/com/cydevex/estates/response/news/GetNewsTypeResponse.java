/*
 * Holds name/value pairs for news categories. It has setters and a two-argument constructor, so
 * the list can be built in code as well as parsed.
 */
package com.cydevex.estates.response.news;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of index/getConfigType. */
public class GetNewsTypeResponse extends CompassResponse {
    private List<GetNewsTypeResponse.DataBean> data;
    public List<GetNewsTypeResponse.DataBean> getData() { return data; }
    public void setData(List<GetNewsTypeResponse.DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String name;
        private String value;
        /**
         * The no-argument constructor stays next to the two-argument one, so a bean can still be
         * made empty and filled through setters.
         */
        public DataBean() {}
        public DataBean(String name, String value) { this.name = name; this.value = value; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
