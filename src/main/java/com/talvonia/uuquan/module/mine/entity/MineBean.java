/*
 * Holds the profile page data as a tree of plain beans: the top level keeps a code string, a
 * UserInfoBean and a list of widget beans that reuses the home module's HomeInfo type.
 * UserInfoBean splits into one CardPartBean of display strings and a list of AuthPartBean entries,
 * each a flat set of string fields. Every accessor only reads or writes its field, so no value is
 * checked, converted or defaulted here. Amounts and counts stay strings, and any arithmetic or
 * formatting is left to the caller. Fields never set remain null.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.HomeInfo;

import java.util.List;

/**
 * Getters return the stored references and setters keep the object passed in, so a list taken from
 * this bean and then edited also changes the bean.
 */
public class MineBean extends BaseBean {

    /**
     * user_code is kept exactly as given; no format or length is checked.
     */
    private String user_code;
    /**
     * Null until set, and nothing here creates a default instance, so callers reaching card_part
     * or auth_part through it must check it first.
     */
    private UserInfoBean user_info;
    /**
     * The element type comes from HomeInfo, so a change to HomeInfo.WidgetListBean also reshapes
     * the entries of this list; the same bean type serves both screens.
     */
    private List<HomeInfo.WidgetListBean> widget_list;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public List<HomeInfo.WidgetListBean> getWidget_list() {
        return widget_list;
    }

    public void setWidget_list(List<HomeInfo.WidgetListBean> widget_list) {
        this.widget_list = widget_list;
    }

    /**
     * Static nested, so instances need no enclosing MineBean and can be built or mapped on their
     * own.
     */
    public static class UserInfoBean {

        private CardPartBean card_part;
        /**
         * Entries keep whatever order the list was filled in. An empty list and a null one are
         * different states, and getAuth_part returns either one unchanged.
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
         * Display values for the user card. All of them are strings, including the money and stock
         * values and is_agent, so the flag has no boolean meaning here and any test on it must
         * compare the text.
         */
        public static class CardPartBean {

            private String nickname;
            private String avatar;
            private String name_list;
            private String sun_project_title;
            private String actmoney;
            private String uymoney;
            private String ujmoney;
            private String stock;
            private String is_agent;
            /**
             * name_list_sub is stored beside name_list as a separate value; neither getter derives
             * one from the other.
             */
            private String name_list_sub;

            public String getName_list_sub() {
                return name_list_sub;
            }

            public void setName_list_sub(String name_list_sub) {
                this.name_list_sub = name_list_sub;
            }

            public String getUjmoney() {
                return ujmoney;
            }

            public void setUjmoney(String ujmoney) {
                this.ujmoney = ujmoney;
            }

            public String getUymoney() {
                return uymoney;
            }

            public void setUymoney(String uymoney) {
                this.uymoney = uymoney;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getIs_agent() {
                return is_agent;
            }

            public void setIs_agent(String is_agent) {
                this.is_agent = is_agent;
            }

            public String getSun_project_title() {
                return sun_project_title;
            }

            public void setSun_project_title(String sun_project_title) {
                this.sun_project_title = sun_project_title;
            }

            public String getActmoney() {
                return actmoney;
            }

            public void setActmoney(String actmoney) {
                this.actmoney = actmoney;
            }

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
         * Each entry is a flat record of strings. Numeric-looking fields such as money or
         * total_member must be parsed by the caller, and that parse fails on null or non-numeric
         * text.
         */
        public static class AuthPartBean {

            private String tab_cat;
            private String title;
            private String title_show;
            private String money;
            private String money_silk;
            private String return_difference;
            private String person_team;
            private String purl;
            private String em_person_share;
            private String em_total_difference;
            private String team_award_money;
            private String total_member;
            private String week_member;
            private String month_member;
            /**
             * bgcolor is kept as raw text; turning it into a color value happens outside this
             * bean.
             */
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMoney_silk() {
                return money_silk;
            }

            public void setMoney_silk(String money_silk) {
                this.money_silk = money_silk;
            }

            public String getReturn_difference() {
                return return_difference;
            }

            public void setReturn_difference(String return_difference) {
                this.return_difference = return_difference;
            }

            public String getPerson_team() {
                return person_team;
            }

            public void setPerson_team(String person_team) {
                this.person_team = person_team;
            }

            public String getTeam_award_money() {
                return team_award_money;
            }

            public void setTeam_award_money(String team_award_money) {
                this.team_award_money = team_award_money;
            }

            public String getEm_person_share() {
                return em_person_share;
            }

            public void setEm_person_share(String em_person_share) {
                this.em_person_share = em_person_share;
            }

            public String getEm_total_difference() {
                return em_total_difference;
            }

            public void setEm_total_difference(String em_total_difference) {
                this.em_total_difference = em_total_difference;
            }

            public String getTotal_member() {
                return total_member;
            }

            public void setTotal_member(String total_member) {
                this.total_member = total_member;
            }

            public String getWeek_member() {
                return week_member;
            }

            public void setWeek_member(String week_member) {
                this.week_member = week_member;
            }

            public String getMonth_member() {
                return month_member;
            }

            public void setMonth_member(String month_member) {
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


}
