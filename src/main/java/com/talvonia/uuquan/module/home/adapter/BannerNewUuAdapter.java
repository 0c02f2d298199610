/*
 * Binds each block of a home widget to one row by loading its block_pic into an image, with no
 * text or click handling. The layout given as layoutResId must hold an ImageView with id iv.
 */
package com.talvonia.uuquan.module.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.entity.HomeInfo;

import java.util.List;

public class BannerNewUuAdapter extends BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
        , BaseViewHolder> {


    public BannerNewUuAdapter(int layoutResId, @Nullable List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // centerCrop scales the picture to fill the view and trims what overflows, while the
        // e6e6e6 color shows until the load completes.
        Glide.with(getContext()).load(item.getBlock_pic())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.c_e6e6e6)).into(imageView);
    }
}
