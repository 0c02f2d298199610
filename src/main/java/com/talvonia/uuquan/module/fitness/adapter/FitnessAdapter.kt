/*
 * Binds the health landing page as a multi-type list in which each row shows one widget's config
 * blocks according to its view type. Banner and icon rows bind every block of the widget, while
 * goods, shujian_hot and hot_hao rows each bind the one block chosen by the item's index. Block
 * taps go through SecondPageListener with the block's go_interface, and the goods buy button
 * passes the JSON built by mchList to orderFunction.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.view.FitnessMultiItem
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailOrderBean
import com.talvonia.uuquan.utils.SecondPageListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Health landing page: one row per widget block (banner 0, icon 1, goods 2, shujian_hot 3,
 * hot_hao 4 two per row, title 5). Blocks open their go_interface through SecondPageListener; the
 * buy button of a goods block hands the mch_list JSON of that goods to orderFunction.
 */
class FitnessAdapter(
    data: MutableList<FitnessMultiItem>,
    private val orderFunction: (String) -> Unit
) : BaseMultiItemQuickAdapter<FitnessMultiItem, BaseViewHolder>(data) {

    /**
     * Each view type must be registered with its layout here and have a matching branch in
     * convert; a type with no branch is inflated but bound with nothing.
     */
    init {
        addItemType(FitnessMultiItem.banner, R.layout.item_fitness_banner)
        addItemType(FitnessMultiItem.icon, R.layout.item_fitness_icon)
        addItemType(FitnessMultiItem.goods, R.layout.item_fitness_goods)
        addItemType(FitnessMultiItem.shujian_hot, R.layout.item_fitness_block)
        addItemType(FitnessMultiItem.hot_hao, R.layout.item_fitness_hot_hao)
        addItemType(FitnessMultiItem.title, R.layout.item_fitness_title)
    }

    /**
     * One placeholder colour built once per adapter, used by the banner and hot_hao loads and
     * handed to BlockImageTarget.
     */
    private val options = RequestOptions().placeholder(R.color.c_e6e6e6)

    override fun convert(holder: BaseViewHolder, item: FitnessMultiItem) {
        val widget = item.data ?: return
        // A missing config or block list becomes empty, so a banner gets no dots and the icon grid
        // falls back to five columns.
        val blocks = widget.config_data?.block_list ?: emptyList()
        when (holder.itemViewType) {
            FitnessMultiItem.banner -> bindBanner(holder, blocks)
            FitnessMultiItem.icon -> bindIcons(holder, blocks)
            FitnessMultiItem.title -> {
                holder.setText(R.id.tv_title, widget.config_data?.title ?: widget.widget_desc ?: "")
                holder.setText(R.id.tv_subtitle, widget.config_data?.subtitle ?: "")
            }
            FitnessMultiItem.goods, FitnessMultiItem.shujian_hot, FitnessMultiItem.hot_hao -> {
                // index selects this row's block; an index past the end of the list leaves the row
                // unbound instead of throwing.
                val bean = blocks.getOrNull(item.index) ?: return
                val iv = holder.getView<ImageView>(R.id.iv_block)
                if (holder.itemViewType == FitnessMultiItem.hot_hao) {
                    // The holder's layout params are adjusted through BlockMarginLambda with the
                    // row index and block, then assigned back so the view lays out with the
                    // changed params.
                    val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    BlockMarginLambda(lp, this, holder, item.index, bean).invoke()
                    holder.itemView.layoutParams = lp
                    Glide.with(context).load(bean.block_pic).apply(options).into(iv)
                } else {
                    // Other block rows load the picture as a Bitmap into BlockImageTarget, which
                    // is handed the view, address, options, adapter, holder, index and block.
                    Glide.with(context).asBitmap().load(bean.block_pic)
                        .into(BlockImageTarget(iv, bean.block_pic, options, this, holder, item.index, bean))
                }
                holder.setText(R.id.tv_name, bean.name ?: "")
                holder.setText(R.id.tv_sub_name, bean.sub_name ?: "")
                holder.itemView.setOnClickListener(SecondPageListener(context, bean.go_interface))
                // Only goods rows wire tv_buy, and each tap builds a fresh mchList JSON for this
                // block.
                if (holder.itemViewType == FitnessMultiItem.goods) {
                    holder.getView<View>(R.id.tv_buy).setOnClickListener {
                        orderFunction(mchList(bean))
                    }
                }
            }
        }
    }

    /**
     * One shop ("0") holding one piece of the goods named by the block's go_param id.
     */
    private fun mchList(bean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean): String {
        // The goods line always has quantity "1" and an empty attr list; goods_id is null when the
        // block has no go_interface or go_param.
        val goods = CShopDetailOrderBean.GoodsListBean()
        goods.num = "1"
        goods.goods_id = bean.go_interface?.go_param?.id
        goods.attr = ArrayList()
        val order = CShopDetailOrderBean()
        order.mch_id = "0"
        order.goods_list = listOf(goods)
        // Gson omits null fields by default, so a block with go_param id 12 yields a one-element
        // array holding mch_id "0" and a goods_list of one goods with goods_id 12, num "1" and
        // attr [], while a block with no id simply lacks goods_id.
        return GsonBuilder().create().toJson(listOf(order))
    }

    private fun bindBanner(holder: BaseViewHolder, blocks: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) {
        val banner = BannerLookup(holder).invoke()
        val indicator = IndicatorLookup(holder).invoke()
        // Old dots are removed first so a rebind does not stack them; each block then adds a 12 by
        // 12 pixel dot with 6 pixel side margins, so three blocks take 3 × 24 = 72 pixels of
        // width.
        indicator.removeAllViews()
        blocks.forEach { _ ->
            val dot = View(context)
            dot.background = ContextCompat.getDrawable(context, R.drawable.shape_e6e6e6_circle)
            indicator.addView(dot, LinearLayout.LayoutParams(12, 12).apply { setMargins(6, 0, 6, 0) })
        }
        @Suppress("UNCHECKED_CAST")
        (banner as com.youth.banner.Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BannerImageAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>>)
            .setAdapter(object : BannerImageAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>(blocks) {
                override fun onBindView(
                    bannerHolder: BannerImageHolder,
                    data: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(bannerHolder.itemView).load(data.block_pic).apply(options)
                        .into(bannerHolder.imageView)
                    bannerHolder.itemView.setOnClickListener(SecondPageListener(context, data.go_interface))
                }
            })
    }

    private fun bindIcons(holder: BaseViewHolder, blocks: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) {
        val rv = RecyclerLookup(holder).invoke()
        // Columns equal the block count for 1 to 4 blocks and are 5 otherwise, so 3 icons fill one
        // row of 3 while 7 icons wrap into rows of 5 and 2; an empty list also gives 5.
        rv.layoutManager = GridLayoutManager(context, if (blocks.size in 1..4) blocks.size else 5)
        rv.adapter = object : BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
            R.layout.item_fitness_icon_block, blocks.toMutableList()
        ) {
            override fun convert(h: BaseViewHolder, bean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
                Glide.with(context).load(bean.block_pic).apply(RequestOptions().circleCrop())
                    .into(h.getView<ImageView>(R.id.iv_icon))
                h.setText(R.id.tv_icon_title, bean.name ?: "")
                h.itemView.setOnClickListener(SecondPageListener(context, bean.go_interface))
            }
        }
    }
}
