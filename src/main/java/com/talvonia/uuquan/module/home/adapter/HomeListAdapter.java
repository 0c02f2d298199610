/*
 * Shows each business entry as a row with a 75dp thumbnail, a title and a brief. A tap opens the
 * entry's go_interface target, and one row gets extra bottom space when the list is short.
 */
package com.talvonia.uuquan.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.SecondPageListener;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeBusinessInfoV2.ListsBean, BaseViewHolder> {


    public HomeListAdapter(int layoutResId, @Nullable List<HomeBusinessInfoV2.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBusinessInfoV2.ListsBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.iv);
        FrescoUtils.showThumb(item.getThumb_image(), imageView, UIHelper.dip2px(75f), UIHelper.dip2px(75f));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getBrief());

        helper.getView(R.id.cl_contain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SecondPageListener(getContext(), item.getGo_interface()).onClick(null);
            }
        });


        // The cast below requires cl_contain to be the item's root view, placed directly inside
        // the RecyclerView, or it throws ClassCastException.
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_contain);
        ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();
        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) params;
        // The row gets 50dp of bottom space only when the holder's adapter position equals the
        // item count and fewer than 10 items are loaded. For example, 6 items at position 6 gives
        // 50dp, while 12 items gives 0 at every position. The else branch resets the margin to 0
        // because recycled holders keep the margin set for a previous row.
        if (helper.getAdapterPosition() == getData().size() && getData().size() < 10) {
            params1.bottomMargin = UIHelper.dip2px(50f);
        } else {
            params1.bottomMargin = 0;
        }

    }
}
