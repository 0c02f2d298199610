/*
 * List adapter that treats each String item as an image URL and shows it in the row's R.id.iv
 * view. Binding passes the URL and view to CommonUtils.setViewLayout, together with the adapter's
 * single WeakHandler. The Glide load happens only inside the DynamicListener callback, so it runs
 * only when that helper fires it.
 */
package com.talvonia.uuquan.module_mituan.detail.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.utils.CommonUtils;
import com.talvonia.uuquan.utils.WeakHandler;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * One handler instance serves every row this adapter binds.
     */
    private WeakHandler weakHandler = new WeakHandler();

    public DetailAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String url) {
        final ImageView iv = helper.getView(R.id.iv);
        CommonUtils.setViewLayout(iv.getContext(), url, iv, weakHandler, new CommonUtils.DynamicListener() {
            @Override
            public void onDynamicListener() {
                // The placeholder colour c_e6e6e6 fills the view until Glide delivers the image.
                Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.color.c_e6e6e6)).into(iv);
            }
        });
    }
}
