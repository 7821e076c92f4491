/*
 * Holds the parsed complaint types as a list of name and value strings, which are only read after
 * parsing.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** The stored basic_config/index type_complaint reply: complaint types (name, value). */
public class ComplaintTypeZGson extends DBaseGson {
    /**
     * Null when the reply has no data field.
     */
    private List<ComplaintTypeZGson.DataDTO> data;
    public List<ComplaintTypeZGson.DataDTO> getData() { return data; }

    public static class DataDTO implements Serializable {
        private String name;
        private String value;
        public String getName() { return name; }
        public String getValue() { return value; }
    }
}
