/*
 * A plain holder for the logged-in user's fields, with one getter and setter for each; every field
 * is a String and is null until set.
 */
package com.talvonia.uuquan.module.login.entity;

/**
 * The user returned by the phone-code login.
 */
public class UserInfo {
    /**
     * The login token that PassportUUToken's access token is exchanged for.
     */
    private String token;
    private String nickname;
    private String avatar;
    private String user_code;
    /**
     * Kept as text, like AnchorInfoBean.is_agent, so it must be compared as a string, not as a
     * number or boolean.
     */
    private String is_agent;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }
}
