/*
 * Holds the map search reply: a centre point, a radius, level and grouping fields, and a list of
 * map entries. Unlike the houseInMap replies, every value here is a String except the entry id.
 * Callers must parse latitude, longitude, radius and levels before using them as numbers. Each
 * entry carries two coordinate pairs, names, counts, prices and three title lines.
 */
package com.cydevex.estates.response.house;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of map_house/getMapSearch. */
public class MapsDataReponse extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String center_point_lat;
        private String center_point_lng;
        private String click_level;
        private String group_type;
        private String level;
        private List<MapsDataReponse.DataBean.ListBean> list;
        /**
         * Radius is kept as a string; parsing a null value throws NullPointerException and parsing
         * an empty one throws NumberFormatException.
         */
        private String radius;
        public String getCenter_point_lat() { return center_point_lat; }
        public String getCenter_point_lng() { return center_point_lng; }
        public String getClick_level() { return click_level; }
        public String getGroup_type() { return group_type; }
        public String getLevel() { return level; }
        public List<MapsDataReponse.DataBean.ListBean> getList() { return list; }
        public String getRadius() { return radius; }

        public static class ListBean implements Serializable {
            private String bed_room_number;
            private String house_type_name;
            /**
             * The only numeric field of an entry; it stays 0 when not filled.
             */
            private int id;
            /**
             * lat/lng and maps_lat/maps_lng are two separate coordinate pairs; nothing in this
             * class relates one to the other.
             */
            private String lat;
            private String lng;
            private String maps_lat;
            private String maps_lng;
            private String name;
            private String num;
            private String pname;
            private String price;
            private String root_name;
            private String sold_price;
            private String title1;
            private String title2;
            private String title3;
            private String value;
            public String getBed_room_number() { return bed_room_number; }
            public String getHouse_type_name() { return house_type_name; }
            public int getId() { return id; }
            public String getLat() { return lat; }
            public String getLng() { return lng; }
            public String getMaps_lat() { return maps_lat; }
            public String getMaps_lng() { return maps_lng; }
            public String getName() { return name; }
            public String getNum() { return num; }
            public String getPname() { return pname; }
            public String getPrice() { return price; }
            public String getRoot_name() { return root_name; }
            public String getSold_price() { return sold_price; }
            public String getTitle1() { return title1; }
            public String getTitle2() { return title2; }
            public String getTitle3() { return title3; }
            public String getValue() { return value; }
        }
    }
}
