/*
 * Carries the priced summary of a set of batch orders: an overall goods count and total price, and
 * one entry per product with its price, quantity and a nested holder for the name. All amounts are
 * Strings, so any arithmetic or formatting is up to the caller.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Totals of the selected batch orders (cshop/unorderprice).
 */
public class UnOrderPriceBean extends BaseBean {

    private String goods_num;
    private String total_price;
    /**
     * Each entry is a GoodsInfoBeanX; the X suffix keeps it apart from the nested GoodsInfoBean,
     * which holds only the name.
     */
    private List<GoodsInfoBeanX> goods_info;

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<GoodsInfoBeanX> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBeanX> goods_info) {
        this.goods_info = goods_info;
    }

    public static class GoodsInfoBeanX {

        /**
         * The product name sits one level deeper, so reading it takes getGoods_info().getName()
         * and a null check on the inner object.
         */
        private GoodsInfoBean goods_info;
        private String price;
        private String num;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public static class GoodsInfoBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
