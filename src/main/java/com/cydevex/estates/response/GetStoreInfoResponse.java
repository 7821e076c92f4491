/*
 * Models one store or company record reached through getData(): descriptive strings, a list of
 * agents and a list of phone entries. Each nested class implements Serializable because Java
 * serialization of the outer bean walks into every list element. A nested type without it would
 * make serialization throw NotSerializableException.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of agent/getStoreInfo, agent/get_company_info. */
public class GetStoreInfoResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String address;
        private String content;
        private String img;
        private String name;
        /**
         * Nothing in this class initializes the field, so it stays null, not empty, unless the
         * reply fills it; the same holds for arr_phone.
         */
        private List<AgentArrayBean> agent_array;
        private List<ArrPhoneBean> arr_phone;
        private String city;
        private String company_img;
        private String province;
        private String store_address;
        private String store_img;
        private String store_title;
        private String tel;
        public String getAddress() { return address; }
        public String getContent() { return content; }
        public String getImg() { return img; }
        public String getName() { return name; }
        public List<AgentArrayBean> getAgent_array() { return agent_array; }
        public List<ArrPhoneBean> getArr_phone() { return arr_phone; }
        public String getCity() { return city; }
        public String getCompany_img() { return company_img; }
        public String getProvince() { return province; }
        public String getStore_address() { return store_address; }
        public String getStore_img() { return store_img; }
        public String getStore_title() { return store_title; }
        public String getTel() { return tel; }

        public static class AgentArrayBean implements Serializable {
            /**
             * Primitive int, so an agent_id the reply never sets reads as 0, indistinguishable
             * from a real 0.
             */
            private int agent_id;
            private String company_name;
            private String headimg;
            /**
             * The getter returns this same list instance, so a caller that edits the returned list
             * changes this bean.
             */
            private List<String> language;  // TODO list
            private String nickname;
            private String truename;
            public int getAgent_id() { return agent_id; }
            public String getCompany_name() { return company_name; }
            public String getHeadimg() { return headimg; }
            public List<String> getLanguage() { return language; }
            public String getNickname() { return nickname; }
            public String getTruename() { return truename; }
        }

        /**
         * Keeps area_code, show and tel as separate strings; nothing here joins them into one
         * number.
         */
        public static class ArrPhoneBean implements Serializable {
            private String area_code;
            private String show;
            private String tel;
            public String getArea_code() { return area_code; }
            public String getShow() { return show; }
            public String getTel() { return tel; }
        }
    }
}
