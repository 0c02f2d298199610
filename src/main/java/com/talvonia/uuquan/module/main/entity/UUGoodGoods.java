/*
 * Gson model of one feed video. It holds the video's own info, comment count and agent flag, the
 * play info for the player and the linked goods. info reuses FindStarBean.ListBean, so a grid item
 * can be wrapped into this type without mapping it field by field. The player reaches its URL
 * through plays → playInfoList → playInfo[i] → playURL, and any level of that path may be null.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the feed: the detail answer (api/vedio/Detail), also built on the client from a
 * FindStarBean.ListBean. plays is the player's play info, goods the goods linked to the video.
 */
public class UUGoodGoods extends BaseBean {
    /**
     * The same type as a grid item of 发现好物, so a screen can set it straight from a tapped item.
     */
    private FindStarBean.ListBean info;
    private String comment_num;
    private String is_agent;
    /**
     * Gson hands this field's JSON to PlaysBeanDeserializerAdapter instead of binding it by
     * reflection. That is what lets a non-object value come out as null rather than failing the
     * whole parse.
     */
    @JsonAdapter(PlaysBeanDeserializerAdapter.class)
    private PlaysBean plays;
    private List<GoodsBean> goods;

    public FindStarBean.ListBean getInfo() {
        return info;
    }

    public void setInfo(FindStarBean.ListBean info) {
        this.info = info;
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

    public PlaysBean getPlays() {
        return plays;
    }

    public void setPlays(PlaysBean plays) {
        this.plays = plays;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Play info of the video cloud; an empty value (not an object) reads as null.
     */
    public static class PlaysBean {
        /**
         * On read, Gson accepts either key spelling. {"PlayInfoList":{…}} and {"playInfoList":{…}}
         * both fill this field. On write it always uses the first name, "PlayInfoList".
         */
        @SerializedName(value = "PlayInfoList", alternate = {"playInfoList"})
        private PlayInfoListBean playInfoList;

        public PlayInfoListBean getPlayInfoList() {
            return playInfoList;
        }

        public void setPlayInfoList(PlayInfoListBean playInfoList) {
            this.playInfoList = playInfoList;
        }

        public static class PlayInfoListBean {
            /**
             * Accepts "PlayInfo" or "playInfo" on read and writes "PlayInfo". The list may be null
             * or empty, so the player must check it before indexing.
             */
            @SerializedName(value = "PlayInfo", alternate = {"playInfo"})
            private List<PlayInfoBean> playInfo;

            public List<PlayInfoBean> getPlayInfo() {
                return playInfo;
            }

            public void setPlayInfo(List<PlayInfoBean> playInfo) {
                this.playInfo = playInfo;
            }

        }

        /**
         * A sibling of PlayInfoListBean, not nested inside it, so it is referred to as
         * PlaysBean.PlayInfoBean.
         */
        public static class PlayInfoBean {
            /**
             * Accepts "PlayURL" or "playURL" on read and writes "PlayURL".
             */
            @SerializedName(value = "PlayURL", alternate = {"playURL"})
            private String playURL;

            public String getPlayURL() {
                return playURL;
            }

            public void setPlayURL(String playURL) {
                this.playURL = playURL;
            }

        }
    }

    /**
     * A goods linked to the video, with the price kept as the server's string.
     */
    public static class GoodsBean {
        private String id;
        private String name;
        private String cover_pic;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
