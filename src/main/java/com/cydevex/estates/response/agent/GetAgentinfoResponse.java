/*
 * Models an agent profile: identity and company strings, sums held as strings, follow state and
 * store id as ints, plus lists of phones, service areas, languages, features and types.
 * ArrPhoneBean is also used by GetAgentInfoStoreResponse, so its shape serves both replies. Its
 * setters for tel and showtel let callers replace those values after parsing.
 */
package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of agent/getAgentinfo. */
public class GetAgentinfoResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private int agent_store_id;
        private List<ArrPhoneBean> arr_phone;
        private String city;
        private String company_name;
        private List<String> feature;
        private String headimg;
        private int id;
        /**
         * int flag that reads 0 when unset, so a missing value looks the same as a reply that sent
         * 0.
         */
        private int is_follow;
        /**
         * land_sum, rent_sum and used_sum are Strings, so any arithmetic on them needs parsing
         * first.
         */
        private String land_sum;
        private String province;
        private String rent_sum;
        private String rongcloud;
        private List<String> service_language;
        private List<GetAgentinfoResponse.DataBean.ServiceareaBean> servicearea;
        private String store_address;
        private String store_img;
        private String title;
        private String truename;
        private List<String> type;
        private String used_sum;
        public int getAgent_store_id() { return agent_store_id; }
        public List<ArrPhoneBean> getArr_phone() { return arr_phone; }
        public String getCity() { return city; }
        public String getCompany_name() { return company_name; }
        public List<String> getFeature() { return feature; }
        public String getHeadimg() { return headimg; }
        public int getId() { return id; }
        public int getIs_follow() { return is_follow; }
        public String getLand_sum() { return land_sum; }
        public String getProvince() { return province; }
        public String getRent_sum() { return rent_sum; }
        public String getRongcloud() { return rongcloud; }
        public List<String> getService_language() { return service_language; }
        public List<GetAgentinfoResponse.DataBean.ServiceareaBean> getServicearea() { return servicearea; }
        public String getStore_address() { return store_address; }
        public String getStore_img() { return store_img; }
        public String getTitle() { return title; }
        public String getTruename() { return truename; }
        public List<String> getType() { return type; }
        public String getUsed_sum() { return used_sum; }

        /**
         * Shared with GetAgentInfoStoreResponse; renaming or retyping a field here changes how
         * both replies parse.
         */
        public static class ArrPhoneBean implements Serializable {
            private String area_code;
            private String showtel;
            private String tel;
            public String getArea_code() { return area_code; }
            public String getShowtel() { return showtel; }
            /**
             * Edits go into this instance, so any list holding the entry sees the new value.
             */
            public void setShowtel(String showtel) { this.showtel = showtel; }
            public String getTel() { return tel; }
            public void setTel(String tel) { this.tel = tel; }
        }

        /**
         * Wraps each area in an object with one value string instead of a bare string.
         */
        public static class ServiceareaBean implements Serializable {
            private String value;
            public String getValue() { return value; }
        }
    }
}
