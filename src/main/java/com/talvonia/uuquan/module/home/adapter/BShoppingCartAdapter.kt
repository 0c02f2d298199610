/*
 * Renders the dealer cart as one flat list whose rows are typed as group heads, goods rows, an
 * overdue head and overdue goods rows. init binds each type to its layout, and convert fills a row
 * from the headBean, listBean or overdueBean on the BShoppingCartMutable item. Clicks on
 * checkboxes, quantity buttons, delete and the goods picture go to separate listener objects, each
 * given the bean, the needed views, this adapter and the holder. checkClick and deleteClick are
 * public properties those listeners can reach through the adapter.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Paint
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.utils.StringUtils

/**
 * The dealer cart: a checkable head per goods group, its goods rows with quantity buttons and a
 * delete button, then the goods no longer on sale under their own head.
 */
class BShoppingCartAdapter(
    data: MutableList<BShoppingCartMutable>,
    val checkClick: () -> Unit,
    val deleteClick: (OrderInfoBean.ListBeanX.ListBean) -> Unit
) : BaseMultiItemQuickAdapter<BShoppingCartMutable, BaseViewHolder>(data) {

    /**
     * Four types, four layouts; overdue heads and overdue goods get layouts of their own.
     */
    init {
        addItemType(BShoppingCartMutable.Head, R.layout.item_b_shopping_cart_head)
        addItemType(BShoppingCartMutable.Item, R.layout.item_b_shopping_cart)
        addItemType(BShoppingCartMutable.overdueHead, R.layout.item_b_shopping_cart_overdue_head)
        addItemType(BShoppingCartMutable.overdueItem, R.layout.item_b_shopping_cart_overdue)
    }

    override fun convert(holder: BaseViewHolder, item: BShoppingCartMutable) {
        // overdueHead has no branch, so its layout is shown as inflated with nothing bound.
        when (holder.itemViewType) {
            BShoppingCartMutable.Head -> {
                // A head row without a headBean is left unbound.
                val head = item.headBean ?: return
                val cb = holder.getView<CheckBox>(R.id.cb_check_all)
                // The box is set from the bean on every bind, and a new listener replaces the old
                // one for this row.
                cb.isChecked = head.isCheck
                cb.setOnClickListener(CheckAllClickListener(head, cb, this, holder))
            }
            BShoppingCartMutable.Item -> {
                val bean = item.listBean ?: return
                Glide.with(context).load(bean.thumb).placeholder(R.color.c_e6e6e6)
                    .into(holder.getView<ImageView>(R.id.iv_goods))
                holder.setText(R.id.tv_title, bean.title)
                // Shows spec/unit with a missing part as empty text; for example, spec "500g" and
                // no unit gives "500g/".
                holder.setText(R.id.tv_spec, "${bean.spec ?: ""}/${bean.unit ?: ""}")
                // A null price is passed as "0", so StringUtils.convert always receives a string.
                holder.setText(R.id.tv_price, StringUtils.convert(bean.prices ?: "0"))
                val tvOriginalPrice = holder.getView<TextView>(R.id.tv_original_price)
                tvOriginalPrice.text = "¥${bean.originalprice ?: ""}"
                // Assigns the paint flags outright rather than adding to them, giving a
                // struck-through, anti-aliased original price.
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                val cb = holder.getView<CheckBox>(R.id.cb_check)
                cb.isChecked = bean.isCheck
                cb.setOnClickListener(CheckItemClickListener(bean, cb, this, holder))
                val tvNum = holder.getView<TextView>(R.id.tv_num)
                // total is the quantity, an int, so it is turned into text for the counter.
                tvNum.text = bean.total.toString()
                // The minus and plus listeners get tvNum so they can change the shown count on
                // this row.
                holder.getView<ImageView>(R.id.iv_minus).setOnClickListener(MinusClickListener(bean, tvNum, this, holder))
                holder.getView<ImageView>(R.id.iv_plus).setOnClickListener(PlusClickListener(bean, tvNum, this, holder))
                holder.getView<TextView>(R.id.tv_delete).setOnClickListener(DeleteClickListener(bean, this, holder))
                holder.getView<ImageView>(R.id.iv_goods).setOnClickListener(GoodsDetailClickListener(bean, this, holder))
            }
            // Overdue rows show only a picture and a title, with no check, quantity or delete
            // controls.
            BShoppingCartMutable.overdueItem -> {
                val overdue = item.overdueBean ?: return
                Glide.with(context).load(overdue.thumb).placeholder(R.color.c_e6e6e6)
                    .into(holder.getView<ImageView>(R.id.iv_goods))
                holder.setText(R.id.tv_title, overdue.title)
            }
        }
    }
}
