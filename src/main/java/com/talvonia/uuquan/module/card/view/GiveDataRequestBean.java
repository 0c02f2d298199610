/*
 * Request fields sent with model.getGiveData; @Expose includes both in Gson output.
 */
package com.talvonia.uuquan.module.card.view;

import com.google.gson.annotations.Expose;

public class GiveDataRequestBean {
    @Expose
    public String status;
    @Expose
    public String mRecord;
}
