/*
 * Gson maps a development list reply onto these classes: the top-level object holds a flat data
 * list of DataBean entries and adv_list, whose inner JSON arrays each become one group of the same
 * entries. Gson fills every field by reflection, from the JSON key spelled like the field or from
 * its @SerializedName key, so fields that have only getters still receive values. DataBean nests
 * smaller beans for price ranges, contact phones, discounts and features, and every one of them
 * implements Serializable, so none of them blocks Java serialization of an entry. No method here
 * validates, derives or converts a value; callers get exactly what the reply sent.
 */
package com.cydevex.estates.gson.searchlist;

import com.cydevex.estates.gson.DBaseGson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields declared in DBaseGson are read from the same top-level JSON object, since Gson also walks
 * superclass fields.
 */
public class DevlmpListGson extends DBaseGson {

    /**
     * Each inner list is one JSON array of entries; a missing key leaves this null rather than
     * empty, and a null inner element stays null, so callers must check both levels.
     */
    private List<List<DataBean>> adv_list;
    /**
     * Main entry list; null when the reply omits data or sends null for it.
     */
    private List<DataBean> data;

    public List<List<DataBean>> getAdv_list() {
        return adv_list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this getter.
     */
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
     * Primitive int fields read 0 when their key is missing or null, so 0 cannot be told apart
     * from an absent value, while String, list and bean fields stay null instead.
     */
    public static class DataBean implements Serializable {
        // Fields of the newer list reply, read by the home screen of the other sites.
        private String title;
        private String development_logo;
        private List<String> highlights;
        /**
         * Being an int, a missing floor_plan reads 0.
         */
        private int floor_plan;
        private String price;

        /**
         * Together with the next four getters, these fields have no setters, so only Gson can fill
         * them; an entry built by hand keeps them null or 0.
         */
        public String getTitle() {
            return title;
        }

        public String getDevelopment_logo() {
            return development_logo;
        }

        public List<String> getHighlights() {
            return highlights;
        }

        public int getFloor_plan() {
            return floor_plan;
        }

        public String getPrice() {
            return price;
        }

        private String bedroom_show;
        private int id;
        private List<String> face_img;
        private int development_id;
        /**
         * Typed as the subclass, while the unit-price and rent fields below use
         * ShowRentIncomeMonthBean; since the subclass adds nothing, all three read the same start,
         * mid and end keys.
         */
        private CurrencyPriceSoldPriceBean currency_price_sold_price;
        private ShowRentIncomeMonthBean currency_price_unit_price;
        private ShowRentIncomeMonthBean currency_price_rent_income_month;
        /**
         * A plain string read from its own key, separate from the structured
         * currency_price_sold_price above; Gson fills each independently.
         */
        private String sold_price;
        private int sold_status;
        private ShowRentIncomeMonthBean show_rent_income_month;
        private String show_sold_status;
        private String show_country_province;
        private String label_show;
        /**
         * Unlike most keys here these two are camelCase, and since Gson maps by field name the
         * reply must spell them exactly areaLastArrMin and areaLastArrMax.
         */
        private String areaLastArrMin;
        private String areaLastArrMax;
        /**
         * Read per entry rather than from the top-level object; it reads 0 when an entry omits it.
         */
        private int totalPage;
        private String unit_show;
        private String development_name;
        private String development_location;
        private String years_recent_gain;
        private String rent_return;
        private int main_tag_color;
        private String main_tag;
        private String open_time;
        private String delivery_time;
        private int status_vedio;
        private int status_vrsee;
        /**
         * Gson builds DataBean through its no-argument constructor, so this starts at 0 and
         * changes only through an isfold key in the reply or setIsfold.
         */
        private int isfold = 0;
        private ShowLowTotalPriceBean show_low_total_price;
        private String wap_url;
        private int recommend;
        /**
         * Read from the im_phone_arr key; null when that key is missing, so check getImPhoneArr
         * before reading consultation or arrPhone.
         */
        @SerializedName("im_phone_arr")
        private ImPhoneArrDTO imPhoneArr;
        private String location;
        public String getBedroom_show() {
            return bedroom_show;
        }

        public void setBedroom_show(String bedroom_show) {
            this.bedroom_show = bedroom_show;
        }

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }


        /**
         * Each element must be a JSON object with a feature key; an array of plain strings under
         * this key makes the whole parse fail.
         */
        private List<FeatureBean> characteristics;
        /**
         * Plain strings, unlike characteristics above.
         */
        private List<String> properties_types_arr;
        /**
         * Null when missing; each element maps onto DiscountBean.
         */
        private List<DiscountBean> discount;




        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public ImPhoneArrDTO getImPhoneArr() {
            return imPhoneArr;
        }

        public void setImPhoneArr(ImPhoneArrDTO imPhoneArr) {
            this.imPhoneArr = imPhoneArr;
        }



        /**
         * This and the rent getter below return the base bean type, while the sold-price getter
         * further down returns the subclass.
         */
        public ShowRentIncomeMonthBean getCurrency_price_unit_price() {
            return currency_price_unit_price;
        }

        public void setCurrency_price_unit_price(ShowRentIncomeMonthBean currency_price_unit_price) {
            this.currency_price_unit_price = currency_price_unit_price;
        }

        public ShowRentIncomeMonthBean getCurrency_price_rent_income_month() {
            return currency_price_rent_income_month;
        }

        public void setCurrency_price_rent_income_month(ShowRentIncomeMonthBean currency_price_rent_income_month) {
            this.currency_price_rent_income_month = currency_price_rent_income_month;
        }

        public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() {
            return currency_price_sold_price;
        }

        public void setCurrency_price_sold_price(CurrencyPriceSoldPriceBean currency_price_sold_price) {
            this.currency_price_sold_price = currency_price_sold_price;
        }

        /** The sold-price field's name for ShowRentIncomeMonthBean, as callers spell it. */
        public static class CurrencyPriceSoldPriceBean extends ShowRentIncomeMonthBean {
        }

        public String getShow_country_province() {
            return show_country_province;
        }

        public void setShow_country_province(String show_country_province) {
            this.show_country_province = show_country_province;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }


        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }


        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getShow_sold_status() {
            return show_sold_status;
        }

        public void setShow_sold_status(String show_sold_status) {
            this.show_sold_status = show_sold_status;
        }

        public int getSold_status() {
            return sold_status;
        }

        public void setSold_status(int sold_status) {
            this.sold_status = sold_status;
        }


        public String getLabel_show() {
            return label_show;
        }

        public void setLabel_show(String label_show) {
            this.label_show = label_show;
        }

        public String getAreaLastArrMin() {
            return areaLastArrMin;
        }

        public void setAreaLastArrMin(String areaLastArrMin) {
            this.areaLastArrMin = areaLastArrMin;
        }

        public String getAreaLastArrMax() {
            return areaLastArrMax;
        }

        public void setAreaLastArrMax(String areaLastArrMax) {
            this.areaLastArrMax = areaLastArrMax;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getUnit_show() {
            return unit_show;
        }

        public void setUnit_show(String unit_show) {
            this.unit_show = unit_show;
        }

        public String getDevelopment_name() {
            return development_name;
        }

        public void setDevelopment_name(String development_name) {
            this.development_name = development_name;
        }

        public String getDevelopment_location() {
            return development_location;
        }

        public void setDevelopment_location(String development_location) {
            this.development_location = development_location;
        }

        public List<FeatureBean> getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(List<FeatureBean> characteristics) {
            this.characteristics = characteristics;
        }

        public String getYears_recent_gain() {
            return years_recent_gain;
        }

        public void setYears_recent_gain(String years_recent_gain) {
            this.years_recent_gain = years_recent_gain;
        }

        public String getRent_return() {
            return rent_return;
        }

        public void setRent_return(String rent_return) {
            this.rent_return = rent_return;
        }

        public int getMain_tag_color() {
            return main_tag_color;
        }

        public void setMain_tag_color(int main_tag_color) {
            this.main_tag_color = main_tag_color;
        }

        public String getMain_tag() {
            return main_tag;
        }

        public void setMain_tag(String main_tag) {
            this.main_tag = main_tag;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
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

        public int getIsfold() {
            return isfold;
        }

        public void setIsfold(int isfold) {
            this.isfold = isfold;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        public ShowRentIncomeMonthBean getShow_rent_income_month() {
            return show_rent_income_month;
        }

        public void setShow_rent_income_month(ShowRentIncomeMonthBean show_rent_income_month) {
            this.show_rent_income_month = show_rent_income_month;
        }



        public ShowLowTotalPriceBean getShow_low_total_price() {
            return show_low_total_price;
        }

        public void setShow_low_total_price(ShowLowTotalPriceBean show_low_total_price) {
            this.show_low_total_price = show_low_total_price;
        }

        public List<String> getProperties_types_arr() {
            return properties_types_arr;
        }

        public void setProperties_types_arr(List<String> properties_types_arr) {
            this.properties_types_arr = properties_types_arr;
        }

        /**
         * Only arrPhone differs from its JSON key, arr_phone; consultation matches its key as
         * written.
         */
        public static class ImPhoneArrDTO implements Serializable {
            @SerializedName("consultation")
            private ConsultationDTO consultation;
            @SerializedName("arr_phone")
            private List<ArrPhoneDTO> arrPhone;

            public ConsultationDTO getConsultation() {
                return consultation;
            }

            public void setConsultation(ConsultationDTO consultation) {
                this.consultation = consultation;
            }

            public List<ArrPhoneDTO> getArrPhone() {
                return arrPhone;
            }

            public void setArrPhone(List<ArrPhoneDTO> arrPhone) {
                this.arrPhone = arrPhone;
            }

            /**
             * Every field is a String or a boxed Integer, so any missing key leaves null, not 0;
             * unboxing getIdX or getTypes into an int then throws NullPointerException.
             */
            public static class ArrPhoneDTO implements Serializable {
                @SerializedName("tel")
                private String tel;
                @SerializedName("showtel")
                private String showtel;
                /**
                 * The JSON id key lands in idX; the annotation, not the field name, decides which
                 * key is read.
                 */
                @SerializedName("id")
                private Integer idX;
                @SerializedName("types")
                private Integer types;
                @SerializedName("nickname")
                private String nickname;
                @SerializedName("headimg")
                private String headimg;
                /**
                 * Read from area_code, kept beside tel and showtel as a separate string.
                 */
                @SerializedName("area_code")
                private String areaCode;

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

                public Integer getIdX() {
                    return idX;
                }

                public void setIdX(Integer idX) {
                    this.idX = idX;
                }

                public Integer getTypes() {
                    return types;
                }

                public void setTypes(Integer types) {
                    this.types = types;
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
            }

            /**
             * Shares the id, types, headimg and nickname keys with ArrPhoneDTO, adds truename and
             * rongcloud and has no phone fields; the two classes have no common supertype, so code
             * must handle each on its own.
             */
            public static class ConsultationDTO implements Serializable {
                @SerializedName("id")
                private Integer idX;
                @SerializedName("types")
                private Integer types;
                @SerializedName("truename")
                private String truename;
                @SerializedName("headimg")
                private String headimg;
                @SerializedName("rongcloud")
                private String rongcloud;
                @SerializedName("nickname")
                private String nickname;

                public Integer getIdX() {
                    return idX;
                }

                public void setIdX(Integer idX) {
                    this.idX = idX;
                }

                public Integer getTypes() {
                    return types;
                }

                public void setTypes(Integer types) {
                    this.types = types;
                }

                public String getRongcloud() {
                    return rongcloud;
                }

                public void setRongcloud(String rongcloud) {
                    this.rongcloud = rongcloud;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }
            }

        }

        /**
         * Unlike the contact beans, both ids here are primitive ints, so a missing value reads 0
         * rather than null.
         */
        public static class DiscountBean implements Serializable {
            @SerializedName("id")
            private int idX;
            /**
             * The development_id key of each discount object goes into development_idX, kept apart
             * from the entry's own development_id field.
             */
            @SerializedName("development_id")
            private int development_idX;
            private int type;
            private String title;
            private String content;

            public int getIdX() {
                return idX;
            }

            public void setIdX(int idX) {
                this.idX = idX;
            }

            public int getDevelopment_idX() {
                return development_idX;
            }

            public void setDevelopment_idX(int development_idX) {
                this.development_idX = development_idX;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Wraps one string so each characteristics element can be read as an object with a feature
         * key.
         */
        public static class FeatureBean implements Serializable {

            private String feature;

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }
        }
        /**金额**/
       public static class ShowRentIncomeMonthBean implements Serializable {

           /**
            * Three separate text parts read as sent; the class does not join, trim or parse them,
            * so callers decide how to combine and format them.
            */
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
        * Same start, mid and end keys as ShowRentIncomeMonthBean plus end1, but not a subclass of
        * it, so a value of one type cannot be passed where the other is expected.
        */
       public static class ShowLowTotalPriceBean implements Serializable {

           private String start;
           private String mid;
           private String end;
           private String end1;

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

           public String getEnd1() {
               return end1;
           }

           public void setEnd1(String end1) {
               this.end1 = end1;
           }
       }
    }
}
