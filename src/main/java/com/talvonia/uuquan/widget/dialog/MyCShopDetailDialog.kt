/*
 * Shows a bottom dialog where the shopper picks one attribute in each attribute group of a
 * product, sets a quantity, and then either buys now or adds the product to the cart. Each
 * attribute click changes the selection in the nested group adapters. changeUI then passes the
 * chosen names and ids to the caller through skuFunction and waits for a success or failure
 * callback. A successful lookup sets the picture, the price and the quantity cap mStock, and the
 * quantity field's TextWatcher keeps num within that cap. The two action buttons serialize the
 * current selection with Gson and pass it to orderFunction or addCartFunction.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailOrderBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import kotlinx.android.synthetic.main.fragment_c_shop_detail_dialog.view.*

class MyCShopDetailDialog(
    private val activity: Activity,
    private val bean: CShopDetailBean?,
    private val state: String = "",
    private val skuFunction: (MyCShopDetailListener) -> (String?, String) -> Unit,
    private val orderFunction: (String) -> Unit, //获取下单数据，去结算
    private val addCartFunction: (AddCartRequestBean) -> Unit, //获取加入购物车数据
) : BaseDialogFragment(), View.OnClickListener {
    // Assigned in onCreateView. Every other member reaches its views through it, including the
    // lookup callbacks, so reading it earlier throws.
    private lateinit var mView: View
    // Chosen quantity, starting at 1. The TextWatcher sets it from the field text, and both
    // actions do nothing while it is 0.
    private var num = 1
    // Stays 0 until the first successful lookup. Until then the plus button only shows its toast,
    // and any positive typed quantity is clamped to 0.
    private var mStock = 0//可购买数量上限
    // An index within one attribute group, shared by all groups. It only matters between an
    // attribute click and that click's lookup callback.
    private var lastPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initData and initListener both reach views through mView, so it must be assigned before
        // they run.
        mView = inflater.inflate(R.layout.fragment_c_shop_detail_dialog, container, false)
        initData()
        initListener()
        return mView
    }

    // Only "1" and "2" change the cart button; any other state leaves its visibility as inflated.
    private fun changeBottomButton(state: String) {
        when (state) {
            "1" -> mView.tv_add_shopping_cart.visibility = View.GONE
            "2" -> mView.tv_add_shopping_cart.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Anchors the dialog to the bottom at full display width with a dim of 0.5. The
        // FLAG_DIM_BEHIND flag added below is what makes dimAmount take effect.
        mWindow?.run {
            attributes?.run {
                this.gravity = Gravity.BOTTOM
                dimAmount = 0.5f
                width = UIHelper.getDisplayWidth()
            }
        }

        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//设置背景变暗
    }

    private fun initData() {
        // The is_promotion_product assignment that follows runs after this call, so it decides the
        // cart button's final visibility.
        changeBottomButton(state)
        //只有 is_promotion_product 为 1 时，才能加入购物车
        mView.tv_add_shopping_cart.visibility =
            if (bean?.is_promotion_product == "1") View.VISIBLE else View.GONE
        // When the bean is null or has no attribute groups, no list is built and no lookup runs,
        // so the quantity cap stays 0.
        if (bean != null) {
            if (!ListUtils.isEmpty(bean.attr_group_list)) {
                // The first lookup uses the preset selection and passes no adapter. Its failure
                // path therefore returns at once, and its success path refreshes no list.
                changeUI()
                mView.rv_attr_list.layoutManager = LinearLayoutManager(context)

                val build: GridItemDecoration = GridItemDecoration.Builder(context)
                    .setHorizontalSpan(UIHelper.dip2px(10F))
                    .setColorResource(R.color.transparent)
                    .setShowLastLine(false)
                    .build()

                mView.rv_attr_list.addItemDecoration(build)

                val attrGroupListBeans = bean.attr_group_list

                val myAttrGroupAdapter = MyAttrGroupAdapter(attrGroupListBeans)
                mView.rv_attr_list.adapter = myAttrGroupAdapter
            }
        }
    }


    // Builds a label and an id string from the selected attribute of every group and asks the
    // caller to look up that combination. adapter and position come from an attribute click; the
    // initial call passes neither.
    fun changeUI(adapter: BaseQuickAdapter<*, out BaseViewHolder>? = null, position: Int = 0) {
        // Each group must already have at least one selected attribute, because [0] on an empty
        // list throws. With Red chosen in one group and M in another, str is "Red、M".
        val str = bean?.attr_group_list?.map { attrGroupListBean ->
            val selects =
                attrGroupListBean.attr_list.filter { attr_list -> attr_list.isSelect }
            selects.map { it.attr_name }[0]
        }?.joinToString("、")

        // The ids become a string through List.toString, so ids 12 and 34 are sent as "[12, 34]".
        val idList = bean?.attr_group_list?.map { attrGroupListBean ->
            attrGroupListBean.attr_list.filter { attr_list -> attr_list.isSelect }
                .map { it.attr_id }[0]
        }

        // skuFunction receives this listener and returns a function, which is invoked at once with
        // the label and the ids. The outcome comes back through the listener's two methods.
        skuFunction(object :
            MyCShopDetailListener {
            override fun getDataSuccess(data: GoodsAttrInfoBean?) {
                // A null result is ignored: the changed selection stays, and nothing is restored
                // or refreshed.
                if (data != null) {
                    // A click stores the group's previous choice in lastPosition so a failed
                    // request can restore it; a successful lookup records the new choice.
                    lastPosition = position
                    val roundTransformation = GlideCircleBorderTransform(UIHelper.dip2px(4f), 15)
                    val cropTransformation = MultiTransformation(roundTransformation)
                    Glide.with(activity).load(data.pic).thumbnail(0.1f).apply(
                        RequestOptions().transform(cropTransformation)
                            .placeholder(R.color.c_e6e6e6)
                    ).into(mView.iv_goods)
                    mView.tv_price.text = StringUtils.convert(data.price)
                    mStock = data.num
                    // A positive buy_max_num replaces the stock count only when it is smaller. With
                    // stock 3 and a limit of 10, the cap stays 3.
                    val buyMaxNum = bean?.buy_max_num ?: 0
                    if (buyMaxNum > 0 && buyMaxNum < mStock) {
                        //有限购数量时，以限购数量作为可购买上限
                        mStock = buyMaxNum
                    }
                    // With a cap of 0 or less, the out-of-stock label replaces the buy-now button.
                    // The cart button is not touched here.
                    mView.tv_no_stock.visibility = if (mStock <= 0) View.VISIBLE else View.GONE
                    mView.tv_confirm.visibility = if (mStock <= 0) View.GONE else View.VISIBLE
                    // Setting the text to "1" fires the TextWatcher, which clamps num. With a cap
                    // of 0, the watcher rewrites the field to "0".
                    mView.et_num.setText("1")
                    mView.tv_specification_title.text = "已选: $str"
                    // Refreshes only the clicked group's attribute list; adapter is null on the
                    // initial call.
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun getDataFail() {
                // The selection was already changed before the request, so a failed lookup
                // puts index lastPosition back as selected in the clicked group only.
                val attrList = adapter?.data as? MutableList<CShopDetailBean.AttrGroupListBean.AttrListBean> ?: return
                attrList.forEach { attrBean -> attrBean.isSelect = false }
                // If nothing in the group was selected before the click, lastPosition is -1 and
                // the group is left with no selection.
                attrList.getOrNull(lastPosition)?.isSelect = true
                adapter?.notifyDataSetChanged()
            }
        }).invoke(str, idList.toString())

    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.iv_reduce.setOnClickListener(this)
        mView.iv_add.setOnClickListener(this)
        mView.tv_confirm.setOnClickListener(this)
        mView.tv_add_shopping_cart.setOnClickListener(this)
        // Every change to the field passes through this watcher, including setText from code, and
        // this is where num is actually set.
        mView.et_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                var n: Int
                // Empty, non-numeric or out-of-Int-range text counts as 1. The field keeps what
                // was typed unless 1 exceeds the cap.
                try {
                    n = s.toString().toInt()
                } catch (e: java.lang.Exception) {
                    n = 1
                }
                // With a cap of 5, typing 8 sets num to 5 and rewrites the field to "5". That
                // setText re-enters the watcher, which finds 5 within the cap and stops. A
                // negative number sets num to 0 but leaves the text as typed.
                if (n > mStock) {
                    num = mStock
                    mView.et_num.setText(num.toString())
                } else {
                    num = if (n < 0) {
                        0
                    } else {
                        n
                    }
                }
                // Keeps the cursor at the end after a rewrite.
                mView.et_num.setSelection(mView.et_num.text.toString().length)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
            }
        })
    }

    // Callback contract for the lookup started in changeUI. Success applies the looked-up data,
    // and failure restores the previous selection.
    interface MyCShopDetailListener {
        fun getDataFail()
        fun getDataSuccess(info: GoodsAttrInfoBean?)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Plus stops at mStock with a toast. The setText after an increment goes through the
            // TextWatcher, which derives num again from the text.
            R.id.iv_add ->                 //数量加一
                if (num >= mStock) {
                    ToastUtils.showCenter("超出购买数量！")
                    return
                } else {
                    num++
                    mView.et_num.setText(num.toString())
                }
            // Minus never goes below 1; only typing can bring the quantity to 0.
            R.id.iv_reduce ->                //数量减一
                if (num <= 1) {
                    return
                } else {
                    num--
                    mView.et_num.setText(num.toString())
                }
            R.id.tv_add_shopping_cart -> {
                // Checked here as well as when the button's visibility is set in initData.
                if (bean?.is_promotion_product != "1") {
                    ToastUtils.show("该商品无法加入购物车")
                    return
                }
                if (num <= 0) {
                    return
                }

                // Builds one entry per group holding that group's selected attribute. If several
                // are selected the last one wins; if none is selected, attr_id and attr_name are
                // not assigned.
                val list =
                    java.util.ArrayList<CShopDetailOrderBean.AttrListBean>()
                bean?.attr_group_list?.forEach {
                    val orderSku = CShopDetailOrderBean.AttrListBean()
                    val selectAttr = it.attr_list.filter { it -> it.isSelect }
                    orderSku.attr_group_i = it.attr_group_id
                    orderSku.attr_group_name = it.attr_group_name
                    selectAttr.forEach { attr ->
                        orderSku.attr_id = attr.attr_id
                        orderSku.attr_name = attr.attr_name
                    }
                    list.add(orderSku)
                }
                // The selection travels as a JSON string in attr, with the quantity as a string
                // beside it.
                val gson = GsonBuilder().create()
                val str = gson.toJson(list)
                val addCartRequestBean = AddCartRequestBean()
                addCartRequestBean.attr = str
                addCartRequestBean.num = num.toString()
                addCartFunction(addCartRequestBean)
            }
            // Unlike the cart action, buy-now does not check is_promotion_product.
            R.id.tv_confirm -> {//立即购买
                if (num <= 0) {
                    return
                }

                // Builds a one-element order list holding a single goods entry with this product's
                // id, the quantity and the per-group selection, with mch_id "0". The list goes to
                // orderFunction as JSON.
                val orderSkuList =
                    java.util.ArrayList<CShopDetailOrderBean>()
                val orderSku = CShopDetailOrderBean()
                orderSku.mch_id = "0"
                val mutableList = java.util.ArrayList<CShopDetailOrderBean.GoodsListBean>()
                val goodsListBean = CShopDetailOrderBean.GoodsListBean()
                goodsListBean.num = num.toString()
                goodsListBean.goods_id = bean?.id
                val attrList =
                    java.util.ArrayList<CShopDetailOrderBean.AttrListBean>()
                // Same per-group rule as the cart action: the last selected attribute wins.
                bean?.attr_group_list?.forEach {
                    val attrListBean = CShopDetailOrderBean.AttrListBean()
                    val selectAttr = it.attr_list.filter { it1 -> it1.isSelect }
                    attrListBean.attr_group_i = it.attr_group_id
                    attrListBean.attr_group_name = it.attr_group_name
                    for (attr in selectAttr) {
                        attrListBean.attr_id = attr.attr_id
                        attrListBean.attr_name = attr.attr_name
                    }
                    attrList.add(attrListBean)
                }
                goodsListBean.attr = attrList

                mutableList.add(goodsListBean)
                orderSku.goods_list = mutableList

                orderSkuList.add(orderSku)

                val gson = GsonBuilder().create()
                val str = gson.toJson(orderSkuList)
                orderFunction(str)
            }
            R.id.iv_close -> dismiss()
        }

    }

    // Binds one attribute group per row. Each bind creates a new MyAttrListAdapter over that
    // group's own attr_list, so the selection flags live in the bean data, not in the adapters.
    inner class MyAttrGroupAdapter(list: MutableList<CShopDetailBean.AttrGroupListBean>) :
        BaseQuickAdapter<CShopDetailBean.AttrGroupListBean, BaseViewHolder>(
            R.layout.item_attr_group,
            list
        ) {
        override fun convert(holder: BaseViewHolder, item: CShopDetailBean.AttrGroupListBean) {
            holder.setText(R.id.tv_attr_group_name, item.attr_group_name)
            val rvAttrList = holder.getView<RecyclerView>(R.id.rv_attr_list)
            rvAttrList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter =
                MyAttrListAdapter(item.attr_list)
            adapter.addChildClickViewIds(R.id.lin_contain)
            // Only clicks on lin_contain are registered, so they alone drive selection.
            adapter.setOnItemChildClickListener { adapter1, view, position ->
                if (view.id == R.id.lin_contain) {
                    // Clicking an attribute changes selection only inside its own group. The inner
                    // adapter is refreshed when the lookup succeeds or fails.
                    val list1 = adapter1.data as MutableList<CShopDetailBean.AttrGroupListBean.AttrListBean>
                    // Records the index to restore if the lookup fails; it is -1 when the group
                    // had no selection.
                    lastPosition = list1.indexOfFirst { it.isSelect }

                    //先取消所有子项的选中状态
                    list1.forEach { it.isSelect = false }
                    // The flags change before the lookup, so changeUI reads the new choice when it
                    // builds its label and ids.
                    list1[position].isSelect = true
                    changeUI(adapter1, position)
                }
            }
            rvAttrList.adapter = adapter
        }
    }

    // Renders one attribute chip. Selected chips get the stroke drawable and c_fe6693 text; the
    // others get shape_f5f5f5_radius_3 and c_333 text.
    inner class MyAttrListAdapter(list: MutableList<CShopDetailBean.AttrGroupListBean.AttrListBean>) :
        BaseQuickAdapter<CShopDetailBean.AttrGroupListBean.AttrListBean, BaseViewHolder>(
            R.layout.item_attr_list,
            list
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: CShopDetailBean.AttrGroupListBean.AttrListBean
        ) {
            val txt = holder.getView<TextView>(R.id.tv_attr_list_name)
            if (item.isSelect) {
                holder.itemView.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_fceced_stroke_fe6693_radius_3
                    )
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.c_fe6693))
            } else {
                holder.itemView.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_f5f5f5_radius_3
                    )
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.c_333))
            }
            txt.text = item.attr_name
        }
    }

}
