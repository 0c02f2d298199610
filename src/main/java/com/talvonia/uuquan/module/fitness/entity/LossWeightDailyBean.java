/*
 * Daily standing data: two lists typed with LossWeightIndexBean's nested top-three and rank types,
 * plus a progress string. All are stored and returned unchanged.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * 减肥活动
 */

public class LossWeightDailyBean extends BaseBean {

    /**
     * Either list stays null until set, so an absent list has to be handled separately from an
     * empty one.
     */
    private List<LossWeightIndexBean.MaxThreeBean> max_three;
    private List<LossWeightIndexBean.RankListBean> list;

    private String data;//截至今日，活动总体进度百分比

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

}
