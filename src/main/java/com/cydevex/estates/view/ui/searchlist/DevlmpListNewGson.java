/*
 * Gson-shaped model of a paged list reply: a wrapper whose data object holds total, lastPage and a
 * list of development entries. Each entry carries display strings, a price range, video and vrsee
 * image lists, consultants and a three-part total price. Gson fills fields by matching JSON keys
 * to field names, so renaming a field without a SerializedName annotation breaks parsing of that
 * key. Every nested class is Serializable as well, so a whole entry can be written with Java
 * serialization. Only isSelected and isfold have setters.
 */
package com.cydevex.estates.view.ui.searchlist;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of development/list, follow/follow_list. */
public class DevlmpListNewGson implements Serializable {
    /**
     * Stays null when the reply has no data key, since Gson leaves unmatched fields at their
     * defaults.
     */
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    /**
     * Page envelope: the entries of one page plus the paging counters.
     */
    public static class DataBeanX implements Serializable {
        /**
         * total and lastPage read 0 when the keys are absent.
         */
        private int total;
        /**
         * Null, not empty, when the key is missing or JSON null, so callers must check before
         * iterating.
         */
        private List<DataBean> data;
        private int lastPage;
        public int getTotal() { return total; }
        public List<DataBean> getData() { return data; }
        public int getLastPage() { return lastPage; }

        /**
         * One development entry of the list.
         */
        public static class DataBean implements Serializable {
            private ArrVedioBean arr_vedio;
            private List<ArrVrseeBean> arr_vrsee;
            private String completion_date;
            private List<ConsultationBean> consultation;
            private List<String> currency_symbol;  // TODO list
            private List<String> dev_feature_arr;  // TODO list
            private List<String> dev_type_arr;  // TODO list
            private String developer_name;
            private String development_logo;
            private String face_img;
            private int floor_plan;
            private int id;
            /**
             * isSelected and isfold are the only fields with setters, so they carry screen state
             * on top of the parsed reply; a fresh parse resets both to 0.
             */
            private int isSelected;
            private int isfold;
            /**
             * Prices are kept as strings exactly as received, with no rounding or formatting;
             * compare them as numbers only after parsing them.
             */
            private String max_price;
            private String min_price;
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
            /**
             * The fully qualified name refers to the nested ShowTotalPriceArrBean declared further
             * down in this entry.
             */
            private DevlmpListNewGson.DataBeanX.DataBean.ShowTotalPriceArrBean show_total_price_arr;
            private String sin_show_price;
            private String sin_show_unit_price;
            /**
             * These status values are plain ints and read 0 when the keys are absent.
             */
            private int status_vedio_abroad;
            private int status_vedio_china;
            private int status_vrsee;
            private String tag_str;
            private String uuid;
            public ArrVedioBean getArr_vedio() { return arr_vedio; }
            public List<ArrVrseeBean> getArr_vrsee() { return arr_vrsee; }
            public String getCompletion_date() { return completion_date; }
            public List<ConsultationBean> getConsultation() { return consultation; }
            public List<String> getCurrency_symbol() { return currency_symbol; }
            public List<String> getDev_feature_arr() { return dev_feature_arr; }
            public List<String> getDev_type_arr() { return dev_type_arr; }
            public String getDeveloper_name() { return developer_name; }
            public String getDevelopment_logo() { return development_logo; }
            public String getFace_img() { return face_img; }
            public int getFloor_plan() { return floor_plan; }
            public int getId() { return id; }
            public int getIsSelected() { return isSelected; }
            public void setIsSelected(int isSelected) { this.isSelected = isSelected; }
            public int getIsfold() { return isfold; }
            public void setIsfold(int isfold) { this.isfold = isfold; }
            public String getMax_price() { return max_price; }
            public String getMin_price() { return min_price; }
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
            public String getTag_str() { return tag_str; }
            public String getUuid() { return uuid; }

            /**
             * Videos come in two separate lists, abroad and china, and each element exposes only a
             * faceImg string.
             */
            public static class ArrVedioBean implements Serializable {
                private List<AbroadBean> abroad;
                private List<ChinaBean> china;
                public List<AbroadBean> getAbroad() { return abroad; }
                public List<ChinaBean> getChina() { return china; }

                /**
                 * AbroadBean and ChinaBean have the same shape but are distinct types, so a list
                 * of one cannot be assigned to the other.
                 */
                public static class AbroadBean implements Serializable {
                    private String faceImg;
                    public String getFaceImg() { return faceImg; }
                }

                public static class ChinaBean implements Serializable {
                    private String faceImg;
                    public String getFaceImg() { return faceImg; }
                }
            }

            public static class ArrVrseeBean implements Serializable {
                private String faceImg;
                public String getFaceImg() { return faceImg; }
            }

            public static class ConsultationBean implements Serializable {
                /**
                 * The JSON key id maps to idX; the field can be renamed freely as long as the
                 * annotation keeps "id".
                 */
                @SerializedName("id")
                private int idX;
                private String nickname;
                private String rongcloud;
                public int getIdX() { return idX; }
                public String getNickname() { return nickname; }
                public String getRongcloud() { return rongcloud; }
            }

            /**
             * Three independent string parts: start, mid and end. Any of them is null if missing
             * from the reply.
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
}
