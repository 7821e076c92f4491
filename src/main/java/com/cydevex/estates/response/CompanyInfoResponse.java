/*
 * Maps the company-detail reply into nested read-only types: data groups a company_info block, a
 * list of agents and a company_house_list block of four int values. Company info also carries its
 * own list of phone entries and a list of label Strings. There are no setters anywhere, so only
 * code writing the private fields directly, such as a reflective parser, can fill them.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

/** Reply of company/getCompanyInfo2. */
public class CompanyInfoResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Agents are kept in the order received, and each agent has its own languageArr list of
         * Strings.
         */
        private List<AgentDataBean> agent_data;
        private CompanyHouseListBean company_house_list;
        private CompanyInfoBean company_info;
        public List<AgentDataBean> getAgent_data() { return agent_data; }
        public CompanyHouseListBean getCompany_house_list() { return company_house_list; }
        public CompanyInfoBean getCompany_info() { return company_info; }

        /**
         * The four exit_ fields are ints, so a value the parser never writes reads 0, not null.
         */
        public static class CompanyHouseListBean implements Serializable {
            private int exit_buy;
            private int exit_land_buy;
            private int exit_land_rent;
            private int exit_rent;
            public int getExit_buy() { return exit_buy; }
            public int getExit_land_buy() { return exit_land_buy; }
            public int getExit_land_rent() { return exit_land_rent; }
            public int getExit_rent() { return exit_rent; }
        }

        public static class AgentDataBean implements Serializable {
            private String headimg;
            /**
             * The agent id is a String here, while GetAgentInfoRequest takes agent_id as an int,
             * so a caller passing it on must parse it first, for example "42" to 42, and handle
             * text that is not a number.
             */
            private String id;
            private List<String> languageArr;
            private String nickname;
            public String getHeadimg() { return headimg; }
            public String getId() { return id; }
            public List<String> getLanguageArr() { return languageArr; }
            public String getNickname() { return nickname; }
        }

        public static class CompanyInfoBean implements Serializable {
            private String address;
            /**
             * arr_phone is a list, so a company can offer several numbers, each with its own area
             * code.
             */
            private List<ArrPhoneBean> arr_phone;
            private String business_license;
            /**
             * contact_num, look_demand_num and join_time are all Strings, so any counting or date
             * handling must parse them first.
             */
            private String contact_num;
            private String content;
            private String img;
            private String join_time;
            /**
             * label_show_arr is a plain list of Strings, read-only like the rest.
             */
            private List<String> label_show_arr;
            private String look_demand_num;
            private String name;
            private String share_url;
            private String store_photo;
            public String getAddress() { return address; }
            public List<ArrPhoneBean> getArr_phone() { return arr_phone; }
            public String getBusiness_license() { return business_license; }
            public String getContact_num() { return contact_num; }
            public String getContent() { return content; }
            public String getImg() { return img; }
            public String getJoin_time() { return join_time; }
            public List<String> getLabel_show_arr() { return label_show_arr; }
            public String getLook_demand_num() { return look_demand_num; }
            public String getName() { return name; }
            public String getShare_url() { return share_url; }
            public String getStore_photo() { return store_photo; }

            /**
             * show and tel are separate, so the text displayed can differ from the number dialled;
             * AllPhoneTelBean holds the same three values under showtel, tel and area_code.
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
}
