/*
 * Holds the price filter ranges under currency_price, grouped into five listing kinds: buy, dev,
 * land_buy, land_rent and rent. Each kind wraps a list of ranges, and every range has the same
 * three strings, max, min and show_value. The five range classes are separate types despite that
 * shared shape, so code that handles them together must read each kind through its own getter and
 * copy values across, because a range of one kind cannot be placed in another kind's list. Every
 * field is read-only.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the price buckets per listing kind. */
public class ConfigCurrentcyPriceGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no currency_price key, and each of its five kinds can also be
         * null on its own.
         */
        private CurrencyPriceBean currency_price;
        public CurrencyPriceBean getCurrency_price() { return currency_price; }

        public static class CurrencyPriceBean implements Serializable {
            private BuyBean buy;
            private DevBean dev;
            private LandBuyBean land_buy;
            private LandRentBean land_rent;
            private RentBean rent;
            public BuyBean getBuy() { return buy; }
            public DevBean getDev() { return dev; }
            public LandBuyBean getLand_buy() { return land_buy; }
            public LandRentBean getLand_rent() { return land_rent; }
            public RentBean getRent() { return rent; }

            /**
             * Ranges for the buy kind, read from the price key.
             */
            public static class BuyBean implements Serializable {
                private List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.BuyBean.PriceBeanXX> price;
                public List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.BuyBean.PriceBeanXX> getPrice() { return price; }

                public static class PriceBeanXX implements Serializable {
                    /**
                     * Bounds and label are strings, so comparing a price against min and max needs
                     * parsing first; nothing here fills in a missing bound.
                     */
                    private String max;
                    private String min;
                    private String show_value;
                    public String getMax() { return max; }
                    public String getMin() { return min; }
                    public String getShow_value() { return show_value; }
                }
            }

            /**
             * The dev kind differs from the other four: its list sits under total_price rather
             * than price, so its getter has a different name.
             */
            public static class DevBean implements Serializable {
                private List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.DevBean.TotalPriceBean> total_price;
                public List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.DevBean.TotalPriceBean> getTotal_price() { return total_price; }

                public static class TotalPriceBean implements Serializable {
                    private String max;
                    private String min;
                    private String show_value;
                    public String getMax() { return max; }
                    public String getMin() { return min; }
                    public String getShow_value() { return show_value; }
                }
            }

            /**
             * Ranges for land_buy, with the same three fields as the other kinds but in a type of
             * its own.
             */
            public static class LandBuyBean implements Serializable {
                private List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandBuyBean.PriceBeanXXXX> price;
                public List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandBuyBean.PriceBeanXXXX> getPrice() { return price; }

                public static class PriceBeanXXXX implements Serializable {
                    private String max;
                    private String min;
                    private String show_value;
                    public String getMax() { return max; }
                    public String getMin() { return min; }
                    public String getShow_value() { return show_value; }
                }
            }

            /**
             * Ranges for land_rent, again a separate type with max, min and show_value.
             */
            public static class LandRentBean implements Serializable {
                private List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandRentBean.PriceBeanXXX> price;
                public List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.LandRentBean.PriceBeanXXX> getPrice() { return price; }

                public static class PriceBeanXXX implements Serializable {
                    private String max;
                    private String min;
                    private String show_value;
                    public String getMax() { return max; }
                    public String getMin() { return min; }
                    public String getShow_value() { return show_value; }
                }
            }

            /**
             * Ranges for rent; the list keeps the order the reply sent, and nothing here sorts it.
             */
            public static class RentBean implements Serializable {
                private List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.RentBean.PriceBeanX> price;
                public List<ConfigCurrentcyPriceGson.DataBean.CurrencyPriceBean.RentBean.PriceBeanX> getPrice() { return price; }

                public static class PriceBeanX implements Serializable {
                    private String max;
                    private String min;
                    private String show_value;
                    public String getMax() { return max; }
                    public String getMin() { return min; }
                    public String getShow_value() { return show_value; }
                }
            }
        }
    }
}
