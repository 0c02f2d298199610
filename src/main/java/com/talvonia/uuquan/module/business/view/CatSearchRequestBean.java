/*
 * Carries a category id and a search key, both marked @Expose so Gson serializes them.
 */
package com.talvonia.uuquan.module.business.view;

import com.google.gson.annotations.Expose;

public class CatSearchRequestBean {

    @Expose
    public String catId;
    @Expose
    public String key;
}
