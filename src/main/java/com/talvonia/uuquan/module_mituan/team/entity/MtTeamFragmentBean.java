/*
 * Holds one page of team members: the bean wraps a SubordListBean, which wraps a list of ListBean
 * rows, each carrying four text values.
 */
package com.talvonia.uuquan.module_mituan.team.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of team members of one star level (POST api/Mtxploit/list).
 */
public class MtTeamFragmentBean extends BaseBean {
    /**
     * Null until set, so callers must check it before calling getList.
     */
    private SubordListBean subordList;

    public SubordListBean getSubordList() {
        return subordList;
    }

    public void setSubordList(SubordListBean subordList) {
        this.subordList = subordList;
    }

    public static class SubordListBean {
        /**
         * Null until set; ListUtils.isEmpty treats null and an empty list alike.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String nickname;
            private String mobile;
            /**
             * mt_total_num and ust_sum are kept as text, so any arithmetic on them needs parsing
             * first.
             */
            private String mt_total_num;
            private String ust_sum;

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

            public String getMt_total_num() {
                return mt_total_num;
            }

            public void setMt_total_num(String mt_total_num) {
                this.mt_total_num = mt_total_num;
            }

            public String getUst_sum() {
                return ust_sum;
            }

            public void setUst_sum(String ust_sum) {
                this.ust_sum = ust_sum;
            }
        }
    }
}
