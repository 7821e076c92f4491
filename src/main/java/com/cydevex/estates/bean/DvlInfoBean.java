/*
 * Gson model of a development detail reply, nested as data.data for the development itself. Beside
 * it, dev_agent_data holds the agents' phones and consultation contacts, and recommend_list holds
 * other developments. Every class declared here implements Serializable, so the tree can go
 * through Java serialization as long as the list and pay plan types it borrows from other classes
 * serialize too. Prices are split into start, mid and end strings, and the three price classes of
 * that shape are kept apart as separate types.
 */
package com.cydevex.estates.bean;

import com.cydevex.estates.response.house.DevelopmentHouseTypeNewResponse;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of development/info (new API): development detail, its agents and recommendations. */
public class DvlInfoBean implements Serializable {
    /**
     * Missing keys leave object fields null and primitives 0, as Gson does, so each level needs a
     * null check before use.
     */
    private DataBeanXX data;
    public DataBeanXX getData() { return data; }

    /**
     * Middle level holding the detail, the agents and the recommendations side by side.
     */
    public static class DataBeanXX implements Serializable {
        private DataBean data;
        private DvlInfoBean.DataBeanXX.DevAgentDataBean dev_agent_data;
        private RecommendListBean recommend_list;
        public DataBean getData() { return data; }
        public DvlInfoBean.DataBeanXX.DevAgentDataBean getDev_agent_data() { return dev_agent_data; }
        public RecommendListBean getRecommend_list() { return recommend_list; }

        /**
         * Reuses the item type of the development list reply, so recommended entries have the same
         * shape as entries of that list.
         */
        public static class RecommendListBean implements Serializable {
            private List<DevlmpListNewGson.DataBeanX.DataBean> data;
            public List<DevlmpListNewGson.DataBeanX.DataBean> getData() { return data; }
        }

        public static class DataBean implements Serializable {
            /**
             * Videos are split into abroad and china lists, each made of VVDTO entries.
             */
            private ArrVedioBean arrVedio;
            /**
             * VR entries use the same VVDTO shape as the videos.
             */
            private List<VVDTO> arrVrsee;
            /**
             * Pay plan items borrow their type from the house type response.
             */
            private List<DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean> arr_pay_plan;
            /**
             * Three lists of icon and title pairs; the plain string lists dev_feature_arr,
             * dev_service_config_arr and dev_support_arr below are parsed on their own.
             */
            private List<ConfigDevSupportDTO> configDevSupport;
            private List<ConfigDevSupportDTO> config_dev_feature;
            private List<ConfigDevSupportDTO> config_dev_service_config;
            private List<String> dev_feature_arr;
            private List<String> dev_service_config_arr;
            private List<String> dev_support_arr;
            private List<String> dev_type_arr;
            private String district;
            private List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean> house_type_list;
            /**
             * id and is_follow are 0 when the key is missing.
             */
            private int id;
            private List<ImgDataBeanX> img_data;
            private int is_follow;
            /**
             * Coordinates are 0.0 when missing, which is also a valid point, so absence can't be
             * told apart by value alone.
             */
            private double latitude;
            private double longitude;
            private String postal_area;
            private String postal_code;
            private String province;
            private String show_address;
            private String show_city;
            private String show_delivery_time;
            private String show_description;
            private String show_developer_name;
            private String show_development_name;
            private String show_district;
            private String show_first_pay_ratio;
            private String show_info;
            /**
             * Pairs a content string with a list of image paths.
             */
            private ShowInfoArrBean show_info_arr;
            private String show_open_time;
            private String show_property;
            private String show_province;
            private String show_rent_return;
            private String show_sold_status;
            /**
             * The fully qualified name picks this class's own ShowTotalPriceArrBean, not the one
             * nested in HouseTypeListBean.ChildrenBean.
             */
            private DvlInfoBean.DataBeanXX.DataBean.ShowTotalPriceArrBean show_total_price_arr;
            private ShowUnitPriceArrBean show_unit_price_arr;
            private String sin_show_price;
            private String sin_show_unit_price;
            private int statusVedioAbroad;
            private int statusVedioChina;
            private int statusVrsee;
            private String uuid;
            public ArrVedioBean getArrVedio() { return arrVedio; }
            public List<VVDTO> getArrVrsee() { return arrVrsee; }
            public List<DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean> getArr_pay_plan() { return arr_pay_plan; }
            public List<ConfigDevSupportDTO> getConfigDevSupport() { return configDevSupport; }
            public List<ConfigDevSupportDTO> getConfig_dev_feature() { return config_dev_feature; }
            public List<ConfigDevSupportDTO> getConfig_dev_service_config() { return config_dev_service_config; }
            public List<String> getDev_feature_arr() { return dev_feature_arr; }
            public List<String> getDev_service_config_arr() { return dev_service_config_arr; }
            public List<String> getDev_support_arr() { return dev_support_arr; }
            public List<String> getDev_type_arr() { return dev_type_arr; }
            public String getDistrict() { return district; }
            public List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean> getHouse_type_list() { return house_type_list; }
            public int getId() { return id; }
            public List<ImgDataBeanX> getImg_data() { return img_data; }
            public int getIs_follow() { return is_follow; }
            /**
             * The only setter of DataBean, so is_follow can be changed in place after parsing
             * while every other field stays as parsed.
             */
            public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
            public double getLatitude() { return latitude; }
            public double getLongitude() { return longitude; }
            public String getPostal_area() { return postal_area; }
            public String getPostal_code() { return postal_code; }
            public String getProvince() { return province; }
            public String getShow_address() { return show_address; }
            public String getShow_city() { return show_city; }
            public String getShow_delivery_time() { return show_delivery_time; }
            public String getShow_description() { return show_description; }
            public String getShow_developer_name() { return show_developer_name; }
            public String getShow_development_name() { return show_development_name; }
            public String getShow_district() { return show_district; }
            public String getShow_first_pay_ratio() { return show_first_pay_ratio; }
            public String getShow_info() { return show_info; }
            public ShowInfoArrBean getShow_info_arr() { return show_info_arr; }
            public String getShow_open_time() { return show_open_time; }
            public String getShow_property() { return show_property; }
            public String getShow_province() { return show_province; }
            public String getShow_rent_return() { return show_rent_return; }
            public String getShow_sold_status() { return show_sold_status; }
            public DvlInfoBean.DataBeanXX.DataBean.ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
            public ShowUnitPriceArrBean getShow_unit_price_arr() { return show_unit_price_arr; }
            public String getSin_show_price() { return sin_show_price; }
            public String getSin_show_unit_price() { return sin_show_unit_price; }
            public int getStatusVedioAbroad() { return statusVedioAbroad; }
            public int getStatusVedioChina() { return statusVedioChina; }
            public int getStatusVrsee() { return statusVrsee; }
            public String getUuid() { return uuid; }

            public static class ArrVedioBean implements Serializable {
                /**
                 * Both lists name the same VVDTO class declared below.
                 */
                private List<DvlInfoBean.DataBeanXX.DataBean.VVDTO> abroad;
                private List<DvlInfoBean.DataBeanXX.DataBean.VVDTO> china;
                public List<DvlInfoBean.DataBeanXX.DataBean.VVDTO> getAbroad() { return abroad; }
                public List<DvlInfoBean.DataBeanXX.DataBean.VVDTO> getChina() { return china; }
            }

            /**
             * Free text with image paths that go with it.
             */
            public static class ShowInfoArrBean implements Serializable {
                private String content;
                private List<String> img_path;
                public String getContent() { return content; }
                public List<String> getImg_path() { return img_path; }
            }

            /**
             * Unit price in start, mid and end strings, the same shape as the total price classes
             * but a separate type.
             */
            public static class ShowUnitPriceArrBean implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }

            /**
             * One video or VR entry; SerializedName maps the JSON key "id" to idX, while content,
             * faceImg and linkUrl carry no annotation.
             */
            public static class VVDTO implements Serializable {
                private String content;
                private String faceImg;
                @SerializedName("id")
                private int idX;
                private String linkUrl;
                public String getContent() { return content; }
                public String getFaceImg() { return faceImg; }
                public int getIdX() { return idX; }
                public String getLinkUrl() { return linkUrl; }
            }

            /**
             * An icon and title pair, used by all three config lists.
             */
            public static class ConfigDevSupportDTO implements Serializable {
                private String icon;
                private String title;
                public String getIcon() { return icon; }
                public String getTitle() { return title; }
            }

            /**
             * House types grouped under the development; unlike the groups of DvlFloorNewBean,
             * this one holds only children, with no bedroom_num or total_data.
             */
            public static class HouseTypeListBean implements Serializable {
                private List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> children;
                public List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> getChildren() { return children; }

                /**
                 * Same fields as DvlFloorNewBean's ChildrenBean but a different type, so an object
                 * of one can't be passed where the other is wanted.
                 */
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
                    public String getBedroom() { return bedroom; }
                    public String getImage_path() { return image_path; }
                    public String getShow_area() { return show_area; }
                    public String getShow_name() { return show_name; }
                    public String getShow_sold_status() { return show_sold_status; }
                    public ShowTotalPriceArrBean getShow_total_price_arr() { return show_total_price_arr; }
                    public String getUuid() { return uuid; }
                    public String getVr_face_img() { return vr_face_img; }
                    public String getVr_link_url() { return vr_link_url; }

                    /**
                     * The house type's own price class; it has the same shape as the development's
                     * ShowTotalPriceArrBean but can't be assigned to it.
                     */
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

            /**
             * A group of images of one type, with a display name and an img_data_total count next
             * to the img_data list of that group.
             */
            public static class ImgDataBeanX implements Serializable {
                private List<ImgDataBean> img_data;
                private int img_data_total;
                private String show_type_name;
                private String type;
                public List<ImgDataBean> getImg_data() { return img_data; }
                public int getImg_data_total() { return img_data_total; }
                public String getShow_type_name() { return show_type_name; }
                public String getType() { return type; }

                /**
                 * One image: path, type and uuid.
                 */
                public static class ImgDataBean implements Serializable {
                    private String image_path;
                    private String type;
                    private String uuid;
                    public String getImage_path() { return image_path; }
                    public String getType() { return type; }
                    public String getUuid() { return uuid; }
                }
            }

            /**
             * Development total price in start, mid and end strings.
             */
            public static class ShowTotalPriceArrBean implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }
        }

        /**
         * Agent data of the development: phones and consultation contacts.
         */
        public static class DevAgentDataBean implements Serializable {
            /**
             * A list of lists: each inner list holds phone entries with area_code, showtel and
             * tel.
             */
            private List<List<ArrPhoneBean>> arr_phone;
            private List<ConsultationBean> consultation;
            public List<List<ArrPhoneBean>> getArr_phone() { return arr_phone; }
            public List<ConsultationBean> getConsultation() { return consultation; }

            /**
             * One consultation contact: id, nickname, head image, cert_code, and the rongcloud and
             * whatsapp strings.
             */
            public static class ConsultationBean implements Serializable {
                private String cert_code;
                private String headimg;
                private int id;
                private String nickname;
                private String rongcloud;
                private String whatsapp;
                public String getCert_code() { return cert_code; }
                public String getHeadimg() { return headimg; }
                public int getId() { return id; }
                public String getNickname() { return nickname; }
                public String getRongcloud() { return rongcloud; }
                public String getWhatsapp() { return whatsapp; }
            }

            /**
             * One phone entry, with its area code kept apart from the number strings.
             */
            public static class ArrPhoneBean implements Serializable {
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
