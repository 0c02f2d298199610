package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Courier list from getexpress. The reply is not wrapped in BaseResponse, so it carries its own code and msg.
 */
public class ExpressBean extends BaseBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
