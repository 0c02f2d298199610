/*
 * Builds the payment-method picker for one order group and stores it in the shared pv reference
 * for BOrderAdapterPaymentClickListener to show. Choosing an option shows its label. It also gives
 * every goods entry of item a price request that carries the chosen payment id. The goods ids and
 * totals are then sent as JSON through the adapter's getOrderPrice callback, together with this
 * group's index. The listener passed along refreshes the group's price texts and goods list, and
 * replaces the payment list the adapter shows.
 */
package com.talvonia.uuquan.module.order.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.home.fragment.GoodsBean
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.utils.StringUtils
import kotlin.jvm.internal.Ref

internal class BOrderAdapterPaymentPicker(private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>,
                                          private val tvChosePaymentContent: TextView,
                                          private val money: List<*>,
                                          private val item: OrderInfoBean.ListBeanX,
                                          private val itemAdapter: BOrderItemAdapter,
                                          private val orderAdapter: BOrderAdapter,
                                          private val holder: BaseViewHolder,
                                          private val index: Int) :
        (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        pv.element = OptionsPickerBuilder(orderAdapter.context,
                OnOptionsSelectListener { options1, _, _, _ ->
                    //返回的分别是三个级别的选中位置
                    var tx: String? = ""
                    if (list.isNotEmpty()) {
                        tx = list[options1]
                    }
                    tvChosePaymentContent.text = tx
                    val goodsList = arrayListOf<GoodsBean>()
                    //选择支付方式后 需要请求价格
                    item.list?.forEach {
                        // money is read at the same position as list, so the label at options1
                        // must describe the OrderPriceBean at that position in money; any other
                        // element type there makes the cast fail.
                        it.requestBean = OrderPayPriceRequestBean(it.id, it.total,
                                (money[options1] as OrderPayPriceBean.OrderPriceBean).id)
                        // goodsList receives one GoodsBean per goods entry, with only id and total
                        // set, and that list is what gets serialised to JSON.
                        GoodsBean().apply {
                            id = it.id
                            total = it.total
                            goodsList.add(this)
                        }
                    }
                    orderAdapter.getOrderPrice.invoke(GsonBuilder().create().toJson(goodsList), index, object : BOrderAdapter.ChangeTotalPriceListener {
                        override fun onRefreshPrice() {
                            // Both texts are filled from item.total as it stands when this
                            // callback runs.
                            holder.setText(R.id.tv_no_freight, StringUtils.convert(item.total))
                            holder.setText(R.id.tv_need_pay, StringUtils.convert(item.total))
                            itemAdapter.notifyDataSetChanged()
                        }

                        override fun onRefreshPayment(bean: OrderInfoBean) {
                            // Payment entries with a total of zero or less are dropped before the
                            // payment adapter's list is replaced; if paymentAdapter is null,
                            // nothing happens.
                            orderAdapter.paymentAdapter?.setList(bean.order_price.filter {
                                it.total > 0
                            })
                        }
                    })

                })
                .setDividerColor(ContextCompat.getColor(orderAdapter.context, R.color.c_line))
                .setSubmitColor(ContextCompat.getColor(orderAdapter.context, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleText("选择支付方式")
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(orderAdapter.context, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build<Any>()
        pv.element?.setPicker(list)
    }
}
