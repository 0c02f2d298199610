/*
 * Centred contact card for one team member. newInstance stores the member as Gson JSON in the
 * arguments, and onCreate restores it before the view is built. The view then fills in the avatar,
 * name and phone, each blank when the member or the field is null. Call hands the phone to
 * CommonUtils.callPhone and closes the card; copy puts the phone on the clipboard and keeps the
 * card open; the close icon only dismisses.
 */
package com.talvonia.uuquan.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.team.entity.MtInfo
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 * Contact card of a team member (referrer or counselor): avatar, name and phone, with call and
 * copy actions.
 */
class MtTeamDialog : BaseDialogFragment(), View.OnClickListener {
    private var info: MtInfo? = null
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so info is ready for onCreateView. Missing arguments
        // leave info null, and every field then shows empty.
        info = Gson().fromJson(arguments?.getString(TAG_INFO), MtInfo::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            // Multiplying before the integer division keeps the width exact: a 1080 px display
            // gives 1080 * 3 / 4 = 810 px.
            width = UIHelper.getDisplayWidth() * 3 / 4
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.dialog_mt_team, container, false)
        // The avatar is cropped to a circle and shows the c_e6e6e6 color while loading or when the
        // URL is null.
        Glide.with(this).load(info?.avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.color.c_e6e6e6))
            .into(mView.findViewById<ImageView>(R.id.iv_head_portrait))
        mView.findViewById<TextView>(R.id.tv_name).text = info?.nickname ?: ""
        mView.findViewById<TextView>(R.id.tv_phone).text = info?.phone ?: ""
        mView.findViewById<TextView>(R.id.tv_call).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_copy).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_call -> {
                // The phone may be null when no member was passed; the card closes right after the
                // call is handed off.
                CommonUtils.callPhone(mContext, info?.phone)
                dismiss()
            }
            R.id.tv_copy -> {
                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The card stays open after copying, so the user can still tap call. The clip text
                // is the member's phone as passed in.
                cm.setPrimaryClip(ClipData.newPlainText("copy", info?.phone))
                ToastUtils.showCenter("复制成功")
            }
            R.id.iv_close -> dismiss()
        }
    }

    companion object {
        private const val TAG_INFO = "mt_info"

        @JvmStatic
        fun newInstance(info: MtInfo?) = MtTeamDialog().apply {
            arguments = Bundle().apply { putString(TAG_INFO, Gson().toJson(info)) }
        }
    }
}
