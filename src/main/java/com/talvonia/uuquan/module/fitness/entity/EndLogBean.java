package com.talvonia.uuquan.module.fitness.entity;

import java.util.List;

/**
 * Whole body of api/lossweight/endlog (not wrapped in BaseResponse): code 0 on success, msg the
 * lines of the result text (the first two form the title of the result panel).
 */
public class EndLogBean {
    private int code;
    private List<String> msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }
}
