/*
 * Profile fields to save, as seven write-only Strings each null until set; age and sex are text
 * rather than numbers or enums, so whatever the caller passes, for example age "abc", is kept
 * unchecked.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of member/saveUserInfo. */
public class InsertUserRequest implements Serializable {
    private String address;
    private String age;
    private String img;
    private String nickname;
    private String password;
    private String sex;
    private String token;
    public void setAddress(String address) { this.address = address; }
    public void setAge(String age) { this.age = age; }
    public void setImg(String img) { this.img = img; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setPassword(String password) { this.password = password; }
    public void setSex(String sex) { this.sex = sex; }
    public void setToken(String token) { this.token = token; }
}
