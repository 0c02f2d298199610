/*
 * On click, puts the store's wechat value on the system clipboard as plain text labelled "copy",
 * then shows a centred toast. The fragment supplies the Activity used to reach the clipboard
 * service.
 */
package com.talvonia.uuquan.module.home.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.utils.ToastUtils

class WechatCopyListener(private val fragment: HomeFragmentV3, private val data: HomeStoreBean) : View.OnClickListener {
    override fun onClick(p0: View?) {
        (fragment.mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "copy",
                data.wechat
            )
        )
        ToastUtils.showCenter("复制成功")
    }
}
