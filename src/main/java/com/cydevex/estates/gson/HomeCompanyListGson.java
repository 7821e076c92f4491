package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of company/get_company_index. */
public class HomeCompanyListGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String id;
        private String img;
        private String location;
        private String name;
        private String new_belong_name;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getLocation() { return location; }
        public void setLocation(String location) { this.location = location; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getNew_belong_name() { return new_belong_name; }
        public void setNew_belong_name(String new_belong_name) { this.new_belong_name = new_belong_name; }
    }
}
