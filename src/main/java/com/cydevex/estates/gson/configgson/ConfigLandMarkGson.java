/*
 * Holds landmarks grouped by city: data wraps configCityLandmark, a list of city entries, each
 * with a show_name, a belong_province, coordinates and a children list of landmarks that each give
 * an id and a show_name.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the landmarks per city. */
public class ConfigLandMarkGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigLandMarkGson.DataBean.LandMarkBean> configCityLandmark;
        public List<ConfigLandMarkGson.DataBean.LandMarkBean> getConfigCityLandmark() { return configCityLandmark; }

        public static class LandMarkBean implements Serializable {
            private String belong_province;
            private List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> children;
            /**
             * Coordinates are strings here, unlike the doubles of the city tree, so they need
             * parsing before any numeric use, and a missing key gives null rather than 0.0.
             */
            private String maps_lat;
            private String maps_lng;
            private String show_name;
            public String getBelong_province() { return belong_province; }
            public List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> getChildren() { return children; }
            /**
             * Stores the given list by reference, so a caller can swap or filter a city's
             * landmarks in place.
             */
            public void setChildren(List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> children) { this.children = children; }
            public String getMaps_lat() { return maps_lat; }
            public String getMaps_lng() { return maps_lng; }
            public String getShow_name() { return show_name; }

            public static class ChildrenBean implements Serializable {
                /**
                 * The landmark id is a String, read as sent.
                 */
                private String id;
                private String show_name;
                public String getId() { return id; }
                public String getShow_name() { return show_name; }
            }
        }
    }
}
