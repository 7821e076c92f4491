/*
 * Holds a price configuration split into four branches under data: price_land, price_buy,
 * price_rent and development_price. Each branch ends in lists of PricesBean, the one entry type
 * used by every price list here, which holds show_value, min and max as strings. The land branch
 * has both price and total_price, each split into land_rent and land_buy; buy and rent each wrap a
 * single list in their own price class; the development branch holds its two lists directly.
 * Getters and setters only store and return references, so any level may be null.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;

import java.util.List;

/**
 * data reads null until setData is called, and every read of the price tree starts from it.
 */
public class ConfigPricesGson extends DBaseGson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PriceLandBean price_land;
        /**
         * price_buy and price_rent have different wrapper types even though both end in the same
         * PricesBean list format.
         */
        private PriceBuyBean price_buy;
        private PriceRentBean price_rent;
        private DevelopmentPriceBean development_price;

        public PriceLandBean getPrice_land() {
            return price_land;
        }

        public void setPrice_land(PriceLandBean price_land) {
            this.price_land = price_land;
        }

        public PriceBuyBean getPrice_buy() {
            return price_buy;
        }

        public void setPrice_buy(PriceBuyBean price_buy) {
            this.price_buy = price_buy;
        }

        public PriceRentBean getPrice_rent() {
            return price_rent;
        }

        public void setPrice_rent(PriceRentBean price_rent) {
            this.price_rent = price_rent;
        }

        public DevelopmentPriceBean getDevelopment_price() {
            return development_price;
        }

        public void setDevelopment_price(DevelopmentPriceBean development_price) {
            this.development_price = development_price;
        }

        /**
         * Keeps per-unit and total land prices apart, each with rent and buy lists of the same
         * PricesBean entries.
         */
        public static class PriceLandBean {

            private PriceBean price;
            private TotalPriceBean total_price;

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public TotalPriceBean getTotal_price() {
                return total_price;
            }

            public void setTotal_price(TotalPriceBean total_price) {
                this.total_price = total_price;
            }

            public static class PriceBean {
                private List<PricesBean> land_rent;
                private List<PricesBean> land_buy;
                public List<PricesBean> getLand_rent() {
                    return land_rent;
                }

                public void setLand_rent(List<PricesBean> land_rent) {
                    this.land_rent = land_rent;
                }

                public List<PricesBean> getLand_buy() {
                    return land_buy;
                }

                public void setLand_buy(List<PricesBean> land_buy) {
                    this.land_buy = land_buy;
                }

                /**
                 * min and max are strings, not numbers, so callers must parse them and handle
                 * null, empty or non-numeric text themselves; nothing here compares min with max
                 * or checks their order.
                 */
                public static class PricesBean {
                    private String show_value;
                    private String min;
                    private String max;

                    public String getShow_value() {
                        return show_value;
                    }

                    public void setShow_value(String show_value) {
                        this.show_value = show_value;
                    }

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }
                }
            }

            /**
             * Mirrors PriceBean's two fields but is a separate class; it reuses
             * PriceBean.PricesBean for its entries, so both land price kinds share one entry
             * format.
             */
            public static class TotalPriceBean {
                private List<PriceBean.PricesBean> land_rent;
                private List<PriceBean.PricesBean> land_buy;

                public List<PriceBean.PricesBean> getLand_rent() {
                    return land_rent;
                }

                public void setLand_rent(List<PriceBean.PricesBean> land_rent) {
                    this.land_rent = land_rent;
                }

                public List<PriceBean.PricesBean> getLand_buy() {
                    return land_buy;
                }

                public void setLand_buy(List<PriceBean.PricesBean> land_buy) {
                    this.land_buy = land_buy;
                }

            }
        }

        /**
         * With a single price field, a missing buy branch and a buy branch without price both
         * leave house_buy out of reach, so getPrice needs a null check as well as getPrice_buy.
         */
        public static class PriceBuyBean {

            private PriceBeanX price;

            public PriceBeanX getPrice() {
                return price;
            }

            public void setPrice(PriceBeanX price) {
                this.price = price;
            }

            /**
             * PriceBeanX only wraps the house_buy list, so the path to buy prices is
             * getData().getPrice_buy().getPrice().getHouse_buy().
             */
            public static class PriceBeanX {
                private List<PriceLandBean.PriceBean.PricesBean> house_buy;

                public List<PriceLandBean.PriceBean.PricesBean> getHouse_buy() {
                    return house_buy;
                }

                public void setHouse_buy(List<PriceLandBean.PriceBean.PricesBean> house_buy) {
                    this.house_buy = house_buy;
                }
            }

        }

        public static class PriceRentBean {
            private PriceBeanXX price;

            public PriceBeanXX getPrice() {
                return price;
            }

            public void setPrice(PriceBeanXX price) {
                this.price = price;
            }

            /**
             * Same shape as PriceBeanX but with a house_rent list; the two are distinct types, so
             * one cannot be assigned where the other is expected.
             */
            public static class PriceBeanXX {
                private List<PriceLandBean.PriceBean.PricesBean> house_rent;

                public List<PriceLandBean.PriceBean.PricesBean> getHouse_rent() {
                    return house_rent;
                }

                public void setHouse_rent(List<PriceLandBean.PriceBean.PricesBean> house_rent) {
                    this.house_rent = house_rent;
                }
            }

        }

        /**
         * Unlike the other branches there is no wrapper class: price and total_price are lists
         * held directly, reached as getData().getDevelopment_price().getPrice().
         */
        public static class DevelopmentPriceBean {
            private List<PriceLandBean.PriceBean.PricesBean> price;
            private List<PriceLandBean.PriceBean.PricesBean> total_price;

            public List<PriceLandBean.PriceBean.PricesBean> getPrice() {
                return price;
            }

            public void setPrice(List<PriceLandBean.PriceBean.PricesBean> price) {
                this.price = price;
            }

            public List<PriceLandBean.PriceBean.PricesBean> getTotal_price() {
                return total_price;
            }

            public void setTotal_price(List<PriceLandBean.PriceBean.PricesBean> total_price) {
                this.total_price = total_price;
            }
        }
    }
}
