/*
 * Holds a list of developments, each with ids, a name, face images, a price and characteristics.
 * isFollow is the only field with a setter, so the follow state can change on a parsed entry.
 */
package com.cydevex.estates.response.development;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of development/developmentList. */
public class DevelpmentListResponse extends CompassResponse {
    private List<DevelpmentListResponse.DataBean> data;
    public List<DevelpmentListResponse.DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private List<DevelpmentListResponse.DataBean.CharacteristicsBean> characteristics;
        private int development_id;
        private String development_name;
        private List<String> face_img;
        private int id;
        private int isFollow;
        /**
         * An int, so it holds whole numbers only, unlike the String prices in other replies.
         */
        private int sold_price;
        public List<DevelpmentListResponse.DataBean.CharacteristicsBean> getCharacteristics() { return characteristics; }
        public int getDevelopment_id() { return development_id; }
        public String getDevelopment_name() { return development_name; }
        public List<String> getFace_img() { return face_img; }
        public int getId() { return id; }
        public int getIsFollow() { return isFollow; }
        public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
        public int getSold_price() { return sold_price; }

        /**
         * Wraps each characteristic in an object holding a single feature string.
         */
        public static class CharacteristicsBean implements Serializable {
            private String feature;
            public String getFeature() { return feature; }
        }
    }
}
