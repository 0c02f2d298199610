/*
 * Holds one page of records as a list of DataBean rows. Each row carries an avatar and a nickname,
 * a time, a count, a status text and an optional ShareDataBean. The outer list and each share_data
 * stay null until set, and num is a String.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * One page of give or transfer records (api/user/getGiveRecord, api/user/makeGiveGransfer).
 */
public class GiveBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {
        private String avatar;
        private String nickname;
        private String addtime;
        /**
         * A String, not an int, so parse it before doing arithmetic. Integer.parseInt throws on a
         * null or blank value.
         */
        private String num;
        private String status_desc;
        /**
         * A nested object that is null when unset. Sharing code must check it before reading its
         * title, imageUrl or path.
         */
        private ShareDataBean share_data;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }
    }
}
