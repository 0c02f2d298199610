/*
 * Binds one service row of a detail list: a thumbnail, name, brief text and a price label.
 * SuperSpecialDetailAdapter creates one instance of it for each service type and registers its
 * tv_appointment click.
 */
package com.talvonia.uuquan.module_medicine.special.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.StringUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class SpecialDetailAdapter extends BaseQuickAdapter<SpecialDetailInfo.ServicesTypeBean.ServicesBean, BaseViewHolder> {

    public SpecialDetailAdapter(int layoutResId, List<SpecialDetailInfo.ServicesTypeBean.ServicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailInfo.ServicesTypeBean.ServicesBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_image);
        // The image is requested at 73dp square, converted to pixels, so the thumbnail matches the
        // row size.
        FrescoUtils.showThumb(item.getThumb_image(), simpleDraweeView, UIHelper.dip2px(73.0F), UIHelper.dip2px(73.0F));
        // The price passes through StringUtils.convertPrice with an empty second argument and is
        // then placed into the fixed label format.
        helper.setText(R.id.tv_title_1, item.getName())
                .setText(R.id.tv_title2, item.getBrief())
                .setText(R.id.tv_price, String.format("市场价:%s元", StringUtils.convertPrice(item.getPrice(), "")));
    }
}
