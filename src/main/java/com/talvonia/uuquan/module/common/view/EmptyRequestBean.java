/*
 * Request body carrying two optional strings; @Expose marks both for Gson serialization.
 */
package com.talvonia.uuquan.module.common.view;

import com.google.gson.annotations.Expose;

/**
 * 空请求参数
 */

public class EmptyRequestBean {

    @Expose public String auth_tag;

    @Expose public String according;

}
