/*
 * Binds StoreItemBean entries into item_goods_type cells of a two-column grid. Each cell shows the
 * name, a price passed through StringUtils.convert, and a cover with 5dp rounded top corners over
 * a grey placeholder. All margins come from the adapter position, so the spacing assumes the cells
 * fill the two columns in order.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.StoreItemBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation

class GoodsTypeAdapter(data: MutableList<StoreItemBean.ListBean>) :
    BaseQuickAdapter<StoreItemBean.ListBean, BaseViewHolder>(R.layout.item_goods_type, data) {

    override fun convert(holder: BaseViewHolder, item: StoreItemBean.ListBean) {
        val head = holder.itemView
        val layoutParams = head.layoutParams as RecyclerView.LayoutParams

        // Positions 0 and 1 form the first row and get a 10dp top margin; every later position
        // gets 0, which also resets recycled holders.
        layoutParams.topMargin = if (holder.adapterPosition <= 1) UIHelper.dip2px(10f) else 0

        // Even positions form the left column with 10dp on the left and 5dp on the right, and odd
        // ones mirror it. For example, position 3 gets 5dp on the left and 10dp on the right, so
        // neighbouring cells share a 10dp gap.
        if (holder.adapterPosition % 2 == 0) {
            layoutParams.leftMargin = UIHelper.dip2px(10f)
            layoutParams.rightMargin = UIHelper.dip2px(5f)
        } else {
            layoutParams.leftMargin = UIHelper.dip2px(5f)
            layoutParams.rightMargin = UIHelper.dip2px(10f)
        }

        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_price, StringUtils.convert(item.price))

        val transformation = RoundedCornersTransformation(
            UIHelper.dip2px(5f),
            0,
            RoundedCornersTransformation.CornerType.TOP
        )

        val multi = MultiTransformation(CenterCrop(), transformation)
        val options = RequestOptions().transform(multi).placeholder(R.color.c_e6e6e6)
        Glide.with(context)
            .load(item.pic_url)
            .apply(options)
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }

}
