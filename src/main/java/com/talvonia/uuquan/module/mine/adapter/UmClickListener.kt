/*
 * Click handler that runs the supplied function on every click, whatever view was clicked.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View

class UmClickListener(private val umFunction: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        umFunction.invoke()
    }
}
