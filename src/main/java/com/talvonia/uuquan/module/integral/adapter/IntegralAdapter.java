/*
 * Adapter over a list of strings that inflates the given row layout for each item. convert binds
 * nothing, so each row shows its layout unchanged whatever the string holds.
 */
package com.talvonia.uuquan.module.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegralAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
