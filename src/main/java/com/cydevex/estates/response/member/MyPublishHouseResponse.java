/*
 * Holds the houses a member has published, each with cover images, name, location, a status and a
 * status name. The id is a String here, unlike the int id in MyPublishDemandResponse.
 */
package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of member/myPublish. */
public class MyPublishHouseResponse extends CompassResponse {
    private List<MyPublishHouseResponse.DataBean> data;
    public List<MyPublishHouseResponse.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private List<String> face_img;
        private String house_name;
        private String id;
        private String location;
        /**
         * status and status_name are separate fields; nothing in this class keeps them consistent.
         */
        private String status;
        private String status_name;
        public List<String> getFace_img() { return face_img; }
        public String getHouse_name() { return house_name; }
        public String getId() { return id; }
        public String getLocation() { return location; }
        public String getStatus() { return status; }
        public String getStatus_name() { return status_name; }
    }
}
