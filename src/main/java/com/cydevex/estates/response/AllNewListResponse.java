/*
 * Describes a paged news list response: a message string, then a data object with the last page
 * number, the total count and one entry per article. No field carries an annotation, so any
 * name-based JSON mapping must use the field names exactly as written, which mixes snake_case keys
 * such as list_data with the camelCase key lastPage. Every property has a plain getter and setter,
 * and nothing is computed.
 */
package com.cydevex.estates.response;

import java.util.List;

public class AllNewListResponse extends CompassResponse{

    /**
     * code_msg and data stay null until they are set or filled from a response.
     */
    private String code_msg;
    private DataBean data;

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

    /**
     * Unlike the DataBean in DevelopmentNewsResponse2, this class and ListDataBean do not
     * implement Serializable, so as written they cannot go through Java object serialization.
     */
    public static class DataBean {

        /**
         * lastPage and total are stored as received and neither is derived from the other, so a
         * response with total 25 and 10 rows per page only shows lastPage 3 if the response itself
         * holds 3.
         */
        private int lastPage;
        private int total;
        /**
         * Null, not empty, when the response omits list_data.
         */
        private List<ListDataBean> list_data;

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public void setList_data(List<ListDataBean> list_data) {
            this.list_data = list_data;
        }

        public static class ListDataBean {

            /**
             * Primitive ints such as id, the is_ flags and the counts fall back to 0 when absent,
             * so a 0 cannot be told apart from a missing value.
             */
            private int id ;

            private String original_url;
            private String original_name ;
            /**
             * The is_ fields are ints, not booleans, so callers compare them with numbers rather
             * than testing them as true or false.
             */
            private int is_zan  ;
            private int is_original  ;
            private int is_show_original_name;
            private int is_jump_original;

            private String config_type;
            private String show_title;
            private String show_abstract;
            /**
             * Times and dates arrive as preformatted strings; show_date and show_date_ymd are kept
             * separately, and nothing here converts between them.
             */
            private String show_time;
            private String show_date;
            private String show_date_ymd;
            /**
             * uuid is a string key kept alongside the int id; the class does not link the two.
             */
            private String uuid;
            /**
             * num_zan and num_look are plain ints, so counts beyond 2,147,483,647 cannot be held.
             */
            private int num_zan;
            private int num_look;
            private String face_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getConfig_type() {
                return config_type;
            }

            public void setConfig_type(String config_type) {
                this.config_type = config_type;
            }

            public String getFace_img() {
                return face_img;
            }

            public void setFace_img(String face_img) {
                this.face_img = face_img;
            }


            public int getNum_look() {
                return num_look;
            }

            public void setNum_look(int num_look) {
                this.num_look = num_look;
            }

            public int getNum_zan() {
                return num_zan;
            }

            public void setNum_zan(int num_zan) {
                this.num_zan = num_zan;
            }

            public String getShow_title() {
                return show_title;
            }

            public void setShow_title(String show_title) {
                this.show_title = show_title;
            }

            public String getShow_abstract() {
                return show_abstract;
            }

            public void setShow_abstract(String show_abstract) {
                this.show_abstract = show_abstract;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getShow_date() {
                return show_date;
            }

            public void setShow_date(String show_date) {
                this.show_date = show_date;
            }

            public String getShow_date_ymd() {
                return show_date_ymd;
            }

            public void setShow_date_ymd(String show_date_ymd) {
                this.show_date_ymd = show_date_ymd;
            }

            public int getIs_original() {
                return is_original;
            }

            public void setIs_original(int is_original) {
                this.is_original = is_original;
            }

            public int getIs_show_original_name() {
                return is_show_original_name;
            }

            public void setIs_show_original_name(int is_show_original_name) {
                this.is_show_original_name = is_show_original_name;
            }

            public int getIs_jump_original() {
                return is_jump_original;
            }

            public void setIs_jump_original(int is_jump_original) {
                this.is_jump_original = is_jump_original;
            }

            public String getOriginal_url() {
                return original_url;
            }

            public void setOriginal_url(String original_url) {
                this.original_url = original_url;
            }

            public String getOriginal_name() {
                return original_name;
            }

            public void setOriginal_name(String original_name) {
                this.original_name = original_name;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }
        }
    }
}
