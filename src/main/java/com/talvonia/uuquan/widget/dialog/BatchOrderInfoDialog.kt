/*
 * Centered dialog that shows a batch order's details and a QR image. It also fills a hidden twin
 * layout with the same data so the twin can be saved as a picture. onCreateView inflates both
 * layouts, copies the order fields into each, and loads bean.img as a bitmap that feeds both image
 * views. The save button passes the dialog to the listener. The listener can then call
 * savePhotoToSDCard to write the twin into the external cache directory and close the dialog.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.UIHelper

class BatchOrderInfoDialog(
    val hostActivity: Activity,
    private val bean: BatchOrderInfoBean,
    private val listener: WeChatCodeDialog.OnClickListener
) : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mView: View
    /**
     * This view is inflated but never attached to the window. savePhotoToSDCard writes it out, so
     * it must stay in step with mView.
     */
    private lateinit var mViewCopy: View

    override fun onStart() {
        super.onStart()
        val attributes = mWindow?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.dimAmount = 0.5F
        // The width is nine tenths of the display width, for example 972 px on a 1080 px screen.
        attributes?.width = UIHelper.getDisplayWidth() * 9 / 10
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedinstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.dialog_batch_order_info, container, false)
        mViewCopy = inflater.inflate(R.layout.dialog_batch_order_info_copy, container, false)
        val info = bean.info
        mView.findViewById<TextView>(R.id.tv_nickname).text = info.nickname
        mView.findViewById<TextView>(R.id.tv_puusername).text = info.puusername
        mView.findViewById<TextView>(R.id.tv_punickname).text = info.punickname
        mView.findViewById<TextView>(R.id.tv_mtunorder_no).text = info.mtunorder_no
        // The price gets a 元 suffix, so 12.5 becomes "12.5元".
        mView.findViewById<TextView>(R.id.tv_price).text = "${info.price}元"
        mViewCopy.findViewById<TextView>(R.id.tv_nickname).text = info.nickname
        mViewCopy.findViewById<TextView>(R.id.tv_puusername).text = info.puusername
        mViewCopy.findViewById<TextView>(R.id.tv_punickname).text = info.punickname
        mViewCopy.findViewById<TextView>(R.id.tv_mtunorder_no).text = info.mtunorder_no
        mViewCopy.findViewById<TextView>(R.id.tv_price).text = "${info.price}元"
        // Only the first goods entry is named, followed by bean.info.goods_num; a first item "Pen"
        // with goods_num 4 reads "Pen x4". With no goods, the text is left as the layout sets it.
        if (!ListUtils.isEmpty(bean.goods)) {
            val itemName = "${bean.goods[0].name} x${bean.info.goods_num}"
            mView.findViewById<TextView>(R.id.tv_goods_name).text = itemName
            mViewCopy.findViewById<TextView>(R.id.tv_goods_name).text = itemName
        }

        Glide.with(this)
            .asBitmap()
            .load(bean.img)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The visible view gets the bitmap through Glide, while the twin gets it set
                    // directly. Until loading completes, a saved picture has no QR image.
                    Glide.with(hostActivity)
                        .load(resource)
                        .into(mView.findViewById<ImageView>(R.id.iv_qr_code))

                    mViewCopy.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(resource)
                }

            })

        initListener()
        return mView
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_save -> {
                // The dialog passes itself so the listener can start saving.
                listener.allDownLoad(this)
            }
        }
    }

    fun savePhotoToSDCard() {
        // externalCacheDir can be null, and then null is passed on. The file name is uuCode_ plus
        // the current epoch milliseconds.
        val sdCardDir = mContext.externalCacheDir?.absolutePath
        PictureUtils.savePhotoToSDCard(
            hostActivity,
            mViewCopy,
            sdCardDir,
            "uuCode" + "_" + System.currentTimeMillis()
        )
        dismiss()
    }
}
