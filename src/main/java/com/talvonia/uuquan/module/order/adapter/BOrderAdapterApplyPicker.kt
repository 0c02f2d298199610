/*
 * Builds the one-column express picker for an order block from a list of display labels and stores
 * it in the shared pv reference, where BOrderAdapterApplyClickListener can show it. On confirm,
 * the chosen label goes into the holder's price text. The entry of expIdList at the same position
 * becomes the address send_id on the adapter's request bean, and the position is saved on bean as
 * choiceIndex. Both list and expIdList are read at options1, so their entries must line up one to
 * one.
 */
package com.talvonia.uuquan.module.order.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean
import kotlin.jvm.internal.Ref

internal class BOrderAdapterApplyPicker(private val bean: OrderSendfreeBean,
                                        private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>,
                                        private val expIdList: List<String>,
                                        private val orderAdapter: BOrderAdapter,
                                        private val holder: BaseViewHolder) :
        (List<String>) -> Unit {

    /**
     * Each call replaces the picker held in pv, so a later tap shows the picker built from the
     * newest list.
     */
    override fun invoke(list: List<String>) {
        pv.element = OptionsPickerBuilder(orderAdapter.context,
                OnOptionsSelectListener { options1, _, _, _ ->
                    //返回的分别是三个级别的选中位置
                    var tx: String? = ""
                    if (list.isNotEmpty()) {
                        tx = list[options1]
                    }
                    holder.setText(R.id.tv_express_price, tx)
                    orderAdapter.requestBean.addressBean.send_id = expIdList[options1]
                    bean.choiceIndex = options1
                })
                .setDividerColor(ContextCompat.getColor(orderAdapter.context, R.color.c_line))
                .setSubmitColor(ContextCompat.getColor(orderAdapter.context, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleText("选择快递")
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(orderAdapter.context, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build<Any>()
        pv.element?.setPicker(list)
    }
}
