/*
 * Quick adapter over BaseBean items with layout id 0 and no initial data. convert binds nothing.
 */
package com.talvonia.uuquan.module.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.base.BaseBean

class EmptyAdapter : BaseQuickAdapter<BaseBean, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: BaseBean) {

    }
}
