/*
 * getData() gives a DataDTO with text details, coordinates, a price range, images, image
 * categories, house types, facilities and agents. Nested DTOs come in near-duplicate pairs,
 * DataDTO.DecorationBean with HouseTypeDTO.DecorationBean and PriceArrDTO with
 * HouseTypeDTO.PriceArrBean: distinct types with the same fields, so a value of one cannot be
 * passed where the other is expected. Several counts are Integer rather than int, so they are null
 * when unset and unboxing them throws NullPointerException.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of apartment/info: the serviced-apartment detail with its house types, images and agents. */
public class AptInfoResponse extends CompassResponse {
    private DataDTO data;
    public DataDTO getData() { return data; }

    public static class DataDTO implements Serializable {
        private String acreage;
        private String activity;
        private String address;
        /**
         * Flat list of images, each tagged with an imageTypeName string and the apartmentId it
         * belongs to.
         */
        private List<ApartmentImageDTO> apartmentImage;
        private String areaName;
        private String bedroomAll;
        /**
         * Integer, not int: null when unset, so assigning getBuildings() to an int throws
         * NullPointerException; countFloor and countHouse behave the same way.
         */
        private Integer buildings;
        private String cityName;
        private List<CommercialServiceBean> commercialService;
        private String constructionTime;
        private Integer countFloor;
        private Integer countHouse;
        /**
         * A list of DataDTO.DecorationBean, whereas each house type holds a single
         * HouseTypeDTO.DecorationBean.
         */
        private List<DecorationBean> decoration;
        private List<HouseTypeDTO> houseType;
        /**
         * Categories as name and value pairs, kept apart from the images in apartmentImage.
         */
        private List<AptInfoResponse.DataDTO.ImageTypeDTO> imageType;
        private String info;
        private List<String> labelName;
        /**
         * latitude and longitude are primitive doubles, so an unset coordinate reads 0.0, which is
         * a real point on the equator and prime meridian rather than a missing value.
         */
        private double latitude;
        private double longitude;
        private String ownerName;
        private String paymentStr;
        /**
         * Apartment-wide price range as start, mid and end strings, a different type from the
         * per-house PriceArrBean even though the fields match.
         */
        private AptInfoResponse.DataDTO.PriceArrDTO priceArr;
        private String provinceName;
        private SeoBean seo;
        private String shortestCycle;
        private List<SupportFacilitiesBean> supportFacilities;
        private String title;
        /**
         * Agents for the apartment, each carrying its own list of TelDTOX phone entries.
         */
        private List<AgentListDTO> agentList;
        /**
         * An int, while AgentListDTO.id is a String, so comparing the two needs a conversion.
         */
        private int id;
        public String getAcreage() { return acreage; }
        public String getActivity() { return activity; }
        public String getAddress() { return address; }
        public List<ApartmentImageDTO> getApartmentImage() { return apartmentImage; }
        public String getAreaName() { return areaName; }
        public String getBedroomAll() { return bedroomAll; }
        public Integer getBuildings() { return buildings; }
        public String getCityName() { return cityName; }
        public List<CommercialServiceBean> getCommercialService() { return commercialService; }
        public String getConstructionTime() { return constructionTime; }
        public Integer getCountFloor() { return countFloor; }
        public Integer getCountHouse() { return countHouse; }
        public List<DecorationBean> getDecoration() { return decoration; }
        public List<HouseTypeDTO> getHouseType() { return houseType; }
        public List<AptInfoResponse.DataDTO.ImageTypeDTO> getImageType() { return imageType; }
        public String getInfo() { return info; }
        public List<String> getLabelName() { return labelName; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public String getOwnerName() { return ownerName; }
        public String getPaymentStr() { return paymentStr; }
        public AptInfoResponse.DataDTO.PriceArrDTO getPriceArr() { return priceArr; }
        public String getProvinceName() { return provinceName; }
        public SeoBean getSeo() { return seo; }
        public String getShortestCycle() { return shortestCycle; }
        public List<SupportFacilitiesBean> getSupportFacilities() { return supportFacilities; }
        public String getTitle() { return title; }
        public List<AgentListDTO> getAgentList() { return agentList; }
        public int getId() { return id; }

        /**
         * CommercialServiceBean and SupportFacilitiesBean have identical icon and value fields but
         * remain separate types.
         */
        public static class CommercialServiceBean implements Serializable {
            private String icon;
            private String value;
            public String getIcon() { return icon; }
            public String getValue() { return value; }
        }

        public static class DecorationBean implements Serializable {
            private String value;
            public String getValue() { return value; }
        }

        /**
         * Holds description and tile, the latter read through getTile().
         */
        public static class SeoBean implements Serializable {
            private String description;
            private String tile;
            public String getDescription() { return description; }
            public String getTile() { return tile; }
        }

        public static class SupportFacilitiesBean implements Serializable {
            private String icon;
            private String value;
            public String getIcon() { return icon; }
            public String getValue() { return value; }
        }

        /**
         * Agent card: id and names as strings, telegram and whatsapp handles, and a list of
         * phones.
         */
        public static class AgentListDTO implements Serializable {
            private String companyName;
            private String headimg;
            private String id;
            private String nickname;
            private String rongcloud;
            /**
             * Each phone entry keeps areaCode, showtel and tel as separate strings.
             */
            private List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> tel;
            private String telegram;
            private String whatsapp;
            public String getCompanyName() { return companyName; }
            public String getHeadimg() { return headimg; }
            public String getId() { return id; }
            public String getNickname() { return nickname; }
            public String getRongcloud() { return rongcloud; }
            public List<AptInfoResponse.DataDTO.AgentListDTO.TelDTOX> getTel() { return tel; }
            public String getTelegram() { return telegram; }
            public String getWhatsapp() { return whatsapp; }

            /**
             * Same fields as GetAgentinfoResponse.DataBean.ArrPhoneBean apart from the camelCase
             * areaCode, yet the two are unrelated types.
             */
            public static class TelDTOX implements Serializable {
                private String areaCode;
                private String showtel;
                private String tel;
                public String getAreaCode() { return areaCode; }
                public String getShowtel() { return showtel; }
                public String getTel() { return tel; }
            }
        }

        /**
         * setId is the only setter in this type, so the image id can be reassigned while the other
         * fields stay as parsed.
         */
        public static class ApartmentImageDTO implements Serializable {
            private int apartmentId;
            private int id;
            private String imageSrc;
            private String imageTypeName;
            public int getApartmentId() { return apartmentId; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getImageSrc() { return imageSrc; }
            public String getImageTypeName() { return imageTypeName; }
        }

        /**
         * One rentable house type; room counts such as bedroom, bathroom and parlor are Strings,
         * and lastRoom is an Integer.
         */
        public static class HouseTypeDTO implements Serializable {
            private String area;
            private String balcony;
            private String bathroom;
            private String bedroom;
            private String checkInTimeStr;
            /**
             * Resolves to HouseTypeDTO.DecorationBean, not DataDTO.DecorationBean, because Java
             * picks the innermost member type in scope.
             */
            private DecorationBean decoration;
            private String floor;
            private String houseName;
            private int id;
            /**
             * A list of plain image strings, unlike the apartment level, which uses
             * ApartmentImageDTO objects.
             */
            private List<String> imageSrc;
            private String kitchen;
            /**
             * Integer like the apartment counts: null when unset, so unbox it only after a null
             * check.
             */
            private Integer lastRoom;
            private String parlor;
            private String paymentStr;
            /**
             * Per-house price range; start, mid and end are Strings, so comparing them needs
             * parsing first, since as text "900" sorts after "1000".
             */
            private PriceArrBean priceArr;
            /**
             * An int that reads 0 when unset; rentalStatusStr is a separate string field, and
             * nothing in this class links the two.
             */
            private int rentalStatus;
            private String rentalStatusStr;
            private String shortestCycle;
            public String getArea() { return area; }
            public String getBalcony() { return balcony; }
            public String getBathroom() { return bathroom; }
            public String getBedroom() { return bedroom; }
            public String getCheckInTimeStr() { return checkInTimeStr; }
            public DecorationBean getDecoration() { return decoration; }
            public String getFloor() { return floor; }
            public String getHouseName() { return houseName; }
            public int getId() { return id; }
            public List<String> getImageSrc() { return imageSrc; }
            public String getKitchen() { return kitchen; }
            public Integer getLastRoom() { return lastRoom; }
            public String getParlor() { return parlor; }
            public String getPaymentStr() { return paymentStr; }
            public PriceArrBean getPriceArr() { return priceArr; }
            public int getRentalStatus() { return rentalStatus; }
            public String getRentalStatusStr() { return rentalStatusStr; }
            public String getShortestCycle() { return shortestCycle; }

            /**
             * Shadows DataDTO.DecorationBean inside HouseTypeDTO; both hold a single value string.
             */
            public static class DecorationBean implements Serializable {
                private String value;
                public String getValue() { return value; }
            }

            public static class PriceArrBean implements Serializable {
                private String end;
                private String mid;
                private String start;
                public String getEnd() { return end; }
                public String getMid() { return mid; }
                public String getStart() { return start; }
            }
        }

        /**
         * One name and value string pair per image category.
         */
        public static class ImageTypeDTO implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public String getValue() { return value; }
        }

        /**
         * Apartment-level range whose start, mid and end strings are independent, so any of them
         * can be null while the others are set.
         */
        public static class PriceArrDTO implements Serializable {
            private String end;
            private String mid;
            private String start;
            public String getEnd() { return end; }
            public String getMid() { return mid; }
            public String getStart() { return start; }
        }
    }
}
