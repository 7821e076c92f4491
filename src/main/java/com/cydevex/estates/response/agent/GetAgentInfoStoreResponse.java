/*
 * Models an agent profile with store details, sharing its reply name with GetAgentinfoResponse but
 * with different field types. It reuses GetAgentinfoResponse.DataBean.ArrPhoneBean for phones and
 * its own ServiceareaBean for areas, while feature, service_language and type are untyped
 * List<Object>. It has store_city and store_province where the other has city and province, plus
 * an int service_year.
 */
package com.cydevex.estates.response.agent;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of agent/getAgentinfo. */
public class GetAgentInfoStoreResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private int agent_store_id;
        /**
         * Borrows the phone type from GetAgentinfoResponse, so any change to ArrPhoneBean there
         * changes how phones parse here too.
         */
        private List<GetAgentinfoResponse.DataBean.ArrPhoneBean> arr_phone;
        private String company_name;
        /**
         * Elements are typed Object, so their runtime class is whatever the JSON parser produces;
         * check the type before casting, and the same holds for service_language and type.
         */
        private List<Object> feature;
        private String headimg;
        private int id;
        /**
         * int flag that reads 0 when unset, with no way to tell that from a reply that sent 0.
         */
        private int is_follow;
        private String rent_sum;
        private String rongcloud;
        private List<Object> service_language;
        /**
         * Primitive int, 0 when the reply does not set it.
         */
        private int service_year;
        private List<GetAgentInfoStoreResponse.DataBean.ServiceareaBean> servicearea;
        private String store_address;
        private String store_city;
        private String store_img;
        private String store_province;
        private String title;
        private String truename;
        private List<Object> type;
        private String used_sum;
        public int getAgent_store_id() { return agent_store_id; }
        public List<GetAgentinfoResponse.DataBean.ArrPhoneBean> getArr_phone() { return arr_phone; }
        public String getCompany_name() { return company_name; }
        public List<Object> getFeature() { return feature; }
        public String getHeadimg() { return headimg; }
        public int getId() { return id; }
        public int getIs_follow() { return is_follow; }
        public String getRent_sum() { return rent_sum; }
        public String getRongcloud() { return rongcloud; }
        public List<Object> getService_language() { return service_language; }
        public int getService_year() { return service_year; }
        public List<GetAgentInfoStoreResponse.DataBean.ServiceareaBean> getServicearea() { return servicearea; }
        public String getStore_address() { return store_address; }
        public String getStore_city() { return store_city; }
        public String getStore_img() { return store_img; }
        public String getStore_province() { return store_province; }
        public String getTitle() { return title; }
        public String getTruename() { return truename; }
        public List<Object> getType() { return type; }
        public String getUsed_sum() { return used_sum; }

        /**
         * Wraps each area in an object holding a single value string, rather than a bare string
         * list.
         */
        public static class ServiceareaBean implements Serializable {
            private String value;
            public String getValue() { return value; }
        }
    }
}
