/*
 * Holds one member profile as a single DataBean rather than a list, with a nested BindBean of
 * three int flags and a list of ArrPhoneBean phone entries. The setters on email, mobile, the
 * phone list and the binding flags let a caller overwrite those values on a copy it already holds,
 * while every other field stays as the reply sent it.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/getUserInfo. */
public class UserInfoGson extends DBaseGson {
    /**
     * A single object that is null when the reply has no data key, so callers must check it before
     * reading any field.
     */
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String account;
        private String address;
        private String age;
        private String area_code;
        private BindBean bind;
        private String connect_area_code;
        private String connect_phone;
        private String email;
        /**
         * has_password and is_set_intention are int flags; as primitives they read 0 when absent,
         * which looks the same as an explicit 0.
         */
        private int has_password;
        private String headimg;
        private int is_set_intention;
        private String mobile;
        private String nickname;
        private String rongcloud;
        private String rongcloud_token;
        /**
         * sex and types likewise default to 0 when their keys are missing.
         */
        private int sex;
        private int types;
        private String user_country;
        private String username;
        /**
         * Has a setter but no getter in this class; the list is still written out when the object
         * is serialized.
         */
        private List<UserInfoGson.DataBean.ArrPhoneBean> arr_phone;
        public String getAccount() { return account; }
        public String getAddress() { return address; }
        public String getAge() { return age; }
        public String getArea_code() { return area_code; }
        public BindBean getBind() { return bind; }
        public String getConnect_area_code() { return connect_area_code; }
        public String getConnect_phone() { return connect_phone; }
        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public int getHas_password() { return has_password; }
        public String getHeadimg() { return headimg; }
        public int getIs_set_intention() { return is_set_intention; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getNickname() { return nickname; }
        public String getRongcloud() { return rongcloud; }
        public String getRongcloud_token() { return rongcloud_token; }
        public int getSex() { return sex; }
        public int getTypes() { return types; }
        public String getUser_country() { return user_country; }
        public String getUsername() { return username; }
        public void setArr_phone(List<UserInfoGson.DataBean.ArrPhoneBean> arr_phone) { this.arr_phone = arr_phone; }

        /**
         * Carries one showtel string, which this class lets callers write but not read.
         */
        public static class ArrPhoneBean implements Serializable {
            private String showtel;
            public void setShowtel(String showtel) { this.showtel = showtel; }
        }

        /**
         * Three int flags, one per account kind named by the field; each defaults to 0 and has a
         * setter so the held object can be changed in place.
         */
        public static class BindBean implements Serializable {
            private int facebook;
            private int google;
            private int wxapp;
            public int getFacebook() { return facebook; }
            public void setFacebook(int facebook) { this.facebook = facebook; }
            public int getGoogle() { return google; }
            public void setGoogle(int google) { this.google = google; }
            public int getWxapp() { return wxapp; }
            public void setWxapp(int wxapp) { this.wxapp = wxapp; }
        }
    }
}
