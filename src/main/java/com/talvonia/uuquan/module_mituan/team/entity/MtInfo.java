package com.talvonia.uuquan.module_mituan.team.entity;

/**
 * Contact shown by MtTeamDialog: filled by MtTeamActivity from the referrer or the counselor.
 */
public class MtInfo {
    private String avatar;
    private String nickname;
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
