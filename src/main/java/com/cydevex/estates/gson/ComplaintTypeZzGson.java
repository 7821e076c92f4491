/*
 * Gson target for a reply whose data object holds two lists of complaint types, each entry a title
 * and a uuid; status and msg come from DBaseGson, and code is read as a string alongside them.
 */
package com.cydevex.estates.gson;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The stored basic_config/index complaint types of the new API, per complaint kind. */
public class ComplaintTypeZzGson extends DBaseGson {
    private String code;
    private DataDTO data;
    public String getCode() { return code; }
    public DataDTO getData() { return data; }

    public static class DataDTO implements Serializable {
        /**
         * The key is bound to a camel-case field, while the second list uses the JSON key itself
         * as its field name, so both bind the same way and share one element type.
         */
        @SerializedName("type_complaint_1")
        private List<TypeComplaint1DTO> typeComplaint1;
        private List<TypeComplaint1DTO> type_complaint_2;
        public List<TypeComplaint1DTO> getTypeComplaint1() { return typeComplaint1; }
        public List<TypeComplaint1DTO> getType_complaint_2() { return type_complaint_2; }

        public static class TypeComplaint1DTO implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }
    }
}
