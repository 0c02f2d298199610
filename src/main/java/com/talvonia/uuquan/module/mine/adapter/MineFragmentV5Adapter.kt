/*
 * Binds the rows of the 我的 page. Each MineMultipleItem's type is registered in init against a
 * layout, and convert sends it to one binder per row kind. Binders read from the item's optional
 * parts, such as widgetListBean, mineBean, tocuserBean, homeStoreBean, earnRecordBean and
 * userTeamDataBean, through safe calls, so a missing part leaves its texts empty. Taps either call
 * the presenter p, go through SecondPageListener with a configured go_interface, or start an
 * activity directly. The my_shop row gets its data only through shopFunction, which the fragment
 * provides with setShopFunction.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.activity.EarnRecordActivity
import com.talvonia.uuquan.module.mine.activity.ManagerClubActivity
import com.talvonia.uuquan.module.mine.activity.MineStockActivity
import com.talvonia.uuquan.module.mine.activity.PerformanceCenterActivity
import com.talvonia.uuquan.module.mine.activity.UCoinActivity
import com.talvonia.uuquan.module.mine.activity.UseCardActivity
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.module.mine.entity.UserGoldV2
import com.talvonia.uuquan.module.mine.fragment.MineFragmentV5
import com.talvonia.uuquan.module.mine.presenter.MineFragmentPresenter
import com.talvonia.uuquan.module.mine.view.MineMultipleItem
import com.talvonia.uuquan.utils.SecondPageListener
import com.youth.banner.Banner

/**
 * @描述 我的页面列表：每种 MineMultipleItem 类型一种行布局
 */
class MineFragmentV5Adapter(
    val mActivity: BaseActivity<*>,
    data: MutableList<MineMultipleItem>,
    val p: MineFragmentPresenter
) : BaseMultiItemQuickAdapter<MineMultipleItem, BaseViewHolder>(data) {

    /**
     * Receives the isReal answer of a tapped block.
     */
    interface OnClickListener {
        fun click(data: IsRealBean)
    }

    /**
     * Receives the shop gold data that the fragment loads for the my_shop row.
     */
    interface OnGetListener {
        /**
         * Implemented anew for each my_shop binding in convertShop. Each call overwrites that
         * row's avatar and texts, and a null user_data, card_data or account_data leaves the
         * matching texts empty.
         */
        fun getData(bean: UserGoldV2)
    }

    /**
     * Null until setShopFunction is called. While it is null, convertShop still sets the title and
     * click target but loads no shop data.
     */
    private var shopFunction: ((OnGetListener) -> Unit)? = null

    /**
     * The function is called by each my_shop row with a listener that fills that row.
     */
    fun setShopFunction(f: (OnGetListener) -> Unit) {
        // Only rows bound after this call use the new function; rows already on screen keep their
        // earlier data.
        shopFunction = f
    }

    /**
     * The binders look up view ids in these layouts, so a layout change must keep the ids its
     * binder uses.
     */
    init {
        addItemType(MineMultipleItem.HEAD, R.layout.item_mine_head)
        addItemType(MineMultipleItem.CENTER, R.layout.item_mine_grid)
        addItemType(MineMultipleItem.MY_SHOP, R.layout.item_mine_shop)
        addItemType(MineMultipleItem.SUN_PROJECT, R.layout.item_mine_sun_project)
        addItemType(MineMultipleItem.ACTION_SIGN, R.layout.item_mine_action_sign)
        addItemType(MineMultipleItem.MY_EARNINGS, R.layout.item_mine_earnings)
        addItemType(MineMultipleItem.MANAGER_CLUB, R.layout.item_mine_manager_club)
        addItemType(MineMultipleItem.TO_B_SHOP_MONEY, R.layout.item_mine_to_b_shop_money)
        addItemType(MineMultipleItem.MY_STORE_MEMBER, R.layout.item_mine_store_member)
    }

    override fun convert(holder: BaseViewHolder, item: MineMultipleItem) {
        // The view type comes from the item's registered type. A type not listed here leaves the
        // row's views as inflated.
        when (holder.itemViewType) {
            MineMultipleItem.HEAD -> convertHead(holder, item)
            MineMultipleItem.CENTER -> convertGrid(holder, item)
            MineMultipleItem.MY_SHOP -> convertShop(holder, item)
            MineMultipleItem.SUN_PROJECT -> convertSunProject(holder, item)
            MineMultipleItem.ACTION_SIGN -> convertActionSign(holder, item)
            MineMultipleItem.MY_EARNINGS -> convertMyEarnings(holder, item)
            MineMultipleItem.MANAGER_CLUB -> convertManagerClub(holder, item)
            MineMultipleItem.TO_B_SHOP_MONEY -> convertToBShopMoney(holder, item)
            MineMultipleItem.MY_STORE_MEMBER -> convertStoreMember(holder, item)
        }
    }

    /**
     * Never returns null: a missing widget, config or block list gives a new empty list. Each call
     * makes its own fallback list, so a binder reads it once and shares that reference.
     */
    private fun blocks(item: MineMultipleItem): MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> =
        item.widgetListBean?.config_data?.block_list ?: mutableListOf()

    /**
     * config_data.title wins whenever it is non-null, even if it is empty. Example: with
     * config_data null and go_title "订单", the title is "订单".
     */
    private fun title(item: MineMultipleItem): String? =
        item.widgetListBean?.config_data?.title ?: item.widgetListBean?.go_title

    private fun convertHead(holder: BaseViewHolder, item: MineMultipleItem) {
        // Without mineBean the head row is left as it was, including the listeners from an earlier
        // binding.
        val mineBean = item.mineBean ?: return
        val cardPart = mineBean.user_info?.card_part
        // The C-user avatar comes first, then the card avatar. When both are null, Glide shows the
        // placeholder.
        val avatar = item.tocuserBean?.cuser_info?.avatar ?: cardPart?.avatar
        Glide.with(context).load(avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_head_icon))
            .into(holder.getView<ImageView>(R.id.iv_head_portrait))
        holder.setText(R.id.tv_name, cardPart?.nickname)
        holder.setText(R.id.tv_name_list, cardPart?.name_list)
        // The home store's name comes first; otherwise the card's name_list_sub is used.
        holder.setText(R.id.tv_store_name, item.homeStoreBean?.name ?: cardPart?.name_list_sub)
        // The balances are shown as sent, and a null value shows as empty text.
        holder.setText(R.id.tv_ujmoney, cardPart?.ujmoney)
        holder.setText(R.id.tv_uymoney, cardPart?.uymoney)
        holder.setText(R.id.tv_stock, cardPart?.stock)
        holder.setText(R.id.tv_actmoney, cardPart?.actmoney)

        val checkBean = item.checkBindSuperiorBean
        // The settings icon and the avatar get separate listener classes built from the same row
        // data.
        val settingListener = OpenMineSettingListener(this, mineBean, holder, checkBean, item.tocuserBean, item.homeStoreBean)
        holder.getView<View>(R.id.iv_setting).setOnClickListener(settingListener)
        holder.getView<View>(R.id.iv_head_portrait).setOnClickListener(
            OpenMineSettingAltListener(this, mineBean, holder, checkBean, item.tocuserBean, item.homeStoreBean)
        )
        // The bind entry is offered while binding is allowed and no superior is bound yet.
        val canBind = checkBean?.can_bind == "1" && checkBean?.has_superior != "1"
        holder.setGone(R.id.tv_bind_superior, !canBind)
        // The listener is attached even while the view is gone, so it is ready when the entry
        // shows on a later binding.
        holder.getView<View>(R.id.tv_bind_superior).setOnClickListener(
            MineBindSuperiorClickListener(this, mineBean, holder, checkBean, item.tocuserBean, item.homeStoreBean)
        )
        holder.getView<View>(R.id.tv_wechat_code).setOnClickListener {
            // uucode is read from AccountManager at tap time, not at bind time, and is put into
            // the page path.
            p.getWeChatCode(mActivity, true, "pages/index/index?uucode=${AccountManager.getInstance().account.uucode}")
        }
        holder.getView<View>(R.id.tv_notice).setOnClickListener {
            p.isReal(mActivity, true, MineFragmentV5.TAG_UU_NOTICE, "3")
        }
        holder.getView<View>(R.id.tv_order).setOnClickListener(MineOrderClickListener(this))
        holder.getView<View>(R.id.tv_card).setOnClickListener(UmClickListenerThree { UseCardActivity.start(context) })
        holder.getView<View>(R.id.ll_stock).setOnClickListener(UmClickListenerTwo { MineStockActivity.start(context) })
        // One listener is shared by all three balance cells, so each of them opens the same
        // screen.
        val uCoin = UmClickListener { UCoinActivity.start(context) }
        holder.getView<View>(R.id.ll_ujmoney).setOnClickListener(uCoin)
        holder.getView<View>(R.id.ll_uymoney).setOnClickListener(uCoin)
        holder.getView<View>(R.id.ll_actmoney).setOnClickListener(uCoin)
    }

    /**
     * Block grid rows (center, order_center, controller, my_c_order, my_shop_to_b, other_use).
     */
    private fun convertGrid(holder: BaseViewHolder, item: MineMultipleItem) {
        holder.setText(R.id.tv_title, title(item))
        val component = item.widgetListBean?.component
        val more = holder.getView<View>(R.id.tv_more)
        // Order components always show 更多 and open orders. For the other components, 更多 shows only
        // when go_interface is non-null, although the listener is set either way.
        if (component == "order_center" || component == "my_c_order") {
            more.visibility = View.VISIBLE
            more.setOnClickListener(MineOrderClickListener(this))
        } else {
            more.visibility = if (item.widgetListBean?.go_interface != null) View.VISIBLE else View.GONE
            more.setOnClickListener(SecondPageListener(context, item.widgetListBean?.go_interface))
        }
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // Blocks are laid out four per line, so with six blocks the second line holds two.
        rv.layoutManager = GridLayoutManager(context, 4)
        val itemAdapter = MineItemAdapter(blocks(item))
        // Registering iv sends taps on the icon to the child listener, and taps elsewhere in the
        // cell to the item listener.
        itemAdapter.addChildClickViewIds(R.id.iv)
        itemAdapter.setOnItemChildClickListener(MineItemChildClickListener(this, item))
        itemAdapter.setOnItemClickListener(MineItemClickListener(this, item))
        rv.adapter = itemAdapter
    }

    private fun convertShop(holder: BaseViewHolder, item: MineMultipleItem) {
        holder.setText(R.id.tv_title, title(item))
        holder.itemView.setOnClickListener(SecondPageListener(context, item.widgetListBean?.go_interface))
        // A new listener is made for each binding and holds this holder. The shop data reaches the
        // row only when the fragment calls getData.
        shopFunction?.invoke(object : OnGetListener {
            override fun getData(bean: UserGoldV2) {
                Glide.with(context).load(bean.user_data?.avatar_url)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_head_icon))
                    .into(holder.getView<ImageView>(R.id.iv_shop_avatar))
                holder.setText(R.id.tv_shop_name, bean.user_data?.nickname)
                holder.setText(R.id.tv_store_commission, bean.user_data?.store_commission)
                holder.setText(R.id.tv_card_msg, bean.card_data?.card_view_type_msg)
                holder.setText(R.id.tv_shop_msg, bean.account_data?.shop_view_type_msg)
            }
        })
    }

    private fun convertSunProject(holder: BaseViewHolder, item: MineMultipleItem) {
        // card_part.sun_project_title wins; title(item) is used only when it is null.
        holder.setText(R.id.tv_title, item.mineBean?.user_info?.card_part?.sun_project_title ?: title(item))
        Glide.with(context).load(item.widgetListBean?.config_data?.widget_pic)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(holder.getView<ImageView>(R.id.iv_bg))
        holder.itemView.setOnClickListener(SecondPageListener(context, item.widgetListBean?.go_interface))
    }

    /**
     * Several sign-in blocks turn in a banner sized by the first picture; a single one is a plain
     * row.
     */
    private fun convertActionSign(holder: BaseViewHolder, item: MineMultipleItem) {
        val blockList = blocks(item)
        val banner = holder.getView<Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MyMineBannerRoundAdapter>>(R.id.banner)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // More than one block gives a banner. One block gives a one-line list, and no blocks give
        // an empty list with the banner hidden.
        if (blockList.size > 1) {
            banner.visibility = View.VISIBLE
            rv.visibility = View.GONE
            // The banner is filled only once Glide delivers the first picture's bitmap to
            // MineBannerTarget, which also gets the banner and the whole block list.
            Glide.with(context).asBitmap().load(blockList[0].block_pic)
                .into(MineBannerTarget(this, banner, blockList))
        } else {
            banner.visibility = View.GONE
            rv.visibility = View.VISIBLE
            rv.layoutManager = LinearLayoutManager(context)
            val signAdapter = ActionSignAdapter(blockList)
            signAdapter.setOnItemClickListener { _, _, position ->
                SecondPageListener(context, blockList[position].go_interface).onClick(null)
            }
            rv.adapter = signAdapter
        }
    }

    private fun convertMyEarnings(holder: BaseViewHolder, item: MineMultipleItem) {
        holder.setText(R.id.tv_title, title(item))
        holder.setText(R.id.tv_subtitle, item.widgetListBean?.config_data?.subtitle)
        holder.setText(R.id.tv_level_title, item.tocuserBean?.cuser_shop?.level_title)
        holder.itemView.setOnClickListener(MyEarnClickListener(this))
        holder.getView<View>(R.id.tv_record).setOnClickListener { EarnRecordActivity.start(context) }
    }

    private fun convertManagerClub(holder: BaseViewHolder, item: MineMultipleItem) {
        val shop = item.tocuserBean?.cuser_shop
        // The shop's own title wins over the widget title.
        holder.setText(R.id.tv_title, shop?.title ?: title(item))
        holder.setText(R.id.tv_level_title, shop?.level_title)
        holder.setText(R.id.tv_subtitle, shop?.subtitle)
        val blockList = blocks(item)
        // The whole row opens the club screen with every block, while a tap on a single cell goes
        // to that block's go_interface.
        holder.itemView.setOnClickListener { ManagerClubActivity.start(context, blockList) }
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = GridLayoutManager(context, 4)
        val clubAdapter = MineManagerClubItemAdapter(blockList)
        clubAdapter.setOnItemClickListener { _, _, position ->
            SecondPageListener(context, blockList[position].go_interface).onClick(null)
        }
        rv.adapter = clubAdapter
    }

    private fun convertToBShopMoney(holder: BaseViewHolder, item: MineMultipleItem) {
        holder.setText(R.id.tv_title, title(item))
        val earn = item.earnRecordBean
        // The figures are shown as sent; a null earnRecordBean leaves all four texts empty.
        holder.setText(R.id.tv_today_commission, earn?.today_commission)
        holder.setText(R.id.tv_commission, earn?.commission)
        holder.setText(R.id.tv_daijiesuan, earn?.daijiesuan)
        holder.setText(R.id.tv_store_commission, earn?.store_commission)
        holder.itemView.setOnClickListener { EarnRecordActivity.start(context) }
    }

    private fun convertStoreMember(holder: BaseViewHolder, item: MineMultipleItem) {
        holder.setText(R.id.tv_title, title(item))
        val team = item.userTeamDataBean
        // The team figures are shown as sent; a null userTeamDataBean leaves all four texts empty.
        holder.setText(R.id.tv_team_member, team?.team_member)
        holder.setText(R.id.tv_cumulative_member, team?.cumulative_member)
        holder.setText(R.id.tv_new_add_member, team?.new_add_member)
        holder.setText(R.id.tv_team_commission, team?.team_commission)
        holder.itemView.setOnClickListener { PerformanceCenterActivity.start(context) }
    }
}
