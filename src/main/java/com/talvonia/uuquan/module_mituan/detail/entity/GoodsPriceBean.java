/*
 * Holds a price quote for one goods id and quantity, with all values kept as given.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Price of one goods for a chosen quantity (POST api/mt/goods_price).
 */
public class GoodsPriceBean extends BaseBean {
    private String goods_id;
    private int goods_num;
    private String price;
    /**
     * total_price is not computed here: with price "2.50" and goods_num 3 it holds whatever was
     * set, not the product of the two, so show it rather than recalculating.
     */
    private String total_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
