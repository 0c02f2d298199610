/*
 * Gives a BaseQuickAdapter over BaseBean items for a layout chosen by the caller. Its convert sets
 * no views, so each row shows its layout as inflated.
 */
package com.talvonia.uuquan.module.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MyManageAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    public MyManageAdapter(int layoutResId, List<BaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {

    }
}
