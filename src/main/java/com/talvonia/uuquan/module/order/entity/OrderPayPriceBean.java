package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * What the order costs in each payment means (order_pay_price).
 */
public class OrderPayPriceBean extends BaseBean {

    private List<OrderPriceBean> order_price;

    public List<OrderPriceBean> getOrder_price() {
        return order_price;
    }

    public void setOrder_price(List<OrderPriceBean> order_price) {
        this.order_price = order_price;
    }

    /**
     * One payment means: id is the money id sent back with the goods, total the amount it covers.
     */
    public static class OrderPriceBean {

        private String id;
        private String price;
        private double total;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
