package com.talvonia.uuquan.module.login.entity;

/**
 * The shop's access token given in exchange for the login token.
 */
public class PassportUUToken {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
