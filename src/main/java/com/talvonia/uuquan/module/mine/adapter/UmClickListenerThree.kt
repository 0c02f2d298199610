/*
 * Click handler that runs the supplied function on every click, and never reads the clicked view.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View

class UmClickListenerThree(private val umFunction: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        umFunction.invoke()
    }
}
