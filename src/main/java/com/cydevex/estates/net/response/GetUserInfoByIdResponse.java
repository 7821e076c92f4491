package com.cydevex.estates.net.response;

import java.io.Serializable;

/** Reply of the Rong user lookup: {code, result{id, nickname, portraitUri}}. */
public class GetUserInfoByIdResponse implements Serializable {
    private int code;
    private ResultBean result;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        private String id;
        private String nickname;
        private String portraitUri;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPortraitUri() { return portraitUri; }
        public void setPortraitUri(String portraitUri) { this.portraitUri = portraitUri; }
    }
}
