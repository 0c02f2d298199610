/*
 * Binds each order-detail line of an order to a row showing its thumbnail, name, unit price and
 * box count. MtOrderAdapter nests one of these adapters inside each order row, for that order's
 * order_detail list.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class MtGoodsListAdapter extends BaseQuickAdapter<MtOrderBean.OrderDetailBean, BaseViewHolder> {
    public MtGoodsListAdapter(int layoutResId, @Nullable List<MtOrderBean.OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MtOrderBean.OrderDetailBean item) {
        // Without goods_info the image and name are cleared, while the price and box count below
        // are always written.
        if (item.getGoods_info() != null) {
            // The thumbnail is requested at 56 dp by 56 dp, converted to pixels with
            // UIHelper.dip2px.
            FrescoUtils.showThumb(item.getGoods_info().getGoods_thumb(), (SimpleDraweeView) helper.getView(R.id.iv_product),
                    UIHelper.dip2px(56), UIHelper.dip2px(56));
            helper.setText(R.id.tv_goods_content, item.getGoods_info().getGoods_name());
        } else {
            ((SimpleDraweeView) helper.getView(R.id.iv_product)).setImageURI((String) null);
            helper.setText(R.id.tv_goods_content, "");
        }
        helper.setText(R.id.tv_goods_price, String.format("¥%s", item.getItem_price()));
        // For example, a num of 3 renders as 3盒.
        helper.setText(R.id.tv_num, String.format("%s盒", item.getNum()));
    }
}
