package com.cydevex.estates.bean;

import java.io.Serializable;
import java.util.List;

public class DvlInfoBean implements Serializable {
    private List<DataBeanXX> data;
    public List<DataBeanXX> getData() { return data; }
    public void setData(List<DataBeanXX> data) { this.data = data; }

    public static class DataBeanXX implements Serializable {

        public static class DataBean implements Serializable {

            public static class VVDTO implements Serializable {
                private String content;
                private String faceImg;
                private String idX;
                private String linkUrl;
                public String getContent() { return content; }
                public void setContent(String content) { this.content = content; }
                public String getFaceImg() { return faceImg; }
                public String getIdX() { return idX; }
                public String getLinkUrl() { return linkUrl; }
            }

            public static class ConfigDevSupportDTO implements Serializable {
                private String icon;
                private String title;
                public String getIcon() { return icon; }
                public void setIcon(String icon) { this.icon = icon; }
                public String getTitle() { return title; }
                public void setTitle(String title) { this.title = title; }
            }

            public static class HouseTypeListBean implements Serializable {
                private List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> children;
                public List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> getChildren() { return children; }
                public void setChildren(List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> children) { this.children = children; }

                public static class ChildrenBean implements Serializable {
                    private String bathroom;
                    private String bedroom;
                    private String image_path;
                    private String show_area;
                    private String show_name;
                    private String show_sold_status;
                    private ShowTotalPriceArrBean show_total_price_arr;
                    private String uuid;
                    private String vr_face_img;
                    private String vr_link_url;
                    public String getBathroom() { return bathroom; }
                    public void setBathroom(String bathroom) { this.bathroom = bathroom; }
                    public String getBedroom() { return bedroom; }
                    public void setBedroom(String bedroom) { this.bedroom = bedroom; }
                    public String getImage_path() { return image_path; }
                    public void setImage_path(String image_path) { this.image_path = image_path; }
                    public String getShow_area() { return show_area; }
                    public String getShow_name() { return show_name; }
                    public String getShow_sold_status() { return show_sold_status; }
                    public ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
                    public String getUuid() { return uuid; }
                    public void setUuid(String uuid) { this.uuid = uuid; }
                    public String getVr_face_img() { return vr_face_img; }
                    public String getVr_link_url() { return vr_link_url; }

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

            public static class ImgDataBeanX implements Serializable {
                private List<ImgDataBean> img_data;
                private String img_data_total;
                private String show_type_name;
                private String type;
                public List<ImgDataBean> getImg_data() { return img_data; }
                public String getImg_data_total() { return img_data_total; }
                public String getShow_type_name() { return show_type_name; }
                public String getType() { return type; }
                public void setType(String type) { this.type = type; }

                public static class ImgDataBean implements Serializable {
                    private String uuid;
                    private String image_path;
                    private String type;
                    public String getUuid() { return uuid; }
                    public void setUuid(String uuid) { this.uuid = uuid; }
                    public String getImage_path() { return image_path; }
                    public void setImage_path(String image_path) { this.image_path = image_path; }
                    public String getType() { return type; }
                    public void setType(String type) { this.type = type; }
                }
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

        public static class DevAgentDataBean implements Serializable {
            private List<String> consultation;
            public List<String> getConsultation() { return consultation; }

            public static class ArrPhoneBean implements Serializable {
                private String area_code;
                private String showtel;
                private String tel;
                public String getArea_code() { return area_code; }
                public void setArea_code(String area_code) { this.area_code = area_code; }
                public String getShowtel() { return showtel; }
                public void setShowtel(String showtel) { this.showtel = showtel; }
                public String getTel() { return tel; }
                public void setTel(String tel) { this.tel = tel; }
            }
        }
    }
}
