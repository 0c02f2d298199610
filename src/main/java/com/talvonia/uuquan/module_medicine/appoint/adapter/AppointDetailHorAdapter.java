/*
 * Shows a horizontal list of style items. Each row gets the item's name, a marker that is visible
 * only when the item is checked, and a 93dp square thumbnail of its background image loaded
 * through Fresco. Holders are marked non-recyclable while attached and recyclable again when
 * detached.
 */
package com.talvonia.uuquan.module_medicine.appoint.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class AppointDetailHorAdapter extends BaseQuickAdapter<IntentionLikeStyleInfo.ListBean, BaseViewHolder> {

    public AppointDetailHorAdapter(int layoutResId, @Nullable List<IntentionLikeStyleInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntentionLikeStyleInfo.ListBean item) {
        helper.setText(R.id.tv,item.getName());
        ((SimpleDraweeView) helper.getView(R.id.view)).setVisibility(item.getCheck()?View.VISIBLE:View.INVISIBLE);

        SimpleDraweeView sdv = helper.getView(R.id.sdv);
        // Both sizes go through dip2px, so on a density-3 screen the thumbnail is requested at 279
        // by 279 px.
        FrescoUtils.showThumb(item.getBackground_image(),sdv,UIHelper.dip2px(93),UIHelper.dip2px(93));
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Blocks recycling of this holder while it is on screen; the detach override below
        // re-enables it so off-screen holders can be reused.
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }
}
