/*
 * Models one listing reply as a nested tree: the outer object wraps a single DataBean holding
 * location, size, price, media, feature, support and contact data, plus recommended rows typed by
 * HouseListNewGson. Nested static classes cover the sub-objects: a three-part price range, images,
 * icon and title pairs, and the member with a list of phone entries. Every field is private, and
 * is_follow is the only one with a setter, so it is the only value that can change once the object
 * is filled. All classes shown here implement Serializable.
 */
package com.cydevex.estates.bean;

import com.cydevex.estates.gson.HouseListNewGson;
import java.io.Serializable;
import java.util.List;

/** Reply of house/info (new API): one listing with its images, facilities and owner or agent. */
public class HouseInfoBean implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String address;
        private String area;
        private String area_str;
        private int bathroom;
        private int bedroom;
        private String city_str;
        private String complaint_valid_msg;
        private String deal_type;
        private String decoration_str;
        private String district;
        private String district_str;
        /**
         * Features come in two shapes, plain strings in feature_arr and icon and title pairs in
         * feature_array; both are kept and read separately.
         */
        private List<String> feature_arr;
        private List<IconBean> feature_array;
        private String floor;
        private List<HouseInfoBean.DataBean.HouseImgBean> house_img;
        private String house_type_str;
        private int id;
        private String info;
        /**
         * An int that stays 0 unless filled, so an unset value reads the same as 0.
         */
        private int is_follow;
        /**
         * Latitude and longitude are primitive doubles, so when they are never filled both read
         * 0.0 rather than null, and that cannot be told apart from a real point at 0,0.
         */
        private double latitude;
        private String lease_term;
        private double longitude;
        private MemberInfoBean member_info;
        private String postal_area;
        private String postal_code;
        private String province;
        private String province_str;
        /**
         * Recommended rows reuse the list row type from HouseListNewGson, so a change to that
         * class changes the shape expected here too.
         */
        private List<HouseListNewGson.DataBeanX.DataBean> recommend_data;
        private ShowPriceArrBean show_price_arr;
        private List<String> support_arr;
        private List<IconBean> support_array;
        private String title;
        private String uuid;
        /**
         * Each media kind has its own face image and link; the video fields also have separate
         * _foreign variants, which are stored and read as independent strings.
         */
        private String video_face_img;
        private String video_face_img_foreign;
        private String video_link_url;
        private String video_link_url_foreign;
        private String vr_face_img;
        private String vr_link_url;
        public String getAddress() { return address; }
        public String getArea() { return area; }
        public String getArea_str() { return area_str; }
        public int getBathroom() { return bathroom; }
        public int getBedroom() { return bedroom; }
        public String getCity_str() { return city_str; }
        public String getComplaint_valid_msg() { return complaint_valid_msg; }
        public String getDeal_type() { return deal_type; }
        public String getDecoration_str() { return decoration_str; }
        public String getDistrict() { return district; }
        public String getDistrict_str() { return district_str; }
        public List<String> getFeature_arr() { return feature_arr; }
        public List<IconBean> getFeature_array() { return feature_array; }
        public String getFloor() { return floor; }
        public List<HouseInfoBean.DataBean.HouseImgBean> getHouse_img() { return house_img; }
        public String getHouse_type_str() { return house_type_str; }
        public int getId() { return id; }
        public String getInfo() { return info; }
        public int getIs_follow() { return is_follow; }
        /**
         * This is the only setter in the tree, so is_follow can be updated in place without
         * rebuilding the object.
         */
        public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
        public double getLatitude() { return latitude; }
        public String getLease_term() { return lease_term; }
        public double getLongitude() { return longitude; }
        public MemberInfoBean getMember_info() { return member_info; }
        public String getPostal_area() { return postal_area; }
        public String getPostal_code() { return postal_code; }
        public String getProvince() { return province; }
        public String getProvince_str() { return province_str; }
        public List<HouseListNewGson.DataBeanX.DataBean> getRecommend_data() { return recommend_data; }
        public ShowPriceArrBean getShow_price_arr() { return show_price_arr; }
        public List<String> getSupport_arr() { return support_arr; }
        public List<IconBean> getSupport_array() { return support_array; }
        public String getTitle() { return title; }
        public String getUuid() { return uuid; }
        public String getVideo_face_img() { return video_face_img; }
        public String getVideo_face_img_foreign() { return video_face_img_foreign; }
        public String getVideo_link_url() { return video_link_url; }
        public String getVideo_link_url_foreign() { return video_link_url_foreign; }
        public String getVr_face_img() { return vr_face_img; }
        public String getVr_link_url() { return vr_link_url; }

        /**
         * The three price parts are kept as strings; nothing here parses them into numbers, so any
         * formatting they carry passes through unchanged.
         */
        public static class ShowPriceArrBean implements Serializable {
            private String end;
            private String mid;
            private String start;
            public String getEnd() { return end; }
            public String getMid() { return mid; }
            public String getStart() { return start; }
        }

        public static class HouseImgBean implements Serializable {
            private String image_src;
            private String image_type_name;
            public String getImage_src() { return image_src; }
            public String getImage_type_name() { return image_type_name; }
        }

        /**
         * One icon and title type serves both feature_array and support_array.
         */
        public static class IconBean implements Serializable {
            private String icon;
            private String title;
            public String getIcon() { return icon; }
            public String getTitle() { return title; }
        }

        public static class MemberInfoBean implements Serializable {
            private String cert_code;
            private String company_name;
            private String headimg;
            /**
             * A primitive int, so a member with no id reads as 0.
             */
            private int id;
            private String nickname;
            private String rongcloud;
            /**
             * Each member holds a list of phone entries rather than a single number; the list can
             * hold several entries, or be null if never filled.
             */
            private List<HouseInfoBean.DataBean.MemberInfoBean.TelBean> tel;
            private String whatsapp;
            public String getCert_code() { return cert_code; }
            public String getCompany_name() { return company_name; }
            public String getHeadimg() { return headimg; }
            public int getId() { return id; }
            public String getNickname() { return nickname; }
            public String getRongcloud() { return rongcloud; }
            public List<HouseInfoBean.DataBean.MemberInfoBean.TelBean> getTel() { return tel; }
            public String getWhatsapp() { return whatsapp; }

            /**
             * Stores area_code, showtel and tel as three separate strings; nothing in this class
             * joins or checks them.
             */
            public static class TelBean implements Serializable {
                private String area_code;
                private String showtel;
                private String tel;
                public String getArea_code() { return area_code; }
                public String getShowtel() { return showtel; }
                public String getTel() { return tel; }
            }
        }
    }
}
