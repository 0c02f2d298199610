/*
 * Binds each block to a wide card showing its picture, name and sub_name. A tap on cl_contain
 * opens the block's go_interface target through SecondPageListener.
 */
package com.talvonia.uuquan.module.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.entity.HomeInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.SecondPageListener;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class JXAdapter extends BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder> {

    public JXAdapter(int layoutResId, @Nullable List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.iv);
        // The requested thumbnail spans the full display width and is 145dp tall, so the card
        // picture is sized to the screen rather than to the view.
        FrescoUtils.showThumb(item.getBlock_pic(),imageView,UIHelper.getDisplayWidth(),UIHelper.dip2px(145f));
        helper.setText(R.id.tv_name, item.getName());
        // This reads sub_name, not the subtitle that HomeBigIconAdapter shows; the two are
        // separate fields of the block.
        helper.setText(R.id.tv_sub_name, item.getSub_name());
        helper.getView(R.id.cl_contain).setOnClickListener(v -> {
            new SecondPageListener(getContext(), item.getGo_interface()).onClick(null);
        });
    }
}
