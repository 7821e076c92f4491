package com.cydevex.estates.gson;

import java.io.Serializable;

public class ComplaintTypeZzGson extends DBaseGson {
    private DataDTO data;
    private String code;
    public DataDTO getData() { return data; }
    public void setData(DataDTO data) { this.data = data; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public static class DataDTO implements Serializable {
        private String typeComplaint1;
        private String type_complaint_2;
        public String getTypeComplaint1() { return typeComplaint1; }
        public String getType_complaint_2() { return type_complaint_2; }

        public static class TypeComplaint1DTO implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
        }
    }
}
