/*
 * Gson target for a reply whose data object wraps one list of adv entries, each an image, an int
 * jump_type and a jump_url.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getHomeDev. */
public class HomeFourGson extends DBaseGson {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<AdvBean> adv;
        public List<AdvBean> getAdv() { return adv; }

        public static class AdvBean implements Serializable {
            private String img;
            /**
             * jump_type is an int, so a missing key becomes 0 and can't be told apart from an
             * explicit 0.
             */
            private int jump_type;
            private String jump_url;
            public String getImg() { return img; }
            public int getJump_type() { return jump_type; }
            public String getJump_url() { return jump_url; }
        }
    }
}
