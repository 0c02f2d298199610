/*
 * Carries the one code field passed to model.gransferSendCode.
 */
package com.talvonia.uuquan.module.card.view;

import com.google.gson.annotations.Expose;

public class GransferSendCodeRequestBean {
    @Expose
    public String code;
}
