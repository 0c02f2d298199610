/*
 * Carries captcha, mobile and event as public fields marked with Gson's @Expose.
 */
package com.talvonia.uuquan.module.login.entity;

import com.google.gson.annotations.Expose;

public class LoginRequestBean {
    @Expose
    public String captcha;
    @Expose
    public String mobile;
    @Expose
    public String event;
}
