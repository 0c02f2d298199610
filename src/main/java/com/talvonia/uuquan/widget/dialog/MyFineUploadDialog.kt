/*
 * Shows a centered, dimmed dialog that offers to phone the store number carried by an
 * AnchorInfoBean. onCreateView inflates the layout and routes two close views and a call view to
 * onClick. Closing dismisses the dialog. Calling dials through CommonUtils and then dismisses.
 * Unlike the notice dialogs, this one stays cancelable.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.dialog_my_fine_upload.view.*

class MyFineUploadDialog(private val bean: AnchorInfoBean?) : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.dimAmount = 0.5f
            // The width is five sixths of the display using integer math, for example 1080 px
            // gives 900 px.
            it.width = UIHelper.getDisplayWidth() * 5 / 6
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.dialog_my_fine_upload, container, false)
        initListener()
        return mView
    }

    private fun initListener() {
        mView.tv_close.setOnClickListener(this)
        mView.tv_call.setOnClickListener(this)
        mView.iv_close.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both close views share one branch, so either one dismisses without dialing.
            R.id.iv_close,
            R.id.tv_close -> {
                dismiss()
            }
            R.id.tv_call -> {
                // If bean or store_mobile is null, the block is skipped and the dialog stays open.
                // Dismiss runs only after callPhone is invoked.
                bean?.store_mobile?.also {
                    CommonUtils.callPhone(mContext, it)
                    dismiss()
                }
            }
        }
    }
}
