/*
 * Binds each search result item into a list row: a thumbnail loaded through FrescoUtils at a fixed
 * 140 by 110 dp size, plus the article title and time text. The row layout comes from the resource
 * id passed to the constructor.
 */
package com.talvonia.uuquan.module.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.business.entity.CatSearchBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class CatSearchAdapter extends BaseQuickAdapter<CatSearchBean.DataBean, BaseViewHolder> {
    public CatSearchAdapter(int layoutResId, @Nullable List<CatSearchBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatSearchBean.DataBean item) {

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_img);
        // Both target sizes are converted from dp to pixels before the load is requested, so the
        // requested pixel size scales with screen density.
        FrescoUtils.showThumb(item.getPic(), simpleDraweeView, UIHelper.dip2px(140), UIHelper.dip2px(110));

        helper.setText(R.id.tv_title, item.getArticleTitle());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
