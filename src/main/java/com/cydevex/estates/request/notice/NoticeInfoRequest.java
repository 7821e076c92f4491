/*
 * Picks one notice by an int id, 0 until set; setread, token and types are write-only Strings that
 * stay null until their setters run.
 */
package com.cydevex.estates.request.notice;

import java.io.Serializable;

/** Body of notice/noticeInfo. */
public class NoticeInfoRequest implements Serializable {
    private int id;
    private String setread;
    private String token;
    private String types;
    public void setId(int id) { this.id = id; }
    public void setSetread(String setread) { this.setread = setread; }
    public void setToken(String token) { this.token = token; }
    public void setTypes(String types) { this.types = types; }
}
