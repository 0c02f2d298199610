/*
 * Holds the profile answer: data wraps one BeautyBean, which pairs the user's own fields with a
 * list of nav entries, each a label and an image. Every accessor stores and returns the reference
 * as is, with no default, so anything not set stays null and a reader has to check before use.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * User profile; BeautyBean is the body of GET api/user/user.
 */
public class MineInfo extends BaseBean {
    /**
     * The whole profile sits under data, and it stays null until set, so a read of getData() needs
     * a null check before reaching user or nav.
     */
    private BeautyBean data;

    public BeautyBean getData() {
        return data;
    }

    public void setData(BeautyBean data) {
        this.data = data;
    }

    public static class BeautyBean {
        private UserBean user;
        /**
         * nav keeps the order its entries were set in; a null or empty list means there are no
         * entries to show.
         */
        private List<NavBean> nav;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        /**
         * gender "1" is male, "2" female.
         */
        public static class UserBean {
            private String avatar;
            private String nickname;
            private String mobile;
            private String username;
            /**
             * gender is text rather than a number, so it is matched against "1" and "2" as
             * strings; null or any other value fits neither.
             */
            private String gender;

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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

        }

        public static class NavBean {
            private String label;
            private String img;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

        }
    }
}
