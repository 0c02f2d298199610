/*
 * Click handler that opens MineSettingActivity from the adapter's context. It passes along the
 * CheckBindSuperiorBean it was built with, which may be null.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.mine.activity.MineSettingActivity
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module.mine.entity.TocuserBean

class OpenMineSettingAltListener(private val adapter: MineFragmentV5Adapter,
                              private val mineBean: MineBean,
                              private val holder: BaseViewHolder,
                              private val checkBindSuperiorBean: CheckBindSuperiorBean?,
                              private val tocuserBean: TocuserBean?,
                              private val homeStoreBean: HomeStoreBean?): View.OnClickListener {

    override fun onClick(v: View?) {
        // The bean is passed on as it is, null included, so the nullable parameter of
        // MineSettingActivity.start must accept a missing value.
        MineSettingActivity.start(adapter.context, checkBindSuperiorBean)
    }
}
