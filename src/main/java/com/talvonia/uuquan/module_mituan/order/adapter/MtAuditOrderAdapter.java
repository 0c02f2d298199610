/*
 * Fills one audit-record row per ListBean. The reviewer's mobile and nickname, the record number,
 * the creation time, the goods count and the price are formatted into labels. The status label is
 * hidden when the status is empty. The record's order_detail list is shown in a nested vertical
 * list through MtOrderGoodsItemAdapter.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean;

import java.util.List;

public class MtAuditOrderAdapter extends BaseQuickAdapter<MtAuditOrderBean.ListBean, BaseViewHolder> {

    public MtAuditOrderAdapter(int layoutResId, @Nullable List<MtAuditOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MtAuditOrderBean.ListBean item) {
        helper.setText(R.id.tv_verifier, String.format("审核人：%s  %s", item.getMobile(), item.getNickname()));
        helper.setText(R.id.tv_order_num, String.format("处理单号：%s", item.getMtunorder_no()));
        helper.setText(R.id.tv_create_time, String.format("创建时间：%s", item.getAdd_time()));
        helper.setText(R.id.tv_goods_total_num, String.format("%s", item.getGoods_num()));
        helper.setText(R.id.tv_goods_total_price, String.format("¥%s", item.getPrice()));

        helper.setText(R.id.tv_finance, item.getStatus());
        // Runs after setText, so an empty or null status both blanks and hides the label. A row
        // reused from a record that had a status does not stay visible.
        helper.setGone(R.id.tv_finance, TextUtils.isEmpty(item.getStatus()));

        RecyclerView recyclerView = helper.getView(R.id.rv_order_goods);
        // A new layout manager and adapter are built on every bind, so a recycled row shows this
        // record's goods rather than the previous record's.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MtOrderGoodsItemAdapter mOrderGoodsItemAdapter =
                new MtOrderGoodsItemAdapter(R.layout.item_mt_order_goods, item.getOrder_detail());
        recyclerView.setAdapter(mOrderGoodsItemAdapter);
    }
}
