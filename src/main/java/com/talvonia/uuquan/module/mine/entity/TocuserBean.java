/*
 * Carries two independent objects: cuser_info with avatar, username, nickname and mobile, and
 * cuser_shop with the level texts and counters. Either one can be null on its own, so each is read
 * behind its own check. No field is converted, so numbers such as level arrive and leave as
 * strings.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Shop-manager data of GET api/user/gettocuser: the user (cuser_info) and the shop level (cuser_shop).
 */
public class TocuserBean extends BaseBean {
    private CuserInfoBean cuser_info;
    private CuserShopBean cuser_shop;

    public CuserInfoBean getCuser_info() {
        return cuser_info;
    }

    public void setCuser_info(CuserInfoBean cuser_info) {
        this.cuser_info = cuser_info;
    }

    public CuserShopBean getCuser_shop() {
        return cuser_shop;
    }

    public void setCuser_shop(CuserShopBean cuser_shop) {
        this.cuser_shop = cuser_shop;
    }

    public static class CuserInfoBean {
        private String avatar;
        private String username;
        private String nickname;
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

    }

    /**
     * level and level_max arrive as numeric text; ManagerClubActivity turns them into a progress fraction.
     */
    public static class CuserShopBean {
        private String level_title;
        private String title;
        private String subtitle;
        /**
         * With level "3" and level_max "10", the fraction is 3/10 = 0.3. A level_max of "0", an
         * empty string or null cannot give a fraction, so a reader has to guard it before
         * dividing.
         */
        private String level;
        private String level_max;
        private String level_up;

        public String getLevel_title() {
            return level_title;
        }

        public void setLevel_title(String level_title) {
            this.level_title = level_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        /**
         * The raw text is returned, so "03" and "3" stay distinct strings; compare them as numbers
         * only after parsing.
         */
        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_max() {
            return level_max;
        }

        public void setLevel_max(String level_max) {
            this.level_max = level_max;
        }

        public String getLevel_up() {
            return level_up;
        }

        public void setLevel_up(String level_up) {
            this.level_up = level_up;
        }

    }
}
