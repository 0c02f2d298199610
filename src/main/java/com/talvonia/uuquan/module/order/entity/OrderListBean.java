/*
 * Holds one purchase-order page: a list of StatusBean tabs, each a title with an id, and a list of
 * orders. Each order carries a number, time, status text, price, count, type, goods lines and
 * ButtonBean actions. The top-level status is a list of tabs while each order's status is a single
 * string, so the two are not interchangeable. All amounts and counts are strings, and nothing is
 * summed or checked here.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Dealer purchase orders (order_list). status lists the tabs the server offers.
 */
public class OrderListBean extends BaseBean {

    private List<StatusBean> status;
    private List<ListBean> list;

    public List<StatusBean> getStatus() {
        return status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tab: title is shown, id is sent back as the status filter.
     */
    public static class StatusBean {

        private String title;
        /**
         * id is a String, so a tab is matched with equals; an unset id stays null.
         */
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One purchase order.
     */
    public static class ListBean {

        private String id;
        private String orderno;
        /**
         * ordertime is a string held as received, so sorting by it compares text, not times.
         */
        private String ordertime;
        private String status;//订单状态描述
        /**
         * goodsprice and total are strings, e.g. "120.00" and "3"; compute with them only after
         * parsing, since a null or non-numeric value makes parsing fail.
         */
        private String goodsprice;
        private String total;//商品总件数
        private String type;//小程序支付类型
        /**
         * Each order carries its own goods and buttons, so one page can mix orders that offer
         * different actions.
         */
        private List<GoodsBean> goods;
        private List<ButtonBean> button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<ButtonBean> button) {
            this.button = button;
        }

        public static class GoodsBean {

            private String thumb;
            private String goodsname;
            private String price;
            /**
             * Here total is one line's count, while the order's total is the count across all
             * lines; two lines of "1" and "2" would go with an order total of "3", but nothing
             * here checks that they agree.
             */
            private String total;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * model names the action ("pay" or "cancel"); style "true" draws the grey look.
         */
        public static class ButtonBean {

            private String title;
            /**
             * style is a String, so compare it with "true"; a null value matches neither "true"
             * nor "false".
             */
            private String style;
            private String model;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }
        }
    }
}
