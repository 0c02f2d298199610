/*
 * Binds each HomeBusinessInfo.DataBean to one row of the layout id the caller passes: a thumbnail
 * from the item's pic, its article title and its time. BaseQuickAdapter calls convert for each row
 * it binds, so recycled row views are refilled with the new item's values.
 */
package com.talvonia.uuquan.module.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class CardHistoryAdapter extends BaseQuickAdapter<HomeBusinessInfo.DataBean, BaseViewHolder> {

    public CardHistoryAdapter(int layoutResId, List<HomeBusinessInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBusinessInfo.DataBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.iv_head);
        // Width and height are both 40 passed through UIHelper.dip2px, so the thumbnail request is
        // square.
        FrescoUtils.showThumb(item.getPic(),imageView, UIHelper.dip2px(40),UIHelper.dip2px(40));

        helper.setText(R.id.tv_title,item.getArticleTitle())
                .setText(R.id.tv_time,item.getTime());
    }
}
