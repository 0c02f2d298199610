/*
 * Binds the older home page list. Each MultipleItem's view type picks how its config_data block
 * list is drawn: banners, paged icon grids, big icons, jx lists and cards, a single ad picture,
 * titles, three UU number pictures or the new-exclusive grid. Several types share a layout, and
 * some also share a branch in convert, so one binding serves them all. Rows with a nested
 * RecyclerView get a new layout manager and adapter on every bind. Taps are handled by listener
 * objects given the bean and this adapter, or by SecondPageListener with the block's go_interface.
 */
package com.talvonia.uuquan.module.home.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.PagerGridLayoutManager
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.MultipleItem
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper

/**
 * The older home page (HomeFragmentV5): one row per widget, its view type taken from
 * MultipleItem. Taps go through SecondPageListener with the block's go_interface.
 */
class HomeAdsViewAdapterV5(private val activity: MainActivity, data: MutableList<MultipleItem>) :
    BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {

    /** The narrowest width, in px, a UU number picture is shown at. */
    val uuHaoMinWidth: Float = UIHelper.dip2px(100f).toFloat()

    /**
     * Stays null until setListener is called; while null, the new-exclusive row's icon list and
     * text are left unfilled.
     */
    private var listener: ((RecyclerView, TextView) -> Unit)? = null

    /**
     * Sixteen types map to nine layouts. Head is registered but has no branch in convert, so its
     * layout is shown as inflated.
     */
    init {
        addItemType(MultipleItem.Head, R.layout.item_home_head)
        addItemType(MultipleItem.Banner, R.layout.item_banner_v3)
        addItemType(MultipleItem.ICON, R.layout.item_home_grid)
        addItemType(MultipleItem.CONTENT_ICON, R.layout.item_home_list)
        addItemType(MultipleItem.CONTENT_UU, R.layout.item_home_list)
        addItemType(MultipleItem.CONTENT_MZB, R.layout.item_home_list)
        addItemType(MultipleItem.CONTENT_EXTRA, R.layout.item_home_list)
        addItemType(MultipleItem.BANNER_XPTJ, R.layout.item_home_list)
        addItemType(MultipleItem.CONTENT_JX, R.layout.item_home_jx_card)
        addItemType(MultipleItem.GOODS_LIST, R.layout.layout_ad_image)
        addItemType(MultipleItem.TITLE, R.layout.item_home_title)
        addItemType(MultipleItem.UU_HAO, R.layout.item_home_uu_hao)
        addItemType(MultipleItem.LIVE_TIME, R.layout.item_home_title)
        addItemType(MultipleItem.NEW_EXCLUSIVE, R.layout.item_home_new_exclusive)
        addItemType(MultipleItem.ad_banner, R.layout.item_banner_v3)
        addItemType(MultipleItem.menu, R.layout.item_home_grid)
    }

    /**
     * Called with the new-exclusive row's icon list and text, to be filled with the welfare data.
     */
    fun setListener(listener: (RecyclerView, TextView) -> Unit) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MultipleItem) {
        // May be null; the title branch then falls back to the widget's go_title.
        val config = item.config_data
        val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> =
            config?.block_list ?: ArrayList()
        when (holder.itemViewType) {
            // Banner and ad_banner share both the layout and this binding.
            MultipleItem.Banner, MultipleItem.ad_banner -> {
                // With no blocks there is no first picture to load, so the row is left unbound.
                if (blockList.isEmpty()) return
                val banner = HomeBannerGetter(holder).invoke()
                // Only the first block's picture is loaded. The bitmap goes to BannerRoundTarget
                // with the banner, all blocks and a provider of their pictures.
                Glide.with(context).asBitmap().load(blockList[0].block_pic)
                    .into(BannerRoundTarget(this, banner, BlockPicsProvider(blockList), blockList))
            }
            MultipleItem.ICON, MultipleItem.menu -> {
                // Each page of the icon grid holds rows × columns = 10 icons. For example, 23
                // blocks need three pages, the last holding 3.
                val rows = 2
                val columns = 5
                val rv = RecyclerViewGetter(holder).invoke()
                val indicator = IndicatorGetter(holder).invoke()
                // Pages run horizontally, and each page is a 2 by 5 grid.
                val layoutManager = PagerGridLayoutManager(rows, columns, PagerGridLayoutManager.HORIZONTAL)
                rv.layoutManager = layoutManager
                val iconAdapter = object : BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
                    R.layout.view_icon_title_v3, blockList.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
                        Glide.with(context).load(item.block_pic).apply(RequestOptions().circleCrop())
                            .into(holder.getView<ImageView>(R.id.iv_icon))
                        holder.setText(R.id.tv_icon_title, item.name)
                    }
                }
                // Taps on the icon or its title both go to GridItemClickListener, which is given
                // only the context.
                iconAdapter.addChildClickViewIds(R.id.iv_icon, R.id.tv_icon_title)
                iconAdapter.setOnItemChildClickListener(GridItemClickListener(context))
                rv.adapter = iconAdapter
                // !! makes a missing drawable throw here, before the indicator is built.
                val choiceBg = ContextCompat.getDrawable(context, R.drawable.shape_indicator_choice)!!
                val noChoiceBg = ContextCompat.getDrawable(context, R.drawable.shape_indicator_no_choice)!!
                // The indicator gets the block count and the page size, columns * rows (10), along
                // with both drawables.
                GridIndicatorSetup(blockList, columns * rows, indicator, 1, context, choiceBg, noChoiceBg).invoke()
                // Runs after the indicator setup, with the same indicator and drawables plus the
                // layout manager and list.
                GridPageSetup(layoutManager, indicator, choiceBg, noChoiceBg, rv).invoke()
            }
            MultipleItem.CONTENT_ICON -> {
                val rv = RecyclerViewGetter(holder).invoke()
                // Big icons in two columns.
                rv.layoutManager = GridLayoutManager(context, 2)
                rv.adapter = HomeBigIconAdapter(R.layout.item_home_big_icon, blockList.toMutableList())
            }
            // Three content types share one vertical list through JXAdapter.
            MultipleItem.CONTENT_UU, MultipleItem.CONTENT_MZB, MultipleItem.CONTENT_EXTRA -> {
                val rv = RecyclerViewGetter(holder).invoke()
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = JXAdapter(R.layout.item_home_jx, blockList.toMutableList())
            }
            MultipleItem.BANNER_XPTJ -> {
                val rv = RecyclerViewGetter(holder).invoke()
                // New UU banners scroll horizontally in a single row.
                rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rv.adapter = BannerNewUuAdapter(R.layout.item_banner_new_uu, blockList.toMutableList())
            }
            MultipleItem.CONTENT_JX -> {
                // Each CONTENT_JX row shows one block, chosen by item.index. An index past the
                // end, for example 3 with three blocks, leaves the row unbound.
                val bean = blockList.getOrNull(item.index) ?: return
                val layout = holder.getView<LinearLayout>(R.id.lin_contain)
                Glide.with(context).load(bean.block_pic).into(holder.getView<ImageView>(R.id.iv))
                holder.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_sub_name, bean.sub_name)
                layout.setOnClickListener(ContentJxClickListener(bean, this, holder, layout))
            }
            MultipleItem.GOODS_LIST -> {
                // Only the first block is shown; an empty list leaves the row unbound.
                val bean = blockList.firstOrNull() ?: return
                val view = holder.getView<ImageView>(R.id.ad_banner)
                Glide.with(context).load(bean.block_pic).into(view)
                view.setOnClickListener { SecondPageListener(context, bean.go_interface).onClick(null) }
            }
            MultipleItem.TITLE, MultipleItem.LIVE_TIME -> {
                // config?.title is null when config_data is missing or has no title; go_title is
                // used then, and it may still be null.
                holder.setText(R.id.tv_title, config?.title ?: item.widgetListBean?.go_title)
            }
            MultipleItem.UU_HAO -> {
                // At least one block is needed, since the first picture is loaded below.
                if (blockList.isEmpty()) return
                val image1 = holder.getView<ImageView>(R.id.iv_1)
                val image2 = holder.getView<ImageView>(R.id.iv_2)
                val image3 = holder.getView<ImageView>(R.id.iv_3)
                val options = RequestOptions().placeholder(R.color.c_e6e6e6)
                // Only the first picture is loaded here. UuhaoImageTarget receives it together
                // with all three views, the block list and the placeholder options.
                Glide.with(context).asBitmap().load(blockList[0].block_pic)
                    .into(UuhaoImageTarget(this, image1, blockList, options, image2, image3))
                // The first picture always gets a listener. The second and third get one only when
                // the list has that many blocks, so two blocks leave image3 without a new
                // listener.
                image1.setOnClickListener(UuhaoClickListener1(blockList[0], this, image1, image2, image3))
                blockList.getOrNull(1)?.let { image2.setOnClickListener(UuhaoClickListener2(it, this, image1, image2, image3)) }
                blockList.getOrNull(2)?.let { image3.setOnClickListener(UuhaoClickListener3(it, this, image1, image2, image3)) }
            }
            MultipleItem.NEW_EXCLUSIVE -> {
                val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
                rvContent.layoutManager = GridLayoutManager(context, 3)
                rvContent.adapter = NewExclusiveAdapter(blockList)
                // Skipped while no listener has been set.
                listener?.invoke(holder.getView(R.id.rv_icon), holder.getView(R.id.tv_exclusive))
            }
        }
    }
}
