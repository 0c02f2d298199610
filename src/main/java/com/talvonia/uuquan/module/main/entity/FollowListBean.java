/*
 * Holds one page of followed users or fans with plain getters and setters. The whole-list total is
 * a String and each row's follow state is also text, so both are compared or parsed by callers.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of followed users or fans (api/vedio/followList); total counts the whole list.
 */
public class FollowListBean extends BaseBean {
    /**
     * Kept as text, so it must be parsed before it can be compared with list.size().
     */
    private String total;
    /**
     * Null until set; an empty page may give null instead of an empty list.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * is_follow: "0" one-way, "1" mutual.
     */
    public static class ListBean {
        private String user_id;
        private String avatar;
        private String username;
        private String nickname;
        /**
         * Compared as text: "1" for mutual and "0" for one-way; any other value falls into neither
         * case.
         */
        private String is_follow;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

    }
}
