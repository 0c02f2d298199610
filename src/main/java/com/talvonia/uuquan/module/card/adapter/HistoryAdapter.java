/*
 * Fills one row per GiveBean.DataBean for the record lists in HistoryFragment: avatar, nickname,
 * add time, count and status text. The caller supplies the layout id; HistoryFragment passes
 * item_history and registers the tv_again_send button in that row for clicks.
 */
package com.talvonia.uuquan.module.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.card.entity.GiveBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<GiveBean.DataBean,BaseViewHolder> {

    public HistoryAdapter(int layoutResId, List<GiveBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiveBean.DataBean item) {
        SimpleDraweeView imageView=helper.getView(R.id.iv_head);
        FrescoUtils.showThumb(item.getAvatar(),imageView,UIHelper.dip2px(40),UIHelper.dip2px(40));
        helper.setText(R.id.tv_friend,item.getNickname());
        // Both getAddtime and getNum go through %s, so each shows as whatever string form the
        // bean's value has.
        helper.setText(R.id.tv_time,String.format("转让时间：%s",item.getAddtime()));
        helper.setText(R.id.tv_num,String.format("%s张",item.getNum()));
        helper.setText(R.id.tv_transfering,item.getStatus_desc());
    }
}
