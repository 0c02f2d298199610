/*
 * Click listener for the payment-method control: it hides the soft keyboard through the adapter's
 * context, which must be an Activity for the cast to succeed, and then shows the picker held in
 * pv.
 */
package com.talvonia.uuquan.module.order.adapter

import android.app.Activity
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.utils.AppManager
import kotlin.jvm.internal.Ref

internal class BOrderAdapterPaymentClickListener(private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>,
                                                 private val item: OrderInfoBean.ListBeanX,
                                                 private val itemAdapter: BOrderItemAdapter,
                                                 private val orderAdapter: BOrderAdapter,
                                                 private val holder: BaseViewHolder,
                                                 private val index: Int) : View.OnClickListener {

    override fun onClick(p0: View) {
        AppManager.getInstance().hideSoftKeyBoard(orderAdapter.context as Activity)
        // Nothing is shown while pv.element is null, that is, before BOrderAdapterPaymentPicker
        // has stored a picker there.
        pv.element?.show()
    }
}
