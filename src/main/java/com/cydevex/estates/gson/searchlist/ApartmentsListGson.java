/*
 * Gson parses the listing reply in two levels. The outer data object (DataDTOX) carries one page
 * of DataDTO items plus lastPage. Each DataDTO nests its images, house types, price range and
 * recommended agents with their phone numbers. Field names follow the JSON keys exactly, so
 * camelCase and underscore names are mixed as the server sends them. Missing keys leave objects
 * and lists null and ints 0.
 */
package com.cydevex.estates.gson.searchlist;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** Reply of apartment/listing. */
public class ApartmentsListGson extends DBaseGson {
    /**
     * The outer data key holds DataDTOX, which has its own data key for the item list, so items
     * are reached as getData().getData().
     */
    private DataDTOX data;
    public DataDTOX getData() { return data; }

    public static class DataDTOX implements Serializable {
        private List<ApartmentsListGson.DataDTOX.DataDTO> data;
        /**
         * If the reply omits lastPage, Gson leaves it at 0.
         */
        private int lastPage;
        public List<ApartmentsListGson.DataDTOX.DataDTO> getData() { return data; }
        public int getLastPage() { return lastPage; }

        public static class DataDTO implements Serializable {
            /**
             * acreage and price are Strings, so the server's format is kept as text and must be
             * parsed before any arithmetic.
             */
            private String acreage;
            private List<ApartmentImageBean> apartmentImage;
            private String areaName;
            private String bedroomAll;
            private String cityName;
            private List<String> currency_symbol;  // TODO list
            private String development_logo;
            private String development_name;
            /**
             * For the int fields (floor_plans_type, id, isfold, rentalStatus), Gson accepts a
             * number or a numeric quoted string. A value such as "" or "abc" makes the whole reply
             * fail with JsonSyntaxException.
             */
            private int floor_plans_type;
            private List<String> highlights;  // TODO list
            private List<ApartmentsListGson.DataDTOX.DataDTO.HouseTypeDTO> houseType;
            private int id;
            private int isfold;
            private List<String> labelName;  // TODO list
            private String price;
            private ApartmentsListGson.DataDTOX.DataDTO.PriceArrDTO priceArr;
            private String price_text;
            private String provinceName;
            private List<RecommendAgentArrDTO> recommendAgentArr;
            /**
             * rentalStatus and rentalStatusStr are read as separate keys; neither is derived from
             * the other here.
             */
            private int rentalStatus;
            private String rentalStatusStr;
            private String title;
            public String getAcreage() { return acreage; }
            public List<ApartmentImageBean> getApartmentImage() { return apartmentImage; }
            public String getAreaName() { return areaName; }
            public String getBedroomAll() { return bedroomAll; }
            public String getCityName() { return cityName; }
            public List<String> getCurrency_symbol() { return currency_symbol; }
            public String getDevelopment_logo() { return development_logo; }
            public String getDevelopment_name() { return development_name; }
            public int getFloor_plans_type() { return floor_plans_type; }
            public List<String> getHighlights() { return highlights; }
            public List<ApartmentsListGson.DataDTOX.DataDTO.HouseTypeDTO> getHouseType() { return houseType; }
            public int getId() { return id; }
            public int getIsfold() { return isfold; }
            /**
             * isfold is the only field in this reply tree with a setter, so it is the one value
             * callers can change on a parsed item.
             */
            public void setIsfold(int isfold) { this.isfold = isfold; }
            public List<String> getLabelName() { return labelName; }
            public String getPrice() { return price; }
            public ApartmentsListGson.DataDTOX.DataDTO.PriceArrDTO getPriceArr() { return priceArr; }
            public String getPrice_text() { return price_text; }
            public String getProvinceName() { return provinceName; }
            public List<RecommendAgentArrDTO> getRecommendAgentArr() { return recommendAgentArr; }
            public int getRentalStatus() { return rentalStatus; }
            public String getRentalStatusStr() { return rentalStatusStr; }
            public String getTitle() { return title; }

            /**
             * Each nested bean implements Serializable, so a DataDTO with its lists can go through
             * Java serialization whole. A nested type without it would make that fail with
             * NotSerializableException.
             */
            public static class ApartmentImageBean implements Serializable {
                private String imageSrc;
                public String getImageSrc() { return imageSrc; }
            }

            public static class HouseTypeDTO implements Serializable {
                private String bedroom;
                public String getBedroom() { return bedroom; }
            }

            /**
             * start, mid and end are kept as Strings exactly as sent; nothing here orders or
             * converts them.
             */
            public static class PriceArrDTO implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }

            public static class RecommendAgentArrDTO implements Serializable {
                private String id;
                private String nickname;
                private String rongcloud;
                /**
                 * An agent may list several numbers, each a TelDTO.
                 */
                private List<ApartmentsListGson.DataDTOX.DataDTO.RecommendAgentArrDTO.TelDTO> tel;
                public String getId() { return id; }
                public String getNickname() { return nickname; }
                public String getRongcloud() { return rongcloud; }
                public List<ApartmentsListGson.DataDTOX.DataDTO.RecommendAgentArrDTO.TelDTO> getTel() { return tel; }

                public static class TelDTO implements Serializable {
                    /**
                     * The phone parts are Strings, so leading zeros or a plus sign survive
                     * parsing.
                     */
                    private String areaCode;
                    private String showtel;
                    private String tel;
                    public String getAreaCode() { return areaCode; }
                    public String getShowtel() { return showtel; }
                    public String getTel() { return tel; }
                }
            }
        }
    }
}
