/*
 * Shows a modal consent dialog whose body text is put together from five fixed fragments, two of
 * which are tappable links that open an in-app web page. onCreateView appends the fragments one
 * after another and tracks a running offset so that each color span and link span covers exactly
 * its own fragment. The dialog cannot be cancelled, so it only closes through the two buttons, and
 * those hand the live Dialog to the listener passed in the constructor, which decides what happens
 * next.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.ShowHtml5Activity
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.fragment_authority_dialog.view.*

/**
 * 用户协议与隐私政策授权弹窗
 */
class AuthorityDialog(private val mListener: DialogListener? = null): BaseDialogFragment() {

    // Left is the decline button and right is the agree button; neither path dismisses the dialog
    // here, so the implementation has to.
    interface DialogListener {
        fun onDialogRightClick(dialog: Dialog)
        fun onDialogLeftClick(dialog: Dialog)
    }

    val tv1 = "请你务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供商城购物、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看你的授权。你可阅读"
    val tv2 = "《用户协议》"
    val tv3 = "和"
    val tv4 = "《隐私政策》"
    val tv5 = "了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。"

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.dimAmount = 0.5f
            // Five sixths of the display width, e.g. 900px on a 1080px display.
            attributes.width = UIHelper.getDisplayWidth() * 5 / 6
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Back presses and outside taps are ignored, so a choice can only be made through one of
        // the two buttons.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_authority_dialog, container, false)
        val tvContent: TextView = root.findViewById(R.id.tv_content)
        // Without LinkMovementMethod the TextClick spans would never receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        builder.append(tv1)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_333)), 0, 0 + tv1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // temp is the start offset of the next fragment. The first link spans [tv1.length,
        // tv1.length + 6), "和" takes one character, and so the second link starts at tv1.length +
        // 7.
        var temp = 0 + tv1.length
        builder.append(tv2)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_fe6693)), temp, temp + tv2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(TextClick("1"), temp, temp + tv2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        temp += tv2.length
        builder.append(tv3)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_333)), temp, temp + tv3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        temp += tv3.length
        builder.append(tv4)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_fe6693)), temp, temp + tv4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(TextClick("2"), temp, temp + tv4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        temp += tv4.length
        builder.append(tv5)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_333)), temp, temp + tv5.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        root.tv_content.text = builder

        // The null check guards the dialog!! below; with no listener, the tap does nothing.
        root.tv_no_agree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dialog != null) {
                    mListener?.onDialogLeftClick(dialog!!)
                }
            }
        })
        root.tv_agree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dialog != null) {
                    mListener?.onDialogRightClick(dialog!!)
                }
            }
        })
        return root
    }

    // status picks which page to open: "1" opens the user agreement and "2" the privacy policy,
    // and any other value does nothing.
    inner class TextClick(private val status: String): ClickableSpan() {
        override fun onClick(widget: View) {
            when (status) {
                "1" -> ShowHtml5Activity.start(mContext, "用户协议", "https://app.example/static/reg_info.html")
                "2" -> ShowHtml5Activity.start(mContext, "隐私政策", "https://app.example/static/in.html")
            }
        }
    }
}
