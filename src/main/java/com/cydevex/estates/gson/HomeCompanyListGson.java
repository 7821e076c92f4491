/*
 * Gson target for a reply whose data is a JSON array of companies, each with id, image, location,
 * name and new_belong_name, all read as strings.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of company/get_company_index. */
public class HomeCompanyListGson extends DBaseGson {
    /**
     * Null when the reply carries no data key; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String img;
        private String location;
        private String name;
        private String new_belong_name;
        public String getId() { return id; }
        public String getImg() { return img; }
        public String getLocation() { return location; }
        public String getName() { return name; }
        public String getNew_belong_name() { return new_belong_name; }
    }
}
