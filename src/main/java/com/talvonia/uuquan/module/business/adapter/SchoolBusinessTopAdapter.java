/*
 * Binds category header items to image cells whose size is worked out from the screen width on
 * each bind. Each image is then loaded through FrescoUtils at that same size.
 */
package com.talvonia.uuquan.module.business.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class SchoolBusinessTopAdapter extends BaseQuickAdapter<SchoolBusinessTitleBean.ListBean, BaseViewHolder> {
    public SchoolBusinessTopAdapter(int layoutResId, @Nullable List<SchoolBusinessTitleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBusinessTitleBean.ListBean item) {

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_img);

        // Subtracts four 10dp gaps from the display width and splits the rest three ways with
        // integer division. For example, a 1080px screen at 3x density gives (1080 - 120) / 3 =
        // 320px.
        int imgWidth = (UIHelper.getDisplayWidth() - UIHelper.dip2px(10) *4)/3;
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        params.width = imgWidth;
        // Height is half the width, 160px in that example. The same pair is passed to the image
        // load, so the request matches the resized view.
        params.height = imgWidth/2;
        simpleDraweeView.setLayoutParams(params);

        FrescoUtils.showThumb(item.getImg(), simpleDraweeView, imgWidth, imgWidth/2);
    }
}
