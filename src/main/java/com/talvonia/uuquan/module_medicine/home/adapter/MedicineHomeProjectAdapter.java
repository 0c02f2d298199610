/*
 * Binds medicine-home project blocks into full-width cards: the image is sized to the display
 * width by 185dp via FrescoUtils, the title comes from name and the body text from brief. Tapping
 * the lin_contain container opens the block's GoInterfaceBean through SecondPageListener.
 */
package com.talvonia.uuquan.module_medicine.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.SecondPageListener;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class MedicineHomeProjectAdapter extends BaseQuickAdapter<MedicineHomeInfo.BlockListBean.BlockBean, BaseViewHolder> {
    public MedicineHomeProjectAdapter(int layoutResId, @Nullable List<MedicineHomeInfo.BlockListBean.BlockBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineHomeInfo.BlockListBean.BlockBean item) {
        // The listener is set again on each bind so a recycled card follows the item it now shows.
        helper.getView(R.id.lin_contain).setOnClickListener(view -> new SecondPageListener(getContext(), item.getGo_interface()).onClick(null));
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_logo);
        // The target width and height are passed so the thumbnail can be requested at the card's
        // display size.
        FrescoUtils.showThumb(item.getThumb_image(), simpleDraweeView, UIHelper.getDisplayWidth(), UIHelper.dip2px(185f));
        helper.setText(R.id.tv_project_title, item.getName())
                .setText(R.id.tv_project_content, item.getBrief());
    }
}
