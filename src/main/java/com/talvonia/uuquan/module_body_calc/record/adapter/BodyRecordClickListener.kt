/*
 * Click handler for one body-record list row; it ignores the clicked view and hands the row's id
 * to the adapter.
 */
package com.talvonia.uuquan.module_body_calc.record.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo

/**
 * 记录 - 列表Item点击监听
 */
internal class BodyRecordClickListener(
    private val bean: BodyRecordInfo.ListBean,
    private val adapter: BodyRecordAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each click reports only the row bean's id, so the adapter's listener must find the
        // record by that id.
        adapter.listener.invoke(bean.getId())
    }
}
