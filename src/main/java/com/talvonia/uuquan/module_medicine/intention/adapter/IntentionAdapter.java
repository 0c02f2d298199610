/*
 * Binds each intention item to a grid cell: its name, a background thumbnail sized to a quarter of
 * the screen width, and a selection overlay of the same size placed over the thumbnail. The
 * overlay's visibility comes from the item's check flag, which the activity flips on click.
 */
package com.talvonia.uuquan.module_medicine.intention.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.ScreenUtil;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class IntentionAdapter extends BaseQuickAdapter<IntentionInfo.ListBean, BaseViewHolder> {
    public IntentionAdapter(int layoutResId, List<IntentionInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntentionInfo.ListBean item) {
        helper.setText(R.id.tv_intention, item.getName());
        SimpleDraweeView view = helper.getView(R.id.view);
        SimpleDraweeView iv_intention = helper.getView(R.id.iv_intention);
        // Width is a quarter of the screen after removing four 10dp gaps. Height keeps a 1.7
        // ratio. For example, if dip2px(10) gives 30 px on a 1080 px screen: (1080 - 120) / 4 =
        // 240, and (int) (240 / 1.7) = 141.
        int width = (ScreenUtil.getScreenWidth(getContext()) - UIHelper.dip2px(10) * 4) / 4;
        ViewGroup.LayoutParams params = iv_intention.getLayoutParams();
        params.width = width;
        params.height = (int) (width / 1.7);
        iv_intention.setLayoutParams(params);
        FrescoUtils.showThumb(item.getBackground_image(), iv_intention, width, (int) (width / 1.7));
        // The overlay gets the same params object, so it matches the thumbnail's width and height
        // exactly.
        view.setLayoutParams(params);
        // Recycled cells follow the bean's flag, not the previous row's overlay.
        view.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
    }
}
