/*
 * Feeds a banner carousel from a list of image URL strings. Each page is a full-size ImageView
 * created in code and wrapped in an ImageHolder, then filled by Glide from its URL at bind time.
 */
package com.talvonia.uuquan.module.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.widget.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<String, ImageHolder> {

    /**
     * Context kept for the Glide requests made in onBindView.
     */
    private Context context;

    public MyBannerAdapter(Context context, List<String> imageUrlList) {
        super(imageUrlList);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the page's exact bounds, so its aspect ratio is not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The page image depends only on the URL string; the e6e6e6 color shows while it loads.
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.color.c_e6e6e6)).into(holder.imageView);
    }
}
