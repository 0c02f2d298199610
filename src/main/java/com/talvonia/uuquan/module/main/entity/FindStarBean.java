/*
 * Holds one feed page and its video rows as plain getters and setters. Each row mixes types: flags
 * and counts used for taps (is_give, give, is_collect, share) are ints, while is_follow,
 * comment_num and the ids are Strings. The plays field is read by Gson through a custom adapter,
 * and goods reuses UUGoodGoods.GoodsBean, so the feed and the goods screens share those row
 * shapes.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;
import com.google.gson.annotations.JsonAdapter;

/**
 * One page of the video feed (api/vedio/lists); page_total is the number of pages.
 */
public class FindStarBean extends BaseBean {
    /**
     * Defaults to 0 when absent, which leaves no further page to load.
     */
    private int page_total;
    /**
     * Null until set; an empty page may give null instead of an empty list.
     */
    private List<ListBean> list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One video. is_follow: "0" not followed, "1" followed, "-1" the user's own video.
     * is_give / is_collect: 0 or 1 for liked / collected; give and share are counts.
     */
    public static class ListBean {
        /**
         * id and vedio_id are separate fields and both are kept as text; neither is derived from
         * the other here.
         */
        private String id;
        private String vedio_id;
        private String user_id;
        private String title;
        private String cover_url;
        private String avatar;
        private String nickname;
        /**
         * A String, unlike is_give and is_collect, so checks must compare with "0", "1" or "-1" as
         * text. Comparing it with an int never matches.
         */
        private String is_follow;
        private int is_give;
        /**
         * Plain counters with no bounds here; a local like or unlike has to adjust give and
         * is_give together to stay consistent.
         */
        private int give;
        private int is_collect;
        private int share;
        /**
         * Kept as text while give and share are ints, so it must be parsed before it can be
         * incremented.
         */
        private String comment_num;
        /**
         * Kept as text, like the other is_agent fields.
         */
        private String is_agent;
        /**
         * Gson reads this field through PlaysBeanDeserializerAdapter instead of by reflection, so
         * any change to how plays arrives in the JSON must be handled in that adapter.
         */
        @JsonAdapter(PlaysBeanDeserializerAdapter.class)
        private UUGoodGoods.PlaysBean plays;
        /**
         * Null until set; a video with no goods may give null rather than an empty list.
         */
        private List<UUGoodGoods.GoodsBean> goods;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_give() {
            return is_give;
        }

        public void setIs_give(int is_give) {
            this.is_give = is_give;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getIs_agent() {
            return is_agent;
        }

        public void setIs_agent(String is_agent) {
            this.is_agent = is_agent;
        }

        public UUGoodGoods.PlaysBean getPlays() {
            return plays;
        }

        public void setPlays(UUGoodGoods.PlaysBean plays) {
            this.plays = plays;
        }

        public List<UUGoodGoods.GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<UUGoodGoods.GoodsBean> goods) {
            this.goods = goods;
        }

    }
}
