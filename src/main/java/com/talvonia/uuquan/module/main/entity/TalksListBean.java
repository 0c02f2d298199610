/*
 * Gson model of the topic list answer. The outer object holds a list of topics, and each topic
 * holds its own list of goods. The nested classes are static, so Gson can build each level without
 * an outer instance. No field has an initializer, so any key missing from the JSON leaves its list
 * or string null, and readers of getList and getGoods_list must allow for that.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Topics a video can be published under (api/vedio/talks_list), each with the goods that may
 * be linked to it. Travels between screens as JSON, so it must stay Gson round-trippable.
 */
public class TalksListBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A topic: its id and title, plus the goods that may be linked to a video published under it.
     */
    public static class ListBean {
        private String id;
        private String title;
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * isChose is set on the client when the goods is ticked for the video.
         */
        public static class GoodsListBean {
            private String id;
            private String name;
            private String cover_pic;
            private String price;
            /**
             * Gson binds by field name, so this flag is read and written under the key "isChose"
             * whatever the accessors are called. Goods fresh from the server default to false, and
             * a tick made on one screen survives the JSON trip to the next.
             */
            private boolean isChose;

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

            public boolean isChose() {
                return isChose;
            }

            /**
             * The setter drops the "is" prefix, but Gson never calls it because it reads and
             * writes the field directly.
             */
            public void setChose(boolean isChose) {
                this.isChose = isChose;
            }

        }
    }
}
