/*
 * Fills a paged icon grid from either of two item types, home-page block beans or medicine-home
 * block beans, so one adapter serves both feeds. For each cell it sets the title, loads the icon
 * into a circular crop with a grey circle placeholder, and makes the whole cell open the item's
 * GoInterfaceBean target through SecondPageListener. Items of any other type are left with
 * whatever the recycled view last showed.
 */
package com.talvonia.uuquan.module_medicine.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.module.home.entity.HomeInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.utils.SecondPageListener;

import java.util.List;

public class HomeGridAdapter<T>  extends BaseQuickAdapter<T, BaseViewHolder> {
    public HomeGridAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Built per bind; circleCrop makes square images round, and the placeholder shows until
        // Glide finishes or when the URL is empty.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.shape_e6e6e6_circle);
        ImageView imgIcon = helper.getView(R.id.iv_icon);
        // Only the home-page block type has a subtitle; the medicine type never touches
        // tv_subtitle.
        if (item instanceof HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
            HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean gridbean = (HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) item;
            helper.setText(R.id.tv_icon_title, gridbean.getName());
            TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
            // INVISIBLE rather than GONE keeps the subtitle's space, so cells with and without
            // subtitles line up to the same height.
            tvSubtitle.setVisibility(TextUtils.isEmpty(gridbean.getSub_name()) ? View.INVISIBLE : View.VISIBLE);
            tvSubtitle.setText(gridbean.getSub_name());
            Glide.with(getContext()).load(gridbean.getBlock_pic()).apply(options).into(imgIcon);
            commonJump(helper, gridbean.getGo_interface());
        } else if (item instanceof MedicineHomeInfo.BlockListBean.BlockBean) {
            MedicineHomeInfo.BlockListBean.BlockBean gridbean = (MedicineHomeInfo.BlockListBean.BlockBean) item;
            helper.setText(R.id.tv_icon_title, gridbean.getName());
            Glide.with(getContext()).load(gridbean.getThumb_image()).apply(options).into(imgIcon);
            commonJump(helper, gridbean.getGo_interface());
        }
    }

    /**
     * Replaces the cell's click listener on every bind, so a recycled cell always navigates to its
     * current item; the click View is not forwarded and null is passed instead.
     */
    private void commonJump(BaseViewHolder helper, GoInterfaceBean go_interface) {
        helper.itemView.setOnClickListener(view -> new SecondPageListener(getContext(), go_interface).onClick(null));
    }

}
