/*
 * Holds the data for the order centre header. A card part carries the nickname, avatar and name
 * list, and a coin part carries the gold and silk credit values.
 */
package com.talvonia.uuquan.module.orderCenter.entity;

import com.talvonia.uuquan.base.BaseBean;

public class OrderCenterBean extends BaseBean {

    /**
     * A mutable holder whose two parts are read field by field by the fragment's success callback.
     */
    private CardPartBean card_part;
    private CoinPartBean coin_part;

    public CardPartBean getCard_part() {
        return card_part;
    }

    public void setCard_part(CardPartBean card_part) {
        this.card_part = card_part;
    }

    public CoinPartBean getCoin_part() {
        return coin_part;
    }

    public void setCoin_part(CoinPartBean coin_part) {
        this.coin_part = coin_part;
    }

    public static class CardPartBean {

        private String nickname;
        private String avatar;
        /**
         * A single string that the header shows as-is on one label line.
         */
        private String name_list;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName_list() {
            return name_list;
        }

        public void setName_list(String name_list) {
            this.name_list = name_list;
        }
    }

    public static class CoinPartBean {
        /**
         * Both credits are kept as strings and placed straight into text views. No parsing or
         * number formatting happens in this code.
         */
        private String credit_gold;
        private String credit_silk;

        public String getCredit_gold() {
            return credit_gold;
        }

        public void setCredit_gold(String credit_gold) {
            this.credit_gold = credit_gold;
        }

        public String getCredit_silk() {
            return credit_silk;
        }

        public void setCredit_silk(String credit_silk) {
            this.credit_silk = credit_silk;
        }
    }
}
