/*
 * Holds the after-sale record of one order as a flat set of strings: the type and number, the
 * request time with its text, the amount, the response time with its text, the send and refund
 * times, and the express and express_no pair. Nothing is computed, so which steps apply is read
 * from which fields are set.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * After-sale progress of one order. Times are preformatted strings; an empty field means that step has not happened.
 */
public class RefundInfoBean extends BaseBean {

    /**
     * Held as a String, so test it with "1".equals(refund_type); a null value then falls to the
     * other case instead of throwing.
     */
    private String refund_type;//1-退货 其他-退款
    private String order_refund_no;
    private String create_time;
    private String create_desc;
    /**
     * refund_price stays text such as "30.00", so it keeps its received decimals unless parsed.
     */
    private String refund_price;
    private String response_time;
    private String response_desc;
    /**
     * send_time, express and express_no are separate fields, and one can be set while another is
     * empty, so check each one before showing it.
     */
    private String send_time;
    private String refund_time;
    private String express;
    private String express_no;

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getOrder_refund_no() {
        return order_refund_no;
    }

    public void setOrder_refund_no(String order_refund_no) {
        this.order_refund_no = order_refund_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_desc() {
        return create_desc;
    }

    public void setCreate_desc(String create_desc) {
        this.create_desc = create_desc;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getResponse_time() {
        return response_time;
    }

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public String getResponse_desc() {
        return response_desc;
    }

    public void setResponse_desc(String response_desc) {
        this.response_desc = response_desc;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }
}
