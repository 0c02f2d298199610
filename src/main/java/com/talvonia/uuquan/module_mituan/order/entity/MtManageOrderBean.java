/*
 * Holds one page of managed orders. Each row carries the buyer's contact, its own and a next order
 * number, a count, a price, a status, goods lines, button strings, and a local selection flag.
 * price is a double here, unlike the text price in MtAuditOrderBean and MtOrderBean, so a missing
 * key leaves 0.0. The goods lines reuse MtOrderBean.OrderDetailBean and change with that class.
 */
package com.talvonia.uuquan.module_mituan.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of the subordinates' orders this user handles (POST api/mt/unorderlist).
 */
public class MtManageOrderBean extends BaseBean {
    /**
     * Null when absent; an empty list means no rows on this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * isCheck is the local selection of the pending tab.
     */
    public static class ListBean {
        private String id;
        private String mobile;
        private String nickname;
        private String mtunorder_no;
        /**
         * Held next to mtunorder_no as plain text; nothing in this class links the two values.
         */
        private String next_mtunorder_no;
        private String add_time;
        private String goods_num;
        /**
         * Adding prices as doubles can leave a binary remainder: for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round or format a sum of selected rows before showing it.
         */
        private double price;
        private String status;
        private List<MtOrderBean.OrderDetailBean> order_detail;
        private List<String> button;
        /**
         * Starts false unless an isCheck key arrives. It lives only in this object, so reloading
         * the page drops every selection.
         */
        private boolean isCheck;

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

        public String getNext_mtunorder_no() {
            return next_mtunorder_no;
        }

        public void setNext_mtunorder_no(String next_mtunorder_no) {
            this.next_mtunorder_no = next_mtunorder_no;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<MtOrderBean.OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<MtOrderBean.OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public List<String> getButton() {
            return button;
        }

        public void setButton(List<String> button) {
            this.button = button;
        }

        /**
         * JavaBeans naming turns isCheck() and setCheck into a property called check, not isCheck,
         * which matters to any tool that works by property names.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
