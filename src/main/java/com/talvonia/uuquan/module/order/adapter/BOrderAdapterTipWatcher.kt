/*
 * Updates tvTip with how many characters remain out of 50 each time the watched text changes.
 */
package com.talvonia.uuquan.module.order.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class BOrderAdapterTipWatcher constructor(private val tvTip: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // For example, 12 typed characters give 38, and more than 50 characters give a negative
        // count.
        val xdf = 50 - s.length
        tvTip.text = "剩余" + xdf + "字"
    }
}
