/*
 * Gson model of one page of category goods. It holds the agent flag for the whole page and a list
 * of goods rows. Every value, price and profit included, arrives as a String and is kept as sent,
 * so any arithmetic must parse it first. A missing key leaves its field null.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of goods of a category (api/default/uu-cat-goods-list-level). is_agent "0" shows the
 * profit hint on each goods.
 */
public class UUCatGoodsListLevelBean extends BaseBean {
    /**
     * Kept as text, so checks compare strings. A null value, when the key is missing, is not equal
     * to "0", so that case is treated like a non-"0" value.
     */
    private String is_agent;
    private List<ListBean> list;

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        /**
         * Each row carries both id and goods_id, bound from separate keys; this class does not tie
         * one to the other.
         */
        private String goods_id;
        private String name;
        private String price;
        private String cover_pic;
        /**
         * A string as sent by the server. It is only displayed when is_agent is "0".
         */
        private String goods_max_profit;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getGoods_max_profit() {
            return goods_max_profit;
        }

        public void setGoods_max_profit(String goods_max_profit) {
            this.goods_max_profit = goods_max_profit;
        }

    }
}
