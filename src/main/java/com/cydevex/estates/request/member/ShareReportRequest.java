/*
 * Five write-only Strings shared by two calls; share_type and type are distinct fields, and every
 * field, content included, stays null until its setter is called.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of /emo/index, share/add. */
public class ShareReportRequest implements Serializable {
    private String content;
    private String share_id;
    private String share_type;
    private String token;
    private String type;
    public void setContent(String content) { this.content = content; }
    public void setShare_id(String share_id) { this.share_id = share_id; }
    public void setShare_type(String share_type) { this.share_type = share_type; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
