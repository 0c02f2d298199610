/*
 * Centred dialog asking for an invite code before a purchase. The goods thumbnail URL travels as a
 * plain argument string and is shown above the code field. Confirm has two states, kept in isSet.
 * Before setView, it checks the trimmed code and passes it to the listener without closing. After
 * setView, it only closes the dialog.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 * Invite-code entry shown before buying goods that need one: the goods picture, a code field and a
 * confirm button that hands the code to the listener (which sends api/mt/setcode). setView switches
 * to the accepted state once the server took the code.
 */
class MyInviteCodeDialog : BaseDialogFragment(), View.OnClickListener {
    private var goodsThumb: String? = null
    private lateinit var mView: View
    private var mListener: DialogListener? = null
    /**
     * False until setView runs; confirm reads it to choose between sending the code and closing.
     */
    private var isSet = false

    interface DialogListener {
        fun onConfirmClick(code: String?, dialog: Dialog?)
    }

    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate; a missing argument leaves goodsThumb null, and Glide
        // then shows only the placeholder.
        goodsThumb = arguments?.getString(TAG_THUMB)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            // 9/10 of the display width; for example, 1080 * 9 / 10 = 972 px.
            width = UIHelper.getDisplayWidth() * 9 / 10
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_invite_code_dialog, container, false)
        Glide.with(this).load(goodsThumb)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(mView.findViewById<ImageView>(R.id.iv_goods))
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        return mView
    }

    /**
     * The code was accepted: the field is locked and confirm now only closes the dialog.
     */
    fun setView() {
        // This must be called after onCreateView, because mView is lateinit and reading it earlier
        // throws. Calling it twice repeats the same writes.
        isSet = true
        mView.findViewById<EditText>(R.id.et_code).isEnabled = false
        mView.findViewById<TextView>(R.id.tv_tip).text = "邀请码验证成功"
        mView.findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.tv_confirm).text = "确定"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_confirm -> {
                if (isSet) {
                    dismiss()
                    return
                }
                // Trimming makes spaces-only input count as empty: "  " shows the prompt toast and
                // nothing is sent.
                val code = mView.findViewById<EditText>(R.id.et_code).text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入邀请码")
                } else {
                    // The keyboard is hidden before the callback. The dialog stays open, so a
                    // rejected code can be edited and sent again.
                    hideSoftInput()
                    // dialog may be null here, and with no listener set the code goes nowhere.
                    mListener?.onConfirmClick(code, dialog)
                }
            }
        }
    }

    companion object {
        private const val TAG_THUMB = "goods_thumb"

        @JvmStatic
        fun newInstance(goods_thumb: String?) = MyInviteCodeDialog().apply {
            arguments = Bundle().apply { putString(TAG_THUMB, goods_thumb) }
        }
    }
}
