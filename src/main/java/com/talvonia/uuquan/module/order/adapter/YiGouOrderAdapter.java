/*
 * Binds each YiGouOrderBean.ListBean to one row: BaseQuickAdapter inflates the constructor's
 * layout and calls convert per item, which fills a thumbnail and four text views.
 */
package com.talvonia.uuquan.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class YiGouOrderAdapter extends BaseQuickAdapter<YiGouOrderBean.ListBean, BaseViewHolder> {

	/**
	 * The layout must contain every view id that convert looks up.
	 */
	public YiGouOrderAdapter(int layoutResId, List<YiGouOrderBean.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, YiGouOrderBean.ListBean item) {
		SimpleDraweeView sdCardImg = helper.getView(R.id.sd_card_img);
		// The same size is requested for width and height, so the thumbnail is square.
		FrescoUtils.showThumb(item.getBg_image(), sdCardImg, UIHelper.dip2px(90), UIHelper.dip2px(90));
		helper.setText(R.id.tv_order_status, item.getStatus_desc());
		helper.setText(R.id.tv_uu_yigou_card, item.getCard_title());
		helper.setText(R.id.tv_uu_card, item.getSmall_title());
		// A num of 3 shows as x3, and %s prints a null num as xnull.
		helper.setText(R.id.tv_num, String.format("x%s", item.getNum()));
	}
}
