package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

public class ConfigAllCityGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityData;
        public List<ConfigAllCityGson.DataBean.AllCityDataBean> getAllCityData() { return allCityData; }

        public static class AllCityDataBean implements Serializable {
            private List<ChildrenBeanXX> children;
            private String level;
            private String maps_lat;
            private String maps_lng;
            private String name;
            private String value;
            public List<ChildrenBeanXX> getChildren() { return children; }
            public void setChildren(List<ChildrenBeanXX> children) { this.children = children; }
            public String getLevel() { return level; }
            public void setLevel(String level) { this.level = level; }
            public String getMaps_lat() { return maps_lat; }
            public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
            public String getMaps_lng() { return maps_lng; }
            public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }

            public static class ChildrenBeanXX implements Serializable {
                private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children;
                private String level;
                private int maps_lat;
                private String maps_lng;
                private String name;
                private String value;
                public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> getChildren() { return children; }
                public void setChildren(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children) { this.children = children; }
                public String getLevel() { return level; }
                public void setLevel(String level) { this.level = level; }
                public int getMaps_lat() { return maps_lat; }
                public void setMaps_lat(int maps_lat) { this.maps_lat = maps_lat; }
                public String getMaps_lng() { return maps_lng; }
                public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getValue() { return value; }
                public void setValue(String value) { this.value = value; }

                public static class ChildrenBeanX implements Serializable {
                    private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children;
                    private String level;
                    private String maps_lat;
                    private String maps_lng;
                    private String name;
                    private String value;
                    public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildren() { return children; }
                    public void setChildren(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children) { this.children = children; }
                    public String getLevel() { return level; }
                    public void setLevel(String level) { this.level = level; }
                    public String getMaps_lat() { return maps_lat; }
                    public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
                    public String getMaps_lng() { return maps_lng; }
                    public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                    public String getValue() { return value; }
                    public void setValue(String value) { this.value = value; }

                    public static class ChildrenBean implements Serializable {
                        private String level;
                        private String maps_lat;
                        private String maps_lng;
                        private String name;
                        private String value;
                        public String getLevel() { return level; }
                        public void setLevel(String level) { this.level = level; }
                        public String getMaps_lat() { return maps_lat; }
                        public void setMaps_lat(String maps_lat) { this.maps_lat = maps_lat; }
                        public String getMaps_lng() { return maps_lng; }
                        public void setMaps_lng(String maps_lng) { this.maps_lng = maps_lng; }
                        public String getName() { return name; }
                        public void setName(String name) { this.name = name; }
                        public String getValue() { return value; }
                        public void setValue(String value) { this.value = value; }
                    }
                }
            }
        }
    }
}
