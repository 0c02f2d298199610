/*
 * Groups user, card and account data into three nested beans, each a flat set of strings reached
 * through the top-level getters. Nothing is parsed or checked, and flags such as is_pass and
 * is_success are plain text. Every field, the nested beans included, stays null until a setter or
 * mapper fills it, so callers must null-check user_data, card_data and account_data before reading
 * inside them.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class UserGoldV2 extends BaseBean {

    private UserDataBean user_data;
    private CardDataBean card_data;
    private AccountDataBean account_data;

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public CardDataBean getCard_data() {
        return card_data;
    }

    public void setCard_data(CardDataBean card_data) {
        this.card_data = card_data;
    }

    public AccountDataBean getAccount_data() {
        return account_data;
    }

    public void setAccount_data(AccountDataBean account_data) {
        this.account_data = account_data;
    }

    public static class UserDataBean {

        private String avatar_url;
        private String nickname;

        /**
         * id is a String here, unlike the int id in PerformanceCenterBean's LevelBean, so
         * comparing the two needs a conversion.
         */
        private String id;
        private String store_commission;
        private String binding;

        public String getBinding() {
            return binding;
        }

        public void setBinding(String binding) {
            this.binding = binding;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getStore_commission() {
            return store_commission;
        }

        public void setStore_commission(String store_commission) {
            this.store_commission = store_commission;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class CardDataBean {

        /**
         * is_pass is text, so whether "1" or "true" counts as passed depends on how the caller
         * compares the exact string; no boolean is derived here.
         */
        private String is_pass;
        private String card_view_type_msg;

        public String getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(String is_pass) {
            this.is_pass = is_pass;
        }

        public String getCard_view_type_msg() {
            return card_view_type_msg;
        }

        public void setCard_view_type_msg(String card_view_type_msg) {
            this.card_view_type_msg = card_view_type_msg;
        }
    }

    public static class AccountDataBean {

        /**
         * is_success and code are both stored as strings alongside shop_view_type_msg; none of
         * them is combined with another or interpreted in this class.
         */
        private String is_success;
        private String code;
        private String shop_view_type_msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIs_success() {
            return is_success;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public String getShop_view_type_msg() {
            return shop_view_type_msg;
        }

        public void setShop_view_type_msg(String shop_view_type_msg) {
            this.shop_view_type_msg = shop_view_type_msg;
        }
    }
}
