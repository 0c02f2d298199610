/*
 * Click handler that builds a navigation descriptor for the store order list, with go_type "2" and
 * status "0" in its parameters, then passes it to SecondPageListener to open that page.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.talvonia.uuquan.module.GoInterfaceBean
import com.talvonia.uuquan.utils.SecondPageListener

class MineOrderClickListener(private val adapter: MineFragmentV5Adapter): View.OnClickListener {

    override fun onClick(v: View?) {
        val goInterfaceBean = GoInterfaceBean()
        goInterfaceBean.go_type = "2"
        goInterfaceBean.go_uri = "module_store_orderList"
        val goParamBean = GoInterfaceBean.GoParamBean()
        goParamBean.status = "0"
        goInterfaceBean.go_param = goParamBean
        SecondPageListener(adapter.context, goInterfaceBean).onClick(null)
    }
}
