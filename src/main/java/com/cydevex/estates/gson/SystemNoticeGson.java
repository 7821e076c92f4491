/*
 * Holds the parsed list of notice categories, each pairing a name and a value with notice_count,
 * which reads 0 when its key is absent because it is a primitive int.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of notice/noticeType. */
public class SystemNoticeGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private int notice_count;
        private String name;
        private String value;
        public int getNotice_count() { return notice_count; }
        public String getName() { return name; }
        public String getValue() { return value; }
    }
}
