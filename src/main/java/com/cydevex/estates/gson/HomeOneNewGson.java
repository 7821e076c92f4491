/*
 * Gson target for a reply whose data is an array of news entries, each with id, uuid and two title
 * strings, news_title and show_title.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of news/headLine, news/most_viewed_news. */
public class HomeOneNewGson extends DBaseGson {
    /**
     * Null if the reply lacks a data key.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String news_title;
        private String show_title;
        private String uuid;
        public String getId() { return id; }
        public String getNews_title() { return news_title; }
        public String getShow_title() { return show_title; }
        public String getUuid() { return uuid; }
    }
}
