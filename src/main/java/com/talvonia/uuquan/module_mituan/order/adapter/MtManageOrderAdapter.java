/*
 * Renders one batch-handling record per row for a tab that is fixed by the status passed to the
 * constructor. Pending rows get a selection checkbox and agree/refuse buttons. Refuse and agree
 * rows restyle the status label, and agree rows also show the follow-up record number. A checkbox
 * tap writes the checked state into the item and reports the item's id through OnCheckListener. A
 * button tap builds an MtOrderRequestBean with the record id and passes it to orderAgree or
 * orderReject on p. Goods lines are shown through a nested MtOrderGoodsItemAdapter.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean;
import com.talvonia.uuquan.module_mituan.order.presenter.MtManageOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.StringUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.List;

public class MtManageOrderAdapter extends BaseQuickAdapter<MtManageOrderBean.ListBean, BaseViewHolder> {

    /**
     * The tab status that every row is drawn for; convert switches on it, so it must not be null.
     */
    private String mStatus;
    private MtManageOrderPresenter p;
    /**
     * Called after each checkbox tap without a null check, so it must be supplied.
     */
    private OnCheckListener listener;

    public MtManageOrderAdapter(int layoutResId, @Nullable List<MtManageOrderBean.ListBean> data,
                                MtManageOrderPresenter p, String status, OnCheckListener listener) {
        super(layoutResId, data);
        mStatus = status;
        this.p = p;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MtManageOrderBean.ListBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_select);
        // The checked state lives in the item, so a recycled checkbox is reset to this record's
        // state on each bind. A tap writes the view's state back into the item before the listener
        // receives the id.
        checkBox.setChecked(item.isCheck());
        checkBox.setOnClickListener(v -> {
            item.setCheck(checkBox.isChecked());
            listener.itemClick(item.getId());
        });

        helper.setText(R.id.tv_initiator, String.format("发起人：%s  %s", item.getMobile(), item.getNickname()));
        helper.setText(R.id.tv_order_num, String.format("处理单号：%s", item.getMtunorder_no()));
        helper.setText(R.id.tv_create_time, String.format("创建时间：%s", item.getAdd_time()));
        helper.setText(R.id.tv_goods_total_num, String.format("%s", item.getGoods_num()));
        helper.setText(R.id.tv_goods_total_price, StringUtils.convert2Bold(String.valueOf(item.getPrice())));

        // These depend on the tab, not the record: the checkbox shows only on pending, and the
        // next record number shows only on agree.
        helper.setGone(R.id.cb_select, !TextUtils.equals("pending", mStatus));
        helper.setGone(R.id.tv_finance, TextUtils.equals("pending", mStatus));
        helper.setGone(R.id.tv_next_mtunorder_no, !TextUtils.equals("agree", mStatus));

        RecyclerView recyclerView = helper.getView(R.id.rv_order_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MtOrderGoodsItemAdapter mOrderGoodsItemAdapter =
                new MtOrderGoodsItemAdapter(R.layout.item_mt_order_goods, item.getOrder_detail());
        recyclerView.setAdapter(mOrderGoodsItemAdapter);

        // 状态
        helper.setText(R.id.tv_finance, item.getStatus());
        // Overrides the tab-based hiding of tv_finance above, so even on pending the label shows
        // whenever the record has a status.
        helper.setGone(R.id.tv_finance, TextUtils.isEmpty(item.getStatus()));
        switch (mStatus) {
            case "pending":
                helper.setGone(R.id.rv_order_button, ListUtils.isEmpty(item.getButton()));
                // 按钮
                if (!ListUtils.isEmpty(item.getButton())) {
                    RecyclerView buttonRecyclerView = helper.getView(R.id.rv_order_button);
                    // One grid column per button keeps all buttons in one row; for example, two
                    // buttons give a span count of 2.
                    buttonRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), item.getButton().size()));
                    // Added only once, because recycled rows would otherwise stack another divider
                    // on each bind.
                    if (buttonRecyclerView.getItemDecorationCount() == 0) {
                        buttonRecyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext())
                                .setVerticalSpan(1)
                                .setVerticalMargin(UIHelper.dip2px(8))
                                .setColorResource(R.color.c_line)
                                .setShowLastLine(false)
                                .build());
                    }
                    MtButtonListAdapter mButtonListAdapter = new MtButtonListAdapter(R.layout.item_order_button_list, item.getButton());
                    mButtonListAdapter.addChildClickViewIds(R.id.tv);
                    // The listener closes over this item, so a tap acts on the record that the row
                    // shows.
                    mButtonListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (p == null) return;
                        // The tapped code is read back from the adapter's data; it is the same
                        // string MtButtonListAdapter turned into the label.
                        String button = (String) adapter.getData().get(position);

                        MtOrderRequestBean requestBean = new MtOrderRequestBean();
                        requestBean.id = item.getId();
                        // Only agree and refuse send requests. getContext() is cast to
                        // BaseActivity, so the list must sit inside one.
                        switch (button) {
                            case "agree": // 通过
                                p.orderAgree((BaseActivity) getContext(), requestBean);
                                break;

                            case "refuse": // 拒绝
                                p.orderReject((BaseActivity) getContext(), requestBean);
                                break;
                        }
                    });

                    buttonRecyclerView.setAdapter(mButtonListAdapter);
                }
                break;
            // The refuse and agree tabs only restyle tv_finance; agree also fills in the next
            // record number, which is visible only on that tab.
            case "refuse":
                helper.setTextColor(R.id.tv_finance, ContextCompat.getColor(getContext(), R.color.c_666));
                helper.setBackgroundResource(R.id.tv_finance, R.drawable.shape_stroke_666_radius_2);
                break;

            case "agree":
                helper.setTextColor(R.id.tv_finance, ContextCompat.getColor(getContext(), R.color.c_fe6693));
                helper.setBackgroundResource(R.id.tv_finance, R.drawable.shape_stroke_fe6693_radius_2);
                helper.setText(R.id.tv_next_mtunorder_no, String.format("新处理订单号：%s", item.getNext_mtunorder_no()));
                break;
        }
    }

    public interface OnCheckListener {
        void itemClick(String id);
    }
}
