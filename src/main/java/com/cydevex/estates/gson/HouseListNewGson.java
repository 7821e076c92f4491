/*
 * Gson target for a paged list reply: the envelope's data is an object holding total, lastPage and
 * an inner data array of house listings. Each listing is a flat set of fields plus three nested
 * beans for the agent logo, the member contact and a price range. Two int fields, isSelected and
 * isfold, have setters, so callers can change them after parsing and they are kept with the parsed
 * values.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of follow/follow_list, house/list. */
public class HouseListNewGson extends DBaseGson {
    /**
     * The listings are reached as reply.getData().getData(); either step is null when its key is
     * missing.
     */
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    public static class DataBeanX implements Serializable {
        /**
         * total and lastPage default to 0 when absent, so a reply without them reads as zero items
         * and page 0.
         */
        private int total;
        private List<DataBean> data;
        private int lastPage;
        public int getTotal() { return total; }
        public List<DataBean> getData() { return data; }
        public int getLastPage() { return lastPage; }

        public static class DataBean implements Serializable {
            private String address;
            private AgentBean agent;
            private String area;
            private String area_str;
            /**
             * Room counts and floor_plan are ints, so an absent key reads as 0 rather than
             * unknown, while area and price stay strings.
             */
            private int bathroom;
            private int bedroom;
            private String city;
            private String city_str;
            /**
             * currency_symbol is a list while price and price_second are single strings; nothing
             * here ties list positions to the two prices.
             */
            private List<String> currency_symbol;
            private String deal_type;
            private String district_str;
            private String face_img;
            private int floor_plan;
            private String house_type_str;
            /**
             * id is an int here while uuid is a string; both come straight from the reply.
             */
            private int id;
            /**
             * isSelected and isfold are the only fields with setters; Gson fills them when the
             * keys exist and leaves 0 otherwise, and callers may overwrite them afterwards.
             */
            private int isSelected;
            private int isfold;
            private MemberInfoBean member_info;
            private String postal_area;
            private String price;
            private String price_second;
            private String property_type_str;
            private String province_str;
            /**
             * Bound to an object, not a list; a JSON array in this key makes Gson throw
             * JsonSyntaxException.
             */
            private ShowPriceArrBean show_price_arr;
            private List<String> support_arr;
            private List<String> tags;
            private String title;
            private String uuid;
            /**
             * Video and VR media come as paired image and link strings, with foreign variants for
             * video only; each is null when absent.
             */
            private String video_face_img;
            private String video_face_img_foreign;
            private String video_link_url;
            private String video_link_url_foreign;
            private String vr_face_img;
            private String vr_link_url;
            public String getAddress() { return address; }
            public AgentBean getAgent() { return agent; }
            public String getArea() { return area; }
            public String getArea_str() { return area_str; }
            public int getBathroom() { return bathroom; }
            public int getBedroom() { return bedroom; }
            public String getCity() { return city; }
            public String getCity_str() { return city_str; }
            public List<String> getCurrency_symbol() { return currency_symbol; }
            public String getDeal_type() { return deal_type; }
            public String getDistrict_str() { return district_str; }
            public String getFace_img() { return face_img; }
            public int getFloor_plan() { return floor_plan; }
            public String getHouse_type_str() { return house_type_str; }
            public int getId() { return id; }
            public int getIsSelected() { return isSelected; }
            public void setIsSelected(int isSelected) { this.isSelected = isSelected; }
            public int getIsfold() { return isfold; }
            public void setIsfold(int isfold) { this.isfold = isfold; }
            public MemberInfoBean getMember_info() { return member_info; }
            public String getPostal_area() { return postal_area; }
            public String getPrice() { return price; }
            public String getPrice_second() { return price_second; }
            public String getProperty_type_str() { return property_type_str; }
            public String getProvince_str() { return province_str; }
            public ShowPriceArrBean getShow_price_arr() { return show_price_arr; }
            public List<String> getSupport_arr() { return support_arr; }
            public List<String> getTags() { return tags; }
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
            public String getVideo_face_img() { return video_face_img; }
            public String getVideo_face_img_foreign() { return video_face_img_foreign; }
            public String getVideo_link_url() { return video_link_url; }
            public String getVideo_link_url_foreign() { return video_link_url_foreign; }
            public String getVr_face_img() { return vr_face_img; }
            public String getVr_link_url() { return vr_link_url; }

            /**
             * Only logo is read from the agent object; Gson drops its other keys.
             */
            public static class AgentBean implements Serializable {
                private String logo;
                public String getLogo() { return logo; }
            }

            /**
             * member_info gives the contact's int id, nickname and rongcloud string.
             */
            public static class MemberInfoBean implements Serializable {
                private int id;
                private String nickname;
                private String rongcloud;
                public int getId() { return id; }
                public String getNickname() { return nickname; }
                public String getRongcloud() { return rongcloud; }
            }

            /**
             * Same start, mid and end strings as the price beans in HomeFourHouseGson and
             * HomeTwoHouseGson, held in its own class.
             */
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
