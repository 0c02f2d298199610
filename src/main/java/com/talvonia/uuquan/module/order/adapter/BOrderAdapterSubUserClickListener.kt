/*
 * Opens the sub-user picker on tap and keeps the sub-user data after the first non-empty result.
 * While subUserBean is empty, a tap asks the adapter's getSubUser callback for data. On success
 * each entry becomes a "name phone" label, the bean is stored, initPicker builds the picker and
 * the picker is shown. Later taps just hide the keyboard and show the picker already built.
 */
package com.talvonia.uuquan.module.order.adapter

import android.app.Activity
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class BOrderAdapterSubUserClickListener(private val orderAdapter: BOrderAdapter,
                                                 private val subUserBean: Ref.ObjectRef<SubUserBean?>,
                                                 private val initPicker: BOrderAdapterSubUserPicker,
                                                 private val pv: Ref.ObjectRef<OptionsPickerView<Any>?>) : View.OnClickListener {

    override fun onClick(p0: View) {
        if (subUserBean.element == null) {
            //请求接口

            orderAdapter.getSubUser.invoke(object : BOrderAdapter.GetSubUserListener {
                override fun onSuccess(bean: SubUserBean) {
                    //隐藏键盘
                    AppManager.getInstance().hideSoftKeyBoard(orderAdapter.context as Activity)
                    val list = bean.list.map { it.name + " " + it.phone }
                    // An empty list only shows a toast and leaves subUserBean null, so the next
                    // tap sends the request again.
                    if (ListUtils.isEmpty(list)) {
                        ToastUtils.show("您没有下级代理")
                        return
                    }
                    subUserBean.element = bean
                    initPicker.invoke(list)
                    //显示
                    pv.element?.show()
                }
            })
        } else {
            AppManager.getInstance().hideSoftKeyBoard(orderAdapter.context as Activity)
            pv.element?.show()
        }
    }
}
