/*
 * Holds an anchor's profile as plain getters and setters: the agent flag, the store contact number
 * and a nested user record. Both flags and ids are Strings, so callers compare them as text.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Anchor profile (api/vedio/anchor_info). is_agent "0" means the user is not an agent;
 * store_mobile is the number shown to non-agents who want to publish.
 */
public class AnchorInfoBean extends BaseBean {
    /**
     * Compared as text, so "0" and 0 in the JSON are different cases only if they are read
     * differently; checks should use the string "0".
     */
    private String is_agent;
    private String store_mobile;
    /**
     * Null until set; callers reading avatar or nickname must check it first.
     */
    private UserBean user;

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getStore_mobile() {
        return store_mobile;
    }

    public void setStore_mobile(String store_mobile) {
        this.store_mobile = store_mobile;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Basic identity of the anchor; id is a String, like the other ids in these beans.
     */
    public static class UserBean {
        private String id;
        private String avatar;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

    }
}
