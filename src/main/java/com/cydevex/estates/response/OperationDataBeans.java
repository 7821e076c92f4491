/*
 * Models operation positions as two objects keyed by the JSON key "2": operating_type lists tabs
 * by int id and title, and operating_data lists the entries under them, each with an image, title
 * and jump fields. Only the key "2" is mapped, so Gson skips entries under any other key in either
 * object when the reply is parsed.
 */
package com.cydevex.estates.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of operating_position/getList: operation tabs ("2" = home page) and their entries. */
public class OperationDataBeans extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private OperatingDataBean operating_data;
        private OperatingTypeBean operating_type;
        public OperatingDataBean getOperating_data() { return operating_data; }
        public OperatingTypeBean getOperating_type() { return operating_type; }

        public static class OperatingDataBean implements Serializable {
            @SerializedName("2")
            private List<_$NBeanX> _$2;
            public List<_$NBeanX> get_$2() { return _$2; }

            public static class _$NBeanX implements Serializable {
                private String id;
                private String img;
                private String jump;
                /**
                 * jump_type and pid are ints that read 0 when unset, while id is a String.
                 */
                private int jump_type;
                private String jump_url;
                private int pid;
                private String title;
                public String getId() { return id; }
                public String getImg() { return img; }
                public String getJump() { return jump; }
                public int getJump_type() { return jump_type; }
                public String getJump_url() { return jump_url; }
                public int getPid() { return pid; }
                public String getTitle() { return title; }
            }
        }

        public static class OperatingTypeBean implements Serializable {
            /**
             * Mapped from the same key "2" as the list in operating_data.
             */
            @SerializedName("2")
            private List<_$NBean> _$2;
            public List<_$NBean> get_$2() { return _$2; }

            public static class _$NBean implements Serializable {
                private int id;
                private String title;
                public int getId() { return id; }
                public String getTitle() { return title; }
            }
        }
    }
}
