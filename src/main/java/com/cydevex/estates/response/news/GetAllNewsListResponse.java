/*
 * Holds a list of news items, each with title, summary, cover image, source name, view count,
 * relative time and a total page count.
 */
package com.cydevex.estates.response.news;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of news/getAllNewsList. */
public class GetAllNewsListResponse extends CompassResponse {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * The JSON key is abstract, which is a Java keyword and cannot name a field, so Gson maps
         * it onto abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String default_look_num;
        private String face_img;
        private String id;
        private String news_title;
        private String original_name;
        private String timeToNow;
        /**
         * The page count sits on each item rather than on the list, so it must be read from an
         * item; an empty list gives no count, and an unfilled value is 0.
         */
        private int totalPage;
        public String getAbstractX() { return abstractX; }
        public String getDefault_look_num() { return default_look_num; }
        public String getFace_img() { return face_img; }
        public String getId() { return id; }
        public String getNews_title() { return news_title; }
        public String getOriginal_name() { return original_name; }
        public String getTimeToNow() { return timeToNow; }
        public int getTotalPage() { return totalPage; }
    }
}
