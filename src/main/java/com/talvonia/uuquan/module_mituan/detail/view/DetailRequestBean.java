/*
 * Holds the parameters for the detail requests; every field has @Expose, so Gson still writes it
 * when unmarked fields are excluded.
 */
package com.talvonia.uuquan.module_mituan.detail.view;

import com.google.gson.annotations.Expose;

public class DetailRequestBean {
    @Expose
    public String id;
    @Expose
    public String province;
    @Expose
    public String code;
    @Expose
    public String json;
    @Expose
    public String goods_num;
}
