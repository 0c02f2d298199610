/*
 * Shows each previewed goods item as its name and a quantity such as "×3", taken from getNum(); it
 * keeps no state beyond the list handed to the base adapter.
 */
package com.talvonia.uuquan.module_mituan.submit_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;

import java.util.List;

public class MtSubmitOrderDialogAdapter extends BaseQuickAdapter<OrderPreviewBean.GoodsListBean, BaseViewHolder> {

    public MtSubmitOrderDialogAdapter(int layoutResId, List<OrderPreviewBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPreviewBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_num, String.format("×%s", item.getNum()));
    }
}
