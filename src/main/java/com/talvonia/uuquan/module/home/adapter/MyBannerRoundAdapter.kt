/*
 * Banner adapter over plain image URL strings. Each page is a full-size ImageView built in code.
 * Binding loads the URL through Glide with a GlideCircleBorderTransform and a grey placeholder,
 * tying the request to the adapter's context.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.talvonia.uuquan.widget.viewholder.ImageHolder
import com.youth.banner.adapter.BannerAdapter

class MyBannerRoundAdapter(private val context: Context,datas: List<String>?) :
    BannerAdapter<String, ImageHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the view without keeping its ratio. BannerPicTarget
        // sets the banner's height from the first image, so images with the same ratio show
        // undistorted.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        // bitmapTransform makes this border transform the image's transformation; the c_e6e6e6
        // placeholder shows until the load finishes.
        val requestOptions = RequestOptions.bitmapTransform(
            GlideCircleBorderTransform(UIHelper.dip2px(8f), 15)
        ).placeholder(R.color.c_e6e6e6)
        Glide.with(context)
            .load(data)
            .apply(requestOptions)
            .into(holder.imageView)
    }

}
