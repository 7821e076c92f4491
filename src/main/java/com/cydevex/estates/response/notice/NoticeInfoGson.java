/*
 * Holds one notice's details: a summary, creation time, rongcloud value and title. It also holds
 * status, search_type, type_name, url and idsset, which have no getters in this class.
 */
package com.cydevex.estates.response.notice;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of notice/noticeInfo. */
public class NoticeInfoGson extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * abstract is a Java keyword, so SerializedName tells Gson to read that JSON key into
         * abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String create_time;
        private String rongcloud;
        private String title;
        // Not read here: NoticeInfoActivity re-reads this bean as MyReceiveGson to route the notice.
        private int status;
        private String search_type, type_name, url;
        private List<String> idsset;
        public String getAbstractX() { return abstractX; }
        public String getCreate_time() { return create_time; }
        public String getRongcloud() { return rongcloud; }
        public String getTitle() { return title; }
    }
}
