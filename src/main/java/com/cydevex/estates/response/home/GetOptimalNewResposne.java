/*
 * Holds a list of property-development records as plain data, adding a single data list to
 * whatever the CompassResponse base carries. Each DataBean entry is a flat record of one
 * development's location, building figures, sale flags and agent ids, plus an optional list of
 * CharacteristicsBean feature rows. Nothing here computes a value: every member is a field with a
 * getter and setter, so values come in through the setters or through name-based field mapping and
 * go out through the getters. Field names keep the snake_case spelling of the payload keys, so
 * renaming a field changes which key it binds to under name-based JSON mapping. Paging numbers are
 * stored on each entry rather than on the response.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

public class GetOptimalNewResposne extends CompassResponse {

    /**
     * Stays null until setData is called, so callers must check for null as well as for an empty
     * list before reading any entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the caller's list reference as is, so later changes made through that reference
        // also show through getData.
        this.data = data;
    }

    /**
     * One development record. Fields of type int and double default to 0 when never set, so a 0 in
     * an id, price, flag or coordinate cannot be told apart from a missing value. String, List and
     * Object fields default to null instead.
     */
    public static class DataBean {
        private int agent_store_id;// 门店ID
        private int company_id;// 中介公司ID
        /**
         * Kept as text, while open_time and delivery_time below are ints, so these dates need
         * different handling when they are compared or formatted.
         */
        private String finish_time;// 竣工时间
        private int admin_id;
        private int agent_id;
        /**
         * These timestamps are Strings here, whereas GetOptimalRsponse.DataBean declares
         * create_time and update_time as int, so the two record types cannot share time-handling
         * code unchanged.
         */
        private String create_time;// 创建时间
        private String update_time;// 更新时间
        /**
         * Page counters live on each entry rather than on the response, so a caller reads them
         * from an element such as data.get(0). With an empty list there is no page information at
         * all, and both counters read 0 if never set.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * currentPage and totalPage are camelCase while almost every other field is snake_case, so
         * under name-based mapping they only bind to keys spelled exactly currentPage and
         * totalPage.
         */
        private int currentPage;
        private int totalPage;


        public int getAgent_store_id() {
            return agent_store_id;
        }

        public void setAgent_store_id(int agent_store_id) {
            this.agent_store_id = agent_store_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }


        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }


        private String property_company;
        private String street;
        private String structure;
        private String location;
        /**
         * Held as an int, like open_time, so an unset value reads as 0 and code that formats it as
         * a time must treat 0 as missing.
         */
        private int delivery_time;
        private String property;
        private String description;
        private String config_city_name_0;
        /**
         * Typed Object, unlike the three String config_city_name fields, so it accepts any value
         * shape. Callers must check its runtime type before casting it.
         */
        private Object config_city_name_3;
        private String sales_office_address;
        private String developer;
        private int open_time;
        /**
         * Held as one String rather than a list, so any separate ids inside it have to be split
         * out by the caller.
         */
        private String landmark_ids;
        private String info;
        private String properties_types;
        private String config_city_name_2;
        private String config_city_name_1;
        private int id;
        /**
         * Area and floor figures are Strings, so sums or sorting need parsing first. Text order
         * also differs from numeric order: "9" sorts after "10".
         */
        private String floor_area;// 建筑面积
        private String construction_area;// 占地面积
        private String total_floor;// 总楼层
        private String house_number;
        /**
         * Rates are text like the area fields, so a comparison such as volume_rate against a
         * threshold needs a parse that can fail on a non-numeric value.
         */
        private String volume_rate;
        private String pre_sale_cert_num;
        private int planned_households_num;
        private int parking;
        private String property_costs;
        private String green_rate;
        private String support;
        private String owner_phone;
        /**
         * Spelled isFollow here, while GetOptimalRsponse and GetSearchResponse use is_follow, so
         * the same payload key cannot fill both spellings under name-based mapping.
         */
        private int isFollow;// 是否关注
        /**
         * A list of image strings here, whereas the other two DataBean types hold face_img as a
         * single String.
         */
        private List<String> face_img;// 封面图片
        /**
         * Both coordinates default to 0.0, so an unset location reads as the point (0, 0) and is
         * indistinguishable from a real value there.
         */
        private double maps_lng;
        private double maps_lat;
        /**
         * Declared as Object, like label_ids, so the value may be any shape and must be
         * type-checked before use.
         */
        private Object house_ids;
        /**
         * An int here, so a fractional price cannot be held. GetSearchResponse.DataBean declares
         * sold_price as a String.
         */
        private int sold_price;
        private int status;
        private int sort;
        private String no_pass_reason;// 审核未通过原因
        /**
         * Status and flag fields are ints, not booleans, so callers compare against specific
         * numbers, and an unset flag reads as 0.
         */
        private int sold_status;// 楼盘开售状态
        private int is_adv;// 是否有广告位
        private int recommend;// 是否推荐
        private Object label_ids;
        /**
         * Held alongside id, and both are ints defaulting to 0, so a record with only one of them
         * set still reads 0 for the other.
         */
        private int development_id; //楼盘ID
        private String development_name; //楼盘名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored Object unchanged. The caller owns the cast, and a wrong cast fails
         * with ClassCastException at the call site.
         */
        public Object getHouse_ids() {
            return house_ids;
        }

        public void setHouse_ids(Object house_ids) {
            this.house_ids = house_ids;
        }

        public int getSold_price() {
            return sold_price;
        }

        public void setSold_price(int sold_price) {
            this.sold_price = sold_price;
        }

        public String getConfig_city_name_0() {
            return config_city_name_0;
        }

        public void setConfig_city_name_0(String config_city_name_0) {
            this.config_city_name_0 = config_city_name_0;
        }

        public String getConfig_city_name_1() {
            return config_city_name_1;
        }

        public void setConfig_city_name_1(String config_city_name_1) {
            this.config_city_name_1 = config_city_name_1;
        }

        public String getConfig_city_name_2() {
            return config_city_name_2;
        }

        public void setConfig_city_name_2(String config_city_name_2) {
            this.config_city_name_2 = config_city_name_2;
        }

        /**
         * Same Object contract as config_city_name_3: no conversion happens here, so callers
         * decide how to read the value.
         */
        public Object getConfig_city_name_3() {
            return config_city_name_3;
        }

        public void setConfig_city_name_3(Object config_city_name_3) {
            this.config_city_name_3 = config_city_name_3;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getMaps_lat() {
            return maps_lat;
        }

        public void setMaps_lat(double maps_lat) {
            this.maps_lat = maps_lat;
        }

        public double getMaps_lng() {
            return maps_lng;
        }

        public void setMaps_lng(double maps_lng) {
            this.maps_lng = maps_lng;
        }

        public String getTotal_floor() {
            return total_floor;
        }

        public void setTotal_floor(String total_floor) {
            this.total_floor = total_floor;
        }

        public int getParking() {
            return parking;
        }

        public void setParking(int parking) {
            this.parking = parking;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getLandmark_ids() {
            return landmark_ids;
        }

        public void setLandmark_ids(String landmark_ids) {
            this.landmark_ids = landmark_ids;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getNo_pass_reason() {
            return no_pass_reason;
        }

        public void setNo_pass_reason(String no_pass_reason) {
            this.no_pass_reason = no_pass_reason;
        }

        public String getFloor_area() {
            return floor_area;
        }

        public void setFloor_area(String floor_area) {
            this.floor_area = floor_area;
        }

        public String getConstruction_area() {
            return construction_area;
        }

        public void setConstruction_area(String construction_area) {
            this.construction_area = construction_area;
        }

        public int getPlanned_households_num() {
            return planned_households_num;
        }

        public void setPlanned_households_num(int planned_households_num) {
            this.planned_households_num = planned_households_num;
        }

        public String getProperty_costs() {
            return property_costs;
        }

        public void setProperty_costs(String property_costs) {
            this.property_costs = property_costs;
        }

        public int getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(int delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getOpen_time() {
            return open_time;
        }

        public void setOpen_time(int open_time) {
            this.open_time = open_time;
        }

        public String getGreen_rate() {
            return green_rate;
        }

        public void setGreen_rate(String green_rate) {
            this.green_rate = green_rate;
        }

        public String getVolume_rate() {
            return volume_rate;
        }

        public void setVolume_rate(String volume_rate) {
            this.volume_rate = volume_rate;
        }

        public String getProperties_types() {
            return properties_types;
        }

        public void setProperties_types(String properties_types) {
            this.properties_types = properties_types;
        }

        public String getPre_sale_cert_num() {
            return pre_sale_cert_num;
        }

        public void setPre_sale_cert_num(String pre_sale_cert_num) {
            this.pre_sale_cert_num = pre_sale_cert_num;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public int getSold_status() {
            return sold_status;
        }

        public void setSold_status(int sold_status) {
            this.sold_status = sold_status;
        }

        public int getIs_adv() {
            return is_adv;
        }

        public void setIs_adv(int is_adv) {
            this.is_adv = is_adv;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public Object getLabel_ids() {
            return label_ids;
        }

        public void setLabel_ids(Object label_ids) {
            this.label_ids = label_ids;
        }

        public int getDevelopment_id() {
            return development_id;
        }

        public void setDevelopment_id(int development_id) {
            this.development_id = development_id;
        }

        public String getDevelopment_name() {
            return development_name;
        }

        public void setDevelopment_name(String development_name) {
            this.development_name = development_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }


        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getProperty_company() {
            return property_company;
        }

        public void setProperty_company(String property_company) {
            this.property_company = property_company;
        }

        public String getSales_office_address() {
            return sales_office_address;
        }

        public void setSales_office_address(String sales_office_address) {
            this.sales_office_address = sales_office_address;
        }


        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it alters this entry's
         * images.
         */
        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        /**
         * Null until set, so an entry whose characteristics were never filled returns null from
         * getCharacteristics, not an empty list.
         */
        private List<CharacteristicsBean> characteristics;

        public List<CharacteristicsBean> getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(List<CharacteristicsBean> characteristics) {
            this.characteristics = characteristics;
        }

        /**
         * One feature row tied to a development and a house through development_id and house_id.
         * Both ints default to 0, so a 0 house_id may mean no house was set. Its create_time and
         * update_time are Strings, matching the outer DataBean.
         */
        public static class CharacteristicsBean {
            private int development_id;
            private String feature;
            private String create_time;
            private String update_time;
            private String house_config_name;
            private int house_id;

            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            public String getHouse_config_name() {
                return house_config_name;
            }

            public void setHouse_config_name(String house_config_name) {
                this.house_config_name = house_config_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }


            public int getDevelopment_id() {
                return development_id;
            }

            public void setDevelopment_id(int development_id) {
                this.development_id = development_id;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }
        }
    }
}
