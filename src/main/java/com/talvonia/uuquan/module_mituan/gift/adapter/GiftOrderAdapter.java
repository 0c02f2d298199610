/*
 * Binds one gift order row per call. It fills in the order header, the recipient and address, the
 * goods count, the amount and the freight. Shipping entries start collapsed to the first one, and
 * an arrow toggles between that line and all entries. A nested grid of action buttons is built
 * from the item's button keys. Cancel, pay and confirm clicks go to the presenter given to the
 * constructor, and edit opens the address screen. Holders are recycled, so each bind sets every
 * visibility, icon and listener again instead of relying on a previous state.
 */
package com.talvonia.uuquan.module_mituan.gift.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean;
import com.talvonia.uuquan.module_mituan.gift.presenter.GiftOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.adapter.MtButtonListAdapter;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.List;

/**
 * function: 订单
 */

public class GiftOrderAdapter extends BaseQuickAdapter<GiftOrderBean.ListBean, BaseViewHolder> {

    /**
     * Receives the order actions from the row buttons; when it is null, button clicks are ignored.
     */
    private GiftOrderPresenter presenter;

    public GiftOrderAdapter(int layoutResId, List<GiftOrderBean.ListBean> data, GiftOrderPresenter presenter) {
        super(layoutResId, data);
        this.presenter = presenter;
    }

    /**
     * The base adapter calls this for each position and again for every recycled holder, so any
     * state left by an earlier item must be overwritten here.
     */
    @Override
    protected void convert(BaseViewHolder helper, GiftOrderBean.ListBean item) {

        //订单编号
        helper.setText(R.id.tv_order_num, String.format("礼品订单：%s", item.getGiftorder_no()));
        //创建时间
        helper.setText(R.id.tv_createtime, String.format("创建时间：%s", item.getAdd_time()));
        //状态
        helper.setText(R.id.tv_finance, item.getStatus());

        //收件人和手机号
        helper.setText(R.id.tv_take_name, String.format("收件人：%s %s", item.getName(), item.getMobile()));
        //地址
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress_detail());

        //共x件商品
        helper.setText(R.id.tv_goods_total_num, String.format("共%s件货", item.getGoods_num()));
        //订单金额
        helper.setText(R.id.tv_goods_total_price, String.format("订单金额：%s元", item.getPrice()));

        // The recipient group is hidden when the name is null or empty, even if a mobile number
        // exists.
        helper.setGone(R.id.group_name, TextUtils.isEmpty(item.getName()));

        // The freight line is always made visible, because a recycled holder may have had it
        // hidden.
        helper.setGone(R.id.tv_discout_total_price, false);
        helper.setText(R.id.tv_discout_total_price, String.format("运费：%s元", item.getExpress_price()));

        //物流
        helper.setGone(R.id.group_logistics, ListUtils.isEmpty(item.getExpress_list()));
        helper.setGone(R.id.iv_arrow, ListUtils.isEmpty(item.getExpress_list()));

        if (!ListUtils.isEmpty(item.getExpress_list())) {

            ImageView arrowImg = helper.getView(R.id.iv_arrow);
            // The arrow is reset to the down icon because the click handler reads the icon as the
            // expanded or collapsed state, and a recycled holder may still show the up icon.
            arrowImg.setImageResource(R.mipmap.ic_arrow_down);

            helper.setVisible(R.id.iv_arrow, item.getExpress_list().size() > 1);


            // allExpress holds every entry, joined by newlines with no trailing one; firstExpress holds
            // only the first. With two entries this gives "A  1\nB  2" and "A  1".
            StringBuilder allExpress = new StringBuilder();
            String firstExpress = "";
            for (int i = 0; i < item.getExpress_list().size(); i++) {
                //折叠展示第一条物流信息
                if (i == 0) {
                    // With one entry, firstExpress and allExpress hold the same text, and the
                    // arrow stays hidden.
                    firstExpress = item.getExpress_list().get(i).getExpress() + "  " + item.getExpress_list().get(i).getExpress_no();
                }

                //展开展示所有物流信息
                if (i == item.getExpress_list().size() - 1)
                    allExpress.append(item.getExpress_list().get(i).getExpress()).append("  ").append(item.getExpress_list().get(i).getExpress_no());
                else
                    allExpress.append(item.getExpress_list().get(i).getExpress()).append("  ").append(item.getExpress_list().get(i).getExpress_no()).append("\n");

            }
            // The row starts collapsed, showing only the first entry.
            helper.setText(R.id.tv_logistics_num, firstExpress);
            // This is an effectively-final copy, because firstExpress is reassigned in the loop and
            // cannot be captured by the lambda.
            String defaultExpress = firstExpress;
            // Setting the listener replaces any listener a recycled holder had, so the toggle
            // always uses this item's text.
            arrowImg.setOnClickListener(view -> {

                // The state is read from the drawable itself: if the current image shares its
                // constant state with a freshly loaded down arrow, the row is collapsed and gets
                // expanded; otherwise it collapses.
                if (arrowImg.getDrawable().getCurrent().getConstantState() ==
                        ContextCompat.getDrawable(getContext(), R.mipmap.ic_arrow_down).getConstantState()) {
                    arrowImg.setImageResource(R.mipmap.ic_arrow_up);
                    helper.setText(R.id.tv_logistics_num, allExpress.toString());
                } else {
                    arrowImg.setImageResource(R.mipmap.ic_arrow_down);
                    helper.setText(R.id.tv_logistics_num, defaultExpress);
                }

            });

        }


        // The button grid is hidden when the item has no button keys.
        helper.setGone(R.id.rv_button, ListUtils.isEmpty(item.getButton()));

        if (!ListUtils.isEmpty(item.getButton())) {
            RecyclerView buttonRl = helper.getView(R.id.rv_button);
            // The span count equals the number of buttons, so they share a single row; three keys
            // give three equal columns.
            buttonRl.setLayoutManager(new GridLayoutManager(getContext(), item.getButton().size()));

            // recycled holders already carry the divider
            if (buttonRl.getItemDecorationCount() == 0) {
                // Vertical dividers one unit wide with an 8 dp vertical margin and no line after
                // the last button.
                buttonRl.addItemDecoration(new GridItemDecoration.Builder(getContext())
                        .setVerticalSpan(1)
                        .setVerticalMargin(UIHelper.dip2px(8))
                        .setColorResource(R.color.c_line)
                        .setShowLastLine(false)
                        .build());
            }

            // A new button adapter is made on each bind from the item's list of action keys.
            MtButtonListAdapter buttonAdapter = new MtButtonListAdapter(R.layout.item_order_button_list, item.getButton());
            // Only taps on the child view tv reach the listener below.
            buttonAdapter.addChildClickViewIds(R.id.tv);
            buttonAdapter.setOnItemChildClickListener((mtButtonListAdapter, view, i) -> {

                if (presenter == null)
                    return;

                // i is the position within the button adapter, so the key comes from the same list
                // the grid shows.
                String data = buttonAdapter.getData().get(i);


                // The request carries only the id of the order this row was bound with.
                MtOrderRequestBean requestBean = new MtOrderRequestBean();
                requestBean.id = item.getId();

                // Keys other than the four handled here do nothing.
                switch (data) {
                    case "cancel":
                        //取消订单
                        presenter.orderCancel((BaseActivity) getContext(), requestBean);
                        break;
                    case "pay":
                        //付款运费
                        presenter.expressPay((BaseActivity) getContext(), requestBean);
                        break;
                    case "submit":
                        //确认订单
                        presenter.orderConfirm((BaseActivity) getContext(), requestBean);
                        break;
                    case "edit":
                        // Edit skips the presenter and opens the address screen directly.
                        AddressActivity.start(getContext(), false);
                        break;
                    default:
                        break;
                }
            });
            buttonRl.setAdapter(buttonAdapter);
        }


    }
}
