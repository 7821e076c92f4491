/*
 * Gson target for the detail of one demand: data is a single object, not a list. It holds the
 * user's contact and address fields, the requested ranges as paired min and max strings, and
 * display strings such as price_str and bed_room_str. It also has counts as ints, contact times as
 * a string list, and agent heads each with a phone list.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of demand/info. */
public class MyDemandInfoGson extends DBaseGson {
    private MyDemandInfoGson.DataBean data;
    public MyDemandInfoGson.DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String address_user;
        private String area_code;
        private String city;
        private String country;
        private String district;
        private String house_type;
        /**
         * Area, bedroom and price limits arrive as separate min and max strings next to ready-made
         * display strings; nothing here checks that min is not above max.
         */
        private String max_area;
        private String max_bed_room;
        private String min_area;
        private String min_bed_room;
        /**
         * phone and wechat are plain strings on a Serializable bean, so they go along whenever the
         * bean is serialized.
         */
        private String phone;
        private String province;
        private String user_remark;
        private String uuid;
        private String wechat;
        private String address;
        private List<MyDemandInfoGson.DataBean.AgentHeadBean> agent_head;
        private String bed_room_str;
        /**
         * contact_limit is a string while service_number_limit is an int; a missing string reads
         * null, a missing int reads 0.
         */
        private String contact_limit;
        /**
         * contact_time must be a JSON array of strings; other shapes make Gson throw while parsing
         * the reply.
         */
        private List<String> contact_time;  // TODO list
        /**
         * count_house and status are ints, so an absent key reads as 0.
         */
        private int count_house;
        private String countdown_str;
        private String description;
        private String house_type_str;
        private String max_price;
        private String min_price;
        private String price_str;
        private int service_number_limit;
        private int status;
        private String time_max;
        private String type;
        public String getAddress_user() { return address_user; }
        public String getArea_code() { return area_code; }
        public String getCity() { return city; }
        public String getCountry() { return country; }
        public String getDistrict() { return district; }
        public String getHouse_type() { return house_type; }
        public String getMax_area() { return max_area; }
        public String getMax_bed_room() { return max_bed_room; }
        public String getMin_area() { return min_area; }
        public String getMin_bed_room() { return min_bed_room; }
        public String getPhone() { return phone; }
        public String getProvince() { return province; }
        public String getUser_remark() { return user_remark; }
        public String getUuid() { return uuid; }
        public String getWechat() { return wechat; }
        public String getAddress() { return address; }
        public List<MyDemandInfoGson.DataBean.AgentHeadBean> getAgent_head() { return agent_head; }
        public String getBed_room_str() { return bed_room_str; }
        public String getContact_limit() { return contact_limit; }
        public List<String> getContact_time() { return contact_time; }
        public int getCount_house() { return count_house; }
        public String getCountdown_str() { return countdown_str; }
        public String getDescription() { return description; }
        public String getHouse_type_str() { return house_type_str; }
        public String getMax_price() { return max_price; }
        public String getMin_price() { return min_price; }
        public String getPrice_str() { return price_str; }
        public int getService_number_limit() { return service_number_limit; }
        public int getStatus() { return status; }
        public String getTime_max() { return time_max; }
        public String getType() { return type; }

        /**
         * Each agent head here holds more than in MyDemandGson: company, nickname, rongcloud and a
         * list of phone entries.
         */
        public static class AgentHeadBean implements Serializable {
            private String company_name;
            private String headimg;
            private String nickname;
            private String rongcloud;
            private List<MyDemandInfoGson.DataBean.AgentHeadBean.TelBean> tel;
            public String getCompany_name() { return company_name; }
            public String getHeadimg() { return headimg; }
            public String getNickname() { return nickname; }
            public String getRongcloud() { return rongcloud; }
            public List<MyDemandInfoGson.DataBean.AgentHeadBean.TelBean> getTel() { return tel; }

            /**
             * Only showtel is read from each phone entry; tel is null, not empty, when the key is
             * missing.
             */
            public static class TelBean implements Serializable {
                private String showtel;
                public String getShowtel() { return showtel; }
            }
        }
    }
}
