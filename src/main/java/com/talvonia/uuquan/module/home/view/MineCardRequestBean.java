/*
 * Holds a single token string, marked @Expose for Gson serialization.
 */
package com.talvonia.uuquan.module.home.view;

import com.google.gson.annotations.Expose;

public class MineCardRequestBean {

    @Expose
    public String token;
}
