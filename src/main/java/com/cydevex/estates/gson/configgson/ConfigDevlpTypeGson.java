package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the development types. */
public class ConfigDevlpTypeGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> dev_type;
        public List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDev_type() { return dev_type; }
        public void setDev_type(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> dev_type) { this.dev_type = dev_type; }

        public static class DevTypeBean implements Serializable {
            private String name;
            private String value;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
