/*
 * Represents a response whose data is a JSON array of news items, each a flat DataBean of strings
 * and ints. Both the outer class and DataBean implement Serializable, so instances can pass
 * through Java object serialization as long as the list placed in data is itself serializable.
 * Every property has a plain getter and setter, and none of them transforms values.
 */
package com.cydevex.estates.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DevelopmentNewsResponse2 extends CompassResponse implements Serializable {

    /**
     * A list, not an object, so the response's data must be a JSON array; it is null when the key
     * is missing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Neither class declares a serialVersionUID, so the JVM derives one from the class shape;
     * adding, removing or retyping a field makes earlier serialized instances fail to read back.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String config_type;
        /**
         * set_pubtime, development_id and is_comment are ints and read 0 when their keys are
         * absent.
         */
        private int set_pubtime;
        private String time;
        private int development_id;
        private int is_comment;
        private String news_title;
        /**
         * abstract is a Java keyword and cannot name a field, so the annotation maps the JSON key
         * "abstract" onto abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String type_name;
        private String year_time;
        private String date_time;
        /**
         * Held as a string even though it holds a number, so callers must parse it, for example
         * "120" to 120, before doing arithmetic.
         */
        private String default_look_num;
        private String link_url;
        private String show_face_img;
        private String show_time;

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
    }
}
