/*
 * Holds an order preview as a list of goods rows, a goods count and a total kept as text, and
 * deepClone makes an independent copy of it through Gson. GoodsListBean is also the goods row type
 * used by SubmitOrderBean, so any change to its fields affects both the preview and the order
 * being confirmed. The copy depends on Gson reading and writing fields by name, so each field
 * needs a type that Gson can rebuild.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.google.gson.Gson;
import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Order preview of POST api/mt/orderinfo: the goods to be bought, their count and the total.
 */
public class OrderPreviewBean extends BaseBean {
    /**
     * Null when the key is absent. deepClone keeps a null list as null, and a row list of any
     * length is rebuilt with new row objects.
     */
    private List<GoodsListBean> goods_list;
    /**
     * Being an int, this reads as 0 when the key is absent, so an absent count looks the same as a
     * real zero.
     */
    private int goods_num;
    /**
     * Kept as text, so any sum or comparison has to parse it first.
     */
    private String total;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * A copy that shares no object with this bean, made through a JSON round trip.
     */
    public OrderPreviewBean deepClone() {
        // A fresh Gson with default settings is built on each call, so no settings are shared
        // between copies; static and transient fields would be skipped and come back at their
        // defaults.
        Gson gson = new Gson();
        // Writing to JSON and reading back builds new List and GoodsListBean objects. For example,
        // if the copy of a two-row preview has its first row's number changed from 1 to 3, the
        // original still shows 1. Null fields are left out of the JSON by default and so come back
        // as null.
        return gson.fromJson(gson.toJson(this), OrderPreviewBean.class);
    }

    /**
     * One goods of the preview. id is the goods id sent by the server; goods_id, goods_num and num
     * are filled in by the order screen from id and number.
     */
    public static class GoodsListBean {
        private String id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String price;
        private String total;
        /**
         * number, goods_num and num are ints that read as 0 when absent, and express_price reads
         * as 0.0; nothing here keeps the three counts equal.
         */
        private int number;
        private int goods_num;
        private int num;
        private double express_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }
    }
}
