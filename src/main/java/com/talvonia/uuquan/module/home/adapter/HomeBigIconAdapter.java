/*
 * Fills each row with a block's picture, name and subtitle, and routes a tap on the row container
 * to a SecondPageListener built from that block's go_interface. The layout must hold a
 * SimpleDraweeView iv_img, text views tv_title and tv_subtitle, and a clickable lin_contain.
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

public class HomeBigIconAdapter extends BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder> {

    public HomeBigIconAdapter(int layoutResId, @Nullable List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean item) {
        SimpleDraweeView iconImage = helper.getView(R.id.iv_img);
        // Width and height are both 63dp converted to pixels, so the thumbnail is requested
        // square.
        FrescoUtils.showThumb(item.getBlock_pic(),iconImage, UIHelper.dip2px(63),UIHelper.dip2px(63));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
        // A fresh listener is set on each bind, replacing the one left by whatever block this
        // recycled row showed before.
        helper.getView(R.id.lin_contain).setOnClickListener(v -> {
            new SecondPageListener(getContext(), item.getGo_interface()).onClick(null);
        });

    }

}
