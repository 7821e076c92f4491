/*
 * Holds one parsed response whose data is a list of records, each with listing-style fields plus
 * nested image entries and a list of characteristic entries. JSOSO adds the data list on top of
 * what it inherits from CompassResponse. DataBean holds one record and CharacteristicsBean holds
 * one feature inside it. No method computes or checks anything: each getter returns the stored
 * value or reference as is and each setter overwrites it. So an unset int reads 0, an unset double
 * reads 0.0 and an unset String or List reads null.
 */
package com.cydevex.estates.bean;

import com.cydevex.estates.response.CompassResponse;

import java.util.List;

/**
 * Extends CompassResponse, so any fields declared there travel with the data list; JSOSO itself
 * declares only data.
 */
public class JSOSO extends CompassResponse {


    /**
     * Null until setData is called, so callers must check for null before iterating; an absent
     * list and an empty list are different states.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without a JSOSO instance, and it holds no link
     * back to the enclosing response.
     */
    public static class DataBean {

        /**
         * Every int field defaults to 0 when never set, so a real 0 and a missing value cannot be
         * told apart.
         */
        private int id;
        private int agent_id;
        /**
         * Declared as Object, so it can hold whatever value type is assigned; readers must inspect
         * and cast it themselves.
         */
        private Object house_ids;
        private int sold_price;
        private String config_city_name_0;
        private String config_city_name_1;
        private String config_city_name_2;
        /**
         * Unlike the other three city name fields this one is Object, not String, so code that
         * reads all four cannot treat them alike without a check or cast.
         */
        private Object config_city_name_3;
        /**
         * The three timestamps are kept as plain text and nothing here parses or compares them, so
         * ordering by time needs parsing by the caller.
         */
        private String finish_time;
        private String create_time;
        private String update_time;
        private int status;
        /**
         * Both coordinates default to 0.0, so a record with no position set reads as latitude 0,
         * longitude 0 rather than as absent.
         */
        private double maps_lat;
        private double maps_lng;
        /**
         * Floor count is text while the area fields below are int, so any numeric use needs
         * parsing and handling of non-numeric text.
         */
        private String total_floor;
        private int parking;
        private String support;
        /**
         * Held as a String, so leading zeros or symbols in the number survive unchanged.
         */
        private String owner_phone;
        /**
         * A single String rather than a list; any splitting into separate ids is left to the
         * caller.
         */
        private String landmark_ids;
        private int agent_store_id;
        private int company_id;
        private int sort;
        private String no_pass_reason;
        private int admin_id;
        private int floor_area;
        private int construction_area;
        private int planned_households_num;
        private int property_costs;
        /**
         * delivery_time and open_time are ints, unlike the String timestamps above, so the two
         * groups of times cannot be compared without converting one form.
         */
        private int delivery_time;
        private String property;
        private int open_time;
        /**
         * Both rates are held as text, so a value such as a percentage string is kept verbatim and
         * must be parsed before any arithmetic.
         */
        private String green_rate;
        private String volume_rate;
        private String properties_types;
        private String pre_sale_cert_num;
        private String street;
        private String house_number;
        private int development_id;
        private String development_name;
        private String description;
        private String info;
        private String location;
        private String structure;
        private String developer;
        private String property_company;
        private String sales_office_address;
        /**
         * An int, not a boolean, so any value is stored without complaint, not only the ones a
         * caller tests for.
         */
        private int isFollow;
        /**
         * Null until set, like characteristics below, so check before iterating.
         */
        private List<String> face_img;
        /**
         * Each CharacteristicsBean carries its own development_id, which need not match this
         * record's development_id because nothing links or checks the two.
         */
        private List<CharacteristicsBean> characteristics;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        /**
         * Returns the raw Object, so a caller expecting a particular type must test with
         * instanceof before casting to avoid ClassCastException.
         */
        public Object getHouse_ids() {
            return house_ids;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setHouse_ids(Object house_ids) {
            this.house_ids = house_ids;
        }

        public int getSold_price() {
            return sold_price;
        }

        /**
         * No setter in this class validates its input, so negative prices, ids or areas are stored
         * as given.
         */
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

        public Object getConfig_city_name_3() {
            return config_city_name_3;
        }

        public void setConfig_city_name_3(Object config_city_name_3) {
            this.config_city_name_3 = config_city_name_3;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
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

        public int getStatus() {
            return status;
        }

        /**
         * status is stored as a bare int; no range or set of allowed values is enforced here.
         */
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

        public int getSort() {
            return sort;
        }

        /**
         * sort is a plain int and nothing in this class orders records by it, so any ordering must
         * happen where the list is used.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getNo_pass_reason() {
            return no_pass_reason;
        }

        public void setNo_pass_reason(String no_pass_reason) {
            this.no_pass_reason = no_pass_reason;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public int getFloor_area() {
            return floor_area;
        }

        public void setFloor_area(int floor_area) {
            this.floor_area = floor_area;
        }

        public int getConstruction_area() {
            return construction_area;
        }

        public void setConstruction_area(int construction_area) {
            this.construction_area = construction_area;
        }

        public int getPlanned_households_num() {
            return planned_households_num;
        }

        public void setPlanned_households_num(int planned_households_num) {
            this.planned_households_num = planned_households_num;
        }

        public int getProperty_costs() {
            return property_costs;
        }

        public void setProperty_costs(int property_costs) {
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

        /**
         * Follows JavaBean getter naming for an int field named isFollow, which gives the bean
         * property isFollow. Renaming the field or this accessor changes that property name for
         * any bean- or reflection-based reader.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Returns the stored list reference, so edits through it change this record.
         */
        public List<String> getFace_img() {
            return face_img;
        }

        public void setFace_img(List<String> face_img) {
            this.face_img = face_img;
        }

        /**
         * Same sharing rule as getFace_img: the live list is returned, not a copy.
         */
        public List<CharacteristicsBean> getCharacteristics() {
            return characteristics;
        }

        public void setCharacteristics(List<CharacteristicsBean> characteristics) {
            this.characteristics = characteristics;
        }

        /**
         * Static nested inside DataBean, so instances stand alone and carry no reference to the
         * record that lists them.
         */
        public static class CharacteristicsBean {

            /**
             * house_id ties the entry to a house by id only; no object reference is kept.
             */
            private int house_id;
            private String house_config_name;
            private int development_id;
            private String create_time;
            private String update_time;
            /**
             * Feature text is kept exactly as given and reads null when unset.
             */
            private String feature;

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
