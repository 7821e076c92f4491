/*
 * Holds a parsed user-lookup reply: an int status code and a nested result with id, nickname and
 * portrait URI, all read through getters.
 */
package com.cydevex.estates.net.response;

import java.io.Serializable;

/** Reply of the Rong user lookup: {code, result{id, nickname, portraitUri}}. */
public class GetUserInfoByIdResponse implements Serializable {
    private int code;
    private ResultBean result;
    public int getCode() { return code; }
    public ResultBean getResult() { return result; }

    public static class ResultBean implements Serializable {
        private String id;
        private String nickname;
        private String portraitUri;
        public String getId() { return id; }
        public String getNickname() { return nickname; }
        public String getPortraitUri() { return portraitUri; }
        /**
         * The only setter in the reply, so the portrait URI can be replaced after parsing while id
         * and nickname stay as received.
         */
        public void setPortraitUri(String portraitUri) { this.portraitUri = portraitUri; }
    }
}
