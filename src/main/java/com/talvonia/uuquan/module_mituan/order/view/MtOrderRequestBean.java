/*
 * Request fields each presenter method here passes to the model; is_app defaults to "1".
 */
package com.talvonia.uuquan.module_mituan.order.view;

public class MtOrderRequestBean {
    public String is_app = "1";
    public int page;//页码
    public String pagesize;//单页记录数
    public String status;
    public String id;
    public String order_number = "";
    public String address_id;
}
