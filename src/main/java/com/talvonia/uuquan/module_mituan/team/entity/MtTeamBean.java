/*
 * Holds the team summary: two team counts as text, a referrer and a counselor as nested objects,
 * and the star level as an int. RefUserBean and CounselorBean both carry a contact, but under
 * different field names (nickname and mobile versus realname and phone), so code that shows either
 * has to pick fields by type.
 */
package com.talvonia.uuquan.module_mituan.team.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * The user's 咪团 team (GET api/Mtxploit/index): team sizes, referrer, counselor and own star level (0-5).
 */
public class MtTeamBean extends BaseBean {
    /**
     * Both counts are text, so a value such as "12" must be parsed before any comparison or sum.
     */
    private String subordTeamNum;
    private String subordNum;
    /**
     * Either object may be null when its key is absent, so check before reading avatar or the name
     * fields.
     */
    private RefUserBean refUser;
    private CounselorBean counselor;
    /**
     * An int that reads as 0 when absent, which is also the lowest level in 0-5, so a missing
     * value cannot be told from zero stars.
     */
    private int myStar;

    public String getSubordTeamNum() {
        return subordTeamNum;
    }

    public void setSubordTeamNum(String subordTeamNum) {
        this.subordTeamNum = subordTeamNum;
    }

    public String getSubordNum() {
        return subordNum;
    }

    public void setSubordNum(String subordNum) {
        this.subordNum = subordNum;
    }

    public RefUserBean getRefUser() {
        return refUser;
    }

    public void setRefUser(RefUserBean refUser) {
        this.refUser = refUser;
    }

    public CounselorBean getCounselor() {
        return counselor;
    }

    public void setCounselor(CounselorBean counselor) {
        this.counselor = counselor;
    }

    public int getMyStar() {
        return myStar;
    }

    public void setMyStar(int myStar) {
        this.myStar = myStar;
    }

    public static class RefUserBean {
        private String avatar;
        private String nickname;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class CounselorBean {
        private String avatar;
        private String realname;
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
