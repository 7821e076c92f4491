/*
 * Holds a list of name/value option pairs for house types. Unlike most replies here, the pair bean
 * has setters, so entries can be built or edited in code as well as read.
 */
package com.cydevex.estates.response.index;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of index/getConfigType. */
public class ConfigHouseTypeReponse extends CompassResponse {
    /**
     * Null until filled; an empty list means no options came back.
     */
    private List<ConfigHouseTypeReponse.DataBean> data;
    public List<ConfigHouseTypeReponse.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String name;
        private String value;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
