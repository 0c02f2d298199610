/*
 * Shows a full-width share sheet at the bottom of the screen for a shop item. It holds the item
 * picture and price, the sharer's avatar, name and invite code, and a code image built from path.
 * The hosting activity, data and listener come in through the constructor, and the current
 * account's uucode is read once when the object is built. onCreate sets the style, onCreateView
 * builds the UI and wires the clicks, and onStart places and dims the window. Taps either share a
 * mini-program link and close, close directly, or hand the fragment to the listener, which can
 * then call savePhotoToSDCard to capture the card view to a file.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.utils.Util
import com.talvonia.uuquan.utils.WXUtils

class MyDetailShareDialog(
    private val activity: Activity,
    private val bean: CShopDetailBean?,
    private val authDataInfo: AuthDataInfo?,
    private val path: String?,
    private val listener: OnClickListener
) : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mView: View
    /**
     * Read once at construction, so an account change while the dialog exists is not seen. The
     * same value feeds both the invite-code label and the share path.
     */
    private val uucode = AccountManager.getInstance().account.uucode

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.BOTTOM
            dimAmount = 0.5f
            width = UIHelper.getDisplayWidth()
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the Dialog is created, so the no-title style and theme take
        // effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.CustomDialog_NoFloating
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(
            R.layout.dialog_my_share,
            container,
            false
        )
        initUI()
        initListener()
        return mView
    }

    private fun initUI() {

        // The border and logo images are fixed remote files, the same for every item.
        Glide.with(mContext)
            .load("https://cdn.example/image/activity/recruit/share_good.png")
            .into(mView.findViewById<ImageView>(R.id.iv_border))
        Glide.with(mContext)
            .load("https://cdn.example/image/activity/recruit/uu.png")
            .into(mView.findViewById<ImageView>(R.id.iv_logo))
        // A null bean, null list or empty pic_list loads null.
        Glide.with(mContext)
            .load(bean?.pic_list?.getOrNull(0)?.pic_url).into(
                mView.findViewById<ImageView>(R.id.iv_detail)
            )

        // A missing price is converted as an empty string rather than null.
        mView.findViewById<TextView>(R.id.tv_price).text = StringUtils.convert(bean?.price ?: "")



        // The whole sharer block, code image included, is skipped when authDataInfo is null. The
        // code image also needs a non-null path.
        authDataInfo?.run {
            Glide.with(mContext)
                .load(avatar)
                .into(mView.findViewById<ImageView>(R.id.iv_head_portrait))
            mView.findViewById<TextView>(R.id.tv_name).text = username
            mView.findViewById<TextView>(R.id.tv_invite_code).text = "邀请码:" + uucode
            path?.run {
                val bitmap =
                    Util.stringtoBitmap(this)
                Glide.with(mContext)
                    .load(bitmap)
                    .into(mView.findViewById<ImageView>(R.id.iv_wx_code))
            }

        }
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_wx).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_wx).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_all_download).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_all_download).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_wx, R.id.iv_wx -> {
                val shareDataBean =
                    ShareDataBean()
                shareDataBean.title = resources.getString(R.string.app_name)
                // Falls back to an empty image URL when the item has no picture.
                shareDataBean.imageUrl = bean?.pic_list?.getOrNull(0)?.pic_url ?: ""
                // The page gets the sharer's uucode and the item id as query parameters, e.g.
                // uucode 123 and id 45 give "...?uucode=123&id=45".
                shareDataBean.path = "pages/mall/goods/detail/detail?uucode=" + uucode + "&id=" + bean?.id
                WXUtils.shareMiniProgram(
                    mContext,
                    shareDataBean
                )
                dismiss()
            }
            R.id.iv_all_download, R.id.tv_all_download -> {
                // Download does not dismiss here. The listener receives this fragment and can call
                // savePhotoToSDCard, which captures the card first and then dismisses.
                listener.allDownLoad(this)
            }
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * The capture reads the card view, so it happens before dismiss. The file is named "uuCode_"
     * plus the current time in milliseconds.
     */
    fun savePhotoToSDCard() {

        // externalCacheDir is null when external storage is unavailable, and then null is passed
        // on as the directory.
        val file_path = mContext.externalCacheDir?.getAbsolutePath()
        PictureUtils.savePhotoToSDCard(
            activity,
            mView.findViewById<ConstraintLayout>(R.id.cl_dialog),
            file_path,
            "uuCode_" + System.currentTimeMillis()
        )

        dismiss()
    }


    /**
     * Lets the host decide how downloading proceeds while the dialog is still open.
     */
    interface OnClickListener {
        fun allDownLoad(dialog: DialogFragment)
    }
}
