/*
 * Models the response for one development as a CompassResponse subclass that carries an isFollow
 * int and a DataBean tree. DataBean groups a DevelopmenInfoBean of details, a
 * DevelopmentImgListBean of house-type images, a living string, and lists of CharacteristicsBean
 * and SupportDataBean entries. DevelopmenInfoBean in turn holds a list of phone entries and a
 * ConsultationBean. Every type is a plain holder whose getters and setters store and return values
 * unchanged. Callers walk the tree down from getData() and must handle null at each level that was
 * never set.
 */
package com.cydevex.estates.response.development;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

public class DevelopmentInfoResponse extends CompassResponse {

    /**
     * isFollow lives on the response, next to data, and reads 0 when unset.
     */
    private int isFollow;

    /**
     * Null until setData is called, so getData().getDevelopmenInfo() throws a NullPointerException
     * on a response without data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Unlike the agent listing beans, none of the nested types in this file implements
     * Serializable.
     */
    public static class DataBean {

        /**
         * The DataBean.X prefix used in these declarations names the same nested types as the
         * short names would.
         */
        private DataBean.DevelopmenInfoBean developmenInfo;

        private DataBean.DevelopmentImgListBean developmentImgList;
        /**
         * living is a plain String, and no format is enforced on it here.
         */
        private String living;

        public DataBean.DevelopmenInfoBean getDevelopmenInfo() {
            return developmenInfo;
        }

        public void setDevelopmenInfo(DataBean.DevelopmenInfoBean developmenInfo) {
            this.developmenInfo = developmenInfo;
        }

        public String getLiving() {
            return living;
        }

        public void setLiving(String living) {
            this.living = living;
        }

        public DataBean.DevelopmentImgListBean getDevelopmentImgList() {
            return developmentImgList;
        }

        public void setDevelopmentImgList(DataBean.DevelopmentImgListBean developmentImgList) {
            this.developmentImgList = developmentImgList;
        }

        /**
         * Declared after the accessors above, which does not change behaviour. Both lists are null
         * until set and are returned by reference.
         */
        private List<DataBean.CharacteristicsBean> characteristics;
        private List<DataBean.SupportDataBean> supportData;



        public List<DataBean.CharacteristicsBean> getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(List<DataBean.CharacteristicsBean> characteristics) {
            this.characteristics = characteristics;
        }

        public List<DataBean.SupportDataBean> getSupportData() {
            return supportData;
        }

        public void setSupportData(List<DataBean.SupportDataBean> supportData) {
            this.supportData = supportData;
        }

        /**
         * Each entry pairs an icon string with a value string. Nothing here checks that either one
         * is present.
         */
        public static class SupportDataBean {
            private String icon;
            private String value;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Wraps one feature string per entry, whereas the agent listing bean keeps its features
         * directly as a List of String.
         */
        public static class CharacteristicsBean {
            private String feature;

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }
        }

        /**
         * Holds a single list, imagetype_house_type. A null list stays null, because the getter
         * does not substitute an empty one.
         */
        public static class DevelopmentImgListBean {

            private List<DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> imagetype_house_type;

            public List<DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> getImagetype_house_type() {
                return imagetype_house_type;
            }

            public void setImagetype_house_type(List<DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> imagetype_house_type) {
                this.imagetype_house_type = imagetype_house_type;
            }

            /**
             * area is a float here, whereas the agent listing keeps area as a String. bedroom and
             * bathroom are ints that read 0 when absent, so 0 cannot be told apart from a missing
             * count.
             */
            public static class ImagetypeHouseTypeBean {
                private String image_path;
                private String house_type_name;
                private float area;
                private int bedroom;

                /**
                 * typename and house_type_name are separate strings, and no relation between them
                 * is enforced.
                 */
                private String typename;
                private int bathroom;

                public int getBedroom() {
                    return bedroom;
                }

                public void setBedroom(int bedroom) {
                    this.bedroom = bedroom;
                }

                public String getTypename() {
                    return typename;
                }

                public void setTypename(String typename) {
                    this.typename = typename;
                }

                public String getHouse_type_name() {
                    return house_type_name;
                }

                public void setHouse_type_name(String house_type_name) {
                    this.house_type_name = house_type_name;
                }

                public float getArea() {
                    return area;
                }

                public void setArea(float area) {
                    this.area = area;
                }


                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }

                public int getBathroom() {
                    return bathroom;
                }

                public void setBathroom(int bathroom) {
                    this.bathroom = bathroom;
                }
            }
        }

        /**
         * Flat detail record for the development. The unqualified ArrPhoneBean and
         * ConsultationBean types resolve to the static classes nested inside it.
         */
        public static class DevelopmenInfoBean {
            private int id;
            /**
             * maps_lat and maps_lng are doubles, so an unset pair reads 0.0 and 0.0 rather than
             * null. Callers cannot tell a missing pair from those actual values.
             */
            private double maps_lat;
            private String structure;
            /**
             * sold_price, finish_time and total_floor are Strings, so no numeric or date parsing
             * happens in this class.
             */
            private String sold_price;
            private String location;
            private String developer;
            private String splice_location;
            private String finish_time;
            private String total_floor;
            private String info;
            private double maps_lng;
            private String development_name;
            /**
             * parking is an int and reads 0 when unset.
             */
            private int parking;
            /**
             * arr_phone holds one ArrPhoneBean per entry. This list and face_img are stored and
             * returned by reference, without copying.
             */
            private List<ArrPhoneBean> arr_phone;

            private List<String> face_img;

            private ConsultationBean consultation;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getMaps_lat() {
                return maps_lat;
            }

            public void setMaps_lat(double maps_lat) {
                this.maps_lat = maps_lat;
            }

            public String getStructure() {
                return structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }

            public String getSold_price() {
                return sold_price;
            }

            public void setSold_price(String sold_price) {
                this.sold_price = sold_price;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getDeveloper() {
                return developer;
            }

            public void setDeveloper(String developer) {
                this.developer = developer;
            }

            public String getSplice_location() {
                return splice_location;
            }

            public void setSplice_location(String splice_location) {
                this.splice_location = splice_location;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public String getTotal_floor() {
                return total_floor;
            }

            public void setTotal_floor(String total_floor) {
                this.total_floor = total_floor;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public double getMaps_lng() {
                return maps_lng;
            }

            public void setMaps_lng(double maps_lng) {
                this.maps_lng = maps_lng;
            }

            public String getDevelopment_name() {
                return development_name;
            }

            public void setDevelopment_name(String development_name) {
                this.development_name = development_name;
            }

            public int getParking() {
                return parking;
            }

            public void setParking(int parking) {
                this.parking = parking;
            }

            public List<ArrPhoneBean> getArr_phone() {
                return arr_phone;
            }

            public void setArr_phone(List<ArrPhoneBean> arr_phone) {
                this.arr_phone = arr_phone;
            }

            public List<String> getFace_img() {
                return face_img;
            }

            public void setFace_img(List<String> face_img) {
                this.face_img = face_img;
            }

            public ConsultationBean getConsultation() {
                return consultation;
            }

            public void setConsultation(ConsultationBean consultation) {
                this.consultation = consultation;
            }

            /**
             * types is an int that is returned as-is, and no meaning for its values is defined
             * here. The id reads 0 and the string fields read null until set.
             */
            public static class ConsultationBean {

                private int id;
                private String rongcloud;
                private int types;
                private String headimg;
                private String nickname;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getRongcloud() {
                    return rongcloud;
                }

                public void setRongcloud(String rongcloud) {
                    this.rongcloud = rongcloud;
                }

                public int getTypes() {
                    return types;
                }

                public void setTypes(int types) {
                    this.types = types;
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
            }

            /**
             * Each entry keeps tel, area_code and showtel separately. Nothing here joins the area
             * code to the number or derives showtel from tel, so callers choose which one to use.
             */
            public static class ArrPhoneBean {

                private String tel;
                private String area_code;

                private String showtel;

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public String getArea_code() {
                    return area_code;
                }

                public void setArea_code(String area_code) {
                    this.area_code = area_code;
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
