/*
 * Carries performance and return totals plus tiered member lists for a performance view. The top
 * level holds string totals, a tab_list of strings and a SubListBean; only sub_list goes through
 * its own Gson adapter, while the other fields follow the mapping of whatever Gson instance reads
 * the bean. SubListBean groups LevelBean records into six lists named level_0 to level_5, and
 * LevelBean mixes int and string fields. No accessor validates or copies anything.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.google.gson.annotations.JsonAdapter;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.mine.adapter.SubListBeanDeserializerAdapter;

import java.util.List;

/**
 * Totals are strings, so no sum, such as self plus team performance, is computed here. The caller
 * parses each field and must handle null when a key was absent.
 */
public class PerformanceCenterBean extends BaseBean {

    // Deserialized by a custom adapter instead of Gson's default mapping
    @JsonAdapter(SubListBeanDeserializerAdapter.class)
    private SubListBean sub_list;
    /**
     * The sub_* totals and the unprefixed totals are independent fields, and none is derived from
     * another, so keeping them consistent is up to whoever fills the bean.
     */
    private String sub_return_money;
    private String sub_performance;
    private String sub_tuan_performance;
    private String tuan_performance;
    private String self_performance;
    private String tuan_return_money;
    private String self_return_money;
    /**
     * The getter returns the same list the setter stored, or null if it was never set.
     */
    private List<String> tab_list;

    public SubListBean getSub_list() {
        return sub_list;
    }

    public void setSub_list(SubListBean sub_list) {
        this.sub_list = sub_list;
    }

    public String getSub_return_money() {
        return sub_return_money;
    }

    public void setSub_return_money(String sub_return_money) {
        this.sub_return_money = sub_return_money;
    }

    public String getSub_performance() {
        return sub_performance;
    }

    public void setSub_performance(String sub_performance) {
        this.sub_performance = sub_performance;
    }

    public String getSub_tuan_performance() {
        return sub_tuan_performance;
    }

    public void setSub_tuan_performance(String sub_tuan_performance) {
        this.sub_tuan_performance = sub_tuan_performance;
    }

    public String getTuan_performance() {
        return tuan_performance;
    }

    public void setTuan_performance(String tuan_performance) {
        this.tuan_performance = tuan_performance;
    }

    public String getSelf_performance() {
        return self_performance;
    }

    public void setSelf_performance(String self_performance) {
        this.self_performance = self_performance;
    }

    public String getTuan_return_money() {
        return tuan_return_money;
    }

    public void setTuan_return_money(String tuan_return_money) {
        this.tuan_return_money = tuan_return_money;
    }

    public String getSelf_return_money() {
        return self_return_money;
    }

    public void setSelf_return_money(String self_return_money) {
        this.self_return_money = self_return_money;
    }

    public List<String> getTab_list() {
        return tab_list;
    }

    public void setTab_list(List<String> tab_list) {
        this.tab_list = tab_list;
    }

    /**
     * Six fixed fields rather than a map keyed by level, so a level outside 0 to 5 has nowhere to
     * go in this bean.
     */
    public static class SubListBean {
        /**
         * Any of the six lists may be null if nothing set it, so callers that iterate over a level
         * must guard each list separately.
         */
        private List<LevelBean> level_1;
        private List<LevelBean> level_2;
        private List<LevelBean> level_3;
        private List<LevelBean> level_4;
        private List<LevelBean> level_5;
        private List<LevelBean> level_0;

        public List<LevelBean> getLevel_5() {
            return level_5;
        }

        public void setLevel_5(List<LevelBean> level_5) {
            this.level_5 = level_5;
        }

        public List<LevelBean> getLevel_4() {
            return level_4;
        }

        public void setLevel_4(List<LevelBean> level_4) {
            this.level_4 = level_4;
        }

        public List<LevelBean> getLevel_3() {
            return level_3;
        }

        public void setLevel_3(List<LevelBean> level_3) {
            this.level_3 = level_3;
        }

        public List<LevelBean> getLevel_2() {
            return level_2;
        }

        public void setLevel_2(List<LevelBean> level_2) {
            this.level_2 = level_2;
        }

        public List<LevelBean> getLevel_1() {
            return level_1;
        }

        public void setLevel_1(List<LevelBean> level_1) {
            this.level_1 = level_1;
        }

        public List<LevelBean> getLevel_0() {
            return level_0;
        }

        public void setLevel_0(List<LevelBean> level_0) {
            this.level_0 = level_0;
        }

        /**
         * Int fields default to 0 when never set, so an id of 0 cannot be told apart from a
         * missing id. With Gson's standard int handling, a JSON value for one of these fields that
         * is not a number makes parsing fail rather than fall back to 0.
         */
        public static class LevelBean {

            private int id;
            private String username;
            private String nickname;
            private int mt_ref_user_id;
            /**
             * mt_level is a plain int and is not checked against the level_N list that holds the
             * record, so the two can disagree.
             */
            private int mt_level;
            private String mobile;
            /**
             * Unlike the int fields above, performance and return_money are strings, so they keep
             * whatever formatting was supplied and need parsing before any arithmetic.
             */
            private String performance;
            private String return_money;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getMt_ref_user_id() {
                return mt_ref_user_id;
            }

            public void setMt_ref_user_id(int mt_ref_user_id) {
                this.mt_ref_user_id = mt_ref_user_id;
            }

            public int getMt_level() {
                return mt_level;
            }

            public void setMt_level(int mt_level) {
                this.mt_level = mt_level;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPerformance() {
                return performance;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public String getReturn_money() {
                return return_money;
            }

            public void setReturn_money(String return_money) {
                this.return_money = return_money;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }


}
