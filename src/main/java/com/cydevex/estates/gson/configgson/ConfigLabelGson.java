/*
 * Holds the list labels per listing kind: data wraps label_list, which keeps separate lists for
 * development, land, renthouse and sellhouse. The item classes are nested inside LabelBean, which
 * has no fields and only groups them by name. The four item classes differ: development and rent
 * items carry an int id, a value and an int type and can be built by constructor, land items pair
 * a subname with a value, and sell items are a read-only id and value.
 */
package com.cydevex.estates.gson.configgson;

import com.cydevex.estates.gson.DBaseGson;
import java.io.Serializable;
import java.util.List;

/** One view of the stored index/getConfigData reply: the list labels per listing kind. */
public class ConfigLabelGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Null when absent, and each of its four lists may also be null on its own.
         */
        private LabelListBean label_list;
        public LabelListBean getLabel_list() { return label_list; }

        public static class LabelListBean implements Serializable {
            private List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> development;
            private List<ConfigLabelGson.DataBean.LabelBean.LandBean> land;
            private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> renthouse;
            private List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellhouse;
            public List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> getDevelopment() { return development; }
            public List<ConfigLabelGson.DataBean.LabelBean.LandBean> getLand() { return land; }
            public List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> getRenthouse() { return renthouse; }
            public List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> getSellhouse() { return sellhouse; }
        }

        /**
         * Holds nothing itself; only its nested classes are used, as the item types of the four
         * lists.
         */
        public static class LabelBean implements Serializable {

            public static class DevelopmentBean implements Serializable {
                private int id;
                private String value;
                private int type;
                /**
                 * Needed because declaring the three-argument constructor removes the implicit
                 * empty one.
                 */
                public DevelopmentBean() {}
                /**
                 * Sets id, value and type together; there is no subname field, so a development
                 * label carries only its value text.
                 */
                public DevelopmentBean(int id, String value, int type) { this.id = id; this.value = value; this.type = type; }
                public int getId() { return id; }
                public String getValue() { return value; }
            }

            public static class LandBean implements Serializable {
                /**
                 * Land items have no id, so entries can only be told apart by value or subname.
                 */
                private String subname;
                private String value;
                public String getSubname() { return subname; }
                public void setSubname(String subname) { this.subname = subname; }
                public String getValue() { return value; }
                public void setValue(String value) { this.value = value; }
            }

            public static class RentHouseBean implements Serializable {
                private int id;
                private String subname;
                private String value;
                private int type;
                /**
                 * Needed for the same reason as the empty constructor of DevelopmentBean.
                 */
                public RentHouseBean() {}
                /**
                 * Leaves subname null; only id, value and type are set, so a caller must call
                 * setSubname if it needs that text.
                 */
                public RentHouseBean(int id, String value, int type) { this.id = id; this.value = value; this.type = type; }
                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getSubname() { return subname; }
                public void setSubname(String subname) { this.subname = subname; }
                public String getValue() { return value; }
                public void setValue(String value) { this.value = value; }
            }

            /**
             * Sell-house items expose id and value without setters, so they stay as the reply sent
             * them.
             */
            public static class SellHouseBean implements Serializable {
                private int id;
                private String value;
                public int getId() { return id; }
                public String getValue() { return value; }
            }
        }
    }
}
