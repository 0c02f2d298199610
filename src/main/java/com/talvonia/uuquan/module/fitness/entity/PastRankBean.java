/*
 * Past ranking data: a list of plain signup strings, top-three and full rank lists that reuse
 * LossWeightIndexBean's nested types, and one signup value. Each has an unchecked getter and
 * setter.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class PastRankBean extends BaseBean {

    /**
     * The entries are plain strings rather than a nested type, so no per-entry fields are
     * available.
     */
    private List<String> signup_list;
    private List<LossWeightIndexBean.MaxThreeBean> max_three;
    private List<LossWeightIndexBean.RankListBean> list;
    /**
     * This single string is separate from the list, and nothing here checks that it appears in
     * signup_list.
     */
    private String signup;//会员号



    public String getSignup() {
        return signup;
    }

    public void setSignup(String signup) {
        this.signup = signup;
    }

    public List<LossWeightIndexBean.MaxThreeBean> getMax_three() {
        return max_three;
    }

    public void setMax_three(List<LossWeightIndexBean.MaxThreeBean> max_three) {
        this.max_three = max_three;
    }

    public List<LossWeightIndexBean.RankListBean> getList() {
        return list;
    }

    public void setList(List<LossWeightIndexBean.RankListBean> list) {
        this.list = list;
    }

    public List<String> getSignup_list() {
        return signup_list;
    }

    public void setSignup_list(List<String> signup_list) {
        this.signup_list = signup_list;
    }
}
