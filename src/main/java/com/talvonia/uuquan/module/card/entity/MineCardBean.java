/*
 * Holds the card bag data in two parts: card is one CardBean of headings, texts and counts, and
 * btn is a list of BtnBean label/number pairs. The counts are typed unevenly. last_number and each
 * button's number are ints that read 0 when unset, while desc_number, give_number and
 * gransfer_number are Strings that stay null until set. card and btn are both null until set, so
 * callers check them before reading.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * My card bag (api/user/myCardPackage): the card counts and texts, and the give / transfer
 * buttons with their labels and available numbers.
 */
public class MineCardBean extends BaseBean {
    private CardBean card;
    private List<BtnBean> btn;

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public List<BtnBean> getBtn() {
        return btn;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public static class CardBean extends BaseBean {
        private String header_title;
        /**
         * An int, so it can be compared or summed directly, and it never reads null.
         */
        private int last_number;
        private String last_desc;
        /**
         * A String count. Parse it before comparing: Integer.parseInt("3") gives 3, while null or
         * blank throws NumberFormatException. The same holds for give_number and gransfer_number.
         */
        private String desc_number;
        private String hav_give_desc;
        private String give_number;
        private String hav_gransfer_desc;
        private String gransfer_number;

        public String getHeader_title() {
            return header_title;
        }

        public void setHeader_title(String header_title) {
            this.header_title = header_title;
        }

        public int getLast_number() {
            return last_number;
        }

        public void setLast_number(int last_number) {
            this.last_number = last_number;
        }

        public String getLast_desc() {
            return last_desc;
        }

        public void setLast_desc(String last_desc) {
            this.last_desc = last_desc;
        }

        public String getDesc_number() {
            return desc_number;
        }

        public void setDesc_number(String desc_number) {
            this.desc_number = desc_number;
        }

        public String getHav_give_desc() {
            return hav_give_desc;
        }

        public void setHav_give_desc(String hav_give_desc) {
            this.hav_give_desc = hav_give_desc;
        }

        public String getGive_number() {
            return give_number;
        }

        public void setGive_number(String give_number) {
            this.give_number = give_number;
        }

        public String getHav_gransfer_desc() {
            return hav_gransfer_desc;
        }

        public void setHav_gransfer_desc(String hav_gransfer_desc) {
            this.hav_gransfer_desc = hav_gransfer_desc;
        }

        public String getGransfer_number() {
            return gransfer_number;
        }

        public void setGransfer_number(String gransfer_number) {
            this.gransfer_number = gransfer_number;
        }
    }

    /**
     * One button. No field names the button's kind, so only its position in btn or its label tells
     * one button from another.
     */
    public static class BtnBean extends BaseBean {
        private String label;
        /**
         * Reads 0 when unset.
         */
        private int number;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
