/*
 * Shows a generic notice with a caller-supplied title, body and optional logo in a centered,
 * dimmed window. onCreateView binds the constructor values into the inflated layout and wires the
 * close and agree views. Both views simply dismiss, so the dialog reports no choice back to the
 * caller.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.dialog_my_notice.view.*

class MyNoticeDialog(private val title: String, private val content: String, private val logoUrl: String = "") : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.dimAmount = 0.5f
            // The width is 90% of the display, for example 1080 px gives 972 px.
            it.width = UIHelper.getDisplayWidth() * 9 / 10
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.dialog_my_notice, container, false)
        mView.tv_title.text = title
        mView.tv_content.text = content
        // The default empty logoUrl counts as no logo, and GONE removes the image from the layout
        // so it takes no space. A non-empty URL is loaded by Glide bound to this fragment's
        // lifecycle.
        if (TextUtils.isEmpty(logoUrl)) {
            mView.iv_logo.visibility = View.GONE
        } else {
            // Visibility is set explicitly in both branches, so the outcome never depends on the
            // layout's default.
            mView.iv_logo.visibility = View.VISIBLE
            Glide.with(this)
                    .load(logoUrl)
                    .into(mView.iv_logo)
        }
        initListener()
        return mView
    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.tv_agree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Agree and close behave the same way here. Agreeing is only an acknowledgement with
            // no callback.
            R.id.iv_close,
            R.id.tv_agree -> {
                dismiss()
            }
        }
    }
}
