/*
 * Wraps one page of card orders as a list of display rows, each with a background image, a status
 * text, two titles and a count, all kept as Strings exactly as set.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of card orders (user/getOrderList).
 */
public class YiGouOrderBean extends BaseBean {

    /**
     * Null until setList runs; a caller must handle a null list and an empty list as separate
     * states.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String bg_image;
        private String status_desc;
        private String card_title;
        private String small_title;
        /**
         * num is text, not an int, so it can be shown directly but must be parsed before any
         * arithmetic.
         */
        private String num;

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public String getSmall_title() {
            return small_title;
        }

        public void setSmall_title(String small_title) {
            this.small_title = small_title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
