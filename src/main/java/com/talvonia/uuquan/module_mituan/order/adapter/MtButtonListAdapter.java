/*
 * Turns server button codes such as cancel, agree or pay_express into the Chinese labels of order
 * action buttons, one code per row. The owning order adapters read the same code back from the
 * data list when a row is tapped.
 */
package com.talvonia.uuquan.module_mituan.order.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;

import java.util.List;

public class MtButtonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MtButtonListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvButton = helper.getView(R.id.tv);

        // A code that matches no case sets no text. A null item throws NullPointerException,
        // because switching on a String dereferences it.
        switch (item) {
            case "cancel":
                tvButton.setText("取消");
                break;
            case "edit":
                tvButton.setText("修改收货信息");
                break;
            case "agree":
                tvButton.setText("通过");
                // agree is the only code that is given a text colour here, c_fe6693.
                tvButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_fe6693));
                break;
            case "confirm":
                tvButton.setText("确认");
                break;
            case "refuse":
                tvButton.setText("拒绝");
                break;
            case "pay":
                tvButton.setText("支付");
                break;
            case "pay_express":
                tvButton.setText("支付运费");
                break;
            case "pay_express_parent":
                tvButton.setText("合并支付运费");
                break;
            case "submit":
                tvButton.setText("提交订单");
                break;
        }
    }
}
