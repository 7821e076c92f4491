/*
 * Serializable holder for a chat message extra made of a numeric msgtype, an extra_type string and
 * a content payload; unlike ExtraBean, content is typed as LocationBean, so the payload arrives as
 * that object rather than as an untyped Object.
 */
package com.cydevex.estates.custom.rongyun;

import java.io.Serializable;

public class Extra2LocationBean implements Serializable {

    /**
     * msgtype : 0
     * extra_type : location
     * content : {"Latitude":14.601577,"Longitude":121.04623,"Title":"HY+VWF2, QC, Philippines","ThumbUrl":"...","ImageUrl":"...","DownloadUrl":""}
     */

    private int msgtype;
    private String extra_type;
    private LocationBean content;

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getExtra_type() {
        return extra_type;
    }

    public void setExtra_type(String extra_type) {
        this.extra_type = extra_type;
    }

    public LocationBean getContent() {
        return content;
    }

    public void setContent(LocationBean content) {
        this.content = content;
    }
}
