/*
 * Banner adapter that inflates item_action_sign pages filling the banner. Each page gets the block
 * name, a detail line hidden when sub_name is empty, and block_pic loaded by Glide with
 * GlideCircleBorderTransform over a gray placeholder. Glide uses the Context passed to the
 * constructor, not the holder's.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.view.MineBannerHolder
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.youth.banner.adapter.BannerAdapter

/**
 * @描述 圆角头部  适配器
 */
class MyMineBannerRoundAdapter(
    private val context: Context,
    datas: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>
) : BannerAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MineBannerHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MineBannerHolder {
        // With a null parent the inflated root gets no layout params from a parent, so
        // MATCH_PARENT params are set here by hand.
        val inflate = View.inflate(parent?.context, R.layout.item_action_sign, null)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        inflate.layoutParams=layoutParams
        return MineBannerHolder(inflate)
    }

    /**
     * A null block binds nothing, so the page keeps whatever it showed before.
     */
    override fun onBindView(holder: MineBannerHolder, blockList: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, position: Int, size: Int) {
        blockList?.let {
            holder.tv_title.text=blockList.name
            holder.tv_query_detail.text=blockList.sub_name
            // Visibility is set both ways on each bind, so a page reused from a block with no
            // sub_name shows the detail again when the next block has one.
            holder.tv_query_detail.visibility= if (TextUtils.isEmpty(blockList.sub_name)) View.GONE else View.VISIBLE
            // A new transform is made for each bind, taking UIHelper.dip2px(8f) and the constant
            // 0xF; the c_e6e6e6 color shows until the picture loads.
            val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(8f), 0xF))
                .placeholder(R.color.c_e6e6e6)
            Glide.with(context).load(blockList.block_pic).apply(options).into(holder.iv_bg)
        }
    }
}
