package com.talvonia.uuquan.module_body_calc.data.entity;

import com.google.gson.annotations.Expose;

/**
 * @describe: 身体档案当日数据请求
 */
public class BodyDayDataRequestBean {

    /**
     * 记录id
     */
    @Expose
    public String id;

}
