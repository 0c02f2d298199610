/*
 * Binds the home page list, where each MultipleItem row carries a config_data block list, and its
 * view type picks how those blocks are shown. The types are a picture banner, a three-column grid
 * of new-exclusive goods, a four-column icon menu and a one-column list of ad pictures. Rows with
 * a nested RecyclerView get a new layout manager and adapter on every bind. The new-exclusive row
 * also hands its icon list and text view to the listener set by the screen. Any such row bound
 * before setListener is called gets no icon list or text.
 */
package com.talvonia.uuquan.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.MultipleItem
import com.talvonia.uuquan.utils.SecondPageListener
import com.youth.banner.Banner

/**
 * The V3 home page as one list (HomeFragmentV3Demo): banner, new-exclusive goods, the menu grid
 * and ad banners. Taps go through SecondPageListener with the block's go_interface.
 */
class HomeAdsViewAdapterV3(private val activity: BaseActivity<*>, data: MutableList<MultipleItem>) :
    BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {

    /**
     * Stays null until setListener is called; while null, the new-exclusive row's icon list and
     * text are left unfilled.
     */
    private var listener: ((RecyclerView, TextView) -> Unit)? = null

    /**
     * menu and ad_banner share item_home_list; convert fills its inner RecyclerView differently
     * for each.
     */
    init {
        addItemType(MultipleItem.Banner, R.layout.item_banner_v3)
        addItemType(MultipleItem.NEW_EXCLUSIVE, R.layout.item_home_new_exclusive)
        addItemType(MultipleItem.menu, R.layout.item_home_list)
        addItemType(MultipleItem.ad_banner, R.layout.item_home_list)
    }

    /**
     * Called with the new-exclusive row's icon list and text, to be filled with the welfare data.
     */
    fun setListener(listener: (RecyclerView, TextView) -> Unit) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MultipleItem) {
        // A missing config_data or block_list becomes an empty list, so every branch reads a
        // non-null list.
        val blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> =
            item.config_data?.block_list ?: ArrayList()
        when (holder.itemViewType) {
            MultipleItem.Banner -> {
                // With no blocks there is no first picture to load, so the banner row is left
                // unbound.
                if (blockList.isEmpty()) return
                val banner = holder.getView<Banner<String, MyBannerRoundAdapter>>(R.id.home_banner)
                // Loads only the first block's picture, as a bitmap. The result goes to
                // BannerPicTarget with the banner, all blocks and a lookup over their pictures.
                Glide.with(context).asBitmap().load(blockList[0].block_pic)
                    .into(BannerPicTarget(this, banner, BlockPicsLookup(blockList), blockList))
            }
            MultipleItem.NEW_EXCLUSIVE -> {
                val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
                // Three columns of goods, fed straight from the block list.
                rvContent.layoutManager = GridLayoutManager(context, 3)
                rvContent.adapter = NewExclusiveAdapter(blockList)
                listener?.invoke(holder.getView(R.id.rv_icon), holder.getView(R.id.tv_exclusive))
            }
            MultipleItem.menu -> {
                // Same inner list view as ad_banner, since both types use item_home_list.
                val rv = RecyclerViewGetter(holder).invoke()
                rv.layoutManager = GridLayoutManager(context, 4)
                val menuAdapter = object : com.chad.library.adapter.base.BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
                    R.layout.view_icon_title_v3, blockList.filter { it.go_interface?.go_uri != "module_live" }.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
                        Glide.with(context).load(item.block_pic).apply(RequestOptions().circleCrop())
                            .into(holder.getView<ImageView>(R.id.iv_icon))
                        holder.setText(R.id.tv_icon_title, item.name)
                    }
                }
                // Taps on the icon or its title both go to GridItemClickListener, which is given
                // only the context.
                menuAdapter.addChildClickViewIds(R.id.iv_icon, R.id.tv_icon_title)
                menuAdapter.setOnItemChildClickListener(GridItemClickListener(context))
                rv.adapter = menuAdapter
            }
            MultipleItem.ad_banner -> {
                val rv = RecyclerViewGetter(holder).invoke()
                // One column, so each ad picture takes a full row.
                rv.layoutManager = GridLayoutManager(context, 1)
                val adAdapter = object : com.chad.library.adapter.base.BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
                    R.layout.layout_ad_image, blockList) {
                    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
                        val view = holder.getView<ImageView>(R.id.ad_banner)
                        Glide.with(context).load(item.block_pic).into(view)
                        // onClick gets null as its view; the destination comes from the block's
                        // go_interface alone.
                        view.setOnClickListener { SecondPageListener(context, item.go_interface).onClick(null) }
                    }
                }
                rv.adapter = adAdapter
            }
        }
    }
}
