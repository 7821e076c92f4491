/*
 * Holds the follow-toggle reply, whose payload is a single string on top of CompassResponse.
 */
package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;

/** Reply of member/setFollow. */
public class SetFollowResponse extends CompassResponse {
    private String data;
    public String getData() { return data; }
}
