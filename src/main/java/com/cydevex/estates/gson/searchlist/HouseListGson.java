/*
 * Gson maps a house list reply onto these classes: the top-level object holds a flat data list of
 * DataBean entries and adv_list, whose inner JSON arrays each become one group of entries. Gson
 * fills each field from the JSON key spelled like it or from its @SerializedName key, including
 * fields that have only getters, and DataBean.objectFromData parses a single entry string on its
 * own. DataBean nests an agent logo, a member contact with phone numbers, label and characteristic
 * value lists and a sold-price range, each marked Serializable. Beyond accessors and that one
 * parse helper there is no logic.
 */
package com.cydevex.estates.gson.searchlist;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no superclass besides Object, so only adv_list and data are read from the top-level object.
 */
public class HouseListGson {

    /**
     * Each inner list is one JSON array of entries; a missing key leaves null, not an empty list.
     */
    private List<List<DataBean>> adv_list;
    private List<DataBean> data;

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
     * Int fields read 0 and String, list and bean fields read null when their key is missing.
     */
    public static class DataBean implements Serializable {
        // Fields of the newer list reply, read by the home screen of the other sites.
        private String title;
        /**
         * Like the seven fields after it, this has a getter and no setter, so only Gson fills it.
         */
        private List<String> tags;
        private int floor_plans_type;
        private String price;
        private String price_text;
        private String price_second;
        /**
         * Must arrive as a JSON array of strings; a single string under this key makes the parse
         * fail.
         */
        private List<String> currency_symbol;
        /**
         * Null when the reply has no agent object, so check it before calling getLogo.
         */
        private AgentBean agent;

        public String getTitle() {
            return title;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getFloor_plans_type() {
            return floor_plans_type;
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

        public List<String> getCurrency_symbol() {
            return currency_symbol;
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

        private int id;
        private int negotiable;
        private int recommend;
        private String is_type;
        private String sold_price;
        private String area;
        private int shower_room_number;
        private int bed_room_number;
        private String floor_all;
        /**
         * A single String here, while DevlmpListGson reads face_img as a list; a JSON array under
         * this key would make the whole parse fail.
         */
        private String face_img;
        private int park;
        private String show_time;
        /**
         * 刷新时间
         */
        private String show_time_refresh;
        /**
         * 更新时间
         */
        private String show_time_update;
        private int totalPage;
        private int is_follow;
        private List<String> image_src;
        private String wap_url;
        private int is_adv;
        /**
         * Read from member_info; null when the entry has no such object.
         */
        @SerializedName("member_info")
        private MemberInfoDTO memberInfo;
        /**
         * Both lists hold objects with id, name and value keys, unlike the plain string list in
         * feature.
         */
        private List<ValueBean> label_ids_arr;
        private List<ValueBean> characteristics_arr;
        /**
         * Filled from currency_price_sold_price, an object of start, mid and end strings.
         */
        private CurrencyPriceSoldPrice currency_price_sold_price;
        /**
         * Starts at 0 through the no-argument constructor Gson uses; only an isfold key or
         * setIsfold changes it.
         */
        private int isfold = 0;


        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public MemberInfoDTO getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoDTO memberInfo) {
            this.memberInfo = memberInfo;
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

        public int getIs_adv() {
            return is_adv;
        }

        public void setIs_adv(int is_adv) {
            this.is_adv = is_adv;
        }

        public CurrencyPriceSoldPrice getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPrice currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        /**
         * pay_times and deposit are declared further down; Java lets methods use fields declared
         * later, and Gson finds fields regardless of their order.
         */
        public String getPay_times() {
            return pay_times;
        }

        public void setPay_times(String pay_times) {
            this.pay_times = pay_times;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public List<ValueBean> getLabel_ids_arr() {
            return label_ids_arr;
        }

        public void setLabel_ids_arr(List<ValueBean> label_ids_arr) {
            this.label_ids_arr = label_ids_arr;
        }

        public List<ValueBean> getCharacteristics_arr() {
            return characteristics_arr;
        }

        public void setCharacteristics_arr(List<ValueBean> characteristics_arr) {
            this.characteristics_arr = characteristics_arr;
        }

        private String config_type_name_1;
        private String config_type_name_2;
        private String pay_times;
        private String deposit;

        public int getIsfold() {
            return isfold;
        }

        public void setIsfold(int isfold) {
            this.isfold = isfold;
        }

        public String getTrue_authen() {
            return true_authen;
        }

        public void setTrue_authen(String true_authen) {
            this.true_authen = true_authen;
        }

        private String true_authen;
        private String unit_price;
        private String house_location;
        private String house_name;
        /**
         * Plain strings, whereas characteristics_arr holds ValueBean objects.
         */
        private List<String> feature;

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getHouse_location() {
            return house_location;
        }

        public void setHouse_location(String house_location) {
            this.house_location = house_location;
        }

        /**
         * Builds a fresh Gson on each call and maps one JSON object string straight onto a
         * DataBean, skipping keys with no matching field; malformed JSON throws
         * JsonSyntaxException and a null argument returns null. It reads one entry only, not a
         * whole reply with data and adv_list.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNegotiable() {
            return negotiable;
        }

        public void setNegotiable(int negotiable) {
            this.negotiable = negotiable;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        public int getShower_room_number() {
            return shower_room_number;
        }

        public void setShower_room_number(int shower_room_number) {
            this.shower_room_number = shower_room_number;
        }

        public int getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(int bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getFloor_all() {
            return floor_all;
        }

        public void setFloor_all(String floor_all) {
            this.floor_all = floor_all;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public int getPark() {
            return park;
        }

        public void setPark(int park) {
            this.park = park;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<String> getImage_src() {
            return image_src;
        }

        public void setImage_src(List<String> image_src) {
            this.image_src = image_src;
        }

        public List<String> getFeature() {
            return feature;
        }

        public void setFeature(List<String> feature) {
            this.feature = feature;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
        /**
         * Holds the same three string keys as ShowRentIncomeMonthBean in the development list, but
         * as a separate type, so values cannot be passed between the two models.
         */
        public class CurrencyPriceSoldPrice implements Serializable{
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

        /**
         * All three fields are strings, so Gson stores a numeric id or value from the reply as
         * text and callers must parse it themselves.
         */
        public static class ValueBean implements Serializable {
            private String id;
            private String name;
            private String value;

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
         * idX is boxed, so a missing id reads null; tel here is a list of objects rather than a
         * single string.
         */
        public static class MemberInfoDTO implements Serializable{
            @SerializedName("id")
            private Integer idX;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("headimg")
            private String headimg;
            @SerializedName("rongcloud")
            private String rongcloud;
            /**
             * Each element of the tel array is an object with area_code, tel and showtel keys.
             */
            @SerializedName("tel")
            private List<TelDTO> tel;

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

            public List<TelDTO> getTel() {
                return tel;
            }

            public void setTel(List<TelDTO> tel) {
                this.tel = tel;
            }

            /**
             * Same phone keys as ArrPhoneDTO in the development list, without the id, nickname and
             * head image fields.
             */
            public static class TelDTO implements Serializable{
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
