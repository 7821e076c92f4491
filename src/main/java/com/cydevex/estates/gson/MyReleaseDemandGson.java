package com.cydevex.estates.gson;


/** Reply of demand/idGetHouse: the user's demand that a list is matched against (same entity as MyReleaseDemandGson2). */
public class MyReleaseDemandGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean extends MyReleaseDemandGson2.DataBean {
        private String config_country_name;
        public void setConfig_country_name(String config_country_name) { this.config_country_name = config_country_name; }
    }
}
