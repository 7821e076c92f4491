/*
 * Gson target for a paged reply whose data object holds total and an inner data array of demands.
 * Each demand has location text, a description, type strings, an int id, an int status with its
 * display text, a countdown string and a list of agent heads. status and status_str have setters,
 * so a caller can change a demand's state in place after parsing.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of demand/index. */
public class MyDemandGson extends DBaseGson {
    private DataBeanX data;
    public DataBeanX getData() { return data; }

    public static class DataBeanX implements Serializable {
        /**
         * The demands are reached as getData().getData(); total reads 0 when absent.
         */
        private List<DataBean> data;
        private int total;
        public List<DataBean> getData() { return data; }
        public int getTotal() { return total; }

        public static class DataBean implements Serializable {
            private String address;
            private List<AgentHeadBean> agent_head;
            private String city;
            private String countdown_str;
            private String description;
            private String house_type_str;
            private int id;
            private String province;
            /**
             * status and status_str are separate fields, and setting one doesn't update the other,
             * so both must be set together to stay consistent.
             */
            private int status;
            private String status_str;
            private String type;
            private String uuid;
            public String getAddress() { return address; }
            public List<AgentHeadBean> getAgent_head() { return agent_head; }
            public String getCity() { return city; }
            public String getCountdown_str() { return countdown_str; }
            public String getDescription() { return description; }
            public String getHouse_type_str() { return house_type_str; }
            public int getId() { return id; }
            public String getProvince() { return province; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public String getStatus_str() { return status_str; }
            public void setStatus_str(String status_str) { this.status_str = status_str; }
            public String getType() { return type; }
            public String getUuid() { return uuid; }

            /**
             * Only headimg is read from each agent head.
             */
            public static class AgentHeadBean implements Serializable {
                private String headimg;
                public String getHeadimg() { return headimg; }
            }
        }
    }
}
