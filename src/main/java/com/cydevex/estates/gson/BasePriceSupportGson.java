/*
 * Models a standalone Gson response for price settings. It holds its own status, msg, code and
 * code_msg fields plus one DataBean with a currency number, a language string and three
 * price_support lists. The list elements reuse ConfigPricesGson's PricesBean type, so changes
 * there reshape this model too. It neither extends DBaseGson nor implements Serializable, so
 * ObjectOutputStream rejects it with NotSerializableException.
 */
package com.cydevex.estates.gson;

import com.cydevex.estates.gson.configgson.ConfigPricesGson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasePriceSupportGson  {

    private int status;
    private String msg;
    private int code;
    private String code_msg;
    /**
     * A single object, not a list, and null when the key is absent.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int price_currency;
        private String price_language;
        private PriceSupportBean price_support;

        public int getPrice_currency() {
            return price_currency;
        }

        public void setPrice_currency(int price_currency) {
            this.price_currency = price_currency;
        }

        public String getPrice_language() {
            return price_language;
        }

        public void setPrice_language(String price_language) {
            this.price_language = price_language;
        }

        public PriceSupportBean getPrice_support() {
            return price_support;
        }

        public void setPrice_support(PriceSupportBean price_support) {
            this.price_support = price_support;
        }

        public static class PriceSupportBean {
            @SerializedName("1")
            private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$1;
            @SerializedName("2")
            private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$2;
            @SerializedName("3")
            private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$3;

            /**
             * Returns the list read from key 1 as is, which may be null or empty.
             */
            public List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> get_$1() {
                return _$1;
            }

            public void set_$1(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$1) {
                this._$1 = _$1;
            }

            public List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> get_$2() {
                return _$2;
            }

            public void set_$2(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$2) {
                this._$2 = _$2;
            }

            public List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> get_$3() {
                return _$3;
            }

            public void set_$3(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> _$3) {
                this._$3 = _$3;
            }
        }
    }
}
