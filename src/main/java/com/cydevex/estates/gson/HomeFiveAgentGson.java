/*
 * Gson target for a reply whose data is an array of agent entries. Each entry carries profile
 * text, counts kept as strings, three string lists and a totalPage value.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of we_agent/getPreferredAgent, we_agent/searchAgent. */
public class HomeFiveAgentGson extends DBaseGson {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * totalPage sits in each element rather than in a wrapper, so paging info is read from an
         * entry; an empty list has none, and a missing key yields 0.
         */
        private int totalPage;
        private String company_name;
        private String headimg;
        private int id;
        /**
         * Declared as List<String>, so the JSON must hold an array of strings here; an object or
         * plain string in this place makes Gson throw JsonSyntaxException and fail the whole
         * reply.
         */
        private List<String> label_show_arr;  // TODO list
        private String land_num;
        private List<String> language;  // TODO list
        private String login_time;
        private String nickname;
        private String rent_num;
        private List<String> service_area_show;  // TODO list
        private int show_active_type;
        /**
         * land_num, rent_num and used_num are strings, so counts keep the form they were sent in.
         */
        private String used_num;
        public int getTotalPage() { return totalPage; }
        public String getCompany_name() { return company_name; }
        public String getHeadimg() { return headimg; }
        public int getId() { return id; }
        public List<String> getLabel_show_arr() { return label_show_arr; }
        public String getLand_num() { return land_num; }
        public List<String> getLanguage() { return language; }
        public String getLogin_time() { return login_time; }
        public String getNickname() { return nickname; }
        public String getRent_num() { return rent_num; }
        public List<String> getService_area_show() { return service_area_show; }
        public int getShow_active_type() { return show_active_type; }
        public String getUsed_num() { return used_num; }
    }
}
