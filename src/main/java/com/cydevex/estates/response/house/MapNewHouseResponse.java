package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

public class MapNewHouseResponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String center_point_lat;
        private String center_point_lng;
        private List<MapNewHouseResponse.DataBean.ListBean> list;
        public String getCenter_point_lat() { return center_point_lat; }
        public String getCenter_point_lng() { return center_point_lng; }
        public List<MapNewHouseResponse.DataBean.ListBean> getList() { return list; }
        public void setList(List<MapNewHouseResponse.DataBean.ListBean> list) { this.list = list; }

        public static class ListBean implements Serializable {
            private String id;
            private String maps_lat;
            private String maps_lng;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getMaps_lat() { return maps_lat; }
            public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
            public String getMaps_lng() { return maps_lng; }
            public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
        }
    }
}
