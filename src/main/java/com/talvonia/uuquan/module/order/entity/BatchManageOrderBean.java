/*
 * Carries one batch-order list reply: a notice string plus rows. Each row holds buyer contact,
 * order number, count and price as strings, its order lines typed with MtOrderBean.OrderDetailBean
 * from another module, and a list of ButtonBean actions. One flag on each row, isCheck, lives only
 * on the client, so a screen can keep its selection on the same objects it shows. Nothing here
 * sums or validates the chosen rows.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import java.util.List;

/**
 * Batch orders this user handles (cshop/unorderlist); msg is the notice shown before a combined payment.
 */
public class BatchManageOrderBean extends BaseBean {

    private String msg;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * isCheck is not sent by the server: it marks the rows chosen for a combined payment.
     */
    public static class ListBean {

        private String id;
        /**
         * A primitive boolean that defaults to false, so a row is unchecked until setCheck(true)
         * is called; the accessors isCheck() and setCheck() name the bean property check, not
         * isCheck.
         */
        private boolean isCheck;
        private String mobile;
        private String nickname;
        private String order_no;
        private String add_time;
        /**
         * goods_num and price are text, so any total over the checked rows must parse each one,
         * e.g. "2" and "19.90"; a null or non-numeric value makes that parsing fail.
         */
        private String goods_num;
        private String price;
        private String status;
        /**
         * next_mtunorder_no and last_mtunorder_id are plain strings held as received; nothing here
         * links them to other rows.
         */
        private String next_mtunorder_no;
        private String last_mtunorder_id;
        /**
         * The lines reuse MtOrderBean.OrderDetailBean, so a change to that class changes this
         * row's line type too.
         */
        private List<MtOrderBean.OrderDetailBean> order_detail;
        /**
         * Buttons come per row, so two rows in one reply may offer different actions; the list
         * stays null if it was never set.
         */
        private List<ButtonBean> button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getNext_mtunorder_no() {
            return next_mtunorder_no;
        }

        public void setNext_mtunorder_no(String next_mtunorder_no) {
            this.next_mtunorder_no = next_mtunorder_no;
        }

        public String getLast_mtunorder_id() {
            return last_mtunorder_id;
        }

        public void setLast_mtunorder_id(String last_mtunorder_id) {
            this.last_mtunorder_id = last_mtunorder_id;
        }

        public List<MtOrderBean.OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<MtOrderBean.OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<ButtonBean> button) {
            this.button = button;
        }
    }

    /**
     * One row button: title is shown, model names the action ("pay" or "showInfo").
     */
    public static class ButtonBean {

        private String title;
        private String model;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }
}
