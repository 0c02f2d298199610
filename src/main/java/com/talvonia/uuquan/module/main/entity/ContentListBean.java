/*
 * One bean serves both comment pages and reply pages, and its row type nests itself: each comment
 * row holds its own list of reply rows of the same type. The server fields fill the page, and
 * subPage and sub are client-side bookkeeping for unfolding replies under a comment. Page counts
 * differ in type: total_count is a String and last_num an int.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;
import java.util.ArrayList;

/**
 * One page of comments (api/vedio/contentList) or of replies to one comment
 * (api/vedio/getsecondContent); last_num counts the replies not loaded yet.
 */
public class ContentListBean extends BaseBean {
    /**
     * Kept as text, unlike last_num, so it must be parsed before it can be compared with a count.
     */
    private String total_count;
    /**
     * Defaults to 0, which is also the value when no replies remain to load.
     */
    private int last_num;
    /**
     * Null until set; a page with no comments may give null rather than an empty list.
     */
    private List<ListBean> list;

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public int getLast_num() {
        return last_num;
    }

    public void setLast_num(int last_num) {
        this.last_num = last_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * sub holds the replies loaded so far, subPage the next reply page to ask for and
     * sub_count the replies left to unfold.
     */
    public static class ListBean {
        private String content_id;
        private String nickname;
        private String avatar;
        private String content;
        private String time_show;
        /**
         * Kept as text, so it is compared as a string.
         */
        private String is_auth;
        /**
         * Defaults to 0 when absent. For example, a comment with sub_count 3 and an empty sub has
         * three replies still folded.
         */
        private int sub_count;
        /**
         * Starts at 1, so the first unfold of a comment asks for reply page 1. Nothing here
         * advances it; the caller must raise it after each loaded page, or the same page is
         * requested again.
         */
        private int subPage = 1;
        /**
         * Starts as an empty list, so replies can be appended without a null check. setSub
         * replaces the list object itself, and setSub(null) would bring the null case back.
         */
        private List<ListBean> sub = new ArrayList<>();

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public int getSubPage() {
            return subPage;
        }

        public void setSubPage(int subPage) {
            this.subPage = subPage;
        }

        public List<ListBean> getSub() {
            return sub;
        }

        public void setSub(List<ListBean> sub) {
            this.sub = sub;
        }

    }
}
