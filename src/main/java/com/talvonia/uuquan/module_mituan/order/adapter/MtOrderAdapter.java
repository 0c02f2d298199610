/*
 * Renders one order per row with: the order number (with an optional coloured substitute header),
 * time, status, consignee and address, a nested goods list, totals, collapsible logistics numbers
 * and action buttons. A button tap builds an MtOrderRequestBean with the order id. It routes
 * cancel, confirm and both freight-pay codes to the presenter. edit instead stores the order in
 * editId and opens AddressActivity. The logistics label starts collapsed to the first express
 * entry and toggles to the full list through the arrow, whose current icon serves as the toggle
 * state.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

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
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.module_mituan.order.presenter.MtOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ColorStringBuilder;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.List;

public class MtOrderAdapter extends BaseQuickAdapter<MtOrderBean.ListBean, BaseViewHolder> {
    private MtOrderPresenter p;
    /** The order whose 修改收货信息 opened the address list; MtOrderFragment hands it the address chosen there. */
    public String editId;

    public MtOrderAdapter(int layoutResId, @Nullable List<MtOrderBean.ListBean> data, MtOrderPresenter p) {
        super(layoutResId, data);
        this.p = p;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MtOrderBean.ListBean item) {
        // With a substitute header, the number becomes a spannable: the label in c_333, the header
        // in 【】 in c_fe6693 and the number in c_333. For example, header X and number 123 read
        // 咪团单号：【X】123.
        if (TextUtils.isEmpty(item.getSubstitute_header())) {
            helper.setText(R.id.tv_order_num, String.format("咪团单号：%s", item.getMtorder_no()));
        } else {
            ColorStringBuilder builder = new ColorStringBuilder();
            builder.append("咪团单号：", ContextCompat.getColor(getContext(), R.color.c_333));
            builder.append("【" + item.getSubstitute_header() + "】", ContextCompat.getColor(getContext(), R.color.c_fe6693));
            builder.append(item.getMtorder_no(), ContextCompat.getColor(getContext(), R.color.c_333));
            helper.setText(R.id.tv_order_num, builder.toSpannable());
        }
        helper.setText(R.id.tv_create_time, String.format("创建时间：%s", item.getAdd_time()));
        helper.setText(R.id.tv_finance, item.getStatus());
        helper.setText(R.id.tv_take_name, String.format("收货方：%s %s", item.getName(), item.getMobile()));
        // The parts are joined without separators, and a null part appears as the text null.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress_detail());

        RecyclerView recyclerView = helper.getView(R.id.rv_order_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MtGoodsListAdapter mGoodsListAdapter = new MtGoodsListAdapter(R.layout.item_goods, item.getOrder_detail());
        recyclerView.setAdapter(mGoodsListAdapter);

        helper.setText(R.id.tv_goods_total_num, String.format("共%s件货", item.getGoods_num()));
        helper.setText(R.id.tv_order_price, String.format("订单金额：%s元", item.getPrice()));

        /*物流信息*/
        // 是否显示物流信息
        helper.setGone(R.id.group_logistics, ListUtils.isEmpty(item.getExpress_list()));
        helper.setGone(R.id.iv_arrow, ListUtils.isEmpty(item.getExpress_list()));
        if (!ListUtils.isEmpty(item.getExpress_list())) {
            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            // Reset to the down arrow on every bind, so a recycled row starts collapsed, matching
            // the short text set below.
            ivArrow.setImageResource(R.mipmap.ic_arrow_down);
            // 只有需要展开的才显示箭头
            helper.setVisible(R.id.iv_arrow, item.getExpress_list().size() > 1);
            StringBuilder showBuilder = new StringBuilder();
            String shortPrinter = "";
            // Builds both texts in one pass. shortPrinter keeps only the first entry, and
            // showBuilder joins all entries with newlines between them. For example, entries A/1
            // and B/2 give "A  1" collapsed and "A  1" then "B  2" expanded.
            for (int i = 0; i < item.getExpress_list().size(); i++) {
                if (i == 0) {
                    shortPrinter = item.getExpress_list().get(i).getExpress() + "  " + item.getExpress_list().get(i).getExpress_no();
                }
                // The last entry gets no trailing newline, so the expanded text has no blank final
                // line.
                if (i == (item.getExpress_list().size() - 1)) {
                    showBuilder.append(item.getExpress_list().get(i).getExpress());
                    showBuilder.append("  ");
                    showBuilder.append(item.getExpress_list().get(i).getExpress_no());
                } else {
                    showBuilder.append(item.getExpress_list().get(i).getExpress());
                    showBuilder.append("  ");
                    showBuilder.append(item.getExpress_list().get(i).getExpress_no());
                    showBuilder.append("\n");
                }
            }

            // 显示缩略信息
            helper.setText(R.id.tv_logistics_num, shortPrinter);
            // Copied to an effectively final local so the click lambda can capture it.
            String finalShortPrinter = shortPrinter;
            ivArrow.setOnClickListener(v -> {
                // The displayed icon is the expanded/collapsed flag. Its constant state is
                // compared with that of ic_arrow_down; a match means collapsed, so the tap
                // expands.
                if (ivArrow.getDrawable().getCurrent().getConstantState() ==
                        ContextCompat.getDrawable(getContext(), R.mipmap.ic_arrow_down).getConstantState()) {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_up);
                    // 展开信息
                    helper.setText(R.id.tv_logistics_num, showBuilder.toString());
                } else {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_down);
                    // 显示缩略信息
                    helper.setText(R.id.tv_logistics_num, finalShortPrinter);
                }
            });
        }

        // 按钮
        helper.setGone(R.id.rv_order_button, ListUtils.isEmpty(item.getButton()));
        // Orders without buttons stop here, and the button list stays hidden.
        if (ListUtils.isEmpty(item.getButton())) return;
        RecyclerView buttonRecyclerView = helper.getView(R.id.rv_order_button);
        // One grid column per button keeps all buttons on one row.
        buttonRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), item.getButton().size()));
        // Added only once per RecyclerView, because recycled rows would otherwise gain another
        // divider on each bind.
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
        mButtonListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (p == null) {
                return;
            }

            // The tapped row's code, the same string MtButtonListAdapter maps to a label.
            String button = (String) adapter.getData().get(position);

            MtOrderRequestBean requestBean = new MtOrderRequestBean();
            requestBean.id = item.getId();
            // getContext() is cast to BaseActivity, so the list must sit inside one. Other codes,
            // such as pay or submit, do nothing here.
            switch (button) {
                case "cancel":
                    p.orderCancel((BaseActivity) getContext(), requestBean);
                    break;

                case "confirm":
                    p.orderConfirm((BaseActivity) getContext(), requestBean);
                    break;

                case "edit":
                    // Opens the address screen; the order id is kept for the address chosen there.
                    editId = item.getId();
                    AddressActivity.start(getContext(), false);
                    break;

                // Both freight codes send the same expressPay request with the order id.
                case "pay_express":
                case "pay_express_parent":
                    p.expressPay((BaseActivity) getContext(), requestBean);
                    break;

                default:
                    break;
            }
        });

        buttonRecyclerView.setAdapter(mButtonListAdapter);
    }
}
