/*
 * Builds the sub-user picker from "name phone" labels and stores it in the shared pv reference. On
 * confirm, the chosen label goes into tvChoseSubUser. The id at the same position in the cached
 * subUserBean list becomes the request's ascription_id.
 */
package com.talvonia.uuquan.module.order.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.SubUserBean
import kotlin.jvm.internal.Ref

internal class BOrderAdapterSubUserPicker(private val orderAdapter: BOrderAdapter,
                                          private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>,
                                          private val tvChoseSubUser: TextView,
                                          private val subUserBean: Ref.ObjectRef<SubUserBean?>) :
        (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        // Unlike the express and payment pickers, this picker sets no title text.
        pv.element = OptionsPickerBuilder(orderAdapter.context,
                OnOptionsSelectListener { options1, _, _, _ ->
                    //返回的分别是三个级别的选中位置
                    var tx: String? = ""
                    if (list.isNotEmpty()) {
                        tx = list[options1]
                    }
                    tvChoseSubUser.text = tx
                    // The labels were mapped from subUserBean's list in order, so options1 selects
                    // the matching entry; if the bean or its list is null, the ?: fallback is
                    // stored instead.
                    orderAdapter.requestBean.ascription_id = subUserBean.element?.list?.get(options1)?.id ?: ""
                })
                .setDividerColor(ContextCompat.getColor(orderAdapter.context, R.color.c_line))
                .setSubmitColor(ContextCompat.getColor(orderAdapter.context, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(orderAdapter.context, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build<Any>()
        pv.element?.setPicker(list)
    }
}
