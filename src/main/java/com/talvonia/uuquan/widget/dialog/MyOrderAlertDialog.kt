/*
 * Shows a centered confirm/cancel alert whose head and body texts come from the constructor, and
 * reports button taps to an optional DialogListener. onCreateView inflates the layout, fills the
 * two texts and wires both buttons to onClick, and onStart then sizes and dims the window. Cancel
 * dismisses the dialog before notifying the listener. Confirm only notifies it, so closing after a
 * confirm is left to the listener.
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
import android.widget.TextView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper

/**
 *
 * 订单提示弹窗
 */
class MyOrderAlertDialog(private val title: CharSequence, private val headTitle: String) : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View

    /**
     * Optional. When it is null, taps still run, cancel still dismisses, and nobody is told.
     */
    private var mListener: DialogListener? = null

    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        mWindow?.apply {
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER
                attributes.dimAmount = 0.5f
                // Width is nine tenths of the display width by integer math. For example, 1080 px
                // gives 1080 * 9 / 10 = 972.
                attributes.width = UIHelper.getDisplayWidth() * 9 / 10
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_order_alert_dialog, container, false)
        initView()
        initListener()
        return mView
    }

    private fun initView() {
        // An empty text leaves the layout's own text in place instead of blanking the view.
        if (!TextUtils.isEmpty(headTitle)) {
            mView.findViewById<TextView>(R.id.tv_head_title).text = headTitle
        }
        if (!TextUtils.isEmpty(title)) {
            mView.findViewById<TextView>(R.id.tv_dialog_title).text = title
        }
    }

    private fun initListener() {
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                // The listener receives the underlying Dialog so it can close it itself. Nothing
                // is called while dialog is null.
                dialog?.apply {
                    mListener?.onDialogRightClick(this)
                }
            }
            R.id.tv_cancel -> {
                // dismiss() is called first, so the left-click callback runs after dismissal has
                // been requested.
                dismiss()
                dialog?.apply {
                    mListener?.onDialogLeftClick(this)
                }
            }
        }
    }

    /**
     * Left maps to the tv_cancel view and right to tv_confirm, as routed in onClick.
     */
    interface DialogListener {

        /**
         * 左侧按钮
         *
         * @param dialog
         */
        fun onDialogLeftClick(dialog: Dialog)

        /**
         * 右侧按钮
         *
         * @param dialog
         */
        fun onDialogRightClick(dialog: Dialog)
    }
}
