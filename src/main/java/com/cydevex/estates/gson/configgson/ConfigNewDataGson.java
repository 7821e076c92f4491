/*
 * Holds the basic configuration lists as one data object with eight lists: dev_feature,
 * dev_service_config, dev_support, dev_type, house_support, housetype, imagetype and newstype.
 * Every list item is the same pair of title and uuid strings, yet each list has its own item
 * class, so code that treats them alike must read each through its own getter and cannot move
 * items between lists without copying them. All fields are read-only.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** Reply of basic_config/index. */
public class ConfigNewDataGson extends DBaseGson {
    /**
     * Null when the reply has no data, and each of the eight lists is null on its own when its key
     * is absent.
     */
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ConfigNewDataGson.DataBean.DevFeatureBean> dev_feature;
        private List<ConfigNewDataGson.DataBean.DevServiceConfigBean> dev_service_config;
        private List<ConfigNewDataGson.DataBean.DevSupportBean> dev_support;
        private List<ConfigNewDataGson.DataBean.DevTypeBean> dev_type;
        private List<ConfigNewDataGson.DataBean.HouseSupportBean> house_support;
        private List<ConfigNewDataGson.DataBean.HousetypeBean> housetype;
        private List<ConfigNewDataGson.DataBean.ImagetypeBean> imagetype;
        /**
         * With name-based mapping and no renaming annotation, the field name newstype, not the
         * item class name NewsTypeBean, decides which key is read.
         */
        private List<ConfigNewDataGson.DataBean.NewsTypeBean> newstype;
        public List<ConfigNewDataGson.DataBean.DevFeatureBean> getDev_feature() { return dev_feature; }
        public List<ConfigNewDataGson.DataBean.DevServiceConfigBean> getDev_service_config() { return dev_service_config; }
        public List<ConfigNewDataGson.DataBean.DevSupportBean> getDev_support() { return dev_support; }
        public List<ConfigNewDataGson.DataBean.DevTypeBean> getDev_type() { return dev_type; }
        public List<ConfigNewDataGson.DataBean.HouseSupportBean> getHouse_support() { return house_support; }
        public List<ConfigNewDataGson.DataBean.HousetypeBean> getHousetype() { return housetype; }
        public List<ConfigNewDataGson.DataBean.ImagetypeBean> getImagetype() { return imagetype; }
        public List<ConfigNewDataGson.DataBean.NewsTypeBean> getNewstype() { return newstype; }

        /**
         * The item shape shared by all eight classes below: title and uuid strings with getters
         * only.
         */
        public static class DevFeatureBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        public static class DevServiceConfigBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        public static class DevSupportBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        /**
         * Separate from the DevTypeBean of ConfigDevlpTypeGson, which holds a name and a value
         * rather than a title and a uuid.
         */
        public static class DevTypeBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        public static class HouseSupportBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        /**
         * Separate from ConfigHouseTypeGson's HousetypeBean, which holds a name and a value rather
         * than a title and a uuid.
         */
        public static class HousetypeBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        /**
         * Entries of the imagetype list, in the same title and uuid shape as the other lists.
         */
        public static class ImagetypeBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }

        public static class NewsTypeBean implements Serializable {
            private String title;
            private String uuid;
            public String getTitle() { return title; }
            public String getUuid() { return uuid; }
        }
    }
}
