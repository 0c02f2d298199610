/*
 * Request body holding a single article id, marked @Expose for Gson serialization.
 */
package com.talvonia.uuquan.module.business.view;

import com.google.gson.annotations.Expose;

public class SchoolDetailRequestBean {

    @Expose
    public String articleId;
}
