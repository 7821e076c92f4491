/*
 * Holds the new-house map reply: a centre point as double latitude and longitude plus a list of
 * markers, each an int id with its own coordinates. It matches MapRentUsedHouseReponse field for
 * field, but the two are separate types.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of map_house/houseInMap2. */
public class MapNewHouseResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private double center_point_lat;
        private double center_point_lng;
        /**
         * Stays null until filled, so check it before iterating.
         */
        private List<MapNewHouseResponse.DataBean.ListBean> list;
        public double getCenter_point_lat() { return center_point_lat; }
        public double getCenter_point_lng() { return center_point_lng; }
        public List<MapNewHouseResponse.DataBean.ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private int id;
            private double maps_lat;
            private double maps_lng;
            public int getId() { return id; }
            public double getMaps_lat() { return maps_lat; }
            public double getMaps_lng() { return maps_lng; }
        }
    }
}
