/*
 * Wires the confirm and cancel buttons of a custom picker dialog layout to the picker held in
 * adapter.pv. Confirm calls returnData and then dismiss, while cancel only dismisses. If pv is
 * null when a button is clicked, the click does nothing.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.talvonia.uuquan.R

// 日历选择器弹框布局接口
class LossWeightIndexPickerLayout(private val adapter: LossWeightIndexAdapter) : CustomListener {
    override fun customLayout(v: View) {

        val daySure = v.findViewById<TextView>(R.id.daySure)
        val dayCancel = v.findViewById<TextView>(R.id.dayCancel)
        daySure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                adapter.pv?.returnData()
                adapter.pv?.dismiss()
            }
        })
        dayCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                adapter.pv?.dismiss()
            }
        })
    }

}
