/*
 * Handles a picker selection for a sign-up form field by showing the chosen string in the given
 * TextView and storing the chosen index, not the text, as the field's value.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean

class FitnessSignUpPickerListener(
    private val list: List<String>?,
    private val textView: TextView,
    private val data: FitnessSignUpBean.FormBean?
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // A null or empty list leaves the text blank.
        val str = if (list != null && list.size > 0) list[options1] else ""
        textView.text = str
        // For example, picking the third option stores "2".
        data?.value = options1.toString()
    }
}
