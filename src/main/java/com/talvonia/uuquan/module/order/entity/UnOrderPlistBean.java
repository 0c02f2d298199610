/*
 * Holds the reply as a list of pending batch orders, each with its own header fields, its order
 * lines and its action buttons. The order lines use the mituan order module's detail bean, and the
 * buttons use BatchManageOrderBean's button bean. Every value is kept as a String, counts and
 * prices included, so callers parse numbers themselves. The class only stores and returns what is
 * set: it checks nothing, and any list stays null until its setter is called.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import java.util.List;

/**
 * Batch orders waiting for this user's approval or payment (cshop/unorderPlist).
 */
public class UnOrderPlistBean extends BaseBean {

    /**
     * Null until setList is called; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One pending batch order. Its rows and buttons reuse types from other beans, so a change to
     * MtOrderBean.OrderDetailBean or BatchManageOrderBean.ButtonBean changes what this row holds.
     */
    public static class ListBean {

        private String id;
        private String mobile;
        private String nickname;
        private String mtunorder_no;
        private String add_time;
        private String goods_num;
        /**
         * goods_num and price are Strings, not numbers, so summing or comparing them needs parsing
         * and a plan for empty or malformed text.
         */
        private String price;
        private String status;
        private String subtitle;
        private List<MtOrderBean.OrderDetailBean> order_detail;
        /**
         * The buttons for this order are only held here; this bean decides nothing about which
         * actions exist.
         */
        private List<BatchManageOrderBean.ButtonBean> button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMtunorder_no() {
            return mtunorder_no;
        }

        public void setMtunorder_no(String mtunorder_no) {
            this.mtunorder_no = mtunorder_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<MtOrderBean.OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<MtOrderBean.OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public List<BatchManageOrderBean.ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<BatchManageOrderBean.ButtonBean> button) {
            this.button = button;
        }
    }
}
