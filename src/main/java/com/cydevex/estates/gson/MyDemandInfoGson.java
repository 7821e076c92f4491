package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of demand/info. */
public class MyDemandInfoGson extends DBaseGson {
    private MyDemandInfoGson.DataBean data;
    public MyDemandInfoGson.DataBean getData() { return data; }
    public void setData(MyDemandInfoGson.DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String address_user;
        private String area_code;
        private String city;
        private String country;
        private String district;
        private String house_type;
        private String max_area;
        private String max_bed_room;
        private String min_area;
        private String min_bed_room;
        private String phone;
        private String province;
        private String user_remark;
        private String uuid;
        private String wechat;
        private String address;
        private List<MyDemandInfoGson.DataBean.AgentHeadBean> agent_head;
        private String bed_room_str;
        private String contact_limit;
        private List<String> contact_time;  // TODO list
        private int count_house;
        private String countdown_str;
        private String description;
        private String house_type_str;
        private String max_price;
        private String min_price;
        private String price_str;
        private int service_number_limit;
        private int status;
        private String time_max;
        private String type;
        public String getAddress_user() { return address_user; }
        public void setAddress_user(String address_user) { this.address_user = address_user; }
        public String getArea_code() { return area_code; }
        public void setArea_code(String area_code) { this.area_code = area_code; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }
        public String getHouse_type() { return house_type; }
        public void setHouse_type(String house_type) { this.house_type = house_type; }
        public String getMax_area() { return max_area; }
        public void setMax_area(String max_area) { this.max_area = max_area; }
        public String getMax_bed_room() { return max_bed_room; }
        public void setMax_bed_room(String max_bed_room) { this.max_bed_room = max_bed_room; }
        public String getMin_area() { return min_area; }
        public String getMin_bed_room() { return min_bed_room; }
        public void setMin_bed_room(String min_bed_room) { this.min_bed_room = min_bed_room; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getUser_remark() { return user_remark; }
        public void setUser_remark(String user_remark) { this.user_remark = user_remark; }
        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
        public String getWechat() { return wechat; }
        public void setWechat(String wechat) { this.wechat = wechat; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public List<MyDemandInfoGson.DataBean.AgentHeadBean> getAgent_head() { return agent_head; }
        public String getBed_room_str() { return bed_room_str; }
        public String getContact_limit() { return contact_limit; }
        public void setContact_limit(String contact_limit) { this.contact_limit = contact_limit; }
        public List<String> getContact_time() { return contact_time; }
        public void setContact_time(List<String> contact_time) { this.contact_time = contact_time; }
        public int getCount_house() { return count_house; }
        public String getCountdown_str() { return countdown_str; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getHouse_type_str() { return house_type_str; }
        public String getMax_price() { return max_price; }
        public void setMax_price(String max_price) { this.max_price = max_price; }
        public String getMin_price() { return min_price; }
        public void setMin_price(String min_price) { this.min_price = min_price; }
        public String getPrice_str() { return price_str; }
        public int getService_number_limit() { return service_number_limit; }
        public void setService_number_limit(int service_number_limit) { this.service_number_limit = service_number_limit; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getTime_max() { return time_max; }
        public void setTime_max(String time_max) { this.time_max = time_max; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }

        public static class AgentHeadBean implements Serializable {
            private String company_name;
            private String headimg;
            private String nickname;
            private String rongcloud;
            private List<MyDemandInfoGson.DataBean.AgentHeadBean.TelBean> tel;
            public String getCompany_name() { return company_name; }
            public void setCompany_name(String company_name) { this.company_name = company_name; }
            public String getHeadimg() { return headimg; }
            public void setHeadimg(String headimg) { this.headimg = headimg; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public String getRongcloud() { return rongcloud; }
            public void setRongcloud(String rongcloud) { this.rongcloud = rongcloud; }
            public List<MyDemandInfoGson.DataBean.AgentHeadBean.TelBean> getTel() { return tel; }
            public void setTel(List<MyDemandInfoGson.DataBean.AgentHeadBean.TelBean> tel) { this.tel = tel; }

            public static class TelBean implements Serializable {
                private String showtel;
                public String getShowtel() { return showtel; }
                public void setShowtel(String showtel) { this.showtel = showtel; }
            }
        }
    }
}
