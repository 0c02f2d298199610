/*
 * Binds school-business list items to rows: a 140 by 110 dp thumbnail, the title, the time and a
 * top marker. The binding matches the category search rows, with the marker flag added.
 */
package com.talvonia.uuquan.module.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class SchoolBusinessBodyAdapter extends BaseQuickAdapter<SchoolBusinessBean.DataBean, BaseViewHolder> {
    public SchoolBusinessBodyAdapter(int layoutResId, @Nullable List<SchoolBusinessBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBusinessBean.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_img);
        FrescoUtils.showThumb(item.getPic(), simpleDraweeView, UIHelper.dip2px(140), UIHelper.dip2px(110));
        helper.setText(R.id.tv_title, item.getArticleTitle());
        helper.setText(R.id.tv_time, item.getTime());
        // The marker is shown only when getTop() is exactly 1, and any other value, including 0,
        // hides it. Setting it in both cases matters because recycled rows would otherwise keep an
        // earlier item's marker state.
        helper.setVisible(R.id.tv_top_bg,item.getTop() == 1 ? true : false);
    }
}
