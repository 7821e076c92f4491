/*
 * Serializable holder for a chat message extra with a numeric msgtype, an extra_type string and
 * content; content is a plain Object, so any payload shape fits and callers must check and cast it
 * themselves, where Extra2LocationBean fixes it to LocationBean.
 */
package com.cydevex.estates.custom.rongyun;

import java.io.Serializable;

public class ExtraBean implements Serializable {

    /**
     * msgtype : 0
     * extra_type : location
     * content : {"Latitude":14.601577,"Longitude":121.04623,"Title":"HY+VWF2, QC, Philippines","ThumbUrl":"...","ImageUrl":"...","DownloadUrl":""}
     */

    private int msgtype;
    private String extra_type;
    private Object content;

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

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
