/*
 * Lists one line per goods item: its name followed by a fixed total label, and its total prefixed
 * with ¥. SubmitOrderAdapter builds it from the same goods list as the editable quantity list.
 */
package com.talvonia.uuquan.module_mituan.submit_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;

import java.util.List;

public class SubmitOrderPriceAdapter extends BaseQuickAdapter<OrderPreviewBean.GoodsListBean, BaseViewHolder> {

    public SubmitOrderPriceAdapter(int layoutResId, List<OrderPreviewBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPreviewBean.GoodsListBean item) {
        helper.setText(R.id.tv_title, String.format("%s 总价", item.getGoods_name()));
        helper.setText(R.id.tv_price_detail, String.format("¥%s", item.getTotal()));
    }
}
