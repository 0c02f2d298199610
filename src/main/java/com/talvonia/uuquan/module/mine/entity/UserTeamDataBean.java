/*
 * Holds commission amounts and member counts for a team view as seven independent strings, with
 * getters and setters that only read and write them.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class UserTeamDataBean extends BaseBean {

    /**
     * No field is derived from another; for example, team_commission is not computed from
     * commission or today_commission, so any totals must arrive already filled. Each value needs
     * parsing before arithmetic, and an unset one is null, not "0".
     */
    private String commission;
    private String today_commission;
    private String team_commission;
    private String dongjie_money;
    private String team_member;
    private String cumulative_member;
    private String new_add_member;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getToday_commission() {
        return today_commission;
    }

    public void setToday_commission(String today_commission) {
        this.today_commission = today_commission;
    }

    public String getTeam_commission() {
        return team_commission;
    }

    public void setTeam_commission(String team_commission) {
        this.team_commission = team_commission;
    }

    public String getDongjie_money() {
        return dongjie_money;
    }

    public void setDongjie_money(String dongjie_money) {
        this.dongjie_money = dongjie_money;
    }

    public String getTeam_member() {
        return team_member;
    }

    public void setTeam_member(String team_member) {
        this.team_member = team_member;
    }

    public String getCumulative_member() {
        return cumulative_member;
    }

    public void setCumulative_member(String cumulative_member) {
        this.cumulative_member = cumulative_member;
    }

    public String getNew_add_member() {
        return new_add_member;
    }

    public void setNew_add_member(String new_add_member) {
        this.new_add_member = new_add_member;
    }
}
