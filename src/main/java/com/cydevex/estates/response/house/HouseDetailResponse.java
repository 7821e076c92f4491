/*
 * Models a house detail response as a tree of serializable beans: the response holds one DataBean,
 * which groups a message string, the listing's basic data, its agent, two lists of nearby listings
 * and SEO text. Every method in the tree only stores or returns a field, with no checks,
 * conversions or derived values, and setters keep the caller's object rather than a copy. Int
 * fields read 0 when never set, doubles read 0.0 and references read null, so a reader walking
 * down the tree must test each level for null. Several nested types share one start, mid and end
 * String shape yet are distinct classes. The same value can be an int in one bean and a String or
 * double in another, and there is no required call order, so the last write to a field wins.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.response.CompassResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one field, data, to whatever CompassResponse declares; a chained read such as
 * getData().getBasic_data().getHouse_id() throws NullPointerException if data or basic_data was
 * never set, so test each step.
 */
public class HouseDetailResponse extends CompassResponse implements Serializable {

    /**
     * Starts null and changes only through setData; Java serialization writes it with this object,
     * while fields inherited from CompassResponse are written only if that class is itself
     * Serializable.
     */
    private DataBean data;

    /**
     * Hands back the stored DataBean itself, so setters called on the result change this response
     * directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference, null included; passing null drops the whole nested tree from
     * this response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the parts of one detail result side by side; none depends on another, so any subset
     * may be set, and each getter returns null for a part never stored. It also hosts nested types
     * reached from outside by their full path, e.g. HouseDetailResponse.DataBean.SeoDTO.
     */
    public static class DataBean implements Serializable {

        /**
         * A plain String with no initializer, so it reads null until set; nothing here checks or
         * trims it.
         */
        private String complaint_valid_msg;
        /**
         * Most listing values live under this one reference, so a null here hides all of them from
         * any chained read.
         */
        private BasicDataBean basic_data;
        /**
         * The agent is a separate object from basic_data; setting one never fills the other.
         */
        private AgentDataBean agent_data;
        /**
         * Both nearby lists use HousePriceNearbyBean as the element type, so one piece of reader
         * code handles either; HouseNearbyBean, declared further down, is the element type of
         * neither.
         */
        private List<HousePriceNearbyBean> house_price_nearby;
        private List<HousePriceNearbyBean> house_nearby;
        /**
         * SeoDTO exposes its title field through getTile and setTile, so code looking for getTitle
         * on it will not find one.
         */
        private SeoDTO seo;

        public SeoDTO getSeo() {
            return seo;
        }

        public void setSeo(SeoDTO seo) {
            this.seo = seo;
        }

        public String getComplaint_valid_msg() {
            return complaint_valid_msg;
        }

        public void setComplaint_valid_msg(String complaint_valid_msg) {
            this.complaint_valid_msg = complaint_valid_msg;
        }

        public BasicDataBean getBasic_data() {
            return basic_data;
        }

        public void setBasic_data(BasicDataBean basic_data) {
            this.basic_data = basic_data;
        }

        public AgentDataBean getAgent_data() {
            return agent_data;
        }

        public void setAgent_data(AgentDataBean agent_data) {
            this.agent_data = agent_data;
        }

        /**
         * Returns the live list, not a copy: adding or removing items through the result changes
         * this bean, so copy it first if the bean must stay as it was.
         */
        public List<HousePriceNearbyBean> getHouse_price_nearby() {
            return house_price_nearby;
        }

        /**
         * Keeps the passed list itself; later changes the caller makes to that list show up here,
         * and null is stored as given.
         */
        public void setHouse_price_nearby(List<HousePriceNearbyBean> house_price_nearby) {
            this.house_price_nearby = house_price_nearby;
        }

        /**
         * Has the same element type as getHouse_price_nearby, so either list can be passed to code
         * written for List<HousePriceNearbyBean>.
         */
        public List<HousePriceNearbyBean> getHouse_nearby() {
            return house_nearby;
        }

        public void setHouse_nearby(List<HousePriceNearbyBean> house_nearby) {
            this.house_nearby = house_nearby;
        }

        /**
         * Describes the agent with plain fields, often in two parallel forms: int counts beside
         * show_ strings, and one show_tel and dial_tel pair beside the telArr list. Nothing keeps
         * the pairs in step, so code that changes one form must set the other itself.
         */
        public static class AgentDataBean implements Serializable {

            /**
             * Reads 0 when never set, which can't be told apart from an id of 0; knowing whether
             * an id arrived depends on how the bean was filled.
             */
            private int id;
            private String name;
            private String img;
            /**
             * Two independent phone strings; setting show_tel leaves dial_tel untouched, and no
             * formatting is applied to either.
             */
            private String show_tel;
            private String dial_tel;
            /**
             * These flags are ints, not booleans, so any int can be stored; a test such as
             * getRecommend() == 1 is false for 2 as well as for 0.
             */
            private int recommend;
            private int is_optimal;
            private int is_authenticate;
            /**
             * The rongcloud and rongcloud_token strings are stored side by side with no link
             * enforced between them; either may be null while the other is set.
             */
            private String rongcloud;
            private String rongcloud_token;
            /**
             * show_company is a String held apart from the int company_id, so changing one does
             * not update the other.
             */
            private String show_company;
            private int company_id;
            /**
             * Each count exists as an int here and again as a String in the show_ fields below;
             * e.g. setting this to 12 leaves show_statistics_data_m_contact_num at its old value,
             * so both must be set for them to agree.
             */
            private int statistics_data_m_contact_num;
            private int statistics_data_m_look_demand_num;
            private String show_statistics_data_m_contact_num;
            private String show_statistics_data_m_look_demand_num;
            /**
             * Holds a single ShowActiveArrBean, not a list, despite the field name; the getter
             * returns that one object or null.
             */
            private ShowActiveArrBean show_active_arr;
            /**
             * This name is camelCase while the other fields use underscores; a field-name-based
             * mapper matches the key telArr exactly, so renaming it changes what gets filled.
             */
            private List<TelArrBean> telArr;
            /**
             * A list of plain strings kept in the order stored; duplicates are not removed.
             */
            private List<String> language;

            /**
             * Two more contact strings with no link to show_tel, dial_tel or telArr; both read
             * null until set.
             */
            private String telegram;
            private String whatsapp;

            public String getTelegram() {
                return telegram;
            }

            public void setTelegram(String telegram) {
                this.telegram = telegram;
            }

            public String getWhatsapp() {
                return whatsapp;
            }

            public void setWhatsapp(String whatsapp) {
                this.whatsapp = whatsapp;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getShow_tel() {
                return show_tel;
            }

            public void setShow_tel(String show_tel) {
                this.show_tel = show_tel;
            }

            public String getDial_tel() {
                return dial_tel;
            }

            public void setDial_tel(String dial_tel) {
                this.dial_tel = dial_tel;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public int getIs_optimal() {
                return is_optimal;
            }

            public void setIs_optimal(int is_optimal) {
                this.is_optimal = is_optimal;
            }

            public int getIs_authenticate() {
                return is_authenticate;
            }

            public void setIs_authenticate(int is_authenticate) {
                this.is_authenticate = is_authenticate;
            }

            public String getRongcloud() {
                return rongcloud;
            }

            public void setRongcloud(String rongcloud) {
                this.rongcloud = rongcloud;
            }

            public String getRongcloud_token() {
                return rongcloud_token;
            }

            public void setRongcloud_token(String rongcloud_token) {
                this.rongcloud_token = rongcloud_token;
            }

            public String getShow_company() {
                return show_company;
            }

            public void setShow_company(String show_company) {
                this.show_company = show_company;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public int getStatistics_data_m_contact_num() {
                return statistics_data_m_contact_num;
            }

            public void setStatistics_data_m_contact_num(int statistics_data_m_contact_num) {
                this.statistics_data_m_contact_num = statistics_data_m_contact_num;
            }

            public int getStatistics_data_m_look_demand_num() {
                return statistics_data_m_look_demand_num;
            }

            public void setStatistics_data_m_look_demand_num(int statistics_data_m_look_demand_num) {
                this.statistics_data_m_look_demand_num = statistics_data_m_look_demand_num;
            }

            public String getShow_statistics_data_m_contact_num() {
                return show_statistics_data_m_contact_num;
            }

            public void setShow_statistics_data_m_contact_num(String show_statistics_data_m_contact_num) {
                this.show_statistics_data_m_contact_num = show_statistics_data_m_contact_num;
            }

            public String getShow_statistics_data_m_look_demand_num() {
                return show_statistics_data_m_look_demand_num;
            }

            public void setShow_statistics_data_m_look_demand_num(String show_statistics_data_m_look_demand_num) {
                this.show_statistics_data_m_look_demand_num = show_statistics_data_m_look_demand_num;
            }

            public ShowActiveArrBean getShow_active_arr() {
                return show_active_arr;
            }

            public void setShow_active_arr(ShowActiveArrBean show_active_arr) {
                this.show_active_arr = show_active_arr;
            }

            /**
             * Returns the shared list; show_tel and dial_tel are not taken from it, so its first
             * entry and the single phone pair may differ.
             */
            public List<TelArrBean> getTelArr() {
                return telArr;
            }

            public void setTelArr(List<TelArrBean> telArr) {
                this.telArr = telArr;
            }

            public List<String> getLanguage() {
                return language;
            }

            public void setLanguage(List<String> language) {
                this.language = language;
            }

            /**
             * Pairs a String with an int type; no code here maps a given type value to a text, so
             * the two are set independently.
             */
            public static class ShowActiveArrBean implements Serializable {

                private String show;
                private int type;

                public String getShow() {
                    return show;
                }

                public void setShow(String show) {
                    this.show = show;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Keeps area_code, tel and showtel apart and builds no full number; a caller joining
             * them, say with area_code + tel, gets the word null inside the result when a part is
             * missing, as Java string concatenation does.
             */
            public static class TelArrBean implements Serializable {

                private String area_code;
                private String tel;
                private String showtel;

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

                public String getShowtel() {
                    return showtel;
                }

                public void setShowtel(String showtel) {
                    this.showtel = showtel;
                }
            }
        }

        /**
         * Holds the main listing record: int ids, counts and flags, double coordinates, String
         * text, and nested beans for price ranges, pictures, clips, amenities and map points. Many
         * values come in a raw and a show_ form, such as holder with show_holder and nature with
         * show_nature. show_deposit_show and show_pay_show also have counterparts typed
         * CurrencyPricePriceArr.ShowPriceBean, and no method ties any of these pairs together.
         */
        public static class BasicDataBean implements Serializable {

            /**
             * An int stored on its own; it isn't checked against AgentDataBean.id, so the two can
             * disagree.
             */
            private int agent_user;
            /**
             * area is a String here but a double in HousePriceNearbyBean and HouseNearbyBean, so
             * comparing this listing with a nearby one needs Double.parseDouble(area), which
             * throws NumberFormatException for text that isn't a plain number.
             */
            private String area;
            private int bed_room_number;
            /**
             * This and the _0 and _1 variants are three city-name strings stored separately; none
             * is derived from the others.
             */
            private String config_city_name;
            private String config_city_name_0;
            private String config_city_name_1;
            /**
             * deposit and pay_times are ints here but Strings in HousePriceNearbyBean, so moving a
             * value across needs Integer.toString or Integer.parseInt; e.g. 2 becomes "2".
             */
            private int deposit;
            private String floor_all;
            private String floor_location;
            private int house_id;
            /**
             * The field keeps the spelling house_numer and so do its accessors; a field-based
             * mapper matches that exact name.
             */
            private String house_numer;
            private String house_type;
            /**
             * Stored only; getShow_address returns show_address unchanged whatever this flag
             * holds.
             */
            private int is_address_vague;
            private int is_authenticate;
            private int is_follow;
            private int is_hide_bedroom;
            private int is_mortgage;
            private int is_optimal;
            /**
             * Unlike the int is_ fields around it, is_type is a String, so it can't be tested with
             * == 1 like the others.
             */
            private String is_type;
            /**
             * Kept as raw text; nothing here parses it as a date, so ordering by it compares
             * characters, not dates.
             */
            private String issue_date;
            private String map_number;
            /**
             * Both coordinates read 0.0 when never set, which is itself a valid point on the
             * equator at the prime meridian, so 0.0 alone can't show that no location arrived.
             */
            private double maps_lat;
            private double maps_lng;
            private int nature;
            private int negotiable;
            private int park;
            private int pay_times;
            /**
             * Separate from currency_price_price_arr, which holds another set of ranges in a
             * different type; nothing copies values between them.
             */
            private PriceArrBean price_arr;
            private String property;
            private int recommend;
            private String serial;
            private String show_address;
            private String show_agent_fee;
            private String show_area;
            private String show_city;
            /**
             * An int despite the show_ prefix that most String fields here carry.
             */
            private int show_days;
            private String show_decoration;
            private String show_deposit_pay_times;
            private String show_district;
            private String show_floor;
            private String show_holder;
            private String show_house;
            private String show_house_name;
            private String show_info;
            private String show_is_mortgage;
            private String show_legal_use;
            private String show_location;
            /**
             * Reached only through getMin_rent_month and setMin_rent_month; no accessor carries
             * this field's own name.
             */
            private String show_min_rent_month;
            private String show_nature;
            private String show_obtain_basis;
            private String show_park;
            private String show_province;
            private String show_time;
            private int shower_room_number;
            /**
             * status_vedio and status_vrsee are ints stored apart from list_vedio and list_vrsee,
             * so a nonzero status does not guarantee a non-empty list, nor the reverse.
             */
            private int status_vedio;
            private int status_vrsee;
            /**
             * An int here but a String in HousePriceNearbyBean, so the value can't be passed
             * between the two without conversion.
             */
            private int true_authen;
            private String type;
            private String wap_url;
            /**
             * holder is an int and show_holder a String; setting one doesn't change the other.
             */
            private int holder;
            private String certificate_number;

            /**
             * CurrencyPricePriceArr is an inner, non-static class, so a new expression for it
             * needs a BasicDataBean, as in basicData.new CurrencyPricePriceArr().
             */
            private CurrencyPricePriceArr currency_price_price_arr;


            /**
             * Reads show_min_rent_month: tools that derive property names from getters see
             * min_rent_month, while field-based tools see show_min_rent_month, so keep both names
             * in mind when matching keys.
             */
            public String getMin_rent_month() {
                return show_min_rent_month;
            }

            /**
             * Writes show_min_rent_month; there is no separate min_rent_month field.
             */
            public void setMin_rent_month(String min_rent_month) {
                this.show_min_rent_month = min_rent_month;
            }

            /**
             * Typed as the inner ShowPriceBean of CurrencyPricePriceArr, which a new expression
             * can build only from an existing CurrencyPricePriceArr, e.g. arr.new ShowPriceBean();
             * it is a different field and type from show_deposit_show.
             */
            private CurrencyPricePriceArr.ShowPriceBean currency_price_show_deposit_show;

            public CurrencyPricePriceArr.ShowPriceBean getCurrency_price_show_deposit_show() {
                return currency_price_show_deposit_show;
            }

            public void setCurrency_price_show_deposit_show(CurrencyPricePriceArr.ShowPriceBean currency_price_show_deposit_show) {
                this.currency_price_show_deposit_show = currency_price_show_deposit_show;
            }

            public CurrencyPricePriceArr getCurrency_price_price_arr() {
                return currency_price_price_arr;
            }

            public void setCurrency_price_price_arr(CurrencyPricePriceArr currency_price_price_arr) {
                this.currency_price_price_arr = currency_price_price_arr;
            }

            /**
             * Pairs with show_pay_show the same way: two fields of different types, neither filled
             * from the other.
             */
            private CurrencyPricePriceArr.ShowPriceBean currency_price_show_pay_show;

            public CurrencyPricePriceArr.ShowPriceBean getCurrency_price_show_pay_show() {
                return currency_price_show_pay_show;
            }

            public void setCurrency_price_show_pay_show(CurrencyPricePriceArr.ShowPriceBean currency_price_show_pay_show) {
                this.currency_price_show_pay_show = currency_price_show_pay_show;
            }

            /**
             * Returns the int true_authen; HousePriceNearbyBean offers the same name as a String.
             */
            public int getTrue_authen() {
                return true_authen;
            }

            public void setTrue_authen(int true_authen) {
                this.true_authen = true_authen;
            }

            /**
             * Groups four ShowPriceBean ranges named total, per square, plain and year. As an
             * inner class, an instance made with a new expression holds a hidden reference to the
             * BasicDataBean it was made from, and Java serialization writes that enclosing bean
             * along with it.
             */
            public class CurrencyPricePriceArr implements Serializable {

                private ShowPriceBean show_price_total;
                private ShowPriceBean show_price_per_square;
                /**
                 * The field is show_price, but its accessors are getShow_price2 and
                 * setShow_price2, so getter-based tools see show_price2 while field-based tools
                 * see show_price.
                 */
                private ShowPriceBean show_price;
                private ShowPriceBean show_price_year;

                public ShowPriceBean getShow_price_total() {
                    return show_price_total;
                }

                public void setShow_price_total(ShowPriceBean show_price_total) {
                    this.show_price_total = show_price_total;
                }

                public ShowPriceBean getShow_price_per_square() {
                    return show_price_per_square;
                }

                public void setShow_price_per_square(ShowPriceBean show_price_per_square) {
                    this.show_price_per_square = show_price_per_square;
                }

                public ShowPriceBean getShow_price2() {
                    return show_price;
                }

                public void setShow_price2(ShowPriceBean show_price2) {
                    this.show_price = show_price2;
                }

                public ShowPriceBean getShow_price_year() {
                    return show_price_year;
                }

                public void setShow_price_year(ShowPriceBean show_price_year) {
                    this.show_price_year = show_price_year;
                }


                /**
                 * Inner class nested two levels deep; it is a different type from
                 * HousePriceNearbyBean.ShowPriceBean despite the same simple name, so a value of
                 * one can't be assigned to a field of the other.
                 */
                public class ShowPriceBean implements Serializable {
                    /**
                     * start, mid and end are plain text with no numeric parsing, so sorting by
                     * them compares characters; e.g. "900" sorts after "1,200" because '9' comes
                     * after '1'.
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
            }


            /**
             * Fields declared after the nested types are ordinary instance fields like those
             * above; their place in the class body changes nothing.
             */
            private String config_type_name_1;
            private String config_type_name_2;
            private String config_type_name_3;

            /**
             * A list of picture strings, whereas ListVedio.face_img and the nearby beans'
             * show_face_img are single strings.
             */
            private List<String> face_img;
            /**
             * Pictures are grouped, so a total is the sum over groups; e.g. groups with 3 and 5
             * children give 8. Each group's count field is stored apart from its children list and
             * not checked against it.
             */
            private List<ImgArrBean> img_arr;//图片数据 房图

            /**
             * Holds ListVedio beans, whose title field alone has an initializer; the rest of their
             * String fields start null.
             */
            private List<ListVedio> list_vedio;//视频数据
            /**
             * Reuses ListVedio as its element type, so these items carry the same fields as
             * list_vedio.
             */
            private List<ListVedio> list_vrsee;
            private List<String> feature;//亮点数据

            /**
             * Each SupportBean is an icon string and a value string, kept in the order stored.
             */
            private List<SupportBean> support;
            /**
             * suggested_use_arr and legal_use_arr are lists of strings, while show_legal_use is a
             * single String; none is built from the others.
             */
            private List<String> suggested_use_arr;
            /**
             * A list of coordinate pairs kept apart from the single maps_lat and maps_lng fields,
             * so its points may differ from that pair.
             */
            private List<MapsLatLngBean> maps_lat_lng;
            private List<String> legal_use_arr;

            public String getWap_url() {
                return wap_url;
            }

            public void setWap_url(String wap_url) {
                this.wap_url = wap_url;
            }

            /**
             * Returns 0 when never set; the nearby beans call their own key id, not house_id.
             */
            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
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

            /**
             * Stored only; getBed_room_number returns bed_room_number whatever this flag holds.
             */
            public int getIs_hide_bedroom() {
                return is_hide_bedroom;
            }

            public void setIs_hide_bedroom(int is_hide_bedroom) {
                this.is_hide_bedroom = is_hide_bedroom;
            }

            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            public int getShower_room_number() {
                return shower_room_number;
            }

            public void setShower_room_number(int shower_room_number) {
                this.shower_room_number = shower_room_number;
            }

            /**
             * An int here but a double in HousePriceNearbyBean, so the same count turns into "3"
             * here and "3.0" there through String.valueOf.
             */
            public int getBed_room_number() {
                return bed_room_number;
            }

            public void setBed_room_number(int bed_room_number) {
                this.bed_room_number = bed_room_number;
            }

            public int getPark() {
                return park;
            }

            public void setPark(int park) {
                this.park = park;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getNegotiable() {
                return negotiable;
            }

            public void setNegotiable(int negotiable) {
                this.negotiable = negotiable;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            public int getAgent_user() {
                return agent_user;
            }

            public void setAgent_user(int agent_user) {
                this.agent_user = agent_user;
            }

            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public int getIs_authenticate() {
                return is_authenticate;
            }

            public void setIs_authenticate(int is_authenticate) {
                this.is_authenticate = is_authenticate;
            }

            public int getIs_optimal() {
                return is_optimal;
            }

            public void setIs_optimal(int is_optimal) {
                this.is_optimal = is_optimal;
            }

            public int getIs_address_vague() {
                return is_address_vague;
            }

            public void setIs_address_vague(int is_address_vague) {
                this.is_address_vague = is_address_vague;
            }

            /**
             * Paired with getMaps_lng; both are needed to make a point, and either may be 0.0 when
             * unset.
             */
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

            /**
             * floor_location and floor_all are Strings, and show_floor is a third String; nothing
             * here combines them.
             */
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

            public int getNature() {
                return nature;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public int getHolder() {
                return holder;
            }

            public void setHolder(int holder) {
                this.holder = holder;
            }

            public int getIs_mortgage() {
                return is_mortgage;
            }

            public void setIs_mortgage(int is_mortgage) {
                this.is_mortgage = is_mortgage;
            }

            public String getShow_nature() {
                return show_nature;
            }

            public void setShow_nature(String show_nature) {
                this.show_nature = show_nature;
            }

            public String getShow_holder() {
                return show_holder;
            }

            public void setShow_holder(String show_holder) {
                this.show_holder = show_holder;
            }

            public String getShow_is_mortgage() {
                return show_is_mortgage;
            }

            public void setShow_is_mortgage(String show_is_mortgage) {
                this.show_is_mortgage = show_is_mortgage;
            }

            public String getIssue_date() {
                return issue_date;
            }

            public void setIssue_date(String issue_date) {
                this.issue_date = issue_date;
            }

            public String getCertificate_number() {
                return certificate_number;
            }

            public void setCertificate_number(String certificate_number) {
                this.certificate_number = certificate_number;
            }

            public String getMap_number() {
                return map_number;
            }

            public void setMap_number(String map_number) {
                this.map_number = map_number;
            }

            public String getHouse_numer() {
                return house_numer;
            }

            public void setHouse_numer(String house_numer) {
                this.house_numer = house_numer;
            }

            /**
             * Returns the int pay_times; HousePriceNearbyBean.getPay_times returns a String
             * instead.
             */
            public int getPay_times() {
                return pay_times;
            }

            public void setPay_times(int pay_times) {
                this.pay_times = pay_times;
            }

            /**
             * Returns the int deposit; Integer.toString(getDeposit()) gives "2" for 2, the String
             * form that HousePriceNearbyBean.setDeposit takes.
             */
            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }

            public String getShow_decoration() {
                return show_decoration;
            }

            public void setShow_decoration(String show_decoration) {
                this.show_decoration = show_decoration;
            }

            public String getShow_agent_fee() {
                return show_agent_fee;
            }

            public void setShow_agent_fee(String show_agent_fee) {
                this.show_agent_fee = show_agent_fee;
            }

            public String getShow_park() {
                return show_park;
            }

            public void setShow_park(String show_park) {
                this.show_park = show_park;
            }

            public String getShow_floor() {
                return show_floor;
            }

            public void setShow_floor(String show_floor) {
                this.show_floor = show_floor;
            }

            /**
             * A single String beside the int deposit and pay_times; it is not produced from them.
             */
            public String getShow_deposit_pay_times() {
                return show_deposit_pay_times;
            }

            public void setShow_deposit_pay_times(String show_deposit_pay_times) {
                this.show_deposit_pay_times = show_deposit_pay_times;
            }

            /**
             * Returns the ShowDepositShowBean field declared further down; Java lets methods use
             * an instance field that appears later in the class body.
             */
            public ShowDepositShowBean getShow_deposit_show() {
                return show_deposit_show;
            }

            public void setShow_deposit_show(ShowDepositShowBean show_deposit_show) {
                this.show_deposit_show = show_deposit_show;
            }

            /**
             * Returns the ShowPayShowBean field; currency_price_show_pay_show is a separate field
             * of another type.
             */
            public ShowPayShowBean getShow_pay_show() {
                return show_pay_show;
            }

            public void setShow_pay_show(ShowPayShowBean show_pay_show) {
                this.show_pay_show = show_pay_show;
            }

            public String getShow_house_name() {
                return show_house_name;
            }

            public void setShow_house_name(String show_house_name) {
                this.show_house_name = show_house_name;
            }

            public String getShow_info() {
                return show_info;
            }

            public void setShow_info(String show_info) {
                this.show_info = show_info;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            /**
             * An int, unlike the String show_time next to it.
             */
            public int getShow_days() {
                return show_days;
            }

            public void setShow_days(int show_days) {
                this.show_days = show_days;
            }

            public String getShow_area() {
                return show_area;
            }

            public void setShow_area(String show_area) {
                this.show_area = show_area;
            }

            public String getShow_house() {
                return show_house;
            }

            public void setShow_house(String show_house) {
                this.show_house = show_house;
            }

            public String getShow_province() {
                return show_province;
            }

            public void setShow_province(String show_province) {
                this.show_province = show_province;
            }

            public String getShow_city() {
                return show_city;
            }

            public void setShow_city(String show_city) {
                this.show_city = show_city;
            }

            public String getShow_district() {
                return show_district;
            }

            public void setShow_district(String show_district) {
                this.show_district = show_district;
            }

            public String getShow_location() {
                return show_location;
            }

            public void setShow_location(String show_location) {
                this.show_location = show_location;
            }

            public String getShow_address() {
                return show_address;
            }

            public void setShow_address(String show_address) {
                this.show_address = show_address;
            }

            public String getShow_obtain_basis() {
                return show_obtain_basis;
            }

            public void setShow_obtain_basis(String show_obtain_basis) {
                this.show_obtain_basis = show_obtain_basis;
            }

            /**
             * Returns the PriceArrBean itself; reading a range needs a null check on it and then
             * on the chosen ShowPriceTotalBean or ShowPricePerSquareBean.
             */
            public PriceArrBean getPrice_arr() {
                return price_arr;
            }

            public void setPrice_arr(PriceArrBean price_arr) {
                this.price_arr = price_arr;
            }

            public String getShow_legal_use() {
                return show_legal_use;
            }

            public void setShow_legal_use(String show_legal_use) {
                this.show_legal_use = show_legal_use;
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
             * Returns the live list of points; it is not derived from getMaps_lat or getMaps_lng.
             */
            public List<MapsLatLngBean> getMaps_lat_lng() {
                return maps_lat_lng;
            }

            public void setMaps_lat_lng(List<MapsLatLngBean> maps_lat_lng) {
                this.maps_lat_lng = maps_lat_lng;
            }

            public List<SupportBean> getSupport() {
                return support;
            }

            public void setSupport(List<SupportBean> support) {
                this.support = support;
            }

            public List<String> getFeature() {
                return feature;
            }

            public void setFeature(List<String> feature) {
                this.feature = feature;
            }

            public List<String> getFace_img() {
                return face_img;
            }

            public void setFace_img(List<String> face_img) {
                this.face_img = face_img;
            }

            /**
             * Returns the group list; reaching one picture source takes
             * getImg_arr().get(i).getChildren().get(j).getShow_src(), with a null and index check
             * at each step.
             */
            public List<ImgArrBean> getImg_arr() {
                return img_arr;
            }

            public void setImg_arr(List<ImgArrBean> img_arr) {
                this.img_arr = img_arr;
            }

            public List<String> getLegal_use_arr() {
                return legal_use_arr;
            }

            public void setLegal_use_arr(List<String> legal_use_arr) {
                this.legal_use_arr = legal_use_arr;
            }

            public List<String> getSuggested_use_arr() {
                return suggested_use_arr;
            }

            public void setSuggested_use_arr(List<String> suggested_use_arr) {
                this.suggested_use_arr = suggested_use_arr;
            }

            /**
             * Typed as List<ListVedio>, while the nearby beans use List<?> for their list_vedio,
             * so code written for this type won't take theirs without a cast.
             */
            public List<ListVedio> getList_vedio() {
                return list_vedio;
            }

            public void setList_vedio(List<ListVedio> list_vedio) {
                this.list_vedio = list_vedio;
            }

            public List<ListVedio> getList_vrsee() {
                return list_vrsee;
            }

            public void setList_vrsee(List<ListVedio> list_vrsee) {
                this.list_vrsee = list_vrsee;
            }

            /**
             * A named group of pictures with a type string, a remark, a count and its ChildrenBean
             * list.
             */
            public static class ImgArrBean implements Serializable {

                /**
                 * Stored independently of children; it may read 4 while children holds 3 items,
                 * since nothing here recomputes it from children.size().
                 */
                private int count;
                private String show_name;
                private String show_remark;
                private String type;
                /**
                 * May be null, which is not the same as an empty group, so test for null before
                 * calling size().
                 */
                private List<ChildrenBean> children;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getShow_name() {
                    return show_name;
                }

                public void setShow_name(String show_name) {
                    this.show_name = show_name;
                }

                public String getShow_remark() {
                    return show_remark;
                }

                public void setShow_remark(String show_remark) {
                    this.show_remark = show_remark;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * One picture: an int id, a name, a source string and a remark; show_src is held
                 * as plain text with no URL check.
                 */
                public static class ChildrenBean implements Serializable {

                    private int id;
                    private String show_name;
                    private String show_src;
                    private String show_remark;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getShow_name() {
                        return show_name;
                    }

                    public void setShow_name(String show_name) {
                        this.show_name = show_name;
                    }

                    public String getShow_src() {
                        return show_src;
                    }

                    public void setShow_src(String show_src) {
                        this.show_src = show_src;
                    }

                    public String getShow_remark() {
                        return show_remark;
                    }

                    public void setShow_remark(String show_remark) {
                        this.show_remark = show_remark;
                    }
                }
            }

            /**
             * One clip entry with a cover string, a link, two int ids, an int type and text
             * fields.
             */
            public static class ListVedio implements Serializable {
                private String face_img;
                private String link_url;
                private int id;
                private int type;
                /**
                 * development_id is an int next to id; both read 0 when never set.
                 */
                private int development_id;
                private String content;

                /**
                 * The only field in this class with an initializer, so new ListVedio() gives a
                 * non-null title until setTitle(null) runs or another writer stores null.
                 */
                private String title = "";

                public String getFace_img() {
                    return face_img;
                }

                public void setFace_img(String face_img) {
                    this.face_img = face_img;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getDevelopment_id() {
                    return development_id;
                }

                public void setDevelopment_id(int development_id) {
                    this.development_id = development_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * An icon string paired with a value string; the two are set independently.
             */
            public static class SupportBean implements Serializable {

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
             * One point as two doubles that read 0.0 until set, like BasicDataBean's maps_lat and
             * maps_lng.
             */
            public static class MapsLatLngBean implements Serializable {

                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }

            /**
             * show_price, show_price_total, show_price_rmb and show_price_year all use
             * ShowPriceTotalBean, and only show_price_per_square uses ShowPricePerSquareBean; the
             * two types hold the same three strings but can't stand in for each other.
             */
            public static class PriceArrBean implements Serializable {

                private ShowPriceTotalBean show_price;
                private ShowPriceTotalBean show_price_total;
                private ShowPricePerSquareBean show_price_per_square;
                private ShowPriceTotalBean show_price_rmb;
                private ShowPriceTotalBean show_price_year;
                /**
                 * Plain strings, not numbers; adding or comparing them as prices needs parsing
                 * first.
                 */
                private String sold_price;
                private String unit_price;

                public String getUnit_price() {
                    return unit_price;
                }

                public void setUnit_price(String unit_price) {
                    this.unit_price = unit_price;
                }

                public ShowPriceTotalBean getShow_price_total() {
                    return show_price_total;
                }

                public void setShow_price_total(ShowPriceTotalBean show_price_total) {
                    this.show_price_total = show_price_total;
                }

                public ShowPricePerSquareBean getShow_price_per_square() {
                    return show_price_per_square;
                }

                public void setShow_price_per_square(ShowPricePerSquareBean show_price_per_square) {
                    this.show_price_per_square = show_price_per_square;
                }

                public String getSold_price() {
                    return sold_price;
                }

                public void setSold_price(String sold_price) {
                    this.sold_price = sold_price;
                }

                public ShowPriceTotalBean getShow_price() {
                    return show_price;
                }

                public void setShow_price(ShowPriceTotalBean show_price) {
                    this.show_price = show_price;
                }

                public ShowPriceTotalBean getShow_price_rmb() {
                    return show_price_rmb;
                }

                public void setShow_price_rmb(ShowPriceTotalBean show_price_rmb) {
                    this.show_price_rmb = show_price_rmb;
                }

                public ShowPriceTotalBean getShow_price_year() {
                    return show_price_year;
                }

                public void setShow_price_year(ShowPriceTotalBean show_price_year) {
                    this.show_price_year = show_price_year;
                }

                /**
                 * Same start, mid and end strings as ShowPriceTotalBean, declared as a separate
                 * type.
                 */
                public static class ShowPricePerSquareBean implements Serializable {

                    private String end;
                    private String mid;
                    private String start;

                    public String getEnd() {
                        return end;
                    }

                    public void setEnd(String end) {
                        this.end = end;
                    }

                    public String getMid() {
                        return mid;
                    }

                    public void setMid(String mid) {
                        this.mid = mid;
                    }

                    public String getStart() {
                        return start;
                    }

                    public void setStart(String start) {
                        this.start = start;
                    }
                }

                /**
                 * Used by four of the five range fields in PriceArrBean.
                 */
                public static class ShowPriceTotalBean implements Serializable {

                    private String end;
                    private String mid;
                    private String start;

                    public String getEnd() {
                        return end;
                    }

                    public void setEnd(String end) {
                        this.end = end;
                    }

                    public String getMid() {
                        return mid;
                    }

                    public void setMid(String mid) {
                        this.mid = mid;
                    }

                    public String getStart() {
                        return start;
                    }

                    public void setStart(String start) {
                        this.start = start;
                    }
                }
            }


            /**
             * Declared after the nested types but used by getters above; these use the static
             * ShowDepositShowBean and ShowPayShowBean, not CurrencyPricePriceArr.ShowPriceBean.
             */
            private ShowDepositShowBean show_deposit_show;
            private ShowPayShowBean show_pay_show;


            /**
             * Its accessors appear in end, start, mid order, unlike the field order; that order
             * has no effect on behaviour.
             */
            public static class ShowDepositShowBean implements Serializable {

                private String start;
                private String mid;
                private String end;

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }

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


            }

            /**
             * Its mid and end fields are declared after the methods that use them, which Java
             * allows for instance fields.
             */
            public static class ShowPayShowBean implements Serializable {

                private String start;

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

                private String mid;
                private String end;
            }
        }

        /**
         * A nearby-listing shape with int room and parking counts, a double area, its own
         * ShowPriceBeanX and ShowPriceTotalBeanXX ranges, and untyped clip lists. Several field
         * types differ from HousePriceNearbyBean, so one can't be used in place of the other.
         */
        public static class HouseNearbyBean implements Serializable {

            /**
             * An int that reads 0 until set, so a zero id can't be told from a missing one.
             */
            private int id;
            private String config_type_name_3;
            private int negotiable;
            private int shower_room_number;
            private int bed_room_number;
            private int park;
            /**
             * A double here, while BasicDataBean keeps area as a String.
             */
            private double area;
            private String unit_price;
            private String sold_price;
            private String show_area;
            private String show_house;
            private String show_bed_room;
            private String show_house_name;
            private String show_province;
            private String show_city;
            private String show_district;
            private String show_location;
            private String show_address;
            private String show_face_img;
            /**
             * ShowPriceBeanX and ShowPriceTotalBeanXX are this class's own range types, separate
             * from HousePriceNearbyBean's ShowPriceBean and ShowPriceTotalBeanX even though their
             * fields match.
             */
            private ShowPriceBeanX show_price;
            private ShowPriceTotalBeanXX show_price_total;
            private String show_property;
            private String show_house_type;
            private int recommend;
            private int is_optimal;
            private int is_authenticate;
            private int status_vedio;
            private int status_vrsee;
            /**
             * Wildcard lists: elements come back as Object and need a cast, and only null can be
             * added through a List<?> reference.
             */
            private List<?> list_vedio;
            private List<?> list_vrsee;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getConfig_type_name_3() {
                return config_type_name_3;
            }

            public void setConfig_type_name_3(String config_type_name_3) {
                this.config_type_name_3 = config_type_name_3;
            }

            public int getNegotiable() {
                return negotiable;
            }

            public void setNegotiable(int negotiable) {
                this.negotiable = negotiable;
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

            public int getPark() {
                return park;
            }

            public void setPark(int park) {
                this.park = park;
            }

            public double getArea() {
                return area;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getSold_price() {
                return sold_price;
            }

            public void setSold_price(String sold_price) {
                this.sold_price = sold_price;
            }

            public String getShow_area() {
                return show_area;
            }

            public void setShow_area(String show_area) {
                this.show_area = show_area;
            }

            public String getShow_house() {
                return show_house;
            }

            public void setShow_house(String show_house) {
                this.show_house = show_house;
            }

            public String getShow_bed_room() {
                return show_bed_room;
            }

            public void setShow_bed_room(String show_bed_room) {
                this.show_bed_room = show_bed_room;
            }

            public String getShow_house_name() {
                return show_house_name;
            }

            public void setShow_house_name(String show_house_name) {
                this.show_house_name = show_house_name;
            }

            public String getShow_province() {
                return show_province;
            }

            public void setShow_province(String show_province) {
                this.show_province = show_province;
            }

            public String getShow_city() {
                return show_city;
            }

            public void setShow_city(String show_city) {
                this.show_city = show_city;
            }

            public String getShow_district() {
                return show_district;
            }

            public void setShow_district(String show_district) {
                this.show_district = show_district;
            }

            public String getShow_location() {
                return show_location;
            }

            public void setShow_location(String show_location) {
                this.show_location = show_location;
            }

            public String getShow_address() {
                return show_address;
            }

            public void setShow_address(String show_address) {
                this.show_address = show_address;
            }

            public String getShow_face_img() {
                return show_face_img;
            }

            public void setShow_face_img(String show_face_img) {
                this.show_face_img = show_face_img;
            }

            public ShowPriceBeanX getShow_price() {
                return show_price;
            }

            public void setShow_price(ShowPriceBeanX show_price) {
                this.show_price = show_price;
            }

            public ShowPriceTotalBeanXX getShow_price_total() {
                return show_price_total;
            }

            public void setShow_price_total(ShowPriceTotalBeanXX show_price_total) {
                this.show_price_total = show_price_total;
            }

            public String getShow_property() {
                return show_property;
            }

            public void setShow_property(String show_property) {
                this.show_property = show_property;
            }

            public String getShow_house_type() {
                return show_house_type;
            }

            public void setShow_house_type(String show_house_type) {
                this.show_house_type = show_house_type;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public int getIs_optimal() {
                return is_optimal;
            }

            public void setIs_optimal(int is_optimal) {
                this.is_optimal = is_optimal;
            }

            public int getIs_authenticate() {
                return is_authenticate;
            }

            public void setIs_authenticate(int is_authenticate) {
                this.is_authenticate = is_authenticate;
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
             * Returns the list as List<?>; a caller expecting ListVedio items must cast each
             * element and gets ClassCastException if one is of another type.
             */
            public List<?> getList_vedio() {
                return list_vedio;
            }

            public void setList_vedio(List<?> list_vedio) {
                this.list_vedio = list_vedio;
            }

            public List<?> getList_vrsee() {
                return list_vrsee;
            }

            public void setList_vrsee(List<?> list_vrsee) {
                this.list_vrsee = list_vrsee;
            }

            /**
             * Same three strings as ShowPriceBeanX, kept as a separate type.
             */
            public static class ShowPriceTotalBeanXX implements Serializable {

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

            public static class ShowPriceBeanX implements Serializable {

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
        }

/**
 * Element type for both DataBean nearby lists. Compared with BasicDataBean it stores rooms and
 * park as doubles and pay_times, deposit and true_authen as Strings, and adds fields such as
 * is_adv, isfold and the refresh and update times. Its lists mix this class's own ValueBean with
 * HouseListGson.DataBean.ValueBean.
 */
public static class HousePriceNearbyBean implements Serializable {

    private String config_type_name_3;
    private int negotiable;
    /**
     * Room and parking counts are doubles here, so String.valueOf(2.0) gives "2.0"; code that
     * needs whole numbers must convert, for instance with (int) getBed_room_number().
     */
    private double shower_room_number;
    private double bed_room_number;
    private double park;
    /**
     * A double, so no parsing is needed to compare or sort nearby items by area, unlike
     * BasicDataBean's String area.
     */
    private double area;
    private String unit_price;
    private String sold_price;
    private String show_area;
    private String show_house;
    private String show_bed_room;
    private String show_house_name;
    private String show_province;
    private String show_city;
    private String show_district;
    private String show_location;
    private String show_address;
    private String show_face_img;
    private String show_property;
    private String show_house_type;

    /**
     * Ints, as in BasicDataBean, but list_vedio and list_vrsee here are untyped List<?> rather
     * than List<ListVedio>.
     */
    private int status_vedio;
    private int status_vrsee;
//总价价格
    private ShowPriceTotalBeanX show_price_total;
    /**
     * Uses this class's static ShowPriceBean, built with a plain new, unlike the inner
     * CurrencyPricePriceArr.ShowPriceBean in BasicDataBean.
     */
    private ShowPriceBean show_price;

    /**
     * Elements are this class's own ValueBean with String id, name and value; the next two lists
     * use HouseListGson.DataBean.ValueBean instead, and the two element types are not
     * interchangeable.
     */
    private List<ValueBean> suggested_use_show_arr;//房屋用途
    private List<HouseListGson.DataBean.ValueBean> characteristics_arr;
    private List<HouseListGson.DataBean.ValueBean> label_ids_arr;
    /**
     * Same type as show_price but a separate field; setting one leaves the other as it was.
     */
    private ShowPriceBean currency_price_show_price;
    /**
     * An int flag that reads 0 when never set.
     */
    private int is_adv ;
//首付文本，押多少付多少
    private String  pay_times ;
    /**
     * pay_times and deposit are Strings here but ints in BasicDataBean, so moving a value between
     * them needs Integer.parseInt or Integer.toString, and parseInt throws NumberFormatException
     * on non-numeric text.
     */
    private String  deposit ;
//是否展开
    private int isfold =0;

//真实认证字段
    private String true_authen ;

    /**
     * Reads show_time_refresh, declared just below these accessors; like show_time_update and
     * show_time it is plain text with no date parsing.
     */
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

    /**
     * Both time strings are independent of show_time and of each other.
     */
    private String show_time_refresh;
    private String show_time_update;

    public int getIs_adv() {
        return is_adv;
    }

    public ShowPriceBean getCurrency_price_show_price() {
        return currency_price_show_price;
    }

    public void setCurrency_price_show_price(ShowPriceBean currency_price_show_price) {
        this.currency_price_show_price = currency_price_show_price;
    }

    public void setIs_adv(int is_adv) {
        this.is_adv = is_adv;
    }

    public List<ValueBean> getSuggested_use_show_arr() {
        return suggested_use_show_arr;
    }

    public void setSuggested_use_show_arr(List<ValueBean> suggested_use_show_arr) {
        this.suggested_use_show_arr = suggested_use_show_arr;
    }

    /**
     * Declared between methods; its position in the class doesn't affect how it is stored.
     */
    private String show_time;
    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }





    /**
     * These ints read 0 until set, so a zero id or flag can't be told from a missing one.
     */
    private int id;
    private int recommend;
    private int is_optimal;
    private int is_authenticate;



    /**
     * Untyped, as in HouseNearbyBean; elements come back as Object.
     */
    private List<?> list_vedio;
    private List<?> list_vrsee;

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

    public List<HouseListGson.DataBean.ValueBean> getLabel_ids_arr() {
        return label_ids_arr;
    }

    public void setLabel_ids_arr(List<HouseListGson.DataBean.ValueBean> label_ids_arr) {
        this.label_ids_arr = label_ids_arr;
    }

    public List<HouseListGson.DataBean.ValueBean> getCharacteristics_arr() {
        return characteristics_arr;
    }

    public void setCharacteristics_arr(List<HouseListGson.DataBean.ValueBean> characteristics_arr) {
        this.characteristics_arr = characteristics_arr;
    }

    /**
     * The initializer sets the same 0 that Java already gives an int field, and setIsfold is the
     * only method here that changes it.
     */
    public int getIsfold() {
        return isfold;
    }

    public void setIsfold(int isfold) {
        this.isfold = isfold;
    }

    /**
     * Returns a String, while BasicDataBean.getTrue_authen returns an int, so code handling both
     * must convert.
     */
    public String getTrue_authen() {
        return true_authen;
    }

    public void setTrue_authen(String true_authen) {
        this.true_authen = true_authen;
    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getConfig_type_name_3() {
        return config_type_name_3;
    }

    public void setConfig_type_name_3(String config_type_name_3) {
        this.config_type_name_3 = config_type_name_3;
    }

    public int getNegotiable() {
        return negotiable;
    }

    public void setNegotiable(int negotiable) {
        this.negotiable = negotiable;
    }

    /**
     * Returns a double; a value of 1.5 is kept as is, since nothing here rounds.
     */
    public double getShower_room_number() {
        return shower_room_number;
    }

    public void setShower_room_number(double shower_room_number) {
        this.shower_room_number = shower_room_number;
    }

    public double getBed_room_number() {
        return bed_room_number;
    }

    public void setBed_room_number(double bed_room_number) {
        this.bed_room_number = bed_room_number;
    }

    public double getPark() {
        return park;
    }

    public void setPark(double park) {
        this.park = park;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getSold_price() {
        return sold_price;
    }

    public void setSold_price(String sold_price) {
        this.sold_price = sold_price;
    }

    public String getShow_area() {
        return show_area;
    }

    public void setShow_area(String show_area) {
        this.show_area = show_area;
    }

    public String getShow_house() {
        return show_house;
    }

    public void setShow_house(String show_house) {
        this.show_house = show_house;
    }

    public String getShow_bed_room() {
        return show_bed_room;
    }

    public void setShow_bed_room(String show_bed_room) {
        this.show_bed_room = show_bed_room;
    }

    public String getShow_house_name() {
        return show_house_name;
    }

    public void setShow_house_name(String show_house_name) {
        this.show_house_name = show_house_name;
    }

    public String getShow_province() {
        return show_province;
    }

    public void setShow_province(String show_province) {
        this.show_province = show_province;
    }

    public String getShow_city() {
        return show_city;
    }

    public void setShow_city(String show_city) {
        this.show_city = show_city;
    }

    public String getShow_district() {
        return show_district;
    }

    public void setShow_district(String show_district) {
        this.show_district = show_district;
    }

    public String getShow_location() {
        return show_location;
    }

    public void setShow_location(String show_location) {
        this.show_location = show_location;
    }

    public String getShow_address() {
        return show_address;
    }

    public void setShow_address(String show_address) {
        this.show_address = show_address;
    }

    public String getShow_face_img() {
        return show_face_img;
    }

    public void setShow_face_img(String show_face_img) {
        this.show_face_img = show_face_img;
    }

    /**
     * Returns a ShowPriceTotalBeanX, a type no other bean in this file uses.
     */
    public ShowPriceTotalBeanX getShow_price_total() {
        return show_price_total;
    }

    public void setShow_price_total(ShowPriceTotalBeanX show_price_total) {
        this.show_price_total = show_price_total;
    }

    public ShowPriceBean getShow_price() {
        return show_price;
    }

    public void setShow_price(ShowPriceBean show_price) {
        this.show_price = show_price;
    }

    public String getShow_property() {
        return show_property;
    }

    public void setShow_property(String show_property) {
        this.show_property = show_property;
    }

    public String getShow_house_type() {
        return show_house_type;
    }

    public void setShow_house_type(String show_house_type) {
        this.show_house_type = show_house_type;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getIs_optimal() {
        return is_optimal;
    }

    public void setIs_optimal(int is_optimal) {
        this.is_optimal = is_optimal;
    }

    public int getIs_authenticate() {
        return is_authenticate;
    }

    public void setIs_authenticate(int is_authenticate) {
        this.is_authenticate = is_authenticate;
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
     * Elements come back as Object; cast each one before use.
     */
    public List<?> getList_vedio() {
        return list_vedio;
    }

    public void setList_vedio(List<?> list_vedio) {
        this.list_vedio = list_vedio;
    }

    public List<?> getList_vrsee() {
        return list_vrsee;
    }

    public void setList_vrsee(List<?> list_vrsee) {
        this.list_vrsee = list_vrsee;
    }


    /**
     * Same three strings as ShowPriceBean below, kept as a separate type, so one can't be assigned
     * to the other.
     */
    public static class ShowPriceTotalBeanX implements Serializable {

        private String end;
        private String mid;
        private String start;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * A static nested class, so new
     * HouseDetailResponse.DataBean.HousePriceNearbyBean.ShowPriceBean() creates one with no
     * enclosing instance; it is not the inner ShowPriceBean of CurrencyPricePriceArr.
     */
    public static class ShowPriceBean implements Serializable {

        private String end;
        private String mid;
        private String start;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Holds id, name and value as Strings; id is text here while most ids elsewhere in this file
     * are ints, so comparing them needs conversion.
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
}

    /**
     * Three text fields with no checks; the title field is read and written through getTile and
     * setTile.
     */
    public static class SeoDTO implements Serializable {
        private String title;
        private String keywords;
        private String description;

        /**
         * Returns title; getter-based tools see a property named tile, while field-based tools see
         * title.
         */
        public String getTile() {
            return title;
        }

        public void setTile(String tile) {
            this.title = tile;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
}
