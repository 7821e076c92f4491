package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class MyDemandGson extends DBaseGson {
    private List<DataBeanX> data;
    public List<DataBeanX> getData() { return data; }
    public void setData(List<DataBeanX> data) { this.data = data; }

    public static class DataBeanX implements Serializable {

        public static class DataBean implements Serializable {
            private String id;
            private String uuid;
            private String address;
            private List<String> agent_head;
            private String city;
            private String countdown_str;
            private String description;
            private String house_type_str;
            private String province;
            private int status;
            private String status_str;
            private String type;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public List<String> getAgent_head() { return agent_head; }
            public String getCity() { return city; }
            public void setCity(String city) { this.city = city; }
            public String getCountdown_str() { return countdown_str; }
            public String getDescription() { return description; }
            public void setDescription(String description) { this.description = description; }
            public String getHouse_type_str() { return house_type_str; }
            public String getProvince() { return province; }
            public void setProvince(String province) { this.province = province; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public String getStatus_str() { return status_str; }
            public void setStatus_str(String status_str) { this.status_str = status_str; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
        }
    }
}
