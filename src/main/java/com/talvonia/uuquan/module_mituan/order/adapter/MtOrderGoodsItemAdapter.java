/*
 * Binds each order-detail line to a compact row with the goods name and a count.
 * MtAuditOrderAdapter and MtManageOrderAdapter nest it inside each record row, for that record's
 * order_detail list.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;

import java.util.List;

public class MtOrderGoodsItemAdapter extends BaseQuickAdapter<MtOrderBean.OrderDetailBean, BaseViewHolder> {

    public MtOrderGoodsItemAdapter(int layoutResId, @Nullable List<MtOrderBean.OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MtOrderBean.OrderDetailBean item) {
        // The name is cleared when goods_info is missing. The count is always written.
        if (item.getGoods_info() != null) {
            helper.setText(R.id.tv_goods_name, item.getGoods_info().getGoods_name());
        } else {
            helper.setText(R.id.tv_goods_name, "");
        }
        // The count is prefixed with a multiplication sign; for example, num 2 shows ×2.
        helper.setText(R.id.tv_num, String.format("×%s", item.getNum()));
    }
}
