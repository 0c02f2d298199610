/*
 * Each list entry describes one goods card: its id, thumbnail, name, two prices as text, an invite
 * flag and a button block whose buyone and buymore carry only a title. MtHomeFragment appends each
 * page's list to its own list. It uses id to open the detail page or to build the one-piece
 * preview request, and it checks invite_show before any buy button acts.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of goods of the team shop, POST api/mt/goods_list.
 */
public class MtHomeBean extends BaseBean {
    /**
     * MtHomeFragment treats a null list as an empty page, which also turns load-more off there.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * MtHomeFragment passes id to DetailActivity.start and to MyDetailRequestBean, both for a
         * tap and for a buy.
         */
        private String id;
        private String goods_thumb;
        private String goods_name;
        /**
         * price and retail_price are kept as text and are not parsed here.
         */
        private String price;
        private String retail_price;
        private ButtonBean button;
        /**
         * 1 when the buyer has to enter an invite code before buying, as on the goods detail page.
         */
        private int invite_show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * The value is an int that is 0 when not set, so such goods ask for no code;
         * MtHomeFragment tests only for exactly 1.
         */
        public int getInvite_show() {
            return invite_show;
        }

        public void setInvite_show(int invite_show) {
            this.invite_show = invite_show;
        }

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        /**
         * The button titles are the only button data here; MtHomeFragment chooses which action a
         * tap takes by the tapped view's id, not by this block.
         */
        public static class ButtonBean {
            private BuyBean buyone;
            private BuyBean buymore;

            public BuyBean getBuyone() {
                return buyone;
            }

            public void setBuyone(BuyBean buyone) {
                this.buyone = buyone;
            }

            public BuyBean getBuymore() {
                return buymore;
            }

            public void setBuymore(BuyBean buymore) {
                this.buymore = buymore;
            }

            public static class BuyBean {
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }


            }
        }
    }
}
