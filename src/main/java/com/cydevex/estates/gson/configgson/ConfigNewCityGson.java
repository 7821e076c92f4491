/*
 * Holds a three-level place tree: the data list holds top DataBean nodes, each with ChildrenBean
 * nodes that in turn hold leaf ChildrenBeanX nodes. Every node is identified by a uuid and
 * labelled by a title, both strings, and descending the tree means checking each children list for
 * null.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** Reply of city/index. */
public class ConfigNewCityGson extends DBaseGson {
    private List<ConfigNewCityGson.DataBean> data;
    public List<ConfigNewCityGson.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigNewCityGson.DataBean.ChildrenBean> children;
        /**
         * root_uuid appears only on top nodes; the lower levels carry just title and uuid.
         */
        private String root_uuid;
        private String title;
        private String uuid;
        public List<ConfigNewCityGson.DataBean.ChildrenBean> getChildren() { return children; }
        public String getRoot_uuid() { return root_uuid; }
        public String getTitle() { return title; }
        public String getUuid() { return uuid; }

        public static class ChildrenBean implements Serializable {
            /**
             * Null when a second-level node has no children key, so the walk must stop there.
             */
            private List<ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX> children;
            private String title;
            private String uuid;
            public List<ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX> getChildren() { return children; }
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }

            /**
             * Leaf level with no children field, so the tree always has a fixed depth of three.
             */
            public static class ChildrenBeanX implements Serializable {
                private String title;
                private String uuid;
                public String getTitle() { return title; }
                public String getUuid() { return uuid; }
            }
        }
    }
}
