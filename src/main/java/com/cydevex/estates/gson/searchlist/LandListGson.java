/*
 * Describes, for Gson, a land listing search reply: a flat data list of DataBean rows plus
 * adv_list, a list of lists of the same row type. Gson fills fields by reflection and, under its
 * default naming, matches each field to the JSON key of the same name unless @SerializedName gives
 * another. The setters therefore serve app code only, and a field whose key is absent keeps its
 * Java default. Each DataBean nests small value types for split price strings, land-use labels, an
 * agent logo and member contact info. The member phone list reuses the TelDTO type of
 * HouseListGson.
 */
package com.cydevex.estates.gson.searchlist;

import com.cydevex.estates.gson.DBaseGson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits DBaseGson, and Gson also binds superclass fields, so that class's fields are read from
 * the same reply object as data and adv_list.
 */
public class LandListGson extends DBaseGson {
    /**
     * Main rows; this is null, not empty, when the reply has no data key, so callers check it
     * before iterating.
     */
    private List<DataBean> data;
    /**
     * Grouped rows: the outer list holds groups and each inner list is one group of DataBean, so
     * readers walk two levels, and either level can be null.
     */
    private List<List<DataBean>> adv_list;

    public List<List<DataBean>> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<List<DataBean>> adv_list) {
        this.adv_list = adv_list;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One listing row. Any String, List or object getter returns null, and any int getter returns
     * 0, when the reply lacks that key. Getters with no setter here, such as getTitle, are filled
     * only by Gson.
     */
    public static class DataBean {
        // Fields of the newer list reply, read by the home screen of the other sites.
        private String title;
        private List<String> tags;
        private int floor_plan;
        private String price;
        private String price_text;
        private String price_second;
        /**
         * Only the agent's logo key is mapped; Gson skips any other key in the agent object.
         */
        private AgentBean agent;

        public String getTitle() {
            return title;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getFloor_plan() {
            return floor_plan;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public String getPrice_second() {
            return price_second;
        }

        public AgentBean getAgent() {
            return agent;
        }

        public static class AgentBean implements Serializable {
            private String logo;

            public String getLogo() {
                return logo;
            }
        }

        /**
         * Kept as int, so a missing key reads 0, the same as an explicit 0.
         */
        private int negotiable;
        private int recommend;
        private int is_adv;

        public MemberInfoDTO getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoDTO memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Sits on each row rather than on the reply, so reading it requires at least one row in
         * data.
         */
        private int totalPage;
        private int bed_room_number;//卧室个数
        private int id;
        private String property_name;
        /**
         * Plain string form of the unit price; currency_price_unit_price below carries a price
         * split into start, mid and end.
         */
        private String unit_price;
        private String config_type_name_1;
        /**
         * status_vedio and status_vrsee are ints that read 0 when absent. These fields have no
         * annotation, so the key spelling must match the field name, and renaming the field breaks
         * the binding.
         */
        private int status_vedio;
        private String sold_price;
        private String face_img;
        private String house_location;
        private String area;
        private int status_vrsee;
        private String show_time;
        private String config_type_name_2;
        private String show_time_refresh;//生成或者刷新时间
        private String show_time_update;//生成或者更新时间
        /**
         * is_type is a String, unlike the int is_adv, so Gson keeps it as text.
         */
        private String is_type;
        private String wap_url;

        /**
         * The annotation binds the JSON key member_info to this camel-case field; without it Gson
         * would look for a key named memberInfo.
         */
        @SerializedName("member_info")
        private MemberInfoDTO memberInfo;
        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }

        public String getShow_time_refresh() {
            return show_time_refresh;
        }

        public void setShow_time_refresh(String show_time_refresh) {
            this.show_time_refresh = show_time_refresh;
        }

        public String getShow_time_update() {
            return show_time_update;
        }

        public void setShow_time_update(String show_time_update) {
            this.show_time_update = show_time_update;
        }

        public void setIs_adv(int is_adv){
            this.is_adv = is_adv;
        }


        /**
         * Starts at 0 and stays 0 when the reply has no isfold key. Gson builds DataBean through
         * its implicit no-arg constructor, which runs this initializer before the fields are read.
         */
        private int isfold = 0;

        public int getIs_adv(){
            return is_adv;
        }
        /**
         * Unit price as three strings, start, mid and end, that display code joins itself; null
         * when the reply has no currency_price_unit_price object.
         */
        private CurrencyPriceSoldPrice currency_price_unit_price;

        public CurrencyPriceSoldPrice getCurrency_price_unit_price() {
            return currency_price_unit_price;
        }

        public void setCurrency_price_unit_price(CurrencyPriceSoldPrice currency_price_unit_price) {
            this.currency_price_unit_price = currency_price_unit_price;
        }

        /**
         * Same three-part shape for the sold price, bound from currency_price_sold_price.
         */
        private CurrencyPriceSoldPrice currency_price_sold_price;

        public CurrencyPriceSoldPrice getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPrice currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        public int getIsfold() {
            return isfold;
        }

        public void setIsfold(int isfold) {
            this.isfold = isfold;
        }

        private List<ValueBean> suggested_use_show_arr; //用地性质显示

        public List<ValueBean> getSuggested_use_show_arr() {
            return suggested_use_show_arr;
        }

        public void setSuggested_use_show_arr(List<ValueBean> suggested_use_show_arr) {
            this.suggested_use_show_arr = suggested_use_show_arr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public int getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(int bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        private String house_name;

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_location() {
            return house_location;
        }

        public void setHouse_location(String house_location) {
            this.house_location = house_location;
        }

        public int getNegotiable() {
            return negotiable;
        }

        public void setNegotiable(int negotiable) {
            this.negotiable = negotiable;
        }

        public String getConfig_type_name_1() {
            return config_type_name_1;
        }

        public void setConfig_type_name_1(String config_type_name_1) {
            this.config_type_name_1 = config_type_name_1;
        }

        public String getConfig_type_name_2() {
            return config_type_name_2;
        }

        public void setConfig_type_name_2(String config_type_name_2) {
            this.config_type_name_2 = config_type_name_2;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public int getStatus_vedio() {
            return status_vedio;
        }

        public void setStatus_vedio(int status_vedio) {
            this.status_vedio = status_vedio;
        }

        public int getStatus_vrsee() {
            return status_vrsee;
        }

        public void setStatus_vrsee(int status_vrsee) {
            this.status_vrsee = status_vrsee;
        }


        /**
         * Label entry for suggested_use_show_arr. id is a String too, and Gson's string adapter
         * turns a numeric JSON id into its text, so 5 becomes "5".
         */
        public static class ValueBean {
            private String id;
            private String value;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Holds start, mid and end strings, each null when the reply leaves that part out;
         * Serializable, like AgentBean and MemberInfoDTO.
         */
        public class CurrencyPriceSoldPrice implements Serializable {
            private String start;
            private String mid;
            private String end;

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }

        public static class MemberInfoDTO implements Serializable {
            @SerializedName("id")
            private Integer idX;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("headimg")
            private String headimg;
            @SerializedName("rongcloud")
            private String rongcloud;
            /**
             * Elements are parsed as HouseListGson.DataBean.MemberInfoDTO.TelDTO, not as the
             * TelDTO nested below, so a change to that class changes what this list holds.
             */
            @SerializedName("tel")
            private List<HouseListGson.DataBean.MemberInfoDTO.TelDTO> tel;


            public Integer getIdX() {
                return idX;
            }

            public void setIdX(Integer idX) {
                this.idX = idX;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getRongcloud() {
                return rongcloud;
            }

            public void setRongcloud(String rongcloud) {
                this.rongcloud = rongcloud;
            }

            public List<HouseListGson.DataBean.MemberInfoDTO.TelDTO> getTel() {
                return tel;
            }

            public void setTel(List<HouseListGson.DataBean.MemberInfoDTO.TelDTO> tel) {
                this.tel = tel;
            }

            /**
             * Maps area_code to areaCode and keeps tel and showtel as separate strings under their
             * own names.
             */
            public static class TelDTO implements Serializable {
                @SerializedName("area_code")
                private String areaCode;
                @SerializedName("tel")
                private String tel;
                @SerializedName("showtel")
                private String showtel;

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public String getShowtel() {
                    return showtel;
                }

                public void setShowtel(String showtel) {
                    this.showtel = showtel;
                }
            }
        }

    }
}
