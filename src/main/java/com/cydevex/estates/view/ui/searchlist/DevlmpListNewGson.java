package com.cydevex.estates.view.ui.searchlist;

import java.io.Serializable;
import java.util.List;

public class DevlmpListNewGson implements Serializable {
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
            private String completion_date;
            private List<String> consultation;
            private List<String> currency_symbol;
            private String developer_name;
            private String development_logo;
            private int floor_plan;
            private int floor_plans_type;
            private String max_price;
            private String min_price;
            private String price;
            private String price_second;
            private String price_text;
            private String tag_str;
            private List<String> tags;
            private String title;
            private ArrVedioBean arr_vedio;
            private List<String> arr_vrsee;
            private List<String> dev_feature_arr;
            private List<String> dev_type_arr;
            private String face_img;
            private String id;
            private int isSelected;
            private int isfold;
            private String postal_area;
            private String show_address;
            private String show_area;
            private String show_bedroom;
            private String show_city;
            private String show_delivery_time;
            private String show_development_name;
            private String show_district;
            private String show_first_pay_ratio;
            private String show_property;
            private String show_province;
            private String show_rent_return;
            private DevlmpListNewGson.DataBeanX.DataBean.ShowTotalPriceArrBean show_total_price_arr;
            private String sin_show_price;
            private String sin_show_unit_price;
            private int status_vedio_abroad;
            private int status_vedio_china;
            private int status_vrsee;
            private String uuid;
            public AgentBean getAgent() { return agent; }
            public String getCompletion_date() { return completion_date; }
            public List<String> getConsultation() { return consultation; }
            public List<String> getCurrency_symbol() { return currency_symbol; }
            public String getDeveloper_name() { return developer_name; }
            public String getDevelopment_logo() { return development_logo; }
            public int getFloor_plan() { return floor_plan; }
            public int getFloor_plans_type() { return floor_plans_type; }
            public String getMax_price() { return max_price; }
            public void setMax_price(String max_price) { this.max_price = max_price; }
            public String getMin_price() { return min_price; }
            public void setMin_price(String min_price) { this.min_price = min_price; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getPrice_second() { return price_second; }
            public String getPrice_text() { return price_text; }
            public String getTag_str() { return tag_str; }
            public List<String> getTags() { return tags; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public ArrVedioBean getArr_vedio() { return arr_vedio; }
            public List<String> getArr_vrsee() { return arr_vrsee; }
            public List<String> getDev_feature_arr() { return dev_feature_arr; }
            public List<String> getDev_type_arr() { return dev_type_arr; }
            public String getFace_img() { return face_img; }
            public void setFace_img(String face_img) { this.face_img = face_img; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public int getIsSelected() { return isSelected; }
            public void setIsSelected(int isSelected) { this.isSelected = isSelected; }
            public int getIsfold() { return isfold; }
            public void setIsfold(int isfold) { this.isfold = isfold; }
            public String getPostal_area() { return postal_area; }
            public String getShow_address() { return show_address; }
            public String getShow_area() { return show_area; }
            public String getShow_bedroom() { return show_bedroom; }
            public String getShow_city() { return show_city; }
            public String getShow_delivery_time() { return show_delivery_time; }
            public String getShow_development_name() { return show_development_name; }
            public String getShow_district() { return show_district; }
            public String getShow_first_pay_ratio() { return show_first_pay_ratio; }
            public String getShow_property() { return show_property; }
            public String getShow_province() { return show_province; }
            public String getShow_rent_return() { return show_rent_return; }
            public DevlmpListNewGson.DataBeanX.DataBean.ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
            public String getSin_show_price() { return sin_show_price; }
            public String getSin_show_unit_price() { return sin_show_unit_price; }
            public int getStatus_vedio_abroad() { return status_vedio_abroad; }
            public int getStatus_vedio_china() { return status_vedio_china; }
            public int getStatus_vrsee() { return status_vrsee; }
            public void setStatus_vrsee(int status_vrsee) { this.status_vrsee = status_vrsee; }
            public String getUuid() { return uuid; }
            public void setUuid(String uuid) { this.uuid = uuid; }

            public static class AgentBean implements Serializable {
            }

            public static class ArrVedioBean implements Serializable {
                private List<String> abroad;  // TODO list
                private List<String> china;  // TODO list
                public List<String> getAbroad() { return abroad; }
                public List<String> getChina() { return china; }
            }

            public static class ShowTotalPriceArrBean implements Serializable {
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
