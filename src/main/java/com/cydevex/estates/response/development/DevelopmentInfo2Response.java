/*
 * Holds the parsed reply for one property development's detail page as a tree of plain data
 * holders. The top object carries a follow flag and one DataBean. That DataBean holds a
 * BasicDataBean of the development's own facts, plus lists of news, floor plans, image groups,
 * related developments, activities, discounts and support items. The Gson @SerializedName
 * annotations mark the tree as Gson-mapped: JSON keys are matched to fields by reflection and read
 * back through the getters, and no method computes, validates or cross-checks a value. Every
 * nested type implements Serializable, and a few small holders, such as ShowRentIncomeMonthBean
 * and DiscountBean, are shared by more than one branch.
 */
package com.cydevex.estates.response.development;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘详情
 */
public class DevelopmentInfo2Response extends CompassResponse implements Serializable{

    /**
     * Kept as an int rather than a boolean, so the JSON value must be numeric; Gson also accepts a
     * quoted number such as "1". A missing key leaves 0, and nothing in this class maps the number
     * to a yes or no.
     */
    private int isFollow;
    /**
     * The whole payload hangs off this field. It stays null when the reply has no data key, so a
     * chain such as getData().getBasic_data() needs a null check at each step before it is
     * dereferenced.
     */
    private DataBean data;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Four display pieces of one low total price: start, mid, end and end1. They are stored
     * separately and never joined, parsed or ordered here; how they are laid out is up to the code
     * that reads them. Used by DevelopmentOptimalBean.show_low_total_price.
     */
    public static class ShowLowTotalPriceBean implements Serializable {
        private String start;
        private String mid;
        private String end;
        /**
         * Only this holder has a fourth piece. If the same JSON shape is mapped into a
         * ShowRentIncomeMonthBean field instead, Gson skips the unknown end1 key and that piece is
         * lost without an error.
         */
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

    /**
     * Three display pieces, start, mid and end. DevelopmentOptimalBean uses this one class for
     * show_rent_income_month, currency_price_rent_income_month and currency_price_sold_price, so a
     * field added here appears in all three and a field removed here drops from all three.
     */
    public static class ShowRentIncomeMonthBean implements Serializable {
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
     * Root of the payload: scalar switches and counts for the page, the BasicDataBean, and the
     * lists that fill each section. None of these classes declares serialVersionUID, so Java
     * computes one from each class's shape. Adding or removing a field changes it, and copies
     * serialized before the change then fail to deserialize.
     */
    public static class DataBean implements Serializable {

        /**
         * A string, not a number. Gson also accepts a JSON number here and keeps its text, so
         * 350000 is stored as "350000". Arithmetic needs an explicit parse by the reader, and that
         * parse fails on non-numeric text. A separate min_price_num lives on each
         * DevelopmentHouseTypeBean, and nothing relates the two.
         */
        private String min_price_num;
        /**
         * Each of these four switches is a primitive int, so a missing key reads as 0 and cannot
         * be told apart from an explicit 0. A non-numeric JSON value such as an empty string makes
         * the whole Gson parse fail, not just this field.
         */
        private int open_get_coupon;
        private int open_get_coupon_style;
        private int open_enter_for_house;
        private int open_enter_for_house_style;
        /**
         * Passed through as plain text; nothing here checks that it is non-empty or well formed
         * before it reaches the reader.
         */
        private String active_link_url;
        /**
         * A single object, so the JSON must send an object or null here. An empty array in its
         * place makes Gson throw instead of leaving the field null.
         */
        private BasicDataBean basic_data;
        private String countryCode;
        /**
         * Holds three page strings. SeoDTO's title accessors are spelled differently from its
         * field; see that class.
         */
        private SeoDTO seo;
        /**
         * These three counts arrive separately from the lists they describe, and nothing ties them
         * to list size. For example, development_news_count can read 12 while development_news
         * holds 3 entries. The list size gives the entries actually delivered.
         */
        private int development_news_count;
        private int development_house_type_count;
        private int img_data_count;
        /**
         * Each list is what Gson builds for a List field, an ArrayList, or null when the key is
         * absent. Elements keep the JSON array order, and duplicates are kept as sent.
         */
        private List<SupportDataBean> support_data;
        private List<DevelopmentNewsBean> development_news;
        /**
         * One linked-article block rather than a list; it stays null when the key is missing.
         */
        private ReadDevelopmentBean read_development;
        private List<DevelopmentHouseTypeBean> development_house_type;
        /**
         * Summaries of other developments, each a full DevelopmentOptimalBean with its own
         * discount list, separate from the discount list on this DataBean.
         */
        private List<DevelopmentOptimalBean> development_optimal;
        private List<ImgDataBean> img_data;
        private List<ActivityBean> activity;
        /**
         * Uses the same DiscountBean type as DevelopmentOptimalBean.discount, so a change to
         * DiscountBean alters both places at once.
         */
        private List<DiscountBean> discount;

        public SeoDTO getSeo() {
            return seo;
        }

        public void setSeo(SeoDTO seo) {
            this.seo = seo;
        }

        public String getMin_price_num() {
            return min_price_num;
        }

        public void setMin_price_num(String min_price_num) {
            this.min_price_num = min_price_num;
        }

        public int getOpen_get_coupon() {
            return open_get_coupon;
        }

        public void setOpen_get_coupon(int open_get_coupon) {
            this.open_get_coupon = open_get_coupon;
        }

        public int getOpen_get_coupon_style() {
            return open_get_coupon_style;
        }

        public void setOpen_get_coupon_style(int open_get_coupon_style) {
            this.open_get_coupon_style = open_get_coupon_style;
        }

        public int getOpen_enter_for_house() {
            return open_enter_for_house;
        }

        public void setOpen_enter_for_house(int open_enter_for_house) {
            this.open_enter_for_house = open_enter_for_house;
        }

        public int getOpen_enter_for_house_style() {
            return open_enter_for_house_style;
        }

        public void setOpen_enter_for_house_style(int open_enter_for_house_style) {
            this.open_enter_for_house_style = open_enter_for_house_style;
        }

        public String getActive_link_url() {
            return active_link_url;
        }

        public void setActive_link_url(String active_link_url) {
            this.active_link_url = active_link_url;
        }

        /**
         * Returns null when basic_data was absent, so reads such as getBasic_data().getMaps_lat()
         * must check for null first.
         */
        public BasicDataBean getBasic_data() {
            return basic_data;
        }

        public void setBasic_data(BasicDataBean basic_data) {
            this.basic_data = basic_data;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getDevelopment_news_count() {
            return development_news_count;
        }

        public void setDevelopment_news_count(int development_news_count) {
            this.development_news_count = development_news_count;
        }

        public int getDevelopment_house_type_count() {
            return development_house_type_count;
        }

        public void setDevelopment_house_type_count(int development_house_type_count) {
            this.development_house_type_count = development_house_type_count;
        }

        public int getImg_data_count() {
            return img_data_count;
        }

        public void setImg_data_count(int img_data_count) {
            this.img_data_count = img_data_count;
        }

        public List<SupportDataBean> getSupport_data() {
            return support_data;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up here; every list setter in this tree behaves the same way.
         */
        public void setSupport_data(List<SupportDataBean> support_data) {
            this.support_data = support_data;
        }

        public List<DevelopmentNewsBean> getDevelopment_news() {
            return development_news;
        }

        public void setDevelopment_news(List<DevelopmentNewsBean> development_news) {
            this.development_news = development_news;
        }

        public ReadDevelopmentBean getRead_development() {
            return read_development;
        }

        public void setRead_development(ReadDevelopmentBean read_development) {
            this.read_development = read_development;
        }

        public List<DevelopmentHouseTypeBean> getDevelopment_house_type() {
            return development_house_type;
        }

        public void setDevelopment_house_type(List<DevelopmentHouseTypeBean> development_house_type) {
            this.development_house_type = development_house_type;
        }

        public List<DevelopmentOptimalBean> getDevelopment_optimal() {
            return development_optimal;
        }

        public void setDevelopment_optimal(List<DevelopmentOptimalBean> development_optimal) {
            this.development_optimal = development_optimal;
        }

        public List<ImgDataBean> getImg_data() {
            return img_data;
        }

        public void setImg_data(List<ImgDataBean> img_data) {
            this.img_data = img_data;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        /**
         * One discount entry. It has the same five fields as ActivityBean and is a separate type,
         * so Gson maps each JSON array only to its own class. The type field is a raw int code
         * whose meanings are not defined here.
         */
        public static class DiscountBean implements Serializable {

            /**
             * Primitive ints: an absent id or development_id reads as 0, which cannot be told
             * apart from a real value of 0.
             */
            private int id;
            private int development_id;
            private int type;
            private String title;
            private String content;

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
         * Page metadata held as three plain strings; nothing trims, limits or escapes them.
         */
        public static class SeoDTO implements Serializable{

            private String title;
            private String keywords;
            private String description;

            /**
             * The accessors are spelled getTile and setTile but read and write the title field.
             * Gson fills the field from the key title directly, so the spelling does not affect
             * parsing, and code that wants the title must call getTile.
             */
            public String getTile() {
                return title;
            }

            /**
             * Writes the title field, so a value set here is what Gson emits under the key title
             * when the object is serialized back to JSON.
             */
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

        /**
         * One activity entry of DataBean.activity. Its layout matches DiscountBean, but the two
         * are filled independently from separate JSON arrays and cannot be assigned to each other.
         */
        public static class ActivityBean implements Serializable {

            private int id;
            private int development_id;
            private int type;
            private String title;
            private String content;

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
         * One image group. The type and typename fields label the group, count is a separate
         * number from the JSON, and children holds the images as ChildrenBeanX entries. This class
         * does not keep count and the size of children in step.
         */
        public static class ImgDataBean implements Serializable {

            private String type;
            private String typename;
            /**
             * Stored as sent. A group can report count 40 and deliver 10 children; both values are
             * kept unchanged.
             */
            private int count;
            private List<ChildrenBeanX> children;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * One image inside a group. It repeats type and typename for each image, mapped from
             * its own JSON object, so nothing here guarantees they equal the enclosing group's
             * values.
             */
            public static class ChildrenBeanX implements Serializable {

                private int id;
                private int development_id;
                private String image_path;
                private String type;
                private String typename;
                private String img_title;
                /**
                 * The date is kept as text; nothing here parses it or applies a time zone.
                 */
                private String img_date;
                private String img_remark;

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                /**
                 * Declared after the accessors that use it. Java resolves field names across the
                 * whole class, and Gson finds fields by reflection, so declaration order changes
                 * neither compilation nor parsing.
                 */
                private String link_url;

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

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTypename() {
                    return typename;
                }

                public void setTypename(String typename) {
                    this.typename = typename;
                }

                public String getImg_title() {
                    return img_title;
                }

                public void setImg_title(String img_title) {
                    this.img_title = img_title;
                }

                public String getImg_date() {
                    return img_date;
                }

                public void setImg_date(String img_date) {
                    this.img_date = img_date;
                }

                public String getImg_remark() {
                    return img_remark;
                }

                public void setImg_remark(String img_remark) {
                    this.img_remark = img_remark;
                }
            }
        }

        /**
         * A summary card for one related development, flattened from one JSON object: name and
         * address, yield and gain strings, a two-string price range, sale status in coded and
         * display form, media flags, tags and nested price holders. The coded sold_status and the
         * text sold_status_show come from separate keys, so they can disagree if the JSON does.
         */
        public static class DevelopmentOptimalBean implements Serializable {

            private int id;
            private String face_img;
            private String development_name;
            private String address;
            /**
             * Display strings, not numbers. A JSON number is accepted and kept as its text, so 5.2
             * is stored as "5.2".
             */
            private String years_recent_gain;
            private String rent_return;
            /**
             * The two ends of a shown price range, kept separately. Nothing checks that both are
             * present or that start is at most end.
             */
            private String price_show_num_start;
            private String price_show_num_end;
            private String sold_status_show;
            /**
             * An int code; nothing in this class maps it to an actual colour.
             */
            private int main_tag_color;
            /**
             * Each date appears twice: as display text here and in delivery_time_date, and as ints
             * in open_time_time and delivery_time_time. The forms come from separate keys and are
             * not checked against each other.
             */
            private String open_time_date;
            private String delivery_time_date;
            private int sold_status;
            private String label_show;
            private String label_show_string;
            private String main_tag;
            /**
             * Int flags that read 0 when absent. A nonzero status_vedio does not by itself
             * guarantee that show_vedio holds a value.
             */
            private int status_vedio;
            private int status_vrsee;
            private List<CharacteristicsArrBean> characteristics_arr;
            /**
             * The explicit 0 equals Java's default for an int, so it changes nothing at
             * construction. Gson overwrites it only when the JSON carries an isfold key, and the
             * setter lets the app change it after parsing.
             */
            private int isfold=0;
            private String show_vedio;
            /**
             * A list of plain strings, null when absent. Compare BasicDataBean, where a similarly
             * named field is an object and not a list.
             */
            private List<String> properties_types_arr;
            /**
             * Nested holders shared with the outer response class. Each is null when its key is
             * absent, so getShow_low_total_price().getStart() needs a null check first.
             */
            private ShowLowTotalPriceBean show_low_total_price;
            private ShowRentIncomeMonthBean show_rent_income_month;
            /**
             * One combined display string; its country and province parts are not split out or
             * stored separately here.
             */
            private String show_country_province;
            private List<DiscountBean> discount;
            /**
             * Typed as ShowRentIncomeMonthBean, like show_rent_income_month, so all three share
             * the start, mid and end shape. A fourth piece in the JSON for these keys would be
             * skipped.
             */
            private ShowRentIncomeMonthBean currency_price_rent_income_month;
            private ShowRentIncomeMonthBean currency_price_sold_price;
            /**
             * An int holds at most 2147483647. A larger JSON number for either time field makes
             * Gson fail the parse, while a missing key leaves 0.
             */
            private int open_time_time;
            private int delivery_time_time;

            public ShowRentIncomeMonthBean getCurrency_price_rent_income_month() {
                return currency_price_rent_income_month;
            }

            public void setCurrency_price_rent_income_month(ShowRentIncomeMonthBean currency_price_rent_income_month) {
                this.currency_price_rent_income_month = currency_price_rent_income_month;
            }

            public ShowRentIncomeMonthBean getCurrency_price_sold_price() {
                return currency_price_sold_price;
            }

            public void setCurrency_price_sold_price(ShowRentIncomeMonthBean currency_price_sold_price) {
                this.currency_price_sold_price = currency_price_sold_price;
            }

            public List<DiscountBean> getDiscount() {
                return discount;
            }

            public void setDiscount(List<DiscountBean> discount) {
                this.discount = discount;
            }

            public String getShow_country_province() {
                return show_country_province;
            }

            public void setShow_country_province(String show_country_province) {
                this.show_country_province = show_country_province;
            }

            public int getIsfold() {
                return isfold;
            }

            public void setIsfold(int isfold) {
                this.isfold = isfold;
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

            public String getShow_vedio() {
                return show_vedio;
            }

            public void setShow_vedio(String show_vedio) {
                this.show_vedio = show_vedio;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFace_img() {
                return face_img;
            }

            public void setFace_img(String face_img) {
                this.face_img = face_img;
            }

            public String getDevelopment_name() {
                return development_name;
            }

            public void setDevelopment_name(String development_name) {
                this.development_name = development_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getPrice_show_num_start() {
                return price_show_num_start;
            }

            public void setPrice_show_num_start(String price_show_num_start) {
                this.price_show_num_start = price_show_num_start;
            }

            public String getPrice_show_num_end() {
                return price_show_num_end;
            }

            public void setPrice_show_num_end(String price_show_num_end) {
                this.price_show_num_end = price_show_num_end;
            }

            public String getSold_status_show() {
                return sold_status_show;
            }

            public void setSold_status_show(String sold_status_show) {
                this.sold_status_show = sold_status_show;
            }

            public int getOpen_time_time() {
                return open_time_time;
            }

            public void setOpen_time_time(int open_time_time) {
                this.open_time_time = open_time_time;
            }

            public int getDelivery_time_time() {
                return delivery_time_time;
            }

            public void setDelivery_time_time(int delivery_time_time) {
                this.delivery_time_time = delivery_time_time;
            }

            public String getOpen_time_date() {
                return open_time_date;
            }

            public void setOpen_time_date(String open_time_date) {
                this.open_time_date = open_time_date;
            }

            public String getDelivery_time_date() {
                return delivery_time_date;
            }

            public void setDelivery_time_date(String delivery_time_date) {
                this.delivery_time_date = delivery_time_date;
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

            public String getLabel_show_string() {
                return label_show_string;
            }

            public void setLabel_show_string(String label_show_string) {
                this.label_show_string = label_show_string;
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

            public List<CharacteristicsArrBean> getCharacteristics_arr() {
                return characteristics_arr;
            }

            public void setCharacteristics_arr(List<CharacteristicsArrBean> characteristics_arr) {
                this.characteristics_arr = characteristics_arr;
            }

            /**
             * A feature label paired with a configuration name. It has the same shape as
             * BasicDataBean.ShowCharacteristicsArrBean but is a distinct type, so a list of one
             * cannot be passed where a list of the other is expected, and a field added to one is
             * not seen by the other.
             */
            public static class CharacteristicsArrBean implements Serializable {

                private String feature;
                private String house_config_name;

                public String getHouse_config_name() {
                    return house_config_name;
                }

                public void setHouse_config_name(String house_config_name) {
                    this.house_config_name = house_config_name;
                }

                public String getFeature() {
                    return feature;
                }

                public void setFeature(String feature) {
                    this.feature = feature;
                }
            }
        }

        /**
         * One floor-plan group: type and typename name it, count is sent alongside, and children
         * holds the plans. Its min_price_num is separate from the field of the same name on
         * DataBean, and nothing derives it from the other or from the children's prices.
         */
        public static class DevelopmentHouseTypeBean implements Serializable {

            private String type;
            private String typename;
            private int count;
            private List<ChildrenBean> children;
            private String min_price_num;

            public String getMin_price_num() {
                return min_price_num;
            }

            public void setMin_price_num(String min_price_num) {
                this.min_price_num = min_price_num;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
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
             * One floor plan. Most figures come twice, as show_* text and as currency_price_show_*
             * text, each pair mapped from separate keys; nothing here converts between them or
             * checks that they agree.
             */
            public static class ChildrenBean implements Serializable {

                private int id;
                private String show_img;
                private String show_housetype;
                private String show_return_cycle;
                private String show_added_income;
                private String show_rent_income;
                private String show_area;
                private String show_title;
                /**
                 * With show_price_end this gives a price as two strings. If the end key is absent
                 * it stays null, and nothing here fills it from show_price.
                 */
                private String show_price;
                /**
                 * Three unit-price strings for start, middle and end, stored separately. Their
                 * order is never checked, and any one can be null while the others are set.
                 */
                private String show_unit_price_start;
                private String show_unit_price;
                private String show_unit_price_end;
                private String show_price_end;
                /**
                 * The display text for the sale state, paired with the coded sold_status below;
                 * each comes from its own key.
                 */
                private String show_sold_status;
                private int sold_status;
                /**
                 * Room counts are primitive ints, so an absent key reads as 0. A plan sent with
                 * bedroom 2 and no bathroom key yields bedroom 2 and bathroom 0.
                 */
                private int bedroom;
                private int living_room;
                private int bathroom;
                /**
                 * Currency-prefixed twins of the show_* strings above. They are filled only from
                 * their own keys, so when the JSON sends just the show_* form these stay null.
                 */
                private String currency_price_show_price;
                private String currency_price_show_price_end;
                private String currency_price_show_unit_price;
                private String currency_price_show_rent_income;
                private String currency_price_show_added_income;
                private String currency_price_show_unit_price_start;
                private String currency_price_show_unit_price_end;
                private String currency_price_show_return_cycle;
                private String show_blb_room_num;
                /**
                 * An int flag also present on BasicDataBean. The two copies are filled
                 * independently and can differ.
                 */
                private int is_land_development;

                public int getIs_land_development() {
                    return is_land_development;
                }

                public void setIs_land_development(int is_land_development) {
                    this.is_land_development = is_land_development;
                }

                public String getCurrency_price_show_price() {
                    return currency_price_show_price;
                }

                public void setCurrency_price_show_price(String currency_price_show_price) {
                    this.currency_price_show_price = currency_price_show_price;
                }

                public String getCurrency_price_show_price_end() {
                    return currency_price_show_price_end;
                }

                public void setCurrency_price_show_price_end(String currency_price_show_price_end) {
                    this.currency_price_show_price_end = currency_price_show_price_end;
                }

                public String getCurrency_price_show_rent_income() {
                    return currency_price_show_rent_income;
                }

                public void setCurrency_price_show_rent_income(String currency_price_show_rent_income) {
                    this.currency_price_show_rent_income = currency_price_show_rent_income;
                }

                public String getCurrency_price_show_added_income() {
                    return currency_price_show_added_income;
                }

                public void setCurrency_price_show_added_income(String currency_price_show_added_income) {
                    this.currency_price_show_added_income = currency_price_show_added_income;
                }

                public String getCurrency_price_show_unit_price_start() {
                    return currency_price_show_unit_price_start;
                }

                public void setCurrency_price_show_unit_price_start(String currency_price_show_unit_price_start) {
                    this.currency_price_show_unit_price_start = currency_price_show_unit_price_start;
                }

                public String getCurrency_price_show_unit_price() {
                    return currency_price_show_unit_price;
                }

                public void setCurrency_price_show_unit_price(String currency_price_show_unit_price) {
                    this.currency_price_show_unit_price = currency_price_show_unit_price;
                }

                public String getCurrency_price_show_unit_price_end() {
                    return currency_price_show_unit_price_end;
                }

                public void setCurrency_price_show_unit_price_end(String currency_price_show_unit_price_end) {
                    this.currency_price_show_unit_price_end = currency_price_show_unit_price_end;
                }

                public String getCurrency_price_show_return_cycle() {
                    return currency_price_show_return_cycle;
                }

                public void setCurrency_price_show_return_cycle(String currency_price_show_return_cycle) {
                    this.currency_price_show_return_cycle = currency_price_show_return_cycle;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getShow_housetype() {
                    return show_housetype;
                }

                public void setShow_housetype(String show_housetype) {
                    this.show_housetype = show_housetype;
                }

                public String getShow_img() {
                    return show_img;
                }

                public void setShow_img(String show_img) {
                    this.show_img = show_img;
                }

                public String getShow_area() {
                    return show_area;
                }

                public void setShow_area(String show_area) {
                    this.show_area = show_area;
                }

                public String getShow_title() {
                    return show_title;
                }

                public void setShow_title(String show_title) {
                    this.show_title = show_title;
                }

                public String getShow_price() {
                    return show_price;
                }

                public void setShow_price(String show_price) {
                    this.show_price = show_price;
                }

                public String getShow_price_end() {
                    return show_price_end;
                }

                public void setShow_price_end(String show_price_end) {
                    this.show_price_end = show_price_end;
                }

                public String getShow_rent_income() {
                    return show_rent_income;
                }

                public void setShow_rent_income(String show_rent_income) {
                    this.show_rent_income = show_rent_income;
                }

                public String getShow_added_income() {
                    return show_added_income;
                }

                public void setShow_added_income(String show_added_income) {
                    this.show_added_income = show_added_income;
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

                public int getBedroom() {
                    return bedroom;
                }

                public void setBedroom(int bedroom) {
                    this.bedroom = bedroom;
                }

                public int getLiving_room() {
                    return living_room;
                }

                public void setLiving_room(int living_room) {
                    this.living_room = living_room;
                }

                public int getBathroom() {
                    return bathroom;
                }

                public void setBathroom(int bathroom) {
                    this.bathroom = bathroom;
                }

                public String getShow_unit_price_start() {
                    return show_unit_price_start;
                }

                public void setShow_unit_price_start(String show_unit_price_start) {
                    this.show_unit_price_start = show_unit_price_start;
                }

                public String getShow_unit_price() {
                    return show_unit_price;
                }

                public void setShow_unit_price(String show_unit_price) {
                    this.show_unit_price = show_unit_price;
                }

                public String getShow_unit_price_end() {
                    return show_unit_price_end;
                }

                public void setShow_unit_price_end(String show_unit_price_end) {
                    this.show_unit_price_end = show_unit_price_end;
                }

                public String getShow_return_cycle() {
                    return show_return_cycle;
                }

                public void setShow_return_cycle(String show_return_cycle) {
                    this.show_return_cycle = show_return_cycle;
                }

                public String getShow_blb_room_num() {
                    return show_blb_room_num;
                }

                public void setShow_blb_room_num(String show_blb_room_num) {
                    this.show_blb_room_num = show_blb_room_num;
                }
            }
        }

        /**
         * A single linked-article block: title, abstract, image and link, plus the development id
         * it belongs to. When its key is absent the whole object is null in DataBean.
         */
        public static class ReadDevelopmentBean implements Serializable {

            private int development_id;
            private String link_url;
            private String read_title;
            private String read_abstract;
            private String read_img;

            public String getRead_title() {
                return read_title;
            }

            public void setRead_title(String read_title) {
                this.read_title = read_title;
            }

            public String getRead_abstract() {
                return read_abstract;
            }

            public void setRead_abstract(String read_abstract) {
                this.read_abstract = read_abstract;
            }

            public String getRead_img() {
                return read_img;
            }

            public void setRead_img(String read_img) {
                this.read_img = read_img;
            }

            public int getDevelopment_id() {
                return development_id;
            }

            public void setDevelopment_id(int development_id) {
                this.development_id = development_id;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }

        /**
         * One news item. Time appears in several text forms, time, year_time, date_time and
         * show_time, plus the int set_pubtime. They are independent fields, and nothing here
         * derives one from another.
         */
        public static class DevelopmentNewsBean implements Serializable {

            private int id;
            private int development_id;
            /**
             * Primitive int flags: a missing key gives 0, and a non-numeric value fails the whole
             * parse.
             */
            private int is_comment;
            private int set_pubtime;
            private String time;
            private String news_title;
            /**
             * abstract is a reserved word in Java, so no field can have that name. The annotation
             * maps the JSON key abstract onto abstractX, so renaming the Java field is harmless as
             * long as the annotation stays.
             */
            @SerializedName("abstract")
            private String abstractX;
            /**
             * Both classification fields are text, so any comparison against them is a string
             * comparison, with case and spacing counted.
             */
            private String type_name;
            private String year_time;
            private String date_time;
            private String config_type;
            private String link_url;
            /**
             * A string, so a JSON number such as 1024 arrives as "1024"; adding to it requires
             * parsing it first.
             */
            private String default_look_num;
            private String show_time;
            private String show_face_img;

            public String getShow_face_img() {
                return show_face_img;
            }

            public void setShow_face_img(String show_face_img) {
                this.show_face_img = show_face_img;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getDefault_look_num() {
                return default_look_num;
            }

            public void setDefault_look_num(String default_look_num) {
                this.default_look_num = default_look_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getConfig_type() {
                return config_type;
            }

            public void setConfig_type(String config_type) {
                this.config_type = config_type;
            }

            public int getSet_pubtime() {
                return set_pubtime;
            }

            public void setSet_pubtime(int set_pubtime) {
                this.set_pubtime = set_pubtime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getDevelopment_id() {
                return development_id;
            }

            public void setDevelopment_id(int development_id) {
                this.development_id = development_id;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getYear_time() {
                return year_time;
            }

            public void setYear_time(String year_time) {
                this.year_time = year_time;
            }

            public String getDate_time() {
                return date_time;
            }

            public void setDate_time(String date_time) {
                this.date_time = date_time;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }

        /**
         * One support item made of an icon string and a value string, with an int id. DataBean
         * keeps these items in the order the JSON array lists them.
         */
        public static class SupportDataBean implements Serializable {

            private int id;
            private String icon;
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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
         * A flat record of the development's own facts, mostly display strings, with nested
         * holders for prices, gains, property types, fees, agents, phones and media. Many facts
         * come in a raw and a show_ form, such as province and show_province or decoration and
         * show_decoration. These are filled from separate keys and never reconciled. Fields,
         * accessors and nested types are interleaved, but neither Java nor Gson depends on
         * declaration order.
         */
        public static class BasicDataBean implements Serializable {

            private int development_id;
            private String country;
            private String province;
            private String city;
            private String district;
            private String show_province;
            private String show_city;
            private String show_district;
            private String show_development_name;
            private String show_development_alias_name;
            private String show_address;
            /**
             * Video data arrives in several independent fields: show_vedio, vedio_youku,
             * vedio_youtube and the list_vedio list. Any mix of them can be set or null.
             */
            private String show_vedio;
            private String show_face_img;
            private String show_sold_status;
            /**
             * Despite the _arr suffix this is a single object with one string per property kind,
             * while properties_types_arr is a real List<String>. The JSON must match each shape;
             * an empty array sent for this object field makes Gson throw.
             */
            private ShowPropertiesTypesArrBean show_properties_types_arr;
            private List<String> properties_types_arr;
            private String decoration;
            /**
             * Stored as text exactly as sent. Nothing here parses or scales it, and it is not
             * linked to ShowGainBean's first-pay ratio, which is filled separately.
             */
            private String first_pay_ratio;
            /**
             * Two price ranges, one with a usd suffix and one without, each as start and end
             * strings. They are separate keys and are not converted into one another here.
             */
            private String show_new_price_usd_start;
            private String show_new_price_usd_end;
            private String show_new_price_start;
            private String show_new_price_end;
            /**
             * Typed as the inner subclass, which adds no fields to CurrencyPrice, so it reads the
             * same start, mid and end keys as the other CurrencyPrice fields.
             */
            private CurrencyPriceSoldPriceBean currency_price_sold_price ;
            private CurrencyPrice currency_price_rent_income_year;
            private ShowGainBean show_gain;
            /**
             * The plain and currency_price_ forms of this yearly figure are separate strings;
             * either can be null while the other is set.
             */
            private String show_house_type_fee_year;
            private String currency_price_show_house_type_fee_year;
            private String show_open_time;
            private String show_delivery_time;
            private String show_property;
            private String show_property_costs;
            private String show_property_company;
            private String show_structure;
            private String show_decoration;
            private String show_developer;
            private String show_total_floor;
            /**
             * Area and rate figures are kept as text, so any unit or percent sign in the value
             * stays embedded in the string.
             */
            private String show_construction_area;
            private String show_green_rate;
            private String show_volume_rate;
            /**
             * Unlike their neighbours these two are ints. A JSON value such as an empty string
             * makes Gson fail the parse, while a missing key gives 0.
             */
            private int show_planned_households_num;
            private int show_parking_num;
            private CurrencyPrice currency_price_property_costs;
            /**
             * Typed as List<ListVedio>, the same element type as list_vedio, so both lists share
             * one item shape and one set of defaults.
             */
            private List<ListVedio> list_vrsee;
            /**
             * Primitive doubles. When the JSON has no coordinate both stay 0.0, which is also a
             * valid point, so an unset position cannot be told from a real one by value alone.
             */
            private double maps_lat;
            private double maps_lng;
            private String description;
            private String wap_url;
            /**
             * Raw counterpart of show_delivery_time; both are strings taken from separate keys.
             */
            private String delivery_time;

            public String getShow_floor_area() {
                return show_floor_area;
            }

            public void setShow_floor_area(String show_floor_area) {
                this.show_floor_area = show_floor_area;
            }

            private String show_floor_area;

            public String getShow_development_alias_name() {
                return show_development_alias_name;
            }

            public void setShow_development_alias_name(String show_development_alias_name) {
                this.show_development_alias_name = show_development_alias_name;
            }

            public String getTransaction_tax() {
                return transaction_tax;
            }

            public void setTransaction_tax(String transaction_tax) {
                this.transaction_tax = transaction_tax;
            }

            public String getRent_income_tax() {
                return rent_income_tax;
            }

            public void setRent_income_tax(String rent_income_tax) {
                this.rent_income_tax = rent_income_tax;
            }

            public String getProperty_tax() {
                return property_tax;
            }

            public void setProperty_tax(String property_tax) {
                this.property_tax = property_tax;
            }

            /**
             * Tax and fee figures are plain strings taken as sent; nothing here totals them or
             * checks them against step_fee_arr.
             */
            private String handsel;
            private String transaction_tax;
            private String rent_income_tax;
            private String property_tax;
            /**
             * Fee steps in JSON array order. Each step holds two title strings, a price and a
             * ratio, all as text.
             */
            private List<StepFeeArrDTO> step_fee_arr;
            /**
             * Plain string lists. Nothing checks the format of their entries, and an absent key
             * leaves null rather than an empty list.
             */
            private List<String> whatsapp;
            private List<String> telegram;

            public String getHandsel() {
                return handsel;
            }

            public void setHandsel(String handsel) {
                this.handsel = handsel;
            }

            public List<StepFeeArrDTO> getStep_fee_arr() {
                return step_fee_arr;
            }

            public void setStep_fee_arr(List<StepFeeArrDTO> step_fee_arr) {
                this.step_fee_arr = step_fee_arr;
            }

            public List<String> getWhatsapp() {
                return whatsapp;
            }

            public void setWhatsapp(List<String> whatsapp) {
                this.whatsapp = whatsapp;
            }

            public List<String> getTelegram() {
                return telegram;
            }

            public void setTelegram(List<String> telegram) {
                this.telegram = telegram;
            }

            /**
             * Maps the snake_case key onto a camelCase field. Renaming the Java field is harmless
             * while the annotation stays, but changing the annotation string stops the object from
             * being filled.
             */
            @SerializedName("im_tel_agent_info")
            private ImTelAgentInfoDTO imTelAgentInfo;
            private int is_land_development;
            /**
             * There are two phone shapes: arr_phone is a flat list and arr_phones a list of lists.
             * For example, [[a,b],[c]] gives two groups, the first with two entries and the second
             * with one. The JSON must be nested exactly that deep, or Gson throws.
             */
            private List<ArrPhoneBean> arr_phone;
            private List<List<ArrPhoneBean>> arr_phones;
            /**
             * Boxed Integers, so an entry can be null if the JSON array holds null, and unboxing
             * such an entry into an int throws NullPointerException. As camelCase fields without
             * annotations, bedroomArr and areaArr are read from keys spelled that way under Gson's
             * default naming.
             */
            private List<Integer> bedroomArr;
            private List<String> areaArr;
            /**
             * Display strings sent alongside the arrays above; nothing here builds them from
             * bedroomArr or areaArr.
             */
            private String bedroom_show;
            private String area_min_max_show;
            /**
             * Several price strings are stored side by side: new_price, high_price and sold_price
             * here, and low_total_price, high_total_price and avg_price further down. None is
             * computed from another, so avg_price need not lie between the low and high values.
             */
            private String new_price;
            /**
             * An int switch kept beside the price strings. The prices are stored whatever its
             * value; this class blanks nothing when it is 0.
             */
            private int is_show_price;
            private String high_price;
            private String sold_price;
            private String rent_return;
            private String years_recent_gain;
            private List<ListVedio> list_vedio;

            public ImTelAgentInfoDTO getImTelAgentInfo() {
                return imTelAgentInfo;
            }

            public void setImTelAgentInfo(ImTelAgentInfoDTO imTelAgentInfo) {
                this.imTelAgentInfo = imTelAgentInfo;
            }

            public int getIs_land_development() {
                return is_land_development;
            }

            public void setIs_land_development(int is_land_development) {
                this.is_land_development = is_land_development;
            }

            public List<ShowCharacteristicsArrBean> getShow_characteristics_arr() {
                return show_characteristics_arr;
            }

            public void setShow_characteristics_arr(List<ShowCharacteristicsArrBean> show_characteristics_arr) {
                this.show_characteristics_arr = show_characteristics_arr;
            }

            /**
             * Declared after its accessors; as elsewhere in this record, position has no effect on
             * parsing.
             */
            private List<ShowCharacteristicsArrBean> show_characteristics_arr;

            public String getCurrency_price_show_house_type_fee_year() {
                return currency_price_show_house_type_fee_year;
            }

            public void setCurrency_price_show_house_type_fee_year(String currency_price_show_house_type_fee_year) {
                this.currency_price_show_house_type_fee_year = currency_price_show_house_type_fee_year;
            }

            public CurrencyPrice getCurrency_price_rent_income_year() {
                return currency_price_rent_income_year;
            }

            public void setCurrency_price_rent_income_year(CurrencyPrice currency_price_rent_income_year) {
                this.currency_price_rent_income_year = currency_price_rent_income_year;
            }

            public CurrencyPrice getCurrency_price_property_costs() {
                return currency_price_property_costs;
            }

            public void setCurrency_price_property_costs(CurrencyPrice currency_price_property_costs) {
                this.currency_price_property_costs = currency_price_property_costs;
            }

            public CurrencyPriceSoldPriceBean getCurrency_price_sold_price() {
                return currency_price_sold_price;
            }

            public void setCurrency_price_sold_price(CurrencyPriceSoldPriceBean currency_price_sold_price) {
                this.currency_price_sold_price = currency_price_sold_price;
            }

            public String getFirst_pay_ratio() {
                return first_pay_ratio;
            }

            public void setFirst_pay_ratio(String first_pay_ratio) {
                this.first_pay_ratio = first_pay_ratio;
            }


            private String vedio_youku;
            private String vedio_youtube;

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            /**
             * Filled from its own key; the single consultation field further down has the same
             * type but a different key, so the two need not share entries.
             */
            private List<ConsultationBean> consultations; //咨询经纪人

            public List<ConsultationBean> getConsultations() {
                return consultations;
            }

            public void setConsultations(List<ConsultationBean> consultations) {
                this.consultations = consultations;
            }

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

            public int getDevelopment_id() {
                return development_id;
            }

            public void setDevelopment_id(int development_id) {
                this.development_id = development_id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getRent_return() {
                return rent_return;
            }

            public void setRent_return(String rent_return) {
                this.rent_return = rent_return;
            }

            public String getYears_recent_gain() {
                return years_recent_gain;
            }

            public void setYears_recent_gain(String years_recent_gain) {
                this.years_recent_gain = years_recent_gain;
            }

            public String getSold_price() {
                return sold_price;
            }

            public void setSold_price(String sold_price) {
                this.sold_price = sold_price;
            }

            public String getLow_total_price() {
                return low_total_price;
            }

            public void setLow_total_price(String low_total_price) {
                this.low_total_price = low_total_price;
            }

            public String getHigh_total_price() {
                return high_total_price;
            }

            public void setHigh_total_price(String high_total_price) {
                this.high_total_price = high_total_price;
            }

            /**
             * Total and average prices stay as text, so comparing two of them as strings follows
             * character order, not numeric order.
             */
            private String low_total_price;
            private String high_total_price;
            private String avg_price;

            public String getAvg_price() {
                return avg_price;
            }

            public void setAvg_price(String avg_price) {
                this.avg_price = avg_price;
            }

            public String getHigh_price() {
                return high_price;
            }

            public void setHigh_price(String high_price) {
                this.high_price = high_price;
            }

            public int getIs_show_price() {
                return is_show_price;
            }

            public void setIs_show_price(int is_show_price) {
                this.is_show_price = is_show_price;
            }

            public String getBedroom_show() {
                return bedroom_show;
            }

            public void setBedroom_show(String bedroom_show) {
                this.bedroom_show = bedroom_show;
            }

            public String getArea_min_max_show() {
                return area_min_max_show;
            }

            public void setArea_min_max_show(String area_min_max_show) {
                this.area_min_max_show = area_min_max_show;
            }

            private ConsultationBean consultation; //专业经纪人

            public ConsultationBean getConsultation() {
                return consultation;
            }

            public void setConsultation(ConsultationBean consultation) {
                this.consultation = consultation;
            }

            /**
             * The coded sale state, paired with the show_sold_status text; it reads 0 when the key
             * is absent.
             */
            private int sold_status;

            public int getSold_status() {
                return sold_status;
            }

            public void setSold_status(int sold_status) {
                this.sold_status = sold_status;
            }

            public String getNew_price() {
                return new_price;
            }

            public void setNew_price(String new_price) {
                this.new_price = new_price;
            }

            /**
             * The raw counterpart of show_property, filled from a separate key.
             */
            private String property;

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }


            public String getVedio_youku() {
                return vedio_youku;
            }

            public void setVedio_youku(String vedio_youku) {
                this.vedio_youku = vedio_youku;
            }

            public String getVedio_youtube() {
                return vedio_youtube;
            }

            public void setVedio_youtube(String vedio_youtube) {
                this.vedio_youtube = vedio_youtube;
            }

            public List<String> getAreaArr() {
                return areaArr;
            }

            public void setAreaArr(List<String> areaArr) {
                this.areaArr = areaArr;
            }

            public List<Integer> getBedroomArr() {
                return bedroomArr;
            }

            public void setBedroomArr(List<Integer> bedroomArr) {
                this.bedroomArr = bedroomArr;
            }

            public String getShow_face_img() {
                return show_face_img;
            }

            public void setShow_face_img(String show_face_img) {
                this.show_face_img = show_face_img;
            }

            public String getShow_vedio() {
                return show_vedio;
            }

            public void setShow_vedio(String show_vedio) {
                this.show_vedio = show_vedio;
            }

            public String getShow_development_name() {
                return show_development_name;
            }

            public void setShow_development_name(String show_development_name) {
                this.show_development_name = show_development_name;
            }

            public String getShow_sold_status() {
                return show_sold_status;
            }

            public void setShow_sold_status(String show_sold_status) {
                this.show_sold_status = show_sold_status;
            }

            public ShowPropertiesTypesArrBean getShow_properties_types_arr() {
                return show_properties_types_arr;
            }

            public void setShow_properties_types_arr(ShowPropertiesTypesArrBean show_properties_types_arr) {
                this.show_properties_types_arr = show_properties_types_arr;
            }

            public String getShow_new_price_usd_start() {
                return show_new_price_usd_start;
            }

            public void setShow_new_price_usd_start(String show_new_price_usd_start) {
                this.show_new_price_usd_start = show_new_price_usd_start;
            }

            public String getShow_new_price_usd_end() {
                return show_new_price_usd_end;
            }

            public void setShow_new_price_usd_end(String show_new_price_usd_end) {
                this.show_new_price_usd_end = show_new_price_usd_end;
            }

            public String getShow_new_price_start() {
                return show_new_price_start;
            }

            public void setShow_new_price_start(String show_new_price_start) {
                this.show_new_price_start = show_new_price_start;
            }

            public String getShow_new_price_end() {
                return show_new_price_end;
            }

            public void setShow_new_price_end(String show_new_price_end) {
                this.show_new_price_end = show_new_price_end;
            }


            public ShowGainBean getShow_gain() {
                return show_gain;
            }

            public void setShow_gain(ShowGainBean show_gain) {
                this.show_gain = show_gain;
            }

            public String getShow_house_type_fee_year() {
                return show_house_type_fee_year;
            }

            public void setShow_house_type_fee_year(String show_house_type_fee_year) {
                this.show_house_type_fee_year = show_house_type_fee_year;
            }

            public String getShow_property() {
                return show_property;
            }

            public void setShow_property(String show_property) {
                this.show_property = show_property;
            }

            public String getShow_delivery_time() {
                return show_delivery_time;
            }

            public void setShow_delivery_time(String show_delivery_time) {
                this.show_delivery_time = show_delivery_time;
            }

            public String getShow_decoration() {
                return show_decoration;
            }

            public void setShow_decoration(String show_decoration) {
                this.show_decoration = show_decoration;
            }

            public String getShow_developer() {
                return show_developer;
            }

            public void setShow_developer(String show_developer) {
                this.show_developer = show_developer;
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

            public String getShow_address() {
                return show_address;
            }

            public void setShow_address(String show_address) {
                this.show_address = show_address;
            }


            public String getShow_open_time() {
                return show_open_time;
            }

            public void setShow_open_time(String show_open_time) {
                this.show_open_time = show_open_time;
            }

            public String getShow_property_company() {
                return show_property_company;
            }

            public void setShow_property_company(String show_property_company) {
                this.show_property_company = show_property_company;
            }

            public String getShow_property_costs() {
                return show_property_costs;
            }

            public void setShow_property_costs(String show_property_costs) {
                this.show_property_costs = show_property_costs;
            }

            public String getShow_structure() {
                return show_structure;
            }

            public void setShow_structure(String show_structure) {
                this.show_structure = show_structure;
            }

            public int getShow_planned_households_num() {
                return show_planned_households_num;
            }

            public void setShow_planned_households_num(int show_planned_households_num) {
                this.show_planned_households_num = show_planned_households_num;
            }

            public int getShow_parking_num() {
                return show_parking_num;
            }

            public void setShow_parking_num(int show_parking_num) {
                this.show_parking_num = show_parking_num;
            }

            public String getShow_construction_area() {
                return show_construction_area;
            }

            public void setShow_construction_area(String show_construction_area) {
                this.show_construction_area = show_construction_area;
            }

            public String getShow_green_rate() {
                return show_green_rate;
            }

            public void setShow_green_rate(String show_green_rate) {
                this.show_green_rate = show_green_rate;
            }

            public String getShow_volume_rate() {
                return show_volume_rate;
            }

            public void setShow_volume_rate(String show_volume_rate) {
                this.show_volume_rate = show_volume_rate;
            }

            public String getShow_total_floor() {
                return show_total_floor;
            }

            public void setShow_total_floor(String show_total_floor) {
                this.show_total_floor = show_total_floor;
            }

            public String getWap_url() {
                return wap_url;
            }

            public void setWap_url(String wap_url) {
                this.wap_url = wap_url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public List<ArrPhoneBean> getArr_phone() {
                return arr_phone;
            }

            public void setArr_phone(List<ArrPhoneBean> arr_phone) {
                this.arr_phone = arr_phone;
            }

            public List<String> getProperties_types_arr() {
                return properties_types_arr;
            }

            public void setProperties_types_arr(List<String> properties_types_arr) {
                this.properties_types_arr = properties_types_arr;
            }

            public List<List<ArrPhoneBean>> getArr_phones() {
                return arr_phones;
            }

            public void setArr_phones(List<List<ArrPhoneBean>> arr_phones) {
                this.arr_phones = arr_phones;
            }

            /**
             * A non-static inner class, so each instance keeps a reference to its enclosing
             * BasicDataBean. Building one in code needs an enclosing instance, as in basicData.new
             * CurrencyPrice(), and Java serialization of an instance also writes that enclosing
             * record.
             */
            public class CurrencyPrice implements Serializable {
                private String start ;
                private String mid ;
                private String end ;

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
            /** The sold-price field's name for CurrencyPrice, as callers spell it. */
            public class CurrencyPriceSoldPriceBean extends CurrencyPrice {
            }
            public static class StepFeeArrDTO implements Serializable{

                @SerializedName("step_fee_title_cn")
                private String stepFeeTitleCn;
                @SerializedName("step_fee_title_en")
                private String stepFeeTitleEn;
                @SerializedName("step_fee_price")
                private String stepFeePrice;
                /**
                 * Price and ratio are both text. A step can carry one, the other or both, and
                 * nothing here checks which.
                 */
                @SerializedName("step_fee_ratio")
                private String stepFeeRatio;

                public String getStepFeeRatio() {
                    return stepFeeRatio;
                }

                public void setStepFeeRatio(String stepFeeRatio) {
                    this.stepFeeRatio = stepFeeRatio;
                }

                public String getStepFeePrice() {
                    return stepFeePrice;
                }

                public void setStepFeePrice(String stepFeePrice) {
                    this.stepFeePrice = stepFeePrice;
                }

                public String getStepFeeTitleCn() {
                    return stepFeeTitleCn;
                }

                public void setStepFeeTitleCn(String stepFeeTitleCn) {
                    this.stepFeeTitleCn = stepFeeTitleCn;
                }

                public String getStepFeeTitleEn() {
                    return stepFeeTitleEn;
                }

                public void setStepFeeTitleEn(String stepFeeTitleEn) {
                    this.stepFeeTitleEn = stepFeeTitleEn;
                }
            }

            /**
             * Three parallel lists about agents: statistics, company and activity entries, each
             * carrying its own memberId. Nothing here joins them, so matching an agent's company
             * to its statistics means scanning for equal memberId values, and a member can appear
             * in one list and be missing from another.
             */
            public static class ImTelAgentInfoDTO implements Serializable{
                @SerializedName("member_statistics_data")
                private List<MemberStatisticsDataDTO> memberStatisticsData;
                @SerializedName("member_company_data")
                private List<MemberCompanyDataDTO> memberCompanyData;

                public List<MemberCompanyDataDTO> getMemberCompanyData() {
                    return memberCompanyData;
                }

                public void setMemberCompanyData(List<MemberCompanyDataDTO> memberCompanyData) {
                    this.memberCompanyData = memberCompanyData;
                }

                public List<MemberStatisticsDataDTO> getMemberStatisticsData() {
                    return memberStatisticsData;
                }

                public void setMemberStatisticsData(List<MemberStatisticsDataDTO> memberStatisticsData) {
                    this.memberStatisticsData = memberStatisticsData;
                }

                public List<MemberActiveDataDTO> getMemberActiveData() {
                    return memberActiveData;
                }

                public void setMemberActiveData(List<MemberActiveDataDTO> memberActiveData) {
                    this.memberActiveData = memberActiveData;
                }

                /**
                 * Declared after the accessors that use it; the key member_active_data is matched
                 * through the annotation, not by position.
                 */
                @SerializedName("member_active_data")
                private List<MemberActiveDataDTO> memberActiveData;

                /**
                 * Each count is held twice, as show_* display text and as a boxed Integer. The
                 * Integer fields stay null when their keys are absent, so a line such as int n =
                 * getStatisticsDataMContactNum() throws NullPointerException for such an entry.
                 */
                public static class MemberStatisticsDataDTO implements Serializable{

                    @SerializedName("show_statistics_data_m_contact_num")
                    private String showStatisticsDataMContactNum;
                    @SerializedName("show_statistics_data_m_look_demand_num")
                    private String showStatisticsDataMLookDemandNum;
                    @SerializedName("statistics_data_m_look_demand_num")
                    private Integer statisticsDataMLookDemandNum;
                    @SerializedName("statistics_data_m_contact_num")
                    private Integer statisticsDataMContactNum;
                    /**
                     * A boxed Integer like the counts, so a missing member_id leaves null rather
                     * than 0.
                     */
                    @SerializedName("member_id")
                    private Integer memberId;

                    public String getShowStatisticsDataMContactNum() {
                        return showStatisticsDataMContactNum;
                    }

                    public void setShowStatisticsDataMContactNum(String showStatisticsDataMContactNum) {
                        this.showStatisticsDataMContactNum = showStatisticsDataMContactNum;
                    }

                    public String getShowStatisticsDataMLookDemandNum() {
                        return showStatisticsDataMLookDemandNum;
                    }

                    public void setShowStatisticsDataMLookDemandNum(String showStatisticsDataMLookDemandNum) {
                        this.showStatisticsDataMLookDemandNum = showStatisticsDataMLookDemandNum;
                    }

                    public Integer getStatisticsDataMLookDemandNum() {
                        return statisticsDataMLookDemandNum;
                    }

                    public void setStatisticsDataMLookDemandNum(Integer statisticsDataMLookDemandNum) {
                        this.statisticsDataMLookDemandNum = statisticsDataMLookDemandNum;
                    }

                    public Integer getStatisticsDataMContactNum() {
                        return statisticsDataMContactNum;
                    }

                    public void setStatisticsDataMContactNum(Integer statisticsDataMContactNum) {
                        this.statisticsDataMContactNum = statisticsDataMContactNum;
                    }

                    public Integer getMemberId() {
                        return memberId;
                    }

                    public void setMemberId(Integer memberId) {
                        this.memberId = memberId;
                    }
                }

                /**
                 * Links a member to a company id and a company display name. Both ids are boxed
                 * Integers and can be null.
                 */
                public static class MemberCompanyDataDTO implements Serializable{

                    @SerializedName("company_id")
                    private Integer companyId;
                    @SerializedName("show_company")
                    private String showCompany;
                    @SerializedName("member_id")
                    private Integer memberId;

                    public Integer getCompanyId() {
                        return companyId;
                    }

                    public void setCompanyId(Integer companyId) {
                        this.companyId = companyId;
                    }

                    public String getShowCompany() {
                        return showCompany;
                    }

                    public void setShowCompany(String showCompany) {
                        this.showCompany = showCompany;
                    }

                    public Integer getMemberId() {
                        return memberId;
                    }

                    public void setMemberId(Integer memberId) {
                        this.memberId = memberId;
                    }
                }

                /**
                 * One activity entry: show text, an Integer type code and the member it belongs
                 * to. Nothing here prevents one member from having several entries.
                 */
                public static class MemberActiveDataDTO implements Serializable{

                    @SerializedName("show")
                    private String show;
                    @SerializedName("type")
                    private Integer type;
                    @SerializedName("member_id")
                    private Integer memberId;

                    public String getShow() {
                        return show;
                    }

                    public void setShow(String show) {
                        this.show = show;
                    }

                    public Integer getType() {
                        return type;
                    }

                    public void setType(Integer type) {
                        this.type = type;
                    }

                    public Integer getMemberId() {
                        return memberId;
                    }

                    public void setMemberId(Integer memberId) {
                        this.memberId = memberId;
                    }
                }
            }

            /**
             * A video or VR item with ids, a type code, title, content, link and face image. It
             * has ActivityBean's five fields plus link_url and face_img, but is a separate class.
             */
            public static class ListVedio implements Serializable{

                private int id;
                private String content;
                private int type;
                private String title;
                private int development_id;
                private String link_url;

                private String face_img;
                {
                    // Runs on every construction through the implicit no-argument constructor,
                    // which Gson uses for this static class. So title starts as an empty string
                    // and stays "" when the JSON has no title key, while the other string fields
                    // start null.
                    title = "";
                }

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
             * A feature label and configuration name shown on BasicDataBean. It repeats the fields
             * of DevelopmentOptimalBean.CharacteristicsArrBean, so a field added to one is not
             * seen by the other.
             */
            public static class ShowCharacteristicsArrBean implements Serializable{
                private String feature;
                private String house_config_name;

                public String getHouse_config_name() {
                    return house_config_name;
                }

                public void setHouse_config_name(String house_config_name) {
                    this.house_config_name = house_config_name;
                }

                public String getFeature() {
                    return feature;
                }

                public void setFeature(String feature) {
                    this.feature = feature;
                }
            }

            /**
             * One phone entry: area_code and tel kept apart, plus showtel as ready display text.
             * Nothing here combines area_code and tel or checks showtel against them.
             */
            public static class ArrPhoneBean implements Serializable {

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

            /**
             * Display strings for gain figures: a first-payment label and ratio, a rent income and
             * a recent-years gain. All are text and are filled independently of the matching raw
             * fields on BasicDataBean.
             */
            public static class ShowGainBean implements Serializable {

                private String show_first_pay_lang;
                private String show_first_pay_ratio;
                private String show_rent_income;
                private String show_years_recent_gain;

                public String getShow_first_pay_lang() {
                    return show_first_pay_lang;
                }

                public void setShow_first_pay_lang(String show_first_pay_lang) {
                    this.show_first_pay_lang = show_first_pay_lang;
                }

                public String getShow_rent_income() {
                    return show_rent_income;
                }

                public void setShow_rent_income(String show_rent_income) {
                    this.show_rent_income = show_rent_income;
                }

                public String getShow_first_pay_ratio() {
                    return show_first_pay_ratio;
                }

                public void setShow_first_pay_ratio(String show_first_pay_ratio) {
                    this.show_first_pay_ratio = show_first_pay_ratio;
                }

                public String getShow_years_recent_gain() {
                    return show_years_recent_gain;
                }

                public void setShow_years_recent_gain(String show_years_recent_gain) {
                    this.show_years_recent_gain = show_years_recent_gain;
                }
            }

            /**
             * One string slot per property kind, six in all. A kind missing from the JSON leaves
             * its slot null, the class cannot hold any other kind, and Gson skips keys it has no
             * field for.
             */
            public static class ShowPropertiesTypesArrBean implements Serializable {

                private String apartment;
                private String business;
                private String officebuilding;
                private String superior_apartment;
                private String terracedhouse;
                private String villa;

                public String getApartment() {
                    return apartment;
                }

                public void setApartment(String apartment) {
                    this.apartment = apartment;
                }

                public String getSuperior_apartment() {
                    return superior_apartment;
                }

                public void setSuperior_apartment(String superior_apartment) {
                    this.superior_apartment = superior_apartment;
                }

                public String getOfficebuilding() {
                    return officebuilding;
                }

                public void setOfficebuilding(String officebuilding) {
                    this.officebuilding = officebuilding;
                }

                public String getVilla() {
                    return villa;
                }

                public void setVilla(String villa) {
                    this.villa = villa;
                }

                public String getTerracedhouse() {
                    return terracedhouse;
                }

                public void setTerracedhouse(String terracedhouse) {
                    this.terracedhouse = terracedhouse;
                }

                public String getBusiness() {
                    return business;
                }

                public void setBusiness(String business) {
                    this.business = business;
                }
            }

            /**
             * One agent record, used both singly as consultation and in the consultations list.
             * Its int fields, including is_blacklist and types, read 0 when their keys are absent.
             */
            public static class ConsultationBean implements Serializable {
                private int id;//ID
                private String rongcloud;//融云TOKEN
                private String headimg;//头像
                private String nickname;//昵称
                private String truename;//名称
                private int is_blacklist;//是否加入黑名单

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

                /**
                 * Declared among the accessors; its position has no effect on Gson parsing or on
                 * Java serialization, which orders fields by its own rules.
                 */
                private int types;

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

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public int getIs_blacklist() {
                    return is_blacklist;
                }

                public void setIs_blacklist(int is_blacklist) {
                    this.is_blacklist = is_blacklist;
                }
            }
        }
    }
}
