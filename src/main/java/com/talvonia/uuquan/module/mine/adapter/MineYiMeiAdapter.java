/*
 * Binds one NavBean entry: its label as text and its image loaded as a thumbnail into a Fresco
 * SimpleDraweeView.
 */
package com.talvonia.uuquan.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.entity.MineInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class MineYiMeiAdapter extends BaseQuickAdapter<MineInfo.BeautyBean.NavBean, BaseViewHolder> {

    public MineYiMeiAdapter(int layoutResId, List<MineInfo.BeautyBean.NavBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInfo.BeautyBean.NavBean item) {
        helper.setText(R.id.tv_content,item.getLabel());
        SimpleDraweeView ivIcon = helper.getView(R.id.iv_icon);
        // Both thumbnail dimensions are 22dp converted to pixels by UIHelper.dip2px, so the
        // requested size follows screen density.
        FrescoUtils.showThumb(item.getImg(),ivIcon, UIHelper.dip2px(22),UIHelper.dip2px(22));
    }
}
