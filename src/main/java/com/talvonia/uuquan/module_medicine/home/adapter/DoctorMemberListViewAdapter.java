/*
 * Supplies the text chips in a doctor card's service list: each bound string is written into the
 * row's tv_name TextView, with no click handling.
 */
package com.talvonia.uuquan.module_medicine.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;

import java.util.List;

public class DoctorMemberListViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DoctorMemberListViewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout passed to the constructor must contain a TextView with id tv_name, or
        // this lookup returns nothing to set text on.
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item);
    }
}
