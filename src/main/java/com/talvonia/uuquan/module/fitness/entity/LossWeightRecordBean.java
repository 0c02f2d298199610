/*
 * Pairs one signup record, typed as FitnessSignUpBean.SignupBean, with a rank list typed as
 * LossWeightIndexBean.RankListBean. Both are stored and returned as given.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class LossWeightRecordBean extends BaseBean {

    private FitnessSignUpBean.SignupBean info;

    /**
     * This is null until set, so check it before iterating.
     */
    private List<LossWeightIndexBean.RankListBean> list;


    public FitnessSignUpBean.SignupBean getInfo() {
        return info;
    }

    public void setInfo(FitnessSignUpBean.SignupBean info) {
        this.info = info;
    }

    public List<LossWeightIndexBean.RankListBean> getList() {
        return list;
    }

    public void setList(List<LossWeightIndexBean.RankListBean> list) {
        this.list = list;
    }


}
