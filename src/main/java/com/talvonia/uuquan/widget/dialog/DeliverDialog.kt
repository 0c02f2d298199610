/*
 * A full-screen, dimmed dialog collects shipping details for one order and passes them to the
 * caller-supplied function. Two tabs switch between logistics delivery and face-to-face delivery.
 * Each switch animates the body between two constraint sets and restyles the tabs. A picker built
 * from the ExpressBean names sets the courier company shown in the title. Confirm builds a
 * SendGoodsRequestBean from this state and hands it over with a listener whose success() closes
 * the dialog.
 */
package com.talvonia.uuquan.widget.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_deliver.view.*

class DeliverDialog(private val expressBean: ExpressBean, private val order_id: String, private val function: (SendGoodsRequestBean, OnConfirmListener) -> Unit) : BaseDialogFragment(), View.OnClickListener {
    // "0" means logistics and "1" means face-to-face; it starts at "0", so a tracking number is
    // required until the face-to-face tab is tapped.
    private var is_offline = "0"
    // Courier name sent with the request; it stays an empty string when expressBean has no
    // entries.
    private var express = ""
    // Stays null when there are no express names, so tapping cl_express then does nothing.
    private var pv: OptionsPickerView<String>? = null
    private lateinit var mView: View
    // Holds cl_body's constraints as inflated, which tv_logistics restores; mConstraintSet2 holds
    // the constraints read from dialog_deliver_face_to_face.
    private var mConstraintSet1: ConstraintSet? = null
    private var mConstraintSet2: ConstraintSet? = null
    // One 150 ms transition, created on first use and shared by both tab switches.
    private val transition by lazy {
        AutoTransition().apply {
            duration = 150
        }
    }

    override fun onStart() {
        super.onStart()
        val window = mWindow
        window?.run {
            val layoutParams = attributes
            layoutParams?.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.5f
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//必须设置，不多说
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.dialog_deliver, container, false)
        // getOrNull(0) keeps an empty data list from throwing and defaults the company to the
        // first entry.
        express = expressBean.data?.getOrNull(0)?.name ?: ""
        mView.tv_express_company_title.text = "快递公司：$express"
        mConstraintSet1 = ConstraintSet()
        // The clone must be taken before any applyTo, or the original logistics layout could not
        // be restored later.
        mConstraintSet1?.clone(mView.cl_body)
        mConstraintSet2 = ConstraintSet()
        mConstraintSet2?.clone(mContext, R.layout.dialog_deliver_face_to_face)
        // initPicker needs mView assigned first, because it uses mView as the picker's decor view.
        initPicker()
        initListener()
        return mView
    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.tv_face_to_face.setOnClickListener(this)
        mView.tv_logistics.setOnClickListener(this)
        mView.cl_express.setOnClickListener(this)
        mView.tv_cancel.setOnClickListener(this)
        mView.tv_confirm.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel,
            R.id.iv_close -> dismiss()
            R.id.tv_confirm -> {
                val logistics_code = mView.et_logistics_code.text.trim().toString()
                // Tracking numbers are checked only in logistics mode; input that is only
                // whitespace trims to empty and is rejected, and the field's hint text is shown as
                // the message.
                if (TextUtils.equals("0", is_offline) && TextUtils.isEmpty(logistics_code)) {
                    ToastUtils.show(mView.et_logistics_code.hint.toString())
                    return
                }
                // store_id and type are always "1"; in face-to-face mode express_no carries
                // whatever text was typed, possibly empty.
                val sendGoodsRequestBean = SendGoodsRequestBean().apply {
                    store_id = "1"
                    type = "1"
                    is_offline = this@DeliverDialog.is_offline
                    express = this@DeliverDialog.express
                    express_no = logistics_code
                    order_id = this@DeliverDialog.order_id
                }
                // The dialog stays open until the caller calls success(); fail() does nothing, so
                // the user can edit the fields and confirm again.
                function.invoke(sendGoodsRequestBean, object : OnConfirmListener {
                    override fun success() {
                        dismiss()
                    }

                    override fun fail() {
                    }
                })
            }
            R.id.cl_express -> pv?.show()
            R.id.tv_logistics -> {
                is_offline = "0"
                // beginDelayedTransition must run before applyTo so the constraint change is
                // animated rather than applied instantly.
                TransitionManager.beginDelayedTransition(mView.cl_body, transition)
                mConstraintSet1?.applyTo(mView.cl_body)
                // The logistics tab becomes c_fe6693 and bold, and the face-to-face tab becomes
                // c_333 and plain.
                switchButton(R.color.c_333, R.color.c_fe6693, false)
            }
            R.id.tv_face_to_face -> {
                is_offline = "1"
                TransitionManager.beginDelayedTransition(mView.cl_body, transition)
                mConstraintSet2?.applyTo(mView.cl_body)
                switchButton(R.color.c_fe6693, R.color.c_333, true)
            }
        }
    }

    // faceToFaceColor colours tv_face_to_face and logisticsColor colours tv_logistics.
    // faceToFaceBold true bolds face-to-face, otherwise logistics is bold.
    private fun switchButton(faceToFaceColor: Int, logisticsColor: Int, faceToFaceBold: Boolean) {
        mView.tv_face_to_face.setTextColor(ContextCompat.getColor(mContext, faceToFaceColor))
        mView.tv_logistics.setTextColor(ContextCompat.getColor(mContext, logisticsColor))
        if (faceToFaceBold) {
            mView.tv_face_to_face.typeface = Typeface.DEFAULT_BOLD
            mView.tv_logistics.typeface = Typeface.DEFAULT
        } else {
            mView.tv_face_to_face.typeface = Typeface.DEFAULT
            mView.tv_logistics.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun initPicker() {
        val list = expressBean.data?.map { it.name }
        // With a null or empty list, the picker is never built.
        if (ListUtils.isEmpty(list)) return
        // options1 indexes into list, so choosing the third name (options1 = 2) sets express to
        // list[2] and refreshes the title; the picker is attached to mView so it appears inside
        // this dialog.
        pv = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, option2, options3, v ->
            express = list?.get(options1) ?: ""
            mView.tv_express_company_title.text = "快递公司：$express"
        }).apply {
            setDividerColor(ContextCompat.getColor(mContext, R.color.c_line))
            setSubmitColor(ContextCompat.getColor(mContext, R.color.c_f857a6))
            setSubCalSize(16)
            setTitleText("选择物流")
            setTitleColor(ContextCompat.getColor(mContext, R.color.c_f857a6))
            setTitleBgColor(Color.WHITE)
            setCancelColor(ContextCompat.getColor(mContext, R.color.c_666))
            setLineSpacingMultiplier(2.0f)
            isAlphaGradient(true)
        }.setDecorView(mView as ViewGroup).build<String>().apply { setPicker(list) }
    }

    // The caller's function calls success() once the request has gone through, which dismisses the
    // dialog.
    interface OnConfirmListener {
        fun success()
        fun fail()
    }
}
