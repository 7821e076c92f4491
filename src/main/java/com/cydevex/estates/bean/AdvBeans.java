/*
 * Gson model of an advert reply: under data sit two lists of adverts, kept under the JSON keys
 * "1801" and "22".
 */
package com.cydevex.estates.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of advertising/get_advs, home/get_advs. */
public class AdvBeans implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Keys that start with a digit can't be Java names, so the fields carry a _$ prefix and
         * SerializedName gives the key.
         */
        @SerializedName("1801")
        private List<_$Bean> _$1801;
        @SerializedName("22")
        private List<_$Bean> _$22;
        public List<_$Bean> get_$1801() { return _$1801; }
        public List<_$Bean> get_$22() { return _$22; }

        /**
         * One advert, with id, picture, jump_type and jump_url; both lists share this type.
         */
        public static class _$Bean implements Serializable {
            private int id;
            private String img;
            private int jump_type;
            private String jump_url;
            public int getId() { return id; }
            public String getImg() { return img; }
            public int getJump_type() { return jump_type; }
            public String getJump_url() { return jump_url; }
        }
    }
}
