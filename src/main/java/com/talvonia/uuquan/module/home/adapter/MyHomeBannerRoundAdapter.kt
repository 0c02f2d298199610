/*
 * Banner adapter over block beans. Each page inflates item_action_sign_home into a
 * MineBannerHolder. Binding loads the block's block_pic into iv_bg through Glide with a
 * GlideCircleBorderTransform and a grey placeholder.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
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

class MyHomeBannerRoundAdapter(
    private val context: Context,
    datas: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>
) :
    BannerAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MineBannerHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MineBannerHolder {
        val inflate =
            View.inflate(parent?.context, R.layout.item_action_sign_home, null) //获取子布局
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // match_parent is needed because ViewPager2 requires full-size pages, as
        // MyBannerRoundAdapter notes.
        inflate.layoutParams = layoutParams
        return MineBannerHolder(inflate)
    }

    override fun onBindView(
        holder: MineBannerHolder,
        blockList: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?,
        position: Int,
        size: Int
    ) {
        // A null bean skips the load, leaving a reused holder's image from its previous binding.
        blockList?.let {
            val requestOptions = RequestOptions.bitmapTransform(
                GlideCircleBorderTransform(UIHelper.dip2px(8f), 15)
            ).placeholder(R.color.c_e6e6e6)
            Glide.with(context)
                .load(blockList.block_pic)
                .apply(requestOptions)
                .into(holder.iv_bg)

        }
    }
}
