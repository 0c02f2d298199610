/*
 * Every field carries @Expose, so a Gson set to exclude unexposed fields still writes all five.
 */
package com.talvonia.uuquan.module.register.entity;

import com.google.gson.annotations.Expose;

/**
 * @description: 注册请求体
 */
public class RegisterRequestBean {

    @Expose
    public String mobile;
    @Expose
    public String captcha;
    @Expose
    public String password;
    @Expose
    public String invitationCode;
    @Expose
    public String event;

}
