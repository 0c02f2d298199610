/*
 * Handles a tap on the express-choice control by hiding the soft keyboard and showing whatever
 * picker BOrderAdapterApplyPicker has stored in the shared pv reference.
 */
package com.talvonia.uuquan.module.order.adapter

import android.app.Activity
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.utils.AppManager
import kotlin.jvm.internal.Ref

internal class BOrderAdapterApplyClickListener(private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>,
                                               private val orderAdapter: BOrderAdapter,
                                               private val holder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        AppManager.getInstance().hideSoftKeyBoard(orderAdapter.context as Activity)
        // While pv.element is still null, before the picker has been built, the tap shows nothing.
        pv.element?.show()
    }
}
