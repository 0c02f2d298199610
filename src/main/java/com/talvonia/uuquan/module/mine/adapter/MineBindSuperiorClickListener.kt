/*
 * Click handler that shows a BindSuperiorDialog with two confirm callbacks. The first sends the
 * entered value to the presenter's getUserCodeInfo, and the second sends the code to
 * getBindSuperior. Each call also receives the dialog itself.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

class MineBindSuperiorClickListener(private val adapter: MineFragmentV5Adapter,
                                    private val mineBean: MineBean,
                                    private val holder: BaseViewHolder,
                                    private val checkBindSuperiorBean: CheckBindSuperiorBean?,
                                    private val tocuserBean: TocuserBean?,
                                    private val homeStoreBean: HomeStoreBean?): View.OnClickListener {

    override fun onClick(v: View?) {
        val bindSuperiorDialog = BindSuperiorDialog()
        // Both presenter calls run against adapter.mActivity and pass false as their second
        // argument.
        bindSuperiorDialog.setConfirmListener({
            adapter.p.getUserCodeInfo(adapter.mActivity, false, it, bindSuperiorDialog)
        }, {code ->
            adapter.p.getBindSuperior(adapter.mActivity, false, code, bindSuperiorDialog)
        })
        // Shown through the support fragment manager under the tag "BindSuperiorDialog", so
        // adapter.mActivity must be a FragmentActivity.
        bindSuperiorDialog.show(adapter.mActivity.supportFragmentManager, "BindSuperiorDialog")
    }
}
