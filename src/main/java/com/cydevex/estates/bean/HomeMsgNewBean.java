/*
 * Holds a parsed reply as a list of rows, each row carrying a string value, a count, a name, a
 * push type, a title and a time string. Fields are private and exposed through getters only, and
 * both classes implement Serializable.
 */
package com.cydevex.estates.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of notice/newType: one row per notice type with its unread count and latest title. */
public class HomeMsgNewBean implements Serializable {
    private List<HomeMsgNewBean.DataBean> data;
    public List<HomeMsgNewBean.DataBean> getData() { return data; }

    /**
     * A row is filled either by the six-argument constructor or through the empty one. The value
     * field has no getter, so no code outside this class reads it.
     */
    public static class DataBean implements Serializable {
        private String value;
        private int count;
        private String name;
        private int push_type;
        private String title;
        private String time_str;
        public DataBean() {}
        public DataBean(String value, int count, String name, int push_type, String title, String time_str) { this.value = value; this.count = count; this.name = name; this.push_type = push_type; this.title = title; this.time_str = time_str; }
        public int getCount() { return count; }
        public String getName() { return name; }
        public int getPush_type() { return push_type; }
        public String getTitle() { return title; }
        public String getTime_str() { return time_str; }
    }
}
