package com.cydevex.estates.response.news;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of news/getAllNewsList. */
public class GetAllNewsListResponse extends CompassResponse {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String abstractX;
        private String default_look_num;
        private String face_img;
        private String id;
        private String news_title;
        private String original_name;
        private String timeToNow;
        private int totalPage;
        public String getAbstractX() { return abstractX; }
        public String getDefault_look_num() { return default_look_num; }
        public String getFace_img() { return face_img; }
        public void setFace_img(String face_img) { this.face_img = face_img; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNews_title() { return news_title; }
        public String getOriginal_name() { return original_name; }
        public String getTimeToNow() { return timeToNow; }
        public int getTotalPage() { return totalPage; }
    }
}
