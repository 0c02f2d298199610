/*
 * Gson model of one page of comments that others left on the user's videos. Each row names the
 * commenter, the display time and the video's id and cover. A missing key leaves its field null.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Comments other users left on my videos (api/vedio/userContentList), one page.
 */
public class UserContentListBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Spelled as the server key, which Gson needs for binding. It identifies the commented
         * video, so a tap can open that video.
         */
        private String vedio_id;
        private String nickname;
        private String avatar;
        /**
         * A display string as sent by the server; no time arithmetic is done on it here.
         */
        private String time_show;
        private String cover_url;

        public String getVedio_id() {
            return vedio_id;
        }

        public void setVedio_id(String vedio_id) {
            this.vedio_id = vedio_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

    }
}
