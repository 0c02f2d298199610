/*
 * Binds one header grid cell from a MiTeamHeadGridInfo. It sets the title text and the drawable
 * taken directly from the item, and shows the iv_tip marker only when isTip() returns true.
 */
package com.talvonia.uuquan.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.entity.MiTeamHeadGridInfo;

import java.util.List;

public class MiTeamHeadGridAdapter extends BaseQuickAdapter<MiTeamHeadGridInfo, BaseViewHolder> {

    public MiTeamHeadGridAdapter(int layoutResId, List<MiTeamHeadGridInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MiTeamHeadGridInfo item) {
        viewHolder.setText(R.id.tv_title,item.getTitle());
        viewHolder.setImageDrawable(R.id.iv_img,item.getDrawable());
        viewHolder.setVisible(R.id.iv_tip,item.isTip());
    }
}
