/*
 * uuid and resource_id are separate fields and both may be set; each of the four Strings stays
 * null until its setter runs, and none has a getter.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of member/setFollow. */
public class SetFollowRequest implements Serializable {
    private String uuid;
    private String resource_id;
    private String token;
    private String type;
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setResource_id(String resource_id) { this.resource_id = resource_id; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
