/*
 * Gson target for a reply listing followed agents. Each array entry has the agent's id, profile
 * text, counts as strings, languages, a list of phone entries and totalPage.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of member/myFollow. */
public class HomeFiveAgentGson2 extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * As in HomeFiveAgentGson, totalPage rides on each entry; a missing key parses as 0.
         */
        private int totalPage;
        /**
         * The key is agent_id rather than id, so this bean can't stand in for
         * HomeFiveAgentGson.DataBean without mapping.
         */
        private int agent_id;
        private List<ArrPhoneBean> arr_phone;
        private String company_name;
        private String headimg;
        private String land_num;
        private List<String> language;
        private String nickname;
        private String rent_num;
        private String rongcloud;
        private String used_num;
        public int getTotalPage() { return totalPage; }
        public int getAgent_id() { return agent_id; }
        public List<ArrPhoneBean> getArr_phone() { return arr_phone; }
        public String getCompany_name() { return company_name; }
        public String getHeadimg() { return headimg; }
        public String getLand_num() { return land_num; }
        public List<String> getLanguage() { return language; }
        public String getNickname() { return nickname; }
        public String getRent_num() { return rent_num; }
        public String getRongcloud() { return rongcloud; }
        public String getUsed_num() { return used_num; }

        /**
         * Each phone entry keeps two strings, dial and show; either is null when its key is
         * absent.
         */
        public static class ArrPhoneBean implements Serializable {
            private String dial;
            private String show;
            public String getDial() { return dial; }
            public String getShow() { return show; }
        }
    }
}
