/*
 * Carries mobile and event as public fields, each marked with @Expose.
 */
package com.talvonia.uuquan.module.login.entity;

import com.google.gson.annotations.Expose;

public class VerificationCodeRequestBean {
    @Expose
    public String mobile;
    @Expose
    public String event;
}
