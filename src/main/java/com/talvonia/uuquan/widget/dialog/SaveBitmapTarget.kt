/*
 * Glide target that, once a bitmap loads, writes it to the dialog's external cache directory as
 * uuImg_ plus the current milliseconds. It then dismisses that dialog. The internal constructor
 * limits creation to this module.
 */
package com.talvonia.uuquan.widget.dialog

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.utils.PictureUtils

class SaveBitmapTarget internal constructor(private val dialog: BatchOrderInfoDialog) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val sdCardDir = dialog.mContext.externalCacheDir?.absolutePath
        PictureUtils.saveBitmapToSDCard(
            dialog.hostActivity,
            resource,
            sdCardDir,
            "uuImg" + "_" + System.currentTimeMillis()
        )
        dialog.dismiss()
    }
}
