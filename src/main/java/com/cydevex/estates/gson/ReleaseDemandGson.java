/*
 * Gson target for a reply whose data is an array of published demands. Each entry carries
 * totalPage, location parts, a description, type strings, ints for counts and time values, an int
 * status with status_name, and a list of agent heads. status and status_name have setters, so an
 * entry can be updated after parsing.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/newMyPublish. */
public class ReleaseDemandGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * totalPage is repeated in each element, so it can be read from any entry; it is 0 if
         * missing, and an empty list has none.
         */
        private int totalPage;
        private List<AgentHeadBean> agent_head;
        private int agent_num;
        private String city;
        /**
         * day and hours are ints, so an absent key reads as 0, the same as an explicit zero.
         */
        private int day;
        private String description;
        private int hours;
        private String house_type;
        private int id;
        /**
         * is_rec is an int; a missing key reads as 0.
         */
        private int is_rec;
        private String location;
        private String province;
        private int status;
        private String status_name;
        private String type;
        public int getTotalPage() { return totalPage; }
        public List<AgentHeadBean> getAgent_head() { return agent_head; }
        public int getAgent_num() { return agent_num; }
        public String getCity() { return city; }
        public int getDay() { return day; }
        public String getDescription() { return description; }
        public int getHours() { return hours; }
        public String getHouse_type() { return house_type; }
        public int getId() { return id; }
        public int getIs_rec() { return is_rec; }
        public String getLocation() { return location; }
        public String getProvince() { return province; }
        public int getStatus() { return status; }
        /**
         * Setting status does not change status_name; update both to keep them in step.
         */
        public void setStatus(int status) { this.status = status; }
        public String getStatus_name() { return status_name; }
        public void setStatus_name(String status_name) { this.status_name = status_name; }
        public String getType() { return type; }

        /**
         * The agent head here reads the key head, not headimg as in MyDemandGson, so the two
         * AgentHeadBean classes aren't interchangeable.
         */
        public static class AgentHeadBean implements Serializable {
            private String head;
            public String getHead() { return head; }
        }
    }
}
