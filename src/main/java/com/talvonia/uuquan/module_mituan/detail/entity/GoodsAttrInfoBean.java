/*
 * Holds what one chosen set of attributes resolves to: its picture, its price string and its stock
 * count.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Price, picture and stock of one attribute combination (jh: api/default/goods-attr-info).
 */
public class GoodsAttrInfoBean extends BaseBean {
    private String pic;
    private String price;
    /**
     * An int, so it reads 0 when unset, the same as an empty stock.
     */
    private int num;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
