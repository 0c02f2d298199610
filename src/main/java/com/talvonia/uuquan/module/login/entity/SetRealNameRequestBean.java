/*
 * Carries token, username and id_card as public @Expose fields for a request.
 */
package com.talvonia.uuquan.module.login.entity;

import com.google.gson.annotations.Expose;

public class SetRealNameRequestBean {
    @Expose
    public String token;
    @Expose
    public String username;
    @Expose
    public String id_card;
}
