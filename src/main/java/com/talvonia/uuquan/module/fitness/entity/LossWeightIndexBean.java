/*
 * Holds one day of the loss-weight check-in page: a signup value, a data string, the state cards,
 * the top-entries list and the ranking list. The nested types are plain holders with getters and
 * setters and no logic. Every value, including ranks and weights, is kept as an unparsed string.
 * mChoiceDate is not part of the parsed data; the screen fills it through setmChoiceDate.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Check-in home of the loss-weight contest (api/Lossweight/getweight) for one day: the state
 * cards, the day's top three and the ranking. mChoiceDate is set by the screen to the day shown.
 */
public class LossWeightIndexBean extends BaseBean {
    /**
     * Kept as text; nothing here turns it into a flag or number.
     */
    private String signup;
    /**
     * A single string beside the lists, not a nested object.
     */
    private String data;
    /**
     * State cards shown in order; null until set, so callers must handle a missing list.
     */
    private List<Card> card;
    private List<MaxThreeBean> max_three;
    private List<RankListBean> list;
    /**
     * transient, so Java serialization skips it. It stays null until setmChoiceDate is called, and
     * it holds no response value.
     */
    private transient String mChoiceDate;

    public String getSignup() {
        return signup;
    }

    public void setSignup(String signup) {
        this.signup = signup;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<Card> getCard() {
        return card;
    }

    public void setCard(List<Card> card) {
        this.card = card;
    }

    public List<MaxThreeBean> getMax_three() {
        return max_three;
    }

    public void setMax_three(List<MaxThreeBean> max_three) {
        this.max_three = max_three;
    }

    public List<RankListBean> getList() {
        return list;
    }

    public void setList(List<RankListBean> list) {
        this.list = list;
    }

    /**
     * The getter name keeps the field's m prefix, so bean tools that derive property names from
     * getters see it as mChoiceDate.
     */
    public String getmChoiceDate() {
        return mChoiceDate;
    }

    public void setmChoiceDate(String mChoiceDate) {
        this.mChoiceDate = mChoiceDate;
    }

    /**
     * One top entry: user name, loss and avatar address, all text. Nothing here limits the list to
     * three entries.
     */
    public static class MaxThreeBean {
        private String user_name;
        private String weight_loss;
        private String avatar;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWeight_loss() {
            return weight_loss;
        }

        public void setWeight_loss(String weight_loss) {
            this.weight_loss = weight_loss;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One ranking row. Rank, start weight, daily weight, loss and proportion are all strings, so
     * any sorting or arithmetic needs parsing by the caller.
     */
    public static class RankListBean {
        private String rank;
        private String user_name;
        private String initial_weight;
        private String everyday_weight;
        private String weight_loss;
        private String proportion;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getInitial_weight() {
            return initial_weight;
        }

        public void setInitial_weight(String initial_weight) {
            this.initial_weight = initial_weight;
        }

        public String getEveryday_weight() {
            return everyday_weight;
        }

        public void setEveryday_weight(String everyday_weight) {
            this.everyday_weight = everyday_weight;
        }

        public String getWeight_loss() {
            return weight_loss;
        }

        public void setWeight_loss(String weight_loss) {
            this.weight_loss = weight_loss;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }
    }

    /**
     * One state card with left, right and main titles, a button label and a code.
     */
    public static class Card {
        private String left_title;
        private String right_title;
        private String title;
        /**
         * Starts non-null, so getButton returns text rather than null until a value is set;
         * setButton(null) can still store null.
         */
        private String button = "";
        private String code;

        public String getLeft_title() {
            return left_title;
        }

        public void setLeft_title(String left_title) {
            this.left_title = left_title;
        }

        public String getRight_title() {
            return right_title;
        }

        public void setRight_title(String right_title) {
            this.right_title = right_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
