/*
 * Shows short toasts through one lazily created Toast shared by both methods, so a new call
 * changes the text of the current toast and shows it again instead of stacking another.
 */
package com.talvonia.uuquan.utils

import android.view.Gravity
import android.widget.Toast

import com.talvonia.uuquan.MyApplication

object ToastUtils {
    private var mToast: Toast? = null

    @JvmStatic
    fun show(content: String?) {

        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.context, content, Toast.LENGTH_SHORT)
        } else {
            mToast?.setText(content)
        }
        // Gravity is set again on every call because showCenter may have moved the shared toast to
        // the center.
        mToast?.setGravity(Gravity.BOTTOM, 0, UIHelper.dip2px(100F))
        mToast?.show()
    }

    @JvmStatic
    fun showCenter(content: String?) {

        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.context, content, Toast.LENGTH_SHORT)
        } else {
            mToast?.setText(content)
        }
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.show()
    }
}
