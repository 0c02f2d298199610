/*
 * Runs the wrapped function only when the current account's access_token is non-empty; otherwise
 * it does nothing.
 */
package com.talvonia.uuquan.module.home.fragment

import android.text.TextUtils
import com.talvonia.uuquan.account.AccountManager

class StoreInfoRunnable(private val func:()->Unit):Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(AccountManager.getInstance().account.access_token)) {
            func.invoke()
        }
    }
}
