/*
 * Models the manage-center data as one card section plus a list of authorization sections, each a
 * plain holder of getters and setters with no logic. Gson, which the fragment uses to write and
 * read AuthPartBean, maps each field by its own name, so the snake_case names are also the JSON
 * keys and renaming one changes its key. A key absent from the JSON leaves its field at the Java
 * default: null for Strings and lists, 0 for numbers.
 */
package com.talvonia.uuquan.module.manage.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MNGCenterBean extends BaseBean {
    /**
     * Single card object; null if the source had no card_part key.
     */
    private CardPartBean card_part;
    /**
     * Each element holds the figures for one section; MyManageBodyFragment.getInstance takes one
     * element at a time.
     */
    private List<AuthPartBean> auth_part;

    public CardPartBean getCard_part() {
        return card_part;
    }

    public void setCard_part(CardPartBean card_part) {
        this.card_part = card_part;
    }

    public List<AuthPartBean> getAuth_part() {
        return auth_part;
    }

    public void setAuth_part(List<AuthPartBean> auth_part) {
        this.auth_part = auth_part;
    }

    /**
     * Static nested, so it can be built without an enclosing MNGCenterBean, as Gson needs when it
     * creates the nested object.
     */
    public static class CardPartBean {
        /**
         * Held as one String, not a List; nothing here splits it.
         */
        private String name_list;// 头像名单
        private String nickname;
        private String avatar;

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

    /**
     * Figures for one section; MyManageBodyFragment turns a single instance into its only list
     * row.
     */
    public static class AuthPartBean {

        /**
         * Selects the row type in MyManageBodyFragment: exactly "UU" gives
         * MyManageBodyMultipleItem.UU, and any other value, null included, gives MZB.
         */
        private String title_show;
        private String title;
        private String tab_cat;
        /**
         * Amounts are float, which keeps about seven significant digits: 123456.78 is stored as
         * 123456.78125, so sums of many values can drift by small fractions.
         */
        private float money;
        private float money_silk;
        private float return_difference;
        private float person_team;
        private float team_award_money;
        private float em_person_share;// 下级回本+平台分成
        private float em_total_difference;// 总差额分成
        /**
         * Member counts are int and stored as received; nothing checks that week_member or
         * month_member stays within total_member.
         */
        private int total_member;
        private int week_member;
        private int month_member;
        /**
         * Display values passed through as text, unchanged.
         */
        private String purl;
        private String bgcolor;

        public String getTitle_show() {
            return title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTab_cat() {
            return tab_cat;
        }

        public void setTab_cat(String tab_cat) {
            this.tab_cat = tab_cat;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public float getMoney_silk() {
            return money_silk;
        }

        public void setMoney_silk(float money_silk) {
            this.money_silk = money_silk;
        }

        public float getReturn_difference() {
            return return_difference;
        }

        public void setReturn_difference(float return_difference) {
            this.return_difference = return_difference;
        }

        public float getPerson_team() {
            return person_team;
        }

        public void setPerson_team(float person_team) {
            this.person_team = person_team;
        }

        public float getTeam_award_money() {
            return team_award_money;
        }

        public void setTeam_award_money(float team_award_money) {
            this.team_award_money = team_award_money;
        }

        public float getEm_person_share() {
            return em_person_share;
        }

        public void setEm_person_share(float em_person_share) {
            this.em_person_share = em_person_share;
        }

        public float getEm_total_difference() {
            return em_total_difference;
        }

        public void setEm_total_difference(float em_total_difference) {
            this.em_total_difference = em_total_difference;
        }

        public int getTotal_member() {
            return total_member;
        }

        public void setTotal_member(int total_member) {
            this.total_member = total_member;
        }

        public int getWeek_member() {
            return week_member;
        }

        public void setWeek_member(int week_member) {
            this.week_member = week_member;
        }

        public int getMonth_member() {
            return month_member;
        }

        public void setMonth_member(int month_member) {
            this.month_member = month_member;
        }

        public String getPurl() {
            return purl;
        }

        public void setPurl(String purl) {
            this.purl = purl;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
