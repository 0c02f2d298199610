/*
 * Binds each goods row with a thumbnail, name, price and a quantity field, and turns typing in
 * that field into a delayed write to the goods bean. afterTextChanged clamps the text to the stock
 * and to at least 1, then posts a MyRunnable one second later on the shared handler. A newer edit
 * in the same row cancels the earlier one, so only the last value in a burst is written. The
 * runnable then enforces minNum and, for accepted values, calls OnTextChangeListener.onChange.
 */
package com.talvonia.uuquan.module_mituan.submit_order.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.utils.WeakHandler;

import java.util.List;

public class SubmitOrderGoodsAdapter extends BaseQuickAdapter<OrderPreviewBean.GoodsListBean, BaseViewHolder> {

    private int mStock;
    private int minNum;
    /**
     * Last clamped quantity; one field shared by all rows, read when each runnable is created.
     */
    private int mCartNumCount;

    /**
     * One handler serves every row; an edit cancels only its own row's pending write.
     */
    private WeakHandler mHandler = new WeakHandler();

    private OnTextChangeListener listener;

    public SubmitOrderGoodsAdapter(int layoutResId, List<OrderPreviewBean.GoodsListBean> data, int stock, int minNum, OnTextChangeListener listener) {
        super(layoutResId, data);
        this.mStock = stock;
        this.minNum = minNum;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPreviewBean.GoodsListBean item) {
        SimpleDraweeView ivIcon = helper.getView(R.id.iv_icon);
        FrescoUtils.showThumb(item.getGoods_thumb(), ivIcon, UIHelper.dip2px(56f), UIHelper.dip2px(56f));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));

        final EditText etNum = helper.getView(R.id.et_num);
        // The watcher is kept in the field's tag so a recycled row can drop the watcher of its
        // previous item, which would otherwise write into the wrong bean.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        // The text is set before the new watcher is attached, so binding a row does not schedule a
        // write.
        etNum.setText(String.valueOf(item.getGoods_num()));

        TextWatcher watcher = new TextWatcher() {
            // Each bind makes a new watcher, so cancelling here touches only this row's last
            // write.
            private MyRunnable pending;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = 1;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (Exception e) {
                    //无法解析时按1处理
                }
                // Setting the text re-enters this method; the inner call posts a write, and the
                // outer call then cancels it and posts its own. With a stock of 50, typing 80
                // shows 50 and schedules a write of 50.
                if (num > mStock) { //超出库存时显示库存数量
                    etNum.setText(String.valueOf(mStock));
                    mCartNumCount = mStock;
                } else if (mStock > 0) { //库存大于0时才更新数量
                    if (num == 0) { //只保存大于0的数字
                        etNum.setText("1");
                        mCartNumCount = 1;
                    } else {
                        mCartNumCount = num;
                    }
                }
                // Moves the cursor after the last digit, since the setText calls above reset its
                // position.
                etNum.setSelection(etNum.getText().toString().length());
                if (mHandler != null) {
                    if (pending != null) {
                        pending.cancel();
                    }
                    pending = new MyRunnable(item, etNum, mCartNumCount, minNum, listener);
                    // The count is captured now, so the write uses the value clamped at this edit
                    // even if later edits change mCartNumCount.
                    mHandler.postDelayed(pending, 1000);
                }
            }
        };
        etNum.setTag(watcher);
        etNum.addTextChangedListener(watcher);

    }

    /**
     * 延迟写回商品数量，并检查最小购买量
     */
    private static class MyRunnable implements Runnable {

        private OrderPreviewBean.GoodsListBean item;
        // 输入框EditText
        private EditText etNum;
        // 购物车商品数量
        private int mCartNumCount;
        private int minNum;

        private OnTextChangeListener listener;

        private boolean cancelled;

        /**
         * Marks the runnable so run returns without writing; it stays queued on the handler until
         * its delay ends.
         */
        void cancel() {
            cancelled = true;
        }

        public MyRunnable(OrderPreviewBean.GoodsListBean item, EditText editText, int mCartNumCount, int minNum, OnTextChangeListener listener) {
            this.item = item;
            this.etNum = editText;
            this.mCartNumCount = mCartNumCount;
            this.minNum = minNum;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            //小于最小购买量直接限制
            if (mCartNumCount < minNum) {
                etNum.setText(String.valueOf(minNum));
                mCartNumCount = minNum;
                item.setGoods_num(mCartNumCount);
                ToastUtils.showCenter(String.format("不能小于%s箱", minNum));
            } else {
                item.setGoods_num(mCartNumCount);
                if (listener != null) {
                    listener.onChange();
                }
            }
        }
    }

    public interface OnTextChangeListener {
        void onChange();
    }
}
