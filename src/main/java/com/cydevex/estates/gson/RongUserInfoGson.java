/*
 * Holds the parsed list of member profiles as DataBean rows, each with text profile fields, a list
 * of TelBean contact numbers and a nested ShowActiveArrBean. Every member is read-only, so the
 * objects keep exactly what the reply carried.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of rong/getMemberInfoByRongcloud. */
public class RongUserInfoGson extends DBaseGson {
    private List<RongUserInfoGson.DataBean> data;
    public List<RongUserInfoGson.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String company_name;
        /**
         * id is a String here, while ReleaseHouseGson rows carry it as an int.
         */
        private String id;
        private List<RongUserInfoGson.DataBean.TelBean> tel;
        /**
         * As primitive ints, types and show_active_arr.type read 0 when their keys are absent,
         * which cannot be told apart from an explicit 0.
         */
        private int types;
        /**
         * head_img and headimg are separate fields, each filled only from its own key, so a reader
         * may need to check both; either can be null.
         */
        private String head_img;
        private String headimg;
        private String nickname;
        private String rongcloud;
        private ShowActiveArrBean show_active_arr;
        public String getCompany_name() { return company_name; }
        public String getId() { return id; }
        public List<RongUserInfoGson.DataBean.TelBean> getTel() { return tel; }
        public int getTypes() { return types; }
        public String getHead_img() { return head_img; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public String getRongcloud() { return rongcloud; }
        public ShowActiveArrBean getShow_active_arr() { return show_active_arr; }

        public static class ShowActiveArrBean implements Serializable {
            private int type;
            public int getType() { return type; }
        }

        public static class TelBean implements Serializable {
            private String area_code;
            private String showtel;
            private String tel;
            public String getArea_code() { return area_code; }
            public String getShowtel() { return showtel; }
            public String getTel() { return tel; }
        }
    }
}
