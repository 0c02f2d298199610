/*
 * Shows the user's invite code and a code image decoded from a string, with actions to share a
 * mini-program link, save the image, or close. The invite code is read from the account once, when
 * the dialog is constructed. onCreateView inflates two layouts that show the same title and image:
 * the returned one receives the clicks, and the second is kept only as the source that
 * savePhotoToSDCard writes to storage. Saving is not done in the click handler; it is passed to
 * the caller's OnClickListener with this dialog as the argument.
 */
package com.talvonia.uuquan.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.utils.Util
import com.talvonia.uuquan.utils.WXUtils

import kotlinx.android.synthetic.main.dialog_wechat_code.view.*

/**
 * 描述：微信码界面
 */
class WeChatCodeDialog(
    private val  activity: Activity,
    private val bean: String?, private val listener: OnClickListener)
    : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View
    // Inflated but never returned or attached by this code, and it has no click listeners; it
    // exists only so savePhotoToSDCard has a view to render.
    private lateinit var mViewCopy: View
    private val uucode: String?

    init {
        // Captured once at construction, so a code that changes while the dialog is open is not
        // shown or shared.
        uucode = AccountManager.getInstance().account.uucode
    }

    override fun onStart() {
        super.onStart()
        mWindow?.apply {
            attributes?.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.5f
                // 4 / 5 of the display width, so 1080 pixels gives 864.
                width = UIHelper.getDisplayWidth() * 4 / 5
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_wechat_code, container, false)
        val viewCopy: View = inflater.inflate(R.layout.dialog_wechat_code_copy, container, false)
        mView = view
        mViewCopy = viewCopy
        mView.tv_title.text = String.format("专属邀请码:%s", uucode)
        mViewCopy.tv_title.text = String.format("专属邀请码:%s", uucode)
        // Decoded a single time and loaded into both views, so the shown image and the saved image
        // come from the same bitmap.
        val pictureBitmap = Util.stringtoBitmap(bean)
        Glide.with(this).load(pictureBitmap)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6)).into(mView.iv_wx_code)
        Glide.with(this).load(pictureBitmap)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6)).into(mViewCopy.iv_wx_code)
        initListener()
        return view
    }

    private fun initListener() {
        mView.tv_share.setOnClickListener(this)
        mView.tv_save.setOnClickListener(this)
        mView.iv_close.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                // Passes this dialog to the caller, which decides when the save happens.
                listener.allDownLoad(this)
            }
            R.id.tv_share -> {

                val shareDataBean = ShareDataBean()
                shareDataBean.title = this.resources.getString(R.string.app_name)
                shareDataBean.imageUrl = "https://cdn.example/image/common/index_share.jpg"
                // The invite code goes into the mini-program path's query string, so whoever opens
                // the shared page receives it.
                shareDataBean.path = "pages/index/index?uucode=$uucode"

                WXUtils.shareMiniProgram(this.mContext, shareDataBean)
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }

            else -> {
            }
        }
    }

    // Reads mViewCopy, so it must not be called before onCreateView has run. The file name
    // includes the current time in milliseconds, which keeps repeated saves from reusing the same
    // name. The dialog closes after the call to PictureUtils.
    fun savePhotoToSDCard() {
        val path = mContext.externalCacheDir?.absolutePath
        PictureUtils.savePhotoToSDCard(activity, mViewCopy, path, "uuCode_" + System.currentTimeMillis())
        dismiss()
    }

    // Only the save action goes through this callback; sharing and closing are handled inside the
    // dialog.
    interface OnClickListener {
        fun allDownLoad(dialog: DialogFragment)
    }
}
