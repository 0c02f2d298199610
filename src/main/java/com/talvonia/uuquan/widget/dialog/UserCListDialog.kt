/*
 * Shows a centered, dimmed dialog offering to call or copy the mobile number of one list entry.
 * onStart sizes and dims the window, onCreateView builds the view and labels both actions with the
 * number, and onClick then runs the chosen action. Calling and cancelling close the dialog, but
 * copying leaves it open.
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

import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

import kotlinx.android.synthetic.main.dialog_user_c_list.view.*

/**
 * 描述：拨打电话／复制电话
 */
class UserCListDialog(
    private val bean: UserCListBean.ListBean) : BaseDialogFragment(), View.OnClickListener {

    // Set in onCreateView, so onClick and initListener must only run after the view has been
    // created.
    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.apply {
            attributes?.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.5f
                // Multiplies before dividing, so integer truncation happens once: a 1080-pixel
                // display gives 1080 * 3 / 4 = 810.
                width = UIHelper.getDisplayWidth() * 3 / 4
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_user_c_list, container, false)
        mView = view
        bean.apply {
            // Both labels embed the same mobile value, so each button shows the number its action
            // will use.
            mView.tv_popup_tel.text = String.format("拨打电话：%s", this.mobile)
            mView.tv_popup_copy.text = String.format("复制电话：%s", this.mobile)
        }
        initListener()
        return view
    }

    private fun initListener() {
        mView.tv_popup_tel.setOnClickListener(this)
        mView.tv_popup_copy.setOnClickListener(this)
        mView.tv_cancel.setOnClickListener(this)
    }

    // Dispatches on view id, and only the three views wired in initListener reach here; a null
    // view matches no branch and does nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_popup_tel -> {
                CommonUtils.callPhone(this.mContext, bean.mobile)
                // Dismisses after handing the number to CommonUtils.callPhone, so the dialog does
                // not stay behind the call screen.
                dismiss()
            }
            R.id.tv_popup_copy -> {
                //获取剪贴板管理器
                val cm = this.mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label "copy" is only a description; the clipboard text is the mobile
                // number itself.
                val mClipData = ClipData.newPlainText("copy", bean.mobile)
                cm.setPrimaryClip(mClipData)
                // This branch has no dismiss, so the user stays in the dialog and can still call
                // or cancel after copying.
                ToastUtils.showCenter("复制成功")
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            else -> {
            }
        }
    }
}
