package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

public class HouseListNewGson extends DBaseGson {
    private List<DataBeanX> data;
    public List<DataBeanX> getData() { return data; }
    public void setData(List<DataBeanX> data) { this.data = data; }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        private String lastPage;
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }
        public String getLastPage() { return lastPage; }

        public static class DataBean implements Serializable {
            private AgentBean agent;
            private List<String> currency_symbol;
            private String development_logo;
            private int floor_plan;
            private List<String> highlights;
            private MemberInfoBean member_info;
            private String price;
            private String price_second;
            private String price_text;
            private String property_type_str;
            private List<String> tags;
            private String address;
            private String area;
            private String area_str;
            private int bathroom;
            private int bedroom;
            private String city;
            private String city_str;
            private String deal_type;
            private String district_str;
            private String face_img;
            private String house_type_str;
            private String id;
            private int isSelected;
            private int isfold;
            private String postal_area;
            private String province_str;
            private ShowPriceArrBean show_price_arr;
            private List<String> support_arr;
            private String title;
            private String uuid;
            private String video_face_img;
            private String video_face_img_foreign;
            private String video_link_url;
            private String video_link_url_foreign;
            private String vr_face_img;
            private String vr_link_url;
            public AgentBean getAgent() { return agent; }
            public List<String> getCurrency_symbol() { return currency_symbol; }
            public String getDevelopment_logo() { return development_logo; }
            public int getFloor_plan() { return floor_plan; }
            public List<String> getHighlights() { return highlights; }
            public MemberInfoBean getMember_info() { return member_info; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getPrice_second() { return price_second; }
            public String getPrice_text() { return price_text; }
            public String getProperty_type_str() { return property_type_str; }
            public List<String> getTags() { return tags; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getArea() { return area; }
            public void setArea(String area) { this.area = area; }
            public String getArea_str() { return area_str; }
            public int getBathroom() { return bathroom; }
            public void setBathroom(int bathroom) { this.bathroom = bathroom; }
            public int getBedroom() { return bedroom; }
            public void setBedroom(int bedroom) { this.bedroom = bedroom; }
            public String getCity() { return city; }
            public void setCity(String city) { this.city = city; }
            public String getCity_str() { return city_str; }
            public String getDeal_type() { return deal_type; }
            public void setDeal_type(String deal_type) { this.deal_type = deal_type; }
            public String getDistrict_str() { return district_str; }
            public String getFace_img() { return face_img; }
            public void setFace_img(String face_img) { this.face_img = face_img; }
            public String getHouse_type_str() { return house_type_str; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public int getIsSelected() { return isSelected; }
            public void setIsSelected(int isSelected) { this.isSelected = isSelected; }
            public int getIsfold() { return isfold; }
            public void setIsfold(int isfold) { this.isfold = isfold; }
            public String getPostal_area() { return postal_area; }
            public String getProvince_str() { return province_str; }
            public ShowPriceArrBean getShow_price_arr() { return show_price_arr; }
            public List<String> getSupport_arr() { return support_arr; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }
            public String getVideo_face_img() { return video_face_img; }
            public String getVideo_face_img_foreign() { return video_face_img_foreign; }
            public String getVideo_link_url() { return video_link_url; }
            public String getVideo_link_url_foreign() { return video_link_url_foreign; }
            public String getVr_face_img() { return vr_face_img; }
            public String getVr_link_url() { return vr_link_url; }

            public static class AgentBean implements Serializable {
                private String logo;
                public String getLogo() { return logo; }
            }

            public static class MemberInfoBean implements Serializable {
                private String id;
                private String nickname;
                private String rongcloud;
                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getNickname() { return nickname; }
                public void setNickname(String nickname) { this.nickname = nickname; }
                public String getRongcloud() { return rongcloud; }
                public void setRongcloud(String rongcloud) { this.rongcloud = rongcloud; }
            }

            public static class ShowPriceArrBean implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }
        }
    }
}
