/*
 * Carries one reply as four independent parts: level tabs, sort options, a page of member rows and
 * a total member count. The tabs and sort options each pair a display title with a key, so a
 * screen can show the title and keep the key. OrderbyBean alone adds a boolean selection flag,
 * which is false for every option until setSelect changes it. Member rows keep every figure as a
 * String.
 */
package com.talvonia.uuquan.module.store.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Store members (POST api/user/getuserclist): level tabs, sort keys, one page of members and the member count.
 */
public class UserCListBean extends BaseBean {
    private List<LevelsBean> levels;
    private List<OrderbyBean> orderby;
    private List<ListBean> list;
    /**
     * fan_num is set on its own and is not derived from list.size(); list holds only one page, so
     * the two need not match.
     */
    private String fan_num;

    public List<LevelsBean> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelsBean> levels) {
        this.levels = levels;
    }

    public List<OrderbyBean> getOrderby() {
        return orderby;
    }

    public void setOrderby(List<OrderbyBean> orderby) {
        this.orderby = orderby;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }

    /**
     * Same title and key shape as OrderbyBean but with no selection flag, so the chosen level tab
     * has to be tracked outside this bean.
     */
    public static class LevelsBean {
        private String title;
        private String key;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * isSelect marks the sort key in use.
     */
    public static class OrderbyBean {
        private String title;
        private String key;
        /**
         * False by default; setSelect on one option does not clear the others, so keeping exactly
         * one option true is up to the caller.
         */
        private boolean isSelect;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * The getter is isSelect and the setter setSelect, so bean-style tools see a property
         * called select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * link_up "1" once the store has contacted the member.
     */
    public static class ListBean {
        private String id;
        private String avatar;
        private String nickname;
        private String to_user;
        private String invite_num;
        /**
         * invite_num and monetary are Strings, so sorting rows by them locally needs numeric
         * parsing; string order puts "10" before "9".
         */
        private String monetary;
        private String mobile;
        private String link_up;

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

        public String getTo_user() {
            return to_user;
        }

        public void setTo_user(String to_user) {
            this.to_user = to_user;
        }

        public String getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(String invite_num) {
            this.invite_num = invite_num;
        }

        public String getMonetary() {
            return monetary;
        }

        public void setMonetary(String monetary) {
            this.monetary = monetary;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLink_up() {
            return link_up;
        }

        public void setLink_up(String link_up) {
            this.link_up = link_up;
        }
    }
}
