/*
 * Wraps one page of ListBean items with two page-level Strings, page_total and is_agent. ListBean
 * is a static nested class whose private fields each have a getter and setter that store and
 * return the value unchanged, with no checks or defaults. Nothing here pages or counts. Unset
 * fields stay null, including list itself, so callers must handle a null list as well as an empty
 * one.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MyFineListBean extends BaseBean {

    private List<ListBean> list;
    /**
     * page_total is a String. To compare it with a page counter, a caller must parse it, and
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String page_total;
    private String is_agent;

    public String getPage_total() {
        return page_total;
    }

    public void setPage_total(String page_total) {
        this.page_total = page_total;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Because it is static, a ListBean can be created on its own and holds no reference to the
     * MyFineListBean that lists it.
     */
    public static class ListBean {

        /**
         * id and vedio_id are separate fields; nothing here links one to the other.
         */
        private String id;
        private String vedio_id;
        private String goods_id;
        /**
         * class_id, contents and vedio_url are typed Object while their neighbours are Strings, so
         * callers must check or cast them; a wrong cast fails with ClassCastException.
         */
        private Object class_id;
        private String title;
        private String desc;
        private Object contents;
        private String cover_url;
        private Object vedio_url;
        private String user_id;
        private String status;
        private String sord;
        private String is_status;
        private String addtime;
        private String is_show;
        /**
         * thumbs_num, up_num, share_num and thumbs_share_num are Strings, so any arithmetic on
         * them needs parsing first, and each field is independent of the others.
         */
        private String thumbs_num;
        private String up_num;
        private String from;
        private String share_num;
        private String thumbs_share_num;
        private String talks_id;
        private String is_topping;
        private String nickname;
        private String mobile;
        private String avatar;
        private String give;
        private String is_give;
        private String is_collect;
        private String share;
        /**
         * isLastPageTip and isLastPage are the only camelCase fields in ListBean. Both are
         * Strings, so any yes or no meaning depends on how callers compare the text.
         */
        private String isLastPageTip;
        private String isLastPage;
        /**
         * subtitle is declared last but its accessors come first; Java does not depend on member
         * order.
         */
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getIsLastPageTip() {
            return isLastPageTip;
        }

        public void setIsLastPageTip(String isLastPageTip) {
            this.isLastPageTip = isLastPageTip;
        }

        public String getIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(String isLastPage) {
            this.isLastPage = isLastPage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVedio_id() {
            return vedio_id;
        }

        public void setVedio_id(String vedio_id) {
            this.vedio_id = vedio_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public Object getClass_id() {
            return class_id;
        }

        public void setClass_id(Object class_id) {
            this.class_id = class_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Object getContents() {
            return contents;
        }

        public void setContents(Object contents) {
            this.contents = contents;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        /**
         * getVedio_url returns Object while getCover_url returns String, so the two cannot be
         * handled the same way without a cast or toString.
         */
        public Object getVedio_url() {
            return vedio_url;
        }

        public void setVedio_url(Object vedio_url) {
            this.vedio_url = vedio_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSord() {
            return sord;
        }

        public void setSord(String sord) {
            this.sord = sord;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getThumbs_num() {
            return thumbs_num;
        }

        public void setThumbs_num(String thumbs_num) {
            this.thumbs_num = thumbs_num;
        }

        public String getUp_num() {
            return up_num;
        }

        public void setUp_num(String up_num) {
            this.up_num = up_num;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getThumbs_share_num() {
            return thumbs_share_num;
        }

        public void setThumbs_share_num(String thumbs_share_num) {
            this.thumbs_share_num = thumbs_share_num;
        }

        public String getTalks_id() {
            return talks_id;
        }

        public void setTalks_id(String talks_id) {
            this.talks_id = talks_id;
        }

        public String getIs_topping() {
            return is_topping;
        }

        public void setIs_topping(String is_topping) {
            this.is_topping = is_topping;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }

        /**
         * give and is_give are Strings, so a check on is_give compares text with equals, not with
         * == and not against a number. Calling equals on a literal also avoids a
         * NullPointerException when the field is unset.
         */
        public String getIs_give() {
            return is_give;
        }

        public void setIs_give(String is_give) {
            this.is_give = is_give;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * share is stored apart from share_num and thumbs_share_num; setting one leaves the others
         * unchanged.
         */
        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }
}
