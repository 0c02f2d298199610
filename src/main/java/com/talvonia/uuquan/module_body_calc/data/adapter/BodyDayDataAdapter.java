/*
 * Binds each BodyDayDataAdapterList item to one row of the given layout, writing its name, ratio
 * and description into three text views, and hides the description view when there is no
 * description text.
 */
package com.talvonia.uuquan.module_body_calc.data.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataAdapterList;

import java.util.List;

public class BodyDayDataAdapter extends BaseQuickAdapter<BodyDayDataAdapterList, BaseViewHolder> {
    public BodyDayDataAdapter(int layoutResId, List<BodyDayDataAdapterList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyDayDataAdapterList item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_ratio, item.getRatio());
        helper.setText(R.id.tv_desc, item.getDesc());
        // Checked after the text is set; null counts as empty, so a missing description hides the
        // view.
        helper.setVisible(R.id.tv_desc,!TextUtils.isEmpty(item.getDesc()));
    }

}
