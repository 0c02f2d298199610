/*
 * Shows budget options as fixed-size text chips. Each chip is sized from the screen width and
 * styled by the item's checked flag. The size is recomputed in every bind and applied to the
 * existing layout params.
 */
package com.talvonia.uuquan.module_medicine.appoint.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo;
import com.talvonia.uuquan.utils.ScreenUtil;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class AppointDetailVerAdapter extends BaseQuickAdapter<IntentionBudgetListInfo.ListBean, BaseViewHolder> {

    public AppointDetailVerAdapter(int layoutResId, @Nullable List<IntentionBudgetListInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntentionBudgetListInfo.ListBean item) {
        TextView tv = helper.getView(R.id.tv_appoint);
        // Subtracts four 10dp gaps from the screen width and splits the rest four ways; e.g.
        // 1080px wide at density 3 gives (1080 - 4*30) / 4 = 240px.
        int width = (ScreenUtil.getScreenWidth(getContext()) - UIHelper.dip2px(10) * 4 ) / 4;
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        lp.width = width;
        // The width is kept 2.83 times the height, and the int cast truncates: 240 / 2.83 = 84.8,
        // so the height is 84px.
        lp.height = (int) (width / 2.83);
        tv.setLayoutParams(lp);

        // Both branches set the background and the text color, so a recycled view bound to an
        // unchecked item does not keep the checked style.
        if(item.getCheck()){
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f857a6_radius_5));
            tv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }else{
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f6f6f6_radius_5));
            tv.setTextColor(ContextCompat.getColor(getContext(),R.color.c_666));
        }
        tv.setText(item.getName());
    }
}
