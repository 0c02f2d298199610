/*
 * Binds each earnings entry to a row by loading the avatar as a circle-cropped image and setting
 * the username, then choosing the rest of the row from the index fixed at construction. Index 0
 * shows the phone and time views and fills in the level, payment time, a fixed description and the
 * amount with a leading plus sign. Index 1 hides both views and puts the mobile number in the
 * description view.
 */
package com.talvonia.uuquan.module.earn.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.earn.entity.EarningsListBean

class MyEarnAdapter(private val index: Int, data: MutableList<EarningsListBean.ListBean>) :
    BaseQuickAdapter<EarningsListBean.ListBean, BaseViewHolder>(R.layout.layout_my_earn, data) {
    override fun convert(holder: BaseViewHolder, item: EarningsListBean.ListBean) {
        // The placeholder drawable shows in the image view while the avatar is loading.
        Glide.with(context)
            .load(item.avatar)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.shape_fde0e9_circle)
            )
            .into(holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.tv_username, item.username)
        // For any index other than 0 or 1, only the avatar and username are set. A recycled row
        // then keeps the visibility and text it had before.
        when (index) {
            0 -> {
                holder.setGone(R.id.tv_phone, false)
                holder.setGone(R.id.tv_time, false)

                holder.setText(R.id.tv_level,item.cs_level_title)

                holder.setText(R.id.tv_pay_time, item.pay_time)
                holder.setText(R.id.tv_describe, "完成支付订单")
                holder.setText(R.id.tv_money, "+" + item.money)

            }
            1 -> {
                // The description view is reused here to show the mobile number instead of the
                // fixed text used for index 0.
                holder.setGone(R.id.tv_phone, true)
                holder.setText(R.id.tv_describe, item.mobile)
                holder.setGone(R.id.tv_time, true)
                holder.setText(R.id.tv_time, item.createtime)

            }
        }
    }


}
