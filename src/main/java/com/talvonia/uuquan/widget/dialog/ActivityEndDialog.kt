/*
 * Shows a centered, dimmed pop-up with an activity result (a message plus first and last weight)
 * and then switches in place to a second panel when the caller reports a logged ending.
 * newInstance serializes the ActivityEndBean to JSON in the arguments, onCreate parses it back,
 * and onCreateView inflates the layout and fills it through initData. The confirm button only
 * calls the registered listener; the caller then calls setEndLogSuccess, which hides the info
 * panel, shows the log panel and wires its own dismiss button. mView is set in onCreateView, so
 * setEndLogSuccess must run only after the view exists.
 */
package com.talvonia.uuquan.widget.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.MyApplication
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean
import com.talvonia.uuquan.module.fitness.entity.EndLogBean
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.LinearGradientFontSpan
import kotlinx.android.synthetic.main.fragment_activity_end_dialog.view.*

class ActivityEndDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * The bean travels as a JSON string under "tag_detail" so it fits in a Bundle; onCreate
         * reads the same key, so the two must change together.
         */
        fun newInstance(data: ActivityEndBean): ActivityEndDialog {
            val dialog = ActivityEndDialog()
            val bundle = Bundle()
            val gson = GsonBuilder().create()
            bundle.putString("tag_detail", gson.toJson(data))
            dialog.arguments = bundle
            return dialog
        }
    }

    private var bean: ActivityEndBean? = null
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsing happens before super.onCreate, so bean is already set by the time onCreateView
        // and initData read it.
        val jsonStr = arguments?.get("tag_detail") as String?
        bean = Gson().fromJson(jsonStr, ActivityEndBean::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // mWindow comes from BaseDialogFragment; when it is null none of the layout settings or
        // the dim flag are applied.
        val window = mWindow
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                params.gravity = Gravity.CENTER
                params.dimAmount = 0.5f
                // Full display width, so the background width below is worked out from the same
                // value minus its 40dp side margin.
                params.width = UIHelper.getDisplayWidth()
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_activity_end_dialog, container, false)
        initData()
        initListener()
        return mView
    }

    // Starts with the info panel shown and the log panel gone; setEndLogSuccess later reverses
    // both.
    private fun initData() {
        mView.cl_end_log_info.visibility = View.VISIBLE
        mView.cl_end_log.visibility = View.GONE

        //背景
        Glide.with(mContext).asBitmap()
            .load("https://assets.example/image/health/popup_box2.png")
            .into(object : SimpleTarget<Bitmap>() {
                // The first load is only used to read the image's aspect ratio and size iv_bg
                // before the second load fills it. For a 600x300 image, a 1080px display and 40dp
                // = 120px, the height is (1080 - 120) * 0.5 = 480px.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imgScale = resource.height.toFloat() / resource.width
                    val imgHeight =
                        ((UIHelper.getDisplayWidth() - UIHelper.dip2px(40f)) * imgScale).toInt()
                    val layoutParams = mView.iv_bg.layoutParams
                    layoutParams.height = imgHeight
                    Glide.with(mContext)
                        .load("https://assets.example/image/health/popup_box2.png")
                        .apply(
                            RequestOptions()
                                .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_activity_end_bg))
                        )
                        .into(mView.iv_bg)
                }
            })

        //题目
        mView.tv_title.text = "亲爱的家人：\n${bean?.msg}"
        //重量
        mView.tv_initial_weight.text = "${bean?.first_weight}kg"
        mView.tv_end_weight.text = "${bean?.last_weight}kg"

        //重量图片
        Glide.with(mContext)
            .load("https://assets.example/image/health/popup_weight_init.png")
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(R.color.c_e6e6e6)
            )
            .into(mView.iv_initial)
        Glide.with(mContext)
            .load("https://assets.example/image/health/popup_weight_end.png")
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(R.color.c_e6e6e6)
            )
            .into(mView.iv_end)
    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.btn_confirm.setOnClickListener(this)
        mView.btn_cancel.setOnClickListener(this)
    }

    // Close and cancel dismiss the dialog, but confirm leaves it open so the listener's result can
    // be shown through setEndLogSuccess.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close, R.id.btn_cancel -> dismiss()
            R.id.btn_confirm -> confirmListener?.invoke()
        }
    }

    // Stays null until setConfirmListener is called, and a confirm tap then does nothing.
    private var confirmListener: (() -> Unit)? = null

    fun setConfirmListener(confirmListener: () -> Unit) {
        this.confirmListener = confirmListener
    }

    // Must be called after onCreateView, since mView is lateinit and would throw before then.
    fun setEndLogSuccess(data: EndLogBean) {
        mView.cl_end_log_info.visibility = View.GONE
        mView.cl_end_log.visibility = View.VISIBLE

        val msg = data.msg
        val topDivideIndex = 2
        // The first two entries of msg form the gradient title and the rest form the second text,
        // one entry per line. With four entries a, b, c, d, the title is "a\nb" and the second
        // text is "c\nd"; with two or fewer, the range 2..lastIndex is empty and the second text
        // is blank.
        val topStr = msg.take(2).joinToString("\n")
        val bottomStr = msg.slice(topDivideIndex..msg.lastIndex).joinToString("\n")
        mView.tv_end_log_title.setText(
            getGradientSpan(
                topStr,
                ContextCompat.getColor(mContext, R.color.c_fa2d65),
                ContextCompat.getColor(mContext, R.color.c_ff4994)
            ), TextView.BufferType.SPANNABLE
        )
        mView.tv_end_log_title.typeface = MyApplication.fhTypeface
        mView.tv_end_log_title2.text = bottomStr
        mView.btn_end_log_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    // One LinearGradientFontSpan covers the whole string, so the gradient runs from startColor at
    // the first character to endColor at the last.
    private fun getGradientSpan(
        string: String,
        startColor: Int,
        endColor: Int
    ): SpannableStringBuilder {
        val spanString = SpannableStringBuilder(string)
        spanString.setSpan(
            LinearGradientFontSpan(
                startColor,
                endColor
            ),
            0,
            spanString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanString
    }
}
