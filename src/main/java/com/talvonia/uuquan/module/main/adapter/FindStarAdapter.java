/*
 * Binds each FindStarBean.ListBean to an item_find_star row: title and nickname text, a
 * circle-cropped avatar, a like icon chosen by is_give beside the give count, and a cover loaded
 * through GlideCircleBorderTransform. Each bind also shows the play icon and sets left and right
 * margins that alternate by position.
 */
package com.talvonia.uuquan.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.entity.FindStarBean;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform;

import java.util.List;

/**
 * 发现-明星 列表数据
 */
public class FindStarAdapter extends BaseQuickAdapter<FindStarBean.ListBean, BaseViewHolder> {

    public FindStarAdapter(List<FindStarBean.ListBean> list) {
        super(R.layout.item_find_star, list);
    }

    /**
     * Runs for every row that is bound. Rows are recycled, so each view state set here is written
     * on every pass and nothing carries over from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindStarBean.ListBean data) {
        ImageView ivItemImgCover = helper.getView(R.id.iv_find_item_img);
        ImageView ivItemImgHead = helper.getView(R.id.iv_find_item_head);
        TextView tvItemLabelName = helper.getView(R.id.tv_find_item_label);
        TextView tvItemHeadName = helper.getView(R.id.tv_find_item_name);
        TextView tvItemPraise = helper.getView(R.id.tv_find_item_praise);
        ImageView ivPlay = helper.getView(R.id.iv_video_logo);

        final String coverUrl = data.getCover_url();

        tvItemLabelName.setText(data.getTitle());
        Glide.with(getContext()).load(data.getAvatar()).apply(new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.shape_e6e6e6_circle))
                .into(ivItemImgHead);
        tvItemHeadName.setText(data.getNickname());
        // An is_give of 0 gives ic_like_nor; any other value, such as 1, gives ic_like_pre.
        if (data.getIs_give() == 0) {
            tvItemPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), R.mipmap.ic_like_nor), null, null, null);
        } else {
            tvItemPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), R.mipmap.ic_like_pre), null, null, null);
        }
        tvItemPraise.setText(String.valueOf(data.getGive()));

        int px10 = UIHelper.dip2px(10);
        // px3 is used as 3 raw pixels, while px10 is converted from 10 dp.
        int px3 = 3;
        // DiskCacheStrategy.DATA keeps the fetched source data on disk, before it is decoded or
        // transformed.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(px10, px3))
                .placeholder(R.color.c_e6e6e6)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(getContext()).load(coverUrl).apply(requestOptions).into(ivItemImgCover);

        ivPlay.setVisibility(View.VISIBLE);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Margins follow the adapter position. Position 0 gives (0 + 1) % 2 = 1, so left is 5 dp
        // and right is 10 dp; position 1 gives 0, so left is 10 dp and right is 5 dp.
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            lp.leftMargin = UIHelper.dip2px(10);
            lp.rightMargin = UIHelper.dip2px(5);
        } else {
            lp.leftMargin = UIHelper.dip2px(5);
            lp.rightMargin = UIHelper.dip2px(10);
        }
    }


}
