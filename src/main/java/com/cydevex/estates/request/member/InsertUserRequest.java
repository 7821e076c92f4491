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
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setPassword(String password) { this.password = password; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
