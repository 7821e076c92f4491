package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of member/myPublish. */
public class MyPublishDemandResponse extends CompassResponse {
    private List<MyPublishDemandResponse.DataBean> data;
    public List<MyPublishDemandResponse.DataBean> getData() { return data; }
    public void setData(List<MyPublishDemandResponse.DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String city;
        private String description;
        private int id;
        private List<String> img;
        private String province;
        private String status_name;
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public List<String> getImg() { return img; }
        public void setImg(List<String> img) { this.img = img; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getStatus_name() { return status_name; }
        public void setStatus_name(String status_name) { this.status_name = status_name; }
    }
}
