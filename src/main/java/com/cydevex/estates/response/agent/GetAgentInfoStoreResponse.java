package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of agent/getAgentinfo. */
public class GetAgentInfoStoreResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private int agent_store_id;
        private List<GetAgentinfoResponse.DataBean.ArrPhoneBean> arr_phone;
        private String company_name;
        private List<Object> feature;
        private String headimg;
        private int id;
        private int is_follow;
        private String rent_sum;
        private String rongcloud;
        private List<Object> service_language;
        private int service_year;
        private List<GetAgentInfoStoreResponse.DataBean.ServiceareaBean> servicearea;
        private String store_address;
        private String store_city;
        private String store_img;
        private String store_province;
        private String title;
        private String truename;
        private List<Object> type;
        private String used_sum;
        public int getAgent_store_id() { return agent_store_id; }
        public List<GetAgentinfoResponse.DataBean.ArrPhoneBean> getArr_phone() { return arr_phone; }
        public void setArr_phone(List<GetAgentinfoResponse.DataBean.ArrPhoneBean> arr_phone) { this.arr_phone = arr_phone; }
        public String getCompany_name() { return company_name; }
        public void setCompany_name(String company_name) { this.company_name = company_name; }
        public List<Object> getFeature() { return feature; }
        public void setFeature(List<Object> feature) { this.feature = feature; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getIs_follow() { return is_follow; }
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public String getRent_sum() { return rent_sum; }
        public String getRongcloud() { return rongcloud; }
        public void setRongcloud(String rongcloud) { this.rongcloud = rongcloud; }
        public List<Object> getService_language() { return service_language; }
        public void setService_language(List<Object> service_language) { this.service_language = service_language; }
        public int getService_year() { return service_year; }
        public List<GetAgentInfoStoreResponse.DataBean.ServiceareaBean> getServicearea() { return servicearea; }
        public String getStore_address() { return store_address; }
        public String getStore_city() { return store_city; }
        public String getStore_img() { return store_img; }
        public String getStore_province() { return store_province; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTruename() { return truename; }
        public List<Object> getType() { return type; }
        public void setType(List<Object> type) { this.type = type; }
        public String getUsed_sum() { return used_sum; }

        public static class ServiceareaBean implements Serializable {
            private String value;
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
