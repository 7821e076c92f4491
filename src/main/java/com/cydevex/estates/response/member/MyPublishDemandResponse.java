/*
 * Holds the demands a member has published, each with an int id, province, city, description,
 * image list and status name. MyPublishHouseResponse serves the same endpoint but uses a String
 * id, so the two lists cannot be swapped.
 */
package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of member/myPublish. */
public class MyPublishDemandResponse extends CompassResponse {
    private List<MyPublishDemandResponse.DataBean> data;
    public List<MyPublishDemandResponse.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String city;
        private String description;
        private int id;
        /**
         * Image entries as strings; null until filled, and may be empty when a demand has none.
         */
        private List<String> img;
        private String province;
        private String status_name;
        public String getCity() { return city; }
        public String getDescription() { return description; }
        public int getId() { return id; }
        public List<String> getImg() { return img; }
        public String getProvince() { return province; }
        public String getStatus_name() { return status_name; }
    }
}
