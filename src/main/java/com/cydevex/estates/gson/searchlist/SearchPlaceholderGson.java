/*
 * Gson parses the reply's data object into six lists, one per search category, all using the same
 * NewBean type. NewBean holds one placeholder text per language (cn, en, kh). A category's text is
 * read as, for example, getData().getRent(), then getPlaceholder_en() on an entry.
 */
package com.cydevex.estates.gson.searchlist;

import com.cydevex.estates.gson.DBaseGson;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of index/getSearchPlaceholder. */
public class SearchPlaceholderGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<SearchPlaceholderGson.DataBean.NewBean> agent;
        private List<SearchPlaceholderGson.DataBean.NewBean> apartment;
        private List<SearchPlaceholderGson.DataBean.NewBean> land;
        @SerializedName("new")
        private List<SearchPlaceholderGson.DataBean.NewBean> newX;
        private List<SearchPlaceholderGson.DataBean.NewBean> rent;
        private List<SearchPlaceholderGson.DataBean.NewBean> sell;
        public List<SearchPlaceholderGson.DataBean.NewBean> getAgent() { return agent; }
        public List<SearchPlaceholderGson.DataBean.NewBean> getApartment() { return apartment; }
        public List<SearchPlaceholderGson.DataBean.NewBean> getLand() { return land; }
        public List<SearchPlaceholderGson.DataBean.NewBean> getNewX() { return newX; }
        public List<SearchPlaceholderGson.DataBean.NewBean> getRent() { return rent; }
        public List<SearchPlaceholderGson.DataBean.NewBean> getSell() { return sell; }

        /**
         * NewBean is shared by all six categories despite its name. A language key missing for an
         * entry comes back null, so callers need a fallback.
         */
        public static class NewBean implements Serializable {
            private String placeholder_cn;
            private String placeholder_en;
            private String placeholder_kh;
            public String getPlaceholder_cn() { return placeholder_cn; }
            public String getPlaceholder_en() { return placeholder_en; }
            public String getPlaceholder_kh() { return placeholder_kh; }
        }
    }
}
