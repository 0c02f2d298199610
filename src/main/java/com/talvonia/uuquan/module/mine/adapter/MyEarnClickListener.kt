/*
 * Click handler that opens MyEarnActivity from the adapter's context, whatever view was clicked.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.talvonia.uuquan.module.earn.activity.MyEarnActivity

class MyEarnClickListener(private val adapter: MineFragmentV5Adapter): View.OnClickListener {

    override fun onClick(v: View?) {
        MyEarnActivity.start(adapter.context)
    }
}
