/*
 * Gson model of one page of videos that the user collected or liked. The same row type serves both
 * lists, so a field added here must be valid for both answers. A missing key leaves its field
 * null.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of collected or liked videos (api/vedio/userCollectList, api/vedio/userZanList).
 */
public class UserCollectListBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The server key is spelled "vedio_id", and Gson needs the field name to match it exactly.
         */
        private String vedio_id;
        private String title;
        private String cover_url;
        private String avatar;
        private String nickname;
        /**
         * A raw string as sent. Nothing here converts it into a time value, so a screen must parse
         * it before comparing or formatting.
         */
        private String addtime;

        public String getVedio_id() {
            return vedio_id;
        }

        public void setVedio_id(String vedio_id) {
            this.vedio_id = vedio_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

    }
}
