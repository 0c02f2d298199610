/*
 * Binds one order row per SubmitOrderBean.ListBean: the delivery address or an add-address prompt,
 * the freight, the total, and two nested lists built from the row's goods, one of per-goods totals
 * and one of editable quantities. The plus and minus buttons and typed edits change the goods
 * beans, and each accepted change calls SubmitOrderListener.onNumClick so the owner can react.
 * mStock is read at bind time and passed to every nested quantity list as the upper limit, so
 * changing it affects a row only once that row is bound again.
 */
package com.talvonia.uuquan.module_mituan.submit_order.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.List;

public class SubmitOrderAdapter extends BaseQuickAdapter<SubmitOrderBean.ListBean, BaseViewHolder> {

    /**
     * Optional; every call through it is null-checked.
     */
    private SubmitOrderListener listener;
    /**
     * Public upper limit on every goods quantity, shared by all rows.
     */
    public int mStock = 9999;

    public SubmitOrderAdapter(int layoutResId, List<SubmitOrderBean.ListBean> data, SubmitOrderListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean.ListBean item) {
        //如果只有一条叫，那个就不能删除
        helper.setGone(R.id.tv_delete, getData().size() <= 1);

        // An empty name means no address: the add prompt shows, and the name, phone, address text
        // and delete-address control are hidden.
        helper.setVisible(R.id.tv_add_address, TextUtils.isEmpty(item.getName()));
        helper.setVisible(R.id.tv_delete_address, !TextUtils.isEmpty(item.getName()));
        helper.setVisible(R.id.tv_name, !TextUtils.isEmpty(item.getName()));
        helper.setVisible(R.id.tv_mobile, !TextUtils.isEmpty(item.getName()));
        helper.setVisible(R.id.tv_address, !TextUtils.isEmpty(item.getName()));

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_mobile, item.getMobile());
            helper.setText(R.id.tv_address, String.format("%s  %s  %s  %s", item.getProvince(), item.getCity(), item.getDistrict(), item.getAddress()));
        }

        helper.setText(R.id.tv_freight, String.format("¥%s", item.getExpress_price()));
        helper.setText(R.id.tv_all_price, String.format("¥%s", item.getTotal()));

        // Rows without goods clear both nested lists and stop here.
        if (ListUtils.isEmpty(item.getGoods_list())) {
            ((RecyclerView) helper.getView(R.id.rv_price)).setAdapter(null);
            ((RecyclerView) helper.getView(R.id.rv_goods)).setAdapter(null);
            return;
        }

        RecyclerView rvPrice = helper.getView(R.id.rv_price);
        // A new layout manager and new adapters are made on each bind, because the row view may be
        // recycled from another item.
        rvPrice.setLayoutManager(new LinearLayoutManager(getContext()));
        SubmitOrderPriceAdapter priceAdapter = new SubmitOrderPriceAdapter(R.layout.item_goods_price, item.getGoods_list());
        rvPrice.setAdapter(priceAdapter);

        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(1f)
                .setColorResource(R.color.c_line).setShowLastLine(true)
                .build();
        // convert runs on every bind of a recycled row, so without this check each rebind would
        // stack one more divider on the goods list.
        if (rvGoods.getItemDecorationCount() == 0) {
            rvGoods.addItemDecoration(itemDecoration);
        }

        final SubmitOrderGoodsAdapter orderGoodsAdapter;
        //id为1时最少30箱
        int minNum = TextUtils.equals("1", item.getId()) ? 3 * 10 : 0;
        // Typed edits reach the owner through this callback once the goods adapter's delayed write
        // has gone through.
        orderGoodsAdapter = new SubmitOrderGoodsAdapter(R.layout.item_submit_order_goods, item.getGoods_list(), mStock, minNum, new SubmitOrderGoodsAdapter.OnTextChangeListener() {
            @Override
            public void onChange() {
                if (SubmitOrderAdapter.this.listener != null) {
                    SubmitOrderAdapter.this.listener.onNumClick();
                }
            }
        });

        // Only these two ids are registered, so only the plus and minus icons reach the click
        // handler below.
        orderGoodsAdapter.addChildClickViewIds(R.id.iv_plus, R.id.iv_delete);
        rvGoods.setAdapter(orderGoodsAdapter);

        orderGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the nested adapter was given, so the bean is
                // the one shown in the tapped row.
                OrderPreviewBean.GoodsListBean bean = item.getGoods_list().get(position);
                if (view.getId() == R.id.iv_plus) {
                    if (bean.getGoods_num() >= mStock) {
                        ToastUtils.showCenter("超出购买数量！");
                        return;
                    }
                    bean.setGoods_num(bean.getGoods_num() + 1);
                } else if (view.getId() == R.id.iv_delete) {
                    // A decrease is refused at 1, and also at or below minNum: with minNum 30, a
                    // count of 31 drops to 30 but 30 stays; with minNum 0 only the first check
                    // applies.
                    if (bean.getGoods_num() <= 1) {
                        ToastUtils.showCenter("商品数量不能小于1");
                        return;
                    } else if (bean.getGoods_num() <= minNum) {
                        ToastUtils.showCenter(String.format("不能小于%s箱", minNum));
                        return;
                    }
                    bean.setGoods_num(bean.getGoods_num() - 1);
                }
                // Reached only when a count actually changed; the nested adapter is not told to
                // redraw here.
                if (SubmitOrderAdapter.this.listener != null) {
                    SubmitOrderAdapter.this.listener.onNumClick();
                }
            }
        });

    }

    public interface SubmitOrderListener {
        void onNumClick();
    }
}
