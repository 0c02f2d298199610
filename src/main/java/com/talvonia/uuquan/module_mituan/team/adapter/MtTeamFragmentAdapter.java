/*
 * Binds one subordinate entry per list row, filling the nickname, mobile, stock and sell texts and
 * hiding columns by the star level fixed at construction. The fragment's header row applies the
 * same hiding rule, so the two must change together.
 */
package com.talvonia.uuquan.module_mituan.team.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean;

import java.util.List;

public class MtTeamFragmentAdapter extends BaseQuickAdapter<MtTeamFragmentBean.SubordListBean.ListBean, BaseViewHolder> {


    /**
     * Star level chosen by the hosting fragment. It never changes after construction, so every row
     * hides the same columns.
     */
    private int star;
    public MtTeamFragmentAdapter(int layoutResId, List<MtTeamFragmentBean.SubordListBean.ListBean> data,int star) {
        super(layoutResId, data);
        this.star = star;
    }

    @Override
    protected void convert(BaseViewHolder helper, MtTeamFragmentBean.SubordListBean.ListBean item) {
        switch (star){
            case 1:
            case 2:
            case 3:
            case 4:
                helper.setGone(R.id.tv_stock,true);
                break;
            case 0:
                helper.setGone(R.id.tv_stock,true);
                helper.setGone(R.id.tv_sell,true);
                break;
        }
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.tv_mobile,item.getMobile());
        helper.setText(R.id.tv_stock,item.getMt_total_num());
        helper.setText(R.id.tv_sell,item.getUst_sum());
    }

}
