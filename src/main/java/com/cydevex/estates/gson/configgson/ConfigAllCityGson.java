/*
 * Holds the city tree as four nested node types: AllCityDataBean at the top, then ChildrenBeanXX,
 * then ChildrenBeanX, then the leaf ChildrenBean, which has no children list. Every node carries a
 * name, a value, a level number and a latitude and longitude pair stored as doubles. Walking the
 * tree means calling getChildren() level by level and checking each list for null, since a node
 * without a children key leaves it null. Most fields have setters, so a caller can rewrite parts
 * of the tree in memory, and ChildrenBeanXX can also be built directly from a name and a value.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the city tree. */
public class ConfigAllCityGson extends DBaseGson {
    /**
     * Null when the reply lacks data, so getAllCityData() is only reachable after a check.
     */
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Top of the tree; a null or empty list means there are no cities to walk.
         */
        private List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityData;
        public List<ConfigAllCityGson.DataBean.AllCityDataBean> getAllCityData() { return allCityData; }

        public static class AllCityDataBean implements Serializable {
            private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> children;
            /**
             * level holds whatever the reply sent; nothing here checks that it matches the nesting
             * depth.
             */
            private int level;
            /**
             * The coordinates are primitive doubles that read 0.0 when their keys are absent, so a
             * node at 0,0 may simply lack coordinate data.
             */
            private double maps_lat;
            private double maps_lng;
            private String name;
            private String value;
            public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> getChildren() { return children; }
            /**
             * Stores the passed list by reference without copying, so later changes to that list
             * show up in the tree.
             */
            public void setChildren(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> children) { this.children = children; }
            public int getLevel() { return level; }
            public double getMaps_lat() { return maps_lat; }
            public double getMaps_lng() { return maps_lng; }
            public String getName() { return name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }

            /**
             * Second tree level; unlike the top level, it has a setter for every field, so a
             * caller can build or edit nodes of this level by hand.
             */
            public static class ChildrenBeanXX implements Serializable {
                private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children;
                private int level;
                private double maps_lat;
                private double maps_lng;
                private String name;
                private String value;
                /**
                 * Declaring the two-argument constructor removes Java's implicit no-argument one,
                 * so this empty constructor keeps new ChildrenBeanXX() available to callers and to
                 * mappers that need it.
                 */
                public ChildrenBeanXX() {}
                /**
                 * Sets only name and value; children stays null, level 0 and both coordinates 0.0,
                 * so a node built this way has no sub-levels until setChildren is called.
                 */
                public ChildrenBeanXX(String name, String value) { this.name = name; this.value = value; }
                public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> getChildren() { return children; }
                public void setChildren(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children) { this.children = children; }
                public int getLevel() { return level; }
                public void setLevel(int level) { this.level = level; }
                public double getMaps_lat() { return maps_lat; }
                public void setMaps_lat(double maps_lat) { this.maps_lat = maps_lat; }
                public double getMaps_lng() { return maps_lng; }
                public void setMaps_lng(double maps_lng) { this.maps_lng = maps_lng; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getValue() { return value; }
                public void setValue(String value) { this.value = value; }

                /**
                 * Third level, with the same fields and setters as its parent level, but its
                 * children list holds the leaf ChildrenBean type.
                 */
                public static class ChildrenBeanX implements Serializable {
                    private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children;
                    private int level;
                    private double maps_lat;
                    private double maps_lng;
                    private String name;
                    private String value;
                    public List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildren() { return children; }
                    public void setChildren(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children) { this.children = children; }
                    public int getLevel() { return level; }
                    public void setLevel(int level) { this.level = level; }
                    public double getMaps_lat() { return maps_lat; }
                    public void setMaps_lat(double maps_lat) { this.maps_lat = maps_lat; }
                    public double getMaps_lng() { return maps_lng; }
                    public void setMaps_lng(double maps_lng) { this.maps_lng = maps_lng; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                    public String getValue() { return value; }
                    public void setValue(String value) { this.value = value; }

                    /**
                     * Leaf level with no children field, so the tree always ends here; its
                     * coordinates have getters only, while level, name and value can be reset.
                     */
                    public static class ChildrenBean implements Serializable {
                        private int level;
                        private double maps_lat;
                        private double maps_lng;
                        private String name;
                        private String value;
                        public int getLevel() { return level; }
                        public void setLevel(int level) { this.level = level; }
                        public double getMaps_lat() { return maps_lat; }
                        public double getMaps_lng() { return maps_lng; }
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
