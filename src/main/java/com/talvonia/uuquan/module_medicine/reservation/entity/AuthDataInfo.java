/*
 * Holds the signed-in user's profile as a plain data holder: each field mirrors one key of the
 * response, and the getters and setters only read and write it, with no checks or conversions.
 */
package com.talvonia.uuquan.module_medicine.reservation.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * The signed-in user (api/user/getAuthData): shown on share cards, and is_real tells whether the
 * real name is verified.
 */
public class AuthDataInfo extends BaseBean {
    private String avatar;
    private String username;
    private String nickname;
    /**
     * An int, so it reads 0 whenever nothing has been set; a missing value and an explicit 0 can't
     * be told apart here.
     */
    private int is_real;
    private String uucode;
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public String getUucode() {
        return uucode;
    }

    public void setUucode(String uucode) {
        this.uucode = uucode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
