/*
 * Shows a centered alert with an optional head title, a main title and cancel/confirm buttons,
 * whose texts and flags travel through the fragment arguments. newInstance packs them into a
 * Bundle, onCreate copies them into fields, onCreateView inflates the layout and applies them, and
 * onStart sizes and dims the window. Button taps reach onClick, which forwards them to the
 * DialogListener given to setListener. With no listener, a confirm tap does nothing visible.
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

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper

class MyAlertDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * These texts come from the arguments. A null or empty value leaves the layout's own text in
     * place.
     */
    private var title: String? =
        null
    private var headTitle: String? =
        null
    private var cancel: String? =
        null
    private var confirm: String? =
        null
    /**
     * Both flags become true when the arguments lack their keys. If the arguments are null they
     * stay false.
     */
    private var mCancelable = false
    private var showCancel = false

    private lateinit var mView: View

    /**
     * Receives both button taps. With null here, confirm does nothing and cancel only dismisses.
     */
    private var mListener: DialogListener? =
        null

    /**
     * Callbacks get the framework Dialog, not this fragment. Confirm never dismisses here, so
     * closing after confirm is left to the listener.
     */
    interface DialogListener {
        fun onDialogLeftClick(dialog: Dialog)
        fun onDialogRightClick(dialog: Dialog)
    }

    fun setListener(listener: DialogListener?) {
        this.mListener = listener
    }


    /**
     * Arguments are read before super.onCreate. Null arguments leave every text null and both
     * flags false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            title =
                it.getString(TAG_TITLE)
            headTitle =
                it.getString(TAG_HEAD_TITLE)
            cancel =
                it.getString(TAG_LEFT)
            confirm =
                it.getString(TAG_RIGHT)
            mCancelable =
                it.getBoolean(
                    TAG_CANCELABLE,
                    true
                )
            showCancel =
                it.getBoolean(
                    TAG_SHOW_CANCEL,
                    true
                )
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Runs each time the dialog becomes visible, so size, dim and cancelability are reapplied
     * then. Width is three quarters of the display with integer division, e.g. 1081 px gives 3243
     * / 4 = 810.
     */
    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            width = UIHelper.getDisplayWidth() * 3 / 4
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With false, the back key and outside touches no longer close the dialog, leaving closing
        // to the buttons or to code.
        dialog?.setCancelable(mCancelable)
    }


    /**
     * initView and initListener both read mView, so they must run after the inflate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(
            R.layout.fragment_alert_dialog,
            container,
            false
        )
        initView()
        initListener()
        return mView
    }


    /**
     * Text is replaced only when non-empty, so newInstance's empty-string defaults keep the
     * layout's labels.
     */
    private fun initView() {
        mView.apply {
            // A Group hides every view it references, so showCancel false hides the cancel button
            // and anything else listed in group_cancel.
            findViewById<Group>(R.id.group_cancel).visibility =
                if (showCancel) View.VISIBLE else View.GONE
            // When a head title is shown, the main title is switched to the c_999 color.
            if (!TextUtils.isEmpty(headTitle)) {
                mView.findViewById<TextView>(R.id.tv_head_title).text =
                    headTitle
                mView.findViewById<TextView>(R.id.tv_head_title).visibility =
                    View.VISIBLE
                mView.findViewById<TextView>(R.id.tv_dialog_title).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.c_999
                    )
                )
            }
            if (!TextUtils.isEmpty(title)) {
                mView.findViewById<TextView>(R.id.tv_dialog_title).text =
                    title
            }
            if (!TextUtils.isEmpty(confirm)) {
                mView.findViewById<TextView>(R.id.tv_confirm).text =
                    confirm
            }

            if (!TextUtils.isEmpty(cancel)) {
                mView.findViewById<TextView>(R.id.tv_cancel).text =
                    cancel
            }
        }
    }

    private fun initListener() {
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm only notifies the listener, and the dialog stays open.
            R.id.tv_confirm -> dialog?.run {
                mListener?.onDialogRightClick(this)
            }
            R.id.tv_cancel -> {
                // Dismiss runs before the callback. The listener is called only if the dialog
                // property is still non-null at that point.
                dismiss()
                dialog?.run {
                    mListener?.onDialogLeftClick(this)
                }
            }
        }
    }

    companion object {
        const val TAG_TITLE = "title"
        private const val TAG_HEAD_TITLE = "headTitle"
        private const val TAG_LEFT = "left"
        private const val TAG_RIGHT = "right"
        private const val TAG_CANCELABLE = "cancelable"//是否可以取消
        private const val TAG_SHOW_CANCEL = "showCancel"//是否显示第一个按钮

        /**
         * Overloads let Java callers omit trailing parameters. For example, newInstance("Delete?")
         * stores empty head title and labels and both flags true, so the layout's button texts
         * show.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String,
            headTitle: String = "",
            tvLeft: String = "",
            tvRight: String = "",
            cancelable: Boolean = true,
            showCancel: Boolean = true
        ) = MyAlertDialog().apply {
            arguments = Bundle().apply {
                putString(
                    TAG_TITLE,
                    title
                )
                putString(
                    TAG_HEAD_TITLE,
                    headTitle
                )
                putString(
                    TAG_LEFT,
                    tvLeft
                )
                putString(
                    TAG_RIGHT,
                    tvRight
                )
                putBoolean(
                    TAG_CANCELABLE,
                    cancelable
                )
                putBoolean(
                    TAG_SHOW_CANCEL,
                    showCancel
                )
            }
        }
    }
}
