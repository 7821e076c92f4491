/*
 * Models the JSON body of an agent-info reply as plain beans bound through Gson, whose
 * SerializedName annotation it imports. AgentinfoResponse adds a data member to whatever
 * CompassResponse declares, and each static nested class mirrors one nested JSON object or array
 * element. Gson fills the tree from the top down: data becomes DataBean, house_dev_list becomes
 * HouseDevListBean, its list becomes ListBean entries, those hold price and characteristics beans,
 * and tel becomes TelBean items. Every getter returns its stored field and every setter replaces
 * it, with no checks or computation. As a result, keys missing from the JSON leave ints at 0 and
 * references at null.
 */
package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply type. It contributes only the data member; anything else in the reply comes from
 * CompassResponse. After parsing, a caller reaches the agent payload only through getData().
 */
public class AgentinfoResponse extends CompassResponse {

    /**
     * Null when the reply has no data key or the key holds JSON null. Nothing here substitutes an
     * empty DataBean, so callers must check before dereferencing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to that DataBean show
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One agent's profile. Under Gson's default naming, fields bind to JSON keys spelled exactly
     * like the field names, snake_case included. Only statusX in ListBean carries a SerializedName
     * override. Renaming any other field here silently stops it from being filled, because an
     * unmatched key is simply skipped.
     */
    public static class DataBean {

        /**
         * Every int field in these beans must receive a whole JSON number within int range. A
         * value such as 12.5, or one past 2147483647, makes Gson reject the whole reply instead of
         * truncating it.
         */
        private int id;
        private String nickname;
        private String headimg;
        /**
         * Kept as a raw int, not a boolean, and the model does not restrict it to 0 or 1.
         * Comparisons should therefore test exact values rather than assume only two are possible.
         */
        private int is_independent_agent;
        /**
         * An int, not a date object; any conversion is left to callers. A missing key reads as 0,
         * which cannot be told apart from an explicit 0.
         */
        private int join_time;
        private int contact_num;
        private int look_demand_num;
        private String introduce;
        private int show_active_type;
        private int company_id;
        private String company_name_show;
        private int is_follow;
        /**
         * A single nested object rather than an array, even though the name ends in list. The
         * array of entries sits one level down in HouseDevListBean.list.
         */
        private HouseDevListBean house_dev_list;
        /**
         * Kept as an opaque string; this class never parses or inspects it.
         */
        private String rongcloud;
        /**
         * Each JSON array element becomes one TelBean, in array order. An empty JSON array gives
         * an empty list, while a missing key leaves null, so callers must handle both cases.
         */
        private List<TelBean> tel;
        /**
         * String lists fill element by element. A numeric JSON element is turned into its text
         * form, but a nested object or array inside the list makes parsing fail.
         */
        private List<String> language_arr;
        private List<String> service_area_value_arr;
        private List<String> label_show_arr;
        /**
         * Strings are stored exactly as received. An empty string and a missing key stay distinct,
         * the first giving "" and the second giving null.
         */
        private String share_url;
        private String complaint_valid_msg;

        public String getComplaint_valid_msg() {
            return complaint_valid_msg;
        }

        public void setComplaint_valid_msg(String complaint_valid_msg) {
            this.complaint_valid_msg = complaint_valid_msg;
        }

        /**
         * Returns the very list the bean holds, not a copy. Adding to it or clearing it changes
         * this bean for every later reader.
         */
        public List<String> getLabel_show_arr() {
            return label_show_arr;
        }

        /**
         * Stores the caller's list itself, so later edits the caller makes to that list show
         * through getLabel_show_arr().
         */
        public void setLabel_show_arr(List<String> label_show_arr) {
            this.label_show_arr = label_show_arr;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getRongcloud() {
            return rongcloud;
        }

        public void setRongcloud(String rongcloud) {
            this.rongcloud = rongcloud;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getIs_independent_agent() {
            return is_independent_agent;
        }

        public void setIs_independent_agent(int is_independent_agent) {
            this.is_independent_agent = is_independent_agent;
        }

        public int getJoin_time() {
            return join_time;
        }

        public void setJoin_time(int join_time) {
            this.join_time = join_time;
        }

        public int getContact_num() {
            return contact_num;
        }

        public void setContact_num(int contact_num) {
            this.contact_num = contact_num;
        }

        public int getLook_demand_num() {
            return look_demand_num;
        }

        public void setLook_demand_num(int look_demand_num) {
            this.look_demand_num = look_demand_num;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getShow_active_type() {
            return show_active_type;
        }

        public void setShow_active_type(int show_active_type) {
            this.show_active_type = show_active_type;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name_show() {
            return company_name_show;
        }

        public void setCompany_name_show(String company_name_show) {
            this.company_name_show = company_name_show;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * May return null when house_dev_list is absent. A chained call such as
         * getHouse_dev_list().getList() then throws NullPointerException unless the result is
         * checked first.
         */
        public HouseDevListBean getHouse_dev_list() {
            return house_dev_list;
        }

        public void setHouse_dev_list(HouseDevListBean house_dev_list) {
            this.house_dev_list = house_dev_list;
        }

        public List<TelBean> getTel() {
            return tel;
        }

        public void setTel(List<TelBean> tel) {
            this.tel = tel;
        }

        public List<String> getLanguage_arr() {
            return language_arr;
        }

        public void setLanguage_arr(List<String> language_arr) {
            this.language_arr = language_arr;
        }

        public List<String> getService_area_value_arr() {
            return service_area_value_arr;
        }

        public void setService_area_value_arr(List<String> service_area_value_arr) {
            this.service_area_value_arr = service_area_value_arr;
        }

        /**
         * Paging wrapper around the entry list. current_page and last_page are stored as received
         * and never compared here, so any test of whether more pages remain is the caller's own.
         * For example, with current_page 2 and last_page 5 the check 2 < 5 happens outside this
         * class.
         */
        public static class HouseDevListBean {

            private int current_page;
            private int current_type;
            /**
             * The five exit_ ints are independent fields. Nothing links them to each other or to
             * current_type, and each reads 0 when its key is missing.
             */
            private int exit_rent;
            private int exit_buy;
            private int exit_land_rent;
            private int exit_land_buy;
            private int exit_dev;
            private int last_page;
            /**
             * Each element maps to one ListBean, and the list keeps the JSON array's order. This
             * is the only collection in the wrapper.
             */
            private List<ListBean> list;

            /**
             * The accessors are listed in a different order from the fields. Gson binds by field
             * name through reflection, so neither order affects parsing.
             */
            public int getExit_rent() {
                return exit_rent;
            }

            public void setExit_rent(int exit_rent) {
                this.exit_rent = exit_rent;
            }

            public int getExit_buy() {
                return exit_buy;
            }

            public void setExit_buy(int exit_buy) {
                this.exit_buy = exit_buy;
            }

            public int getExit_land_rent() {
                return exit_land_rent;
            }

            public void setExit_land_rent(int exit_land_rent) {
                this.exit_land_rent = exit_land_rent;
            }

            public int getExit_land_buy() {
                return exit_land_buy;
            }

            public void setExit_land_buy(int exit_land_buy) {
                this.exit_land_buy = exit_land_buy;
            }

            public int getExit_dev() {
                return exit_dev;
            }

            public void setExit_dev(int exit_dev) {
                this.exit_dev = exit_dev;
            }

            public int getCurrent_type() {
                return current_type;
            }

            public void setCurrent_type(int current_type) {
                this.current_type = current_type;
            }

            /**
             * Returns the page value exactly as sent. The bean does not clamp it to last_page or
             * reject values such as 0.
             */
            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            /**
             * Returns the stored list or null. No empty-list default is supplied when the key is
             * absent.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry of the list. Its fields are declared in two blocks: those up to maps_lng
             * sit above the accessors, and those from maps_lat onward sit below them. Java allows
             * fields anywhere in a class body, and Gson sees both blocks alike.
             */
            public static class ListBean {

                private int id;
                /**
                 * totalPage and currentPage are camelCase, unlike their snake_case neighbours.
                 * Under default naming they fill only from keys spelled exactly totalPage and
                 * currentPage. Keys named total_page or current_page leave them at 0.
                 */
                private int totalPage;
                private int currentPage;
                private String wap_url;
                private int true_authen;
                /**
                 * The JSON key must be spelled exactly status_vedio for this field to fill. The
                 * same exact-match rule holds for status_vrsee on the next line.
                 */
                private int status_vedio;
                private int status_vrsee;
                private int agent_id;
                /**
                 * config_city_name and its _0 and _1 variants are three independent strings.
                 * Nothing here combines them into one value or falls back from one to another when
                 * a value is null.
                 */
                private String config_city_name;
                private String config_city_name_0;
                private String config_city_name_1;
                private String specific_location;
                /**
                 * down_payment, sold_price and deposit are ints. A JSON value such as 1500.5 for
                 * any of them fails parsing rather than rounding to 1500 or 1501.
                 */
                private int down_payment;
                private int negotiable;
                private int sold_price;
                /**
                 * A String, unlike the numeric fields around it, so a value like "120.5" is kept
                 * verbatim. Any arithmetic on it requires the caller to parse it first.
                 */
                private String area;
                /**
                 * The three config_type_name_ strings are stored separately, and no ordering or
                 * hierarchy between them is enforced.
                 */
                private String config_type_name_1;
                private String config_type_name_2;
                private String config_type_name_3;
                private int shower_room_number;
                private int bed_room_number;
                private int pay_times;
                private int deposit;
                /**
                 * Held as a String, so leading zeros or a leading plus sign in the JSON text
                 * survive unchanged. An int would drop them.
                 */
                private String owner_phone;
                private int maps_lng;

                public int getTotalPage() {
                    return totalPage;
                }

                public void setTotalPage(int totalPage) {
                    this.totalPage = totalPage;
                }

                public int getCurrentPage() {
                    return currentPage;
                }

                public void setCurrentPage(int currentPage) {
                    this.currentPage = currentPage;
                }

                public String getWap_url() {
                    return wap_url;
                }

                public void setWap_url(String wap_url) {
                    this.wap_url = wap_url;
                }

                public int getTrue_authen() {
                    return true_authen;
                }

                public void setTrue_authen(int true_authen) {
                    this.true_authen = true_authen;
                }


                /**
                 * ListBean's own id. In code it is unrelated to DataBean.id, and both are plain
                 * ints read independently.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * agent_id is never checked against the enclosing DataBean.id, so a mismatch
                 * passes through unnoticed.
                 */
                public int getAgent_id() {
                    return agent_id;
                }

                public void setAgent_id(int agent_id) {
                    this.agent_id = agent_id;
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

                public String getConfig_city_name() {
                    return config_city_name;
                }

                public void setConfig_city_name(String config_city_name) {
                    this.config_city_name = config_city_name;
                }

                public String getSpecific_location() {
                    return specific_location;
                }

                public void setSpecific_location(String specific_location) {
                    this.specific_location = specific_location;
                }

                public int getDown_payment() {
                    return down_payment;
                }

                public void setDown_payment(int down_payment) {
                    this.down_payment = down_payment;
                }

                /**
                 * A raw int with no boolean view. Whether a nonzero value counts as true is left
                 * to the caller.
                 */
                public int getNegotiable() {
                    return negotiable;
                }

                public void setNegotiable(int negotiable) {
                    this.negotiable = negotiable;
                }

                public int getSold_price() {
                    return sold_price;
                }

                public void setSold_price(int sold_price) {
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

                public String getConfig_type_name_3() {
                    return config_type_name_3;
                }

                public void setConfig_type_name_3(String config_type_name_3) {
                    this.config_type_name_3 = config_type_name_3;
                }

                public int getShower_room_number() {
                    return shower_room_number;
                }

                public void setShower_room_number(int shower_room_number) {
                    this.shower_room_number = shower_room_number;
                }

                /**
                 * Room counts are ints with no lower bound checked, so a negative value from the
                 * JSON is kept as is.
                 */
                public int getBed_room_number() {
                    return bed_room_number;
                }

                public void setBed_room_number(int bed_room_number) {
                    this.bed_room_number = bed_room_number;
                }

                public int getPay_times() {
                    return pay_times;
                }

                public void setPay_times(int pay_times) {
                    this.pay_times = pay_times;
                }

                public int getDeposit() {
                    return deposit;
                }

                public void setDeposit(int deposit) {
                    this.deposit = deposit;
                }

                public String getOwner_phone() {
                    return owner_phone;
                }

                public void setOwner_phone(String owner_phone) {
                    this.owner_phone = owner_phone;
                }

                public int getMaps_lng() {
                    return maps_lng;
                }

                public void setMaps_lng(int maps_lng) {
                    this.maps_lng = maps_lng;
                }

                public int getMaps_lat() {
                    return maps_lat;
                }

                public void setMaps_lat(int maps_lat) {
                    this.maps_lat = maps_lat;
                }

                public String getFloor_location() {
                    return floor_location;
                }

                public void setFloor_location(String floor_location) {
                    this.floor_location = floor_location;
                }

                public String getFloor_all() {
                    return floor_all;
                }

                public void setFloor_all(String floor_all) {
                    this.floor_all = floor_all;
                }

                public int getYears() {
                    return years;
                }

                public void setYears(int years) {
                    this.years = years;
                }

                public int getUsed_times() {
                    return used_times;
                }

                public void setUsed_times(int used_times) {
                    this.used_times = used_times;
                }

                public int getCommission() {
                    return commission;
                }

                public void setCommission(int commission) {
                    this.commission = commission;
                }

                /**
                 * create_time and update_time are independent ints. No order is enforced, so an
                 * update_time smaller than create_time is accepted as given.
                 */
                public int getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(int create_time) {
                    this.create_time = create_time;
                }

                public int getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(int update_time) {
                    this.update_time = update_time;
                }

                /**
                 * Callers read the status key through this getter. The field name and getter name
                 * differ from the JSON key only because of the annotation on statusX below.
                 */
                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public String getAgent_remarek() {
                    return agent_remarek;
                }

                public void setAgent_remarek(String agent_remarek) {
                    this.agent_remarek = agent_remarek;
                }

                public int getEntrust_time() {
                    return entrust_time;
                }

                public void setEntrust_time(int entrust_time) {
                    this.entrust_time = entrust_time;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getPark() {
                    return park;
                }

                public void setPark(int park) {
                    this.park = park;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                /**
                 * Shares its name with DataBean.company_id but is a separate field on each entry,
                 * and the two are never compared here.
                 */
                public int getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(int company_id) {
                    this.company_id = company_id;
                }

                public int getAgent_store_id() {
                    return agent_store_id;
                }

                public void setAgent_store_id(int agent_store_id) {
                    this.agent_store_id = agent_store_id;
                }

                public int getRent_end_time() {
                    return rent_end_time;
                }

                public void setRent_end_time(int rent_end_time) {
                    this.rent_end_time = rent_end_time;
                }

                public String getSerial() {
                    return serial;
                }

                public void setSerial(String serial) {
                    this.serial = serial;
                }

                /**
                 * landmark_ids and label_ids each stay a single String; nothing here splits them
                 * into separate ids. label_ids_arr is a separate list filled from its own key.
                 */
                public String getLandmark_ids() {
                    return landmark_ids;
                }

                public void setLandmark_ids(String landmark_ids) {
                    this.landmark_ids = landmark_ids;
                }

                public String getSupport() {
                    return support;
                }

                public void setSupport(String support) {
                    this.support = support;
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

                public int getDevelopment_id() {
                    return development_id;
                }

                public void setDevelopment_id(int development_id) {
                    this.development_id = development_id;
                }

                /**
                 * Raw int, as with the other is_ fields. No range or meaning is enforced by the
                 * model.
                 */
                public int getIs_shelf() {
                    return is_shelf;
                }

                public void setIs_shelf(int is_shelf) {
                    this.is_shelf = is_shelf;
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

                /**
                 * This area_code belongs to the list entry. It is not linked to TelBean.area_code,
                 * even though both have the same name and type.
                 */
                public String getArea_code() {
                    return area_code;
                }

                public void setArea_code(String area_code) {
                    this.area_code = area_code;
                }

                public String getObtained_reason() {
                    return obtained_reason;
                }

                public void setObtained_reason(String obtained_reason) {
                    this.obtained_reason = obtained_reason;
                }

                public String getDecoration() {
                    return decoration;
                }

                public void setDecoration(String decoration) {
                    this.decoration = decoration;
                }

                public int getDefault_look_num() {
                    return default_look_num;
                }

                public void setDefault_look_num(int default_look_num) {
                    this.default_look_num = default_look_num;
                }

                public int getRecommend() {
                    return recommend;
                }

                public void setRecommend(int recommend) {
                    this.recommend = recommend;
                }

                public int getIs_adv() {
                    return is_adv;
                }

                public void setIs_adv(int is_adv) {
                    this.is_adv = is_adv;
                }

                public String getLabel_ids() {
                    return label_ids;
                }

                public void setLabel_ids(String label_ids) {
                    this.label_ids = label_ids;
                }

                public int getRefresh_time() {
                    return refresh_time;
                }

                public void setRefresh_time(int refresh_time) {
                    this.refresh_time = refresh_time;
                }

                /**
                 * show_time is a String, while the other _time fields are ints. It therefore keeps
                 * whatever text the reply sends, and a numeric JSON value here is stored as its
                 * text.
                 */
                public String getShow_time() {
                    return show_time;
                }

                public void setShow_time(String show_time) {
                    this.show_time = show_time;
                }

                /**
                 * The house_ address parts are separate Strings. house_address is not built from
                 * the others, so each part can differ or be null independently.
                 */
                public String getHouse_name() {
                    return house_name;
                }

                public void setHouse_name(String house_name) {
                    this.house_name = house_name;
                }

                public String getHouse_province() {
                    return house_province;
                }

                public void setHouse_province(String house_province) {
                    this.house_province = house_province;
                }

                public String getHouse_city() {
                    return house_city;
                }

                public void setHouse_city(String house_city) {
                    this.house_city = house_city;
                }

                public String getHouse_area() {
                    return house_area;
                }

                public void setHouse_area(String house_area) {
                    this.house_area = house_area;
                }

                public String getHouse_street() {
                    return house_street;
                }

                public void setHouse_street(String house_street) {
                    this.house_street = house_street;
                }

                public String getHouse_location() {
                    return house_location;
                }

                public void setHouse_location(String house_location) {
                    this.house_location = house_location;
                }

                public String getHouse_address() {
                    return house_address;
                }

                public void setHouse_address(String house_address) {
                    this.house_address = house_address;
                }

                /**
                 * Per-entry copy, separate from DataBean.is_follow. Updating one through its
                 * setter leaves the other unchanged.
                 */
                public int getIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }

                public String getFace_img() {
                    return face_img;
                }

                public void setFace_img(String face_img) {
                    this.face_img = face_img;
                }

                /**
                 * unit_price is a String while sold_price is an int, so the two arrive in
                 * different forms and are not converted into one another.
                 */
                public String getUnit_price() {
                    return unit_price;
                }

                public void setUnit_price(String unit_price) {
                    this.unit_price = unit_price;
                }

                /**
                 * Null when the key is missing; otherwise a bean of three strings, start, mid and
                 * end, each taken exactly as sent.
                 */
                public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() {
                    return currency_price_sold_price;
                }

                public void setCurrency_price_sold_price(CurrencyPriceSoldPriceBean currency_price_sold_price) {
                    this.currency_price_sold_price = currency_price_sold_price;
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

                public String getLabel_show() {
                    return label_show;
                }

                public void setLabel_show(String label_show) {
                    this.label_show = label_show;
                }

                public String getProperty_name() {
                    return property_name;
                }

                public void setProperty_name(String property_name) {
                    this.property_name = property_name;
                }

                /**
                 * Wildcard list: Gson has no element type to bind, so elements come back as its
                 * generic values, such as Double for numbers, String for text and map objects for
                 * JSON objects. Callers must check each element's type before casting.
                 */
                public List<?> getLabel_ids_arr() {
                    return label_ids_arr;
                }

                /**
                 * Accepts a list of any element type. A later getLabel_ids_arr() returns that same
                 * instance unchanged.
                 */
                public void setLabel_ids_arr(List<?> label_ids_arr) {
                    this.label_ids_arr = label_ids_arr;
                }

                /**
                 * One CharacteristicsArrBean per JSON array element, kept in array order. A
                 * missing key leaves null rather than an empty list.
                 */
                public List<CharacteristicsArrBean> getCharacteristics_arr() {
                    return characteristics_arr;
                }

                public void setCharacteristics_arr(List<CharacteristicsArrBean> characteristics_arr) {
                    this.characteristics_arr = characteristics_arr;
                }

                /**
                 * image_src and feature are plain string lists. Entries are not validated or
                 * deduplicated.
                 */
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

                private int maps_lat;
                private String floor_location;
                private String floor_all;
                private int years;
                private int used_times;
                private int commission;
                private int create_time;
                private int update_time;
                /**
                 * SerializedName maps the JSON key status onto statusX for both reading and
                 * writing. Without it Gson would look for a key named statusX and leave this field
                 * at 0; serializing the bean writes the key status.
                 */
                @SerializedName("status")
                private int statusX;
                private String agent_remarek;
                private int entrust_time;
                private int sort;
                private int park;
                private int user_id;
                private int company_id;
                private int agent_store_id;
                private int rent_end_time;
                private String serial;
                private String landmark_ids;
                private String support;
                private String no_pass_reason;
                private int admin_id;
                private int development_id;
                private int is_shelf;
                private String street;
                private String house_number;
                private String area_code;
                private String obtained_reason;
                private String decoration;
                private int default_look_num;
                private int recommend;
                private int is_adv;
                private String label_ids;
                private int refresh_time;
                private String show_time;
                private String house_name;
                private String house_province;
                private String house_city;
                private String house_area;
                private String house_street;
                private String house_location;
                private String house_address;
                private int is_follow;
                private String face_img;
                private String unit_price;
                private CurrencyPriceSoldPriceBean currency_price_sold_price;
                private String label_show;
                private String property_name;
                /**
                 * Declared with an unbounded wildcard, unlike the typed lists next to it. That
                 * choice is what makes Gson produce generic element values here.
                 */
                private List<?> label_ids_arr;
                private List<String> image_src;
                private List<String> feature;
                private List<CharacteristicsArrBean> characteristics_arr;

                /**
                 * Three strings held as received. Nothing parses them as numbers or checks how
                 * start, mid and end relate, so any of them may be null or empty.
                 */
                public static class CurrencyPriceSoldPriceBean {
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
                 * One name and value pair per array element. Duplicate pairs in the JSON produce
                 * duplicate beans, because the list keeps every element in order.
                 */
                public static class CharacteristicsArrBean {

                    private String name;
                    private String value;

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
            }
        }

        /**
         * One element of DataBean.tel. tel and showtel are separate strings; showtel is not
         * derived from tel or area_code in this class, so the two may hold different text.
         */
        public static class TelBean {

            private String area_code;
            private String tel;
            private String showtel;

            public String getShowtel() {
                return showtel;
            }

            public void setShowtel(String showtel) {
                this.showtel = showtel;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
