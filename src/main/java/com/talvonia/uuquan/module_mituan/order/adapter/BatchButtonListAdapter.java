/*
 * Binds each ButtonBean to a row whose TextView with id tv shows the bean's title.
 * BaseQuickAdapter inflates layoutResId for each row and calls convert with that row's holder and
 * item.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean;

import java.util.List;

public class BatchButtonListAdapter extends BaseQuickAdapter<BatchManageOrderBean.ButtonBean, BaseViewHolder> {

    public BatchButtonListAdapter(int layoutResId, @Nullable List<BatchManageOrderBean.ButtonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BatchManageOrderBean.ButtonBean item) {
        // Only the text is set here; no click listener is attached in this adapter.
        TextView tvButton = helper.getView(R.id.tv);
        tvButton.setText(item.getTitle());
    }
}
