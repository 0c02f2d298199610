/*
 * Data model holding summary strings (money and unit, level name, nickname, a code with its label,
 * a price, a total, stock and tips) plus an MtBean grouping the order sections. Each section is an
 * OrderBean. Its name selects the screen MiTeamAdapter opens, its title is the row heading, and
 * its list fills the row's four-column grid of MiTeamHeadGridInfo cells.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MiTeamDataBean extends BaseBean {

    /**
     * mt_money and mt_money_unit are separate strings, so display code must join the amount and
     * unit itself. Count-like fields such as mt_total_num and mtstock are strings too.
     */
    private String mt_money;
    private String mt_money_unit;
    private String levelname;
    private String nickname;
    private String mt_code_label;
    private String mt_code;
    private String level_price;
    private String mt_total_num;
    private String mtstock;
    private String tips;
    /**
     * mt is null when the source omits it, and every section getter is reached only through it.
     */
    private MtBean mt;

    public String getMt_money() {
        return mt_money;
    }

    public void setMt_money(String mt_money) {
        this.mt_money = mt_money;
    }

    public String getMt_money_unit() {
        return mt_money_unit;
    }

    public void setMt_money_unit(String mt_money_unit) {
        this.mt_money_unit = mt_money_unit;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMt_code_label() {
        return mt_code_label;
    }

    public void setMt_code_label(String mt_code_label) {
        this.mt_code_label = mt_code_label;
    }

    public String getMt_code() {
        return mt_code;
    }

    public void setMt_code(String mt_code) {
        this.mt_code = mt_code;
    }

    public String getLevel_price() {
        return level_price;
    }

    public void setLevel_price(String level_price) {
        this.level_price = level_price;
    }

    public String getMt_total_num() {
        return mt_total_num;
    }

    public void setMt_total_num(String mt_total_num) {
        this.mt_total_num = mt_total_num;
    }

    public String getMtstock() {
        return mtstock;
    }

    public void setMtstock(String mtstock) {
        this.mtstock = mtstock;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public MtBean getMt() {
        return mt;
    }

    public void setMt(MtBean mt) {
        this.mt = mt;
    }

    /**
     * The five sections sit in named slots (team, gif, order, myunorder and upunorder) rather than
     * in a list. A caller building a list for MiTeamAdapter must choose and order them itself and
     * skip null slots.
     */
    public static class MtBean {

        private OrderBean team;
        private OrderBean gif;
        private OrderBean order;
        private OrderBean myunorder;
        private OrderBean upunorder;
        /**
         * header_title holds HeaderTitleBean items that carry only a title, whereas MiTeamGiftBean
         * uses MiTeamHeadGridInfo for the same field name.
         */
        private List<HeaderTitleBean> header_title;

        public OrderBean getTeam() {
            return team;
        }

        public void setTeam(OrderBean team) {
            this.team = team;
        }

        public OrderBean getGif() {
            return gif;
        }

        public void setGif(OrderBean gif) {
            this.gif = gif;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public OrderBean getMyunorder() {
            return myunorder;
        }

        public void setMyunorder(OrderBean myunorder) {
            this.myunorder = myunorder;
        }

        public OrderBean getUpunorder() {
            return upunorder;
        }

        public void setUpunorder(OrderBean upunorder) {
            this.upunorder = upunorder;
        }

        public List<HeaderTitleBean> getHeader_title() {
            return header_title;
        }

        public void setHeader_title(List<HeaderTitleBean> header_title) {
            this.header_title = header_title;
        }

        /**
         * MiTeamGiftBean reuses this type, and MiTeamAdapter binds it row by row. MiTeamAdapter
         * acts on five name values: order, myunorder, upunorder, myorder and uporder. The name
         * must not be null there.
         */
        public static class OrderBean {

            private String name;
            private String title;
            /**
             * Each element becomes one grid cell. Its title picks the icon in MiTeamGridAdapter
             * and is passed to the opened screen on tap.
             */
            private List<MiTeamHeadGridInfo> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            public List<MiTeamHeadGridInfo> getList() {
                return list;
            }

            public void setList(List<MiTeamHeadGridInfo> list) {
                this.list = list;
            }

        }

        /**
         * Carries one title string per header entry.
         */
        public static class HeaderTitleBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Groups a level, a title and a sub_title, all strings.
         */
        public static class ApplyBean {

            private String level;
            private String title;
            private String sub_title;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }
        }
    }
}
