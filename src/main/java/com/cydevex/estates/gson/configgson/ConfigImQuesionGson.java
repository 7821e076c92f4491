/*
 * Holds a nested question configuration: data leads to im_question, which holds five RentBean
 * groups (rent, buy, land_rent, land_buy, development), each holding eleven lists of DefaultBean
 * entries. Every class here is a mutable holder whose getters return the stored reference and
 * whose setters replace it without checks or copies, so nothing is built or validated in this
 * file. Any level reads null until it is set, so a caller following, say,
 * getData().getIm_question().getLand_buy().getHousetype_villa() must check each step for null.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;

import java.util.List;

/**
 * Adds the data tree to whatever DBaseGson carries; data reads null until setData is called.
 */
public class ConfigImQuesionGson extends DBaseGson {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single wrapper level whose only content is im_question; it adds no values of its own.
     */
    public static class DataBean {

        private ImQuestion im_question;

        public ImQuestion getIm_question() {
            return im_question;
        }

        public void setIm_question(ImQuestion im_question) {
            this.im_question = im_question;
        }

        /**
         * All five fields share the RentBean type, so a rent group and a development group offer
         * the same eleven list slots, even where a given group leaves most of them null.
         */
        public static class ImQuestion {
            private RentBean rent;

            private RentBean buy;

            private RentBean land_rent;

            private RentBean land_buy;

            private RentBean development;
            /**
             * Each getter hands back the stored RentBean itself; a group that was never set reads
             * null, not an empty RentBean.
             */
            public RentBean getRent() {
                return rent;
            }

            public void setRent(RentBean rent) {
                this.rent = rent;
            }

            public RentBean getBuy() {
                return buy;
            }

            public void setBuy(RentBean buy) {
                this.buy = buy;
            }

            public RentBean getLand_rent() {
                return land_rent;
            }

            public void setLand_rent(RentBean land_rent) {
                this.land_rent = land_rent;
            }

            public RentBean getLand_buy() {
                return land_buy;
            }

            public void setLand_buy(RentBean land_buy) {
                this.land_buy = land_buy;
            }

            public RentBean getDevelopment() {
                return development;
            }

            public void setDevelopment(RentBean development) {
                this.development = development;
            }

            /**
             * Groups question lists by property-type key; all eleven fields are List<DefaultBean>,
             * and each getter returns the same list object its setter stored, so edits made to a
             * returned list change this bean.
             */
            public static class RentBean {

                /**
                 * The leading underscore is needed because default is a reserved word in Java and
                 * cannot name a field.
                 */
                private List<DefaultBean> _default;

                private List<DefaultBean> housetype_land;
                private List<DefaultBean> housetype_apartment;
                private List<DefaultBean> housetype_borey;
                private List<DefaultBean> housetype_villa;
                private List<DefaultBean> housetype_rRetail;
                /**
                 * The name ends in a bare underscore with no type word after it; it is a separate
                 * slot from every other field, reached through getHousetype_ and setHousetype_.
                 */
                private List<DefaultBean> housetype_;
                private List<DefaultBean> housetype_rWarehouse;
                private List<DefaultBean> housetype_shophouse;
                private List<DefaultBean> housetype_officeshop;
                /**
                 * Spelled with a house_type_ prefix rather than housetype_, so lookups through
                 * getHouse_type_factory must use that exact form.
                 */
                private List<DefaultBean> house_type_factory;

                public List<DefaultBean> get_default() {
                    return _default;
                }

                public void set_default(List<DefaultBean> _default) {
                    this._default = _default;
                }

                public List<DefaultBean> getHousetype_land() {
                    return housetype_land;
                }

                public void setHousetype_land(List<DefaultBean> housetype_land) {
                    this.housetype_land = housetype_land;
                }

                public List<DefaultBean> getHousetype_apartment() {
                    return housetype_apartment;
                }

                public void setHousetype_apartment(List<DefaultBean> housetype_apartment) {
                    this.housetype_apartment = housetype_apartment;
                }

                public List<DefaultBean> getHousetype_borey() {
                    return housetype_borey;
                }

                public void setHousetype_borey(List<DefaultBean> housetype_borey) {
                    this.housetype_borey = housetype_borey;
                }

                public List<DefaultBean> getHousetype_villa() {
                    return housetype_villa;
                }

                public void setHousetype_villa(List<DefaultBean> housetype_villa) {
                    this.housetype_villa = housetype_villa;
                }

                public List<DefaultBean> getHousetype_rRetail() {
                    return housetype_rRetail;
                }

                public void setHousetype_rRetail(List<DefaultBean> housetype_rRetail) {
                    this.housetype_rRetail = housetype_rRetail;
                }

                public List<DefaultBean> getHousetype_() {
                    return housetype_;
                }

                public void setHousetype_(List<DefaultBean> housetype_) {
                    this.housetype_ = housetype_;
                }

                public List<DefaultBean> getHousetype_rWarehouse() {
                    return housetype_rWarehouse;
                }

                public void setHousetype_rWarehouse(List<DefaultBean> housetype_rWarehouse) {
                    this.housetype_rWarehouse = housetype_rWarehouse;
                }

                public List<DefaultBean> getHousetype_shophouse() {
                    return housetype_shophouse;
                }

                public void setHousetype_shophouse(List<DefaultBean> housetype_shophouse) {
                    this.housetype_shophouse = housetype_shophouse;
                }

                public List<DefaultBean> getHousetype_officeshop() {
                    return housetype_officeshop;
                }

                public void setHousetype_officeshop(List<DefaultBean> housetype_officeshop) {
                    this.housetype_officeshop = housetype_officeshop;
                }

                public List<DefaultBean> getHouse_type_factory() {
                    return house_type_factory;
                }

                public void setHouse_type_factory(List<DefaultBean> house_type_factory) {
                    this.house_type_factory = house_type_factory;
                }

                /**
                 * One list entry made of a numeric id and two text fields; id is a primitive int,
                 * so an entry never given one reads 0, while sort_title and title read null.
                 */
                public static class DefaultBean {

                    private int id;
                    private String sort_title;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getSort_title() {
                        return sort_title;
                    }

                    public void setSort_title(String sort_title) {
                        this.sort_title = sort_title;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }


        }
    }
}
