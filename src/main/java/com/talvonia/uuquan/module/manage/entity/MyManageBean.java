/*
 * Models one manager's summary: identity strings, totals and member counts, personal and team
 * share amounts, and a list of ListBean rows that repeat level, brand and count fields per entry.
 * It only stores values; all reading and writing goes through the paired getters and setters.
 * Several amount fields mirror those in MNGCenterBean.AuthPartBean, while team_money and
 * em_team_share appear only here.
 */
package com.talvonia.uuquan.module.manage.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MyManageBean extends BaseBean{
    private String level_name;// 身份 等级名称
    private String agent_name;// 经理名称
    /**
     * total_money and total_price are int while money is float, so these two hold whole numbers
     * only; if this bean is read with Gson, a fractional value such as 12.5 for either makes
     * parsing fail with a JsonSyntaxException rather than round.
     */
    private int total_money;
    private int total_price;
    /**
     * float keeps about seven significant digits, so a large amount such as 16777217 is stored as
     * 16777216.
     */
    private float money;
    /**
     * The three counts are independent fields; nothing here keeps week_member at or below
     * month_member or total_member.
     */
    private int total_member;
    private int week_member;
    private int month_member;
    /**
     * Stock is text, so any arithmetic needs an explicit parse by the reader, and a non-numeric
     * value is kept as received.
     */
    private String stocks;
    /**
     * A String keeps the number exactly as sent, for example "007" stays "007" where an int would
     * become 7.
     */
    private String agent_number;
    /**
     * Identifiers are Strings, so compare them with equals; == checks object identity and can fail
     * for equal text.
     */
    private String brand_id;// 品牌id
    private String level_id;
    private String agent_id;
    /**
     * Team-level amount; no counterpart field exists in MNGCenterBean.AuthPartBean.
     */
    private float team_money;
    private float team_award_money;
    private float person_team;
    private float em_person_share;// 下级回本+平台分成
    private float return_difference;
    /**
     * Only the top-level bean carries this team share; ListBean and MNGCenterBean.AuthPartBean
     * have no such field.
     */
    private float em_team_share;// 团队回本+平台分成
    private float em_total_difference;// 总差额分成
    /**
     * Null when the source had no list key, so callers check before iterating.
     */
    private List<ListBean> list;

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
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

    public String getStocks() {
        return stocks;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

    public String getAgent_number() {
        return agent_number;
    }

    public void setAgent_number(String agent_number) {
        this.agent_number = agent_number;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public float getTeam_money() {
        return team_money;
    }

    public void setTeam_money(float team_money) {
        this.team_money = team_money;
    }

    public float getTeam_award_money() {
        return team_award_money;
    }

    public void setTeam_award_money(float team_award_money) {
        this.team_award_money = team_award_money;
    }

    public float getPerson_team() {
        return person_team;
    }

    public void setPerson_team(float person_team) {
        this.person_team = person_team;
    }

    public float getEm_person_share() {
        return em_person_share;
    }

    public void setEm_person_share(float em_person_share) {
        this.em_person_share = em_person_share;
    }

    public float getReturn_difference() {
        return return_difference;
    }

    public void setReturn_difference(float return_difference) {
        this.return_difference = return_difference;
    }

    public float getEm_team_share() {
        return em_team_share;
    }

    public void setEm_team_share(float em_team_share) {
        this.em_team_share = em_team_share;
    }

    public float getEm_total_difference() {
        return em_total_difference;
    }

    public void setEm_total_difference(float em_total_difference) {
        this.em_total_difference = em_total_difference;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list: a subset of the outer bean's fields, without agent_number, agent_id or
     * any team and share amounts, plus purl and bgcolor for display.
     */
    public static class ListBean {
        private String level_name;// 等级名称
        private String agent_name;// 经理名称
        /**
         * As in the outer bean, these two are int and take whole numbers only, while money beside
         * them is float.
         */
        private int total_money;
        private int total_price;
        private float money;// 出货总计
        private int total_member;// 出货人数
        private int week_member;// 近7天
        private int month_member;// 近30天
        /**
         * Text as in the outer bean, so a reader parses it before any arithmetic.
         */
        private String stocks;// 库存
        private String brand_id;// 品牌id
        /**
         * level_id and brand_id are Strings here too; match them with equals against the outer
         * bean's ids.
         */
        private String level_id;
        private String purl;// 皮肤
        private String bgcolor;// 颜色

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

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public int getTotal_money() {
            return total_money;
        }

        public void setTotal_money(int total_money) {
            this.total_money = total_money;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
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

        public String getStocks() {
            return stocks;
        }

        public void setStocks(String stocks) {
            this.stocks = stocks;
        }
    }
}
