/*
 * Models the home screen payload as a tree: a list of widgets, each with a component string, its
 * own go_interface link and a config_data block that carries the content lists. The adapters read
 * BlockListBean entries from config_data's block_list, using block_pic, name, subtitle, sub_name
 * and go_interface. Every class is a plain holder whose getters and setters are named after the
 * snake_case fields. None of them copies, defaults or checks anything, so a list that is never set
 * stays null.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean;

import java.util.List;

public class HomeInfo extends BaseBean {
    /**
     * Top-level widgets; null until set, so callers iterating it must check for that.
     */
    private List<WidgetListBean> widget_list;

    public List<WidgetListBean> getWidget_list() {
        return widget_list;
    }

    public void setWidget_list(List<WidgetListBean> widget_list) {
        this.widget_list = widget_list;
    }

    /**
     * One home widget. Its go_title, go_url and go_interface sit beside config_data, so a widget
     * can carry a link of its own, separate from the links inside its blocks.
     */
    public static class WidgetListBean {
        private String go_title;
        private String go_url;
        private GoInterfaceBean go_interface;
        private String widget_desc;
        /**
         * Kept as a plain string with no enum or check here, so any value set is stored as given.
         */
        private String component;
        /**
         * Null if never set, and getConfig_data() returns it as is, so callers reaching into
         * block_list must guard both levels.
         */
        private ConfigDataBean config_data;

        public String getGo_title() {
            return go_title;
        }

        public void setGo_title(String go_title) {
            this.go_title = go_title;
        }

        public String getGo_url() {
            return go_url;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }

        public GoInterfaceBean getGo_interface() {
            return go_interface;
        }

        public void setGo_interface(GoInterfaceBean go_interface) {
            this.go_interface = go_interface;
        }

        public String getWidget_desc() {
            return widget_desc;
        }

        public void setWidget_desc(String widget_desc) {
            this.widget_desc = widget_desc;
        }

        public String getComponent() {
            return component;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public ConfigDataBean getConfig_data() {
            return config_data;
        }

        public void setConfig_data(ConfigDataBean config_data) {
            this.config_data = config_data;
        }

        /**
         * Content of one widget: display fields (widget_pic, bgcolor, extra_url, title, subtitle)
         * plus four kinds of payload, namely blocks, goods, videos and a more item. Each of these
         * can be null on its own, since nothing fills in a default.
         */
        public static class ConfigDataBean {
            private String widget_pic;
            /**
             * Kept as a raw string; nothing here parses or validates it as a color.
             */
            private String bgcolor;
            private String extra_url;
            private String title;
            private String subtitle;
            private List<BlockListBean> block_list;
            /**
             * Goods reuse the ListBean type nested in UUCatGoodsListLevelBean rather than a type
             * of their own, so changes to that type affect this list too.
             */
            private List<UUCatGoodsListLevelBean.ListBean> goods_list;
            private List<VideoListBean> video_list;
            private MoreItem more_item;

            public List<UUCatGoodsListLevelBean.ListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Setters store the given list reference itself, so later changes made to that list
             * through another reference show up here.
             */
            public void setGoods_list(List<UUCatGoodsListLevelBean.ListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public List<VideoListBean> getVideo_list() {
                return video_list;
            }

            public void setVideo_list(List<VideoListBean> video_list) {
                this.video_list = video_list;
            }

            public MoreItem getMore_item() {
                return more_item;
            }

            public void setMore_item(MoreItem more_item) {
                this.more_item = more_item;
            }

            /**
             * Wraps a single go_interface and carries no text or picture of its own.
             */
            public static class MoreItem{
                private GoInterfaceBean go_interface;

                public GoInterfaceBean getGo_interface() {
                    return go_interface;
                }

                public void setGo_interface(GoInterfaceBean go_interface) {
                    this.go_interface = go_interface;
                }
            }

            /**
             * A video entry with the same component, name, sub_name, block_pic and go_interface
             * fields as BlockListBean, plus nickname, avatar and up_num. It is a separate class,
             * so an adapter typed on BlockListBean cannot bind it.
             */
            public static class VideoListBean{

                private String component;
                private String sub_name;
                private String name;
                private String nickname;
                private String avatar;
                private GoInterfaceBean go_interface;
                private String block_pic;
                /**
                 * Kept as a string, so counting or numeric sorting needs parsing first; sorted as
                 * strings, "10" would come before "9".
                 */
                private String up_num;

                public String getComponent() {
                    return component;
                }

                public void setComponent(String component) {
                    this.component = component;
                }

                public String getSub_name() {
                    return sub_name;
                }

                public void setSub_name(String sub_name) {
                    this.sub_name = sub_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getUp_num() {
                    return up_num;
                }

                public void setUp_num(String up_num) {
                    this.up_num = up_num;
                }

                public GoInterfaceBean getGo_interface() {
                    return go_interface;
                }

                public void setGo_interface(GoInterfaceBean go_interface) {
                    this.go_interface = go_interface;
                }

                public String getBlock_pic() {
                    return block_pic;
                }

                public void setBlock_pic(String block_pic) {
                    this.block_pic = block_pic;
                }
            }

            public String getWidget_pic() {
                return widget_pic;
            }

            public void setWidget_pic(String widget_pic) {
                this.widget_pic = widget_pic;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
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

            public String getExtra_url() {
                return extra_url;
            }

            public void setExtra_url(String extra_url) {
                this.extra_url = extra_url;
            }

            public List<BlockListBean> getBlock_list() {
                return block_list;
            }

            public void setBlock_list(List<BlockListBean> block_list) {
                this.block_list = block_list;
            }

            /**
             * One tile of a widget, and the type that BannerNewUuAdapter, HomeBigIconAdapter and
             * JXAdapter bind. Renaming an accessor here means updating those adapters, which call
             * getBlock_pic, getName, getSubtitle, getSub_name and getGo_interface directly.
             */
            public static class BlockListBean {
                private String component;
                private GoInterfaceBean go_interface;
                /**
                 * subtitle and sub_name are independent: HomeBigIconAdapter shows subtitle while
                 * JXAdapter shows sub_name, so filling one leaves the other null.
                 */
                private String subtitle;
                private String sub_name;
                /**
                 * Picture URL handed to Glide or FrescoUtils.showThumb by the three adapters.
                 */
                private String block_pic;
                private String name;
                /**
                 * An int flag, so it reads 0 rather than null when never set.
                 */
                private int is_name_show;

                public String getComponent() {
                    return component;
                }

                public void setComponent(String component) {
                    this.component = component;
                }

                public String getSub_name() {
                    return sub_name;
                }

                public void setSub_name(String sub_name) {
                    this.sub_name = sub_name;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getIs_name_show() {
                    return is_name_show;
                }

                public void setIs_name_show(int is_name_show) {
                    this.is_name_show = is_name_show;
                }

                /**
                 * The adapters pass this straight into a new SecondPageListener on tap, so a null
                 * here is handed on unchanged.
                 */
                public GoInterfaceBean getGo_interface() {
                    return go_interface;
                }

                public void setGo_interface(GoInterfaceBean go_interface) {
                    this.go_interface = go_interface;
                }

                public String getBlock_pic() {
                    return block_pic;
                }

                public void setBlock_pic(String block_pic) {
                    this.block_pic = block_pic;
                }
            }
        }
    }
}
