package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class SystemNoticeGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String name;
        private String notice_count;
        private String value;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getNotice_count() { return notice_count; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
