/*
 * Holds the stock rows, each a goods name and a count kept as text. A reader that adds or compares
 * counts has to parse num first and cope with null or non-numeric values.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * My stock, GET api/mt/stock_list: one row per goods with its count.
 */
public class MineStockBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String goods_name;
        private String num;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }
}
