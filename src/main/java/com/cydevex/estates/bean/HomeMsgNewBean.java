package com.cydevex.estates.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMsgNewBean implements Serializable {
    private List<HomeMsgNewBean.DataBean> data;
    public List<HomeMsgNewBean.DataBean> getData() { return data; }
    public void setData(List<HomeMsgNewBean.DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String count;
        private String name;
        private int push_type;
        private String time_str;
        private String title;
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getPush_type() { return push_type; }
        public void setPush_type(int push_type) { this.push_type = push_type; }
        public String getTime_str() { return time_str; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
