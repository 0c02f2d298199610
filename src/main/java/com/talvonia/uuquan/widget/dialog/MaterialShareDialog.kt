/*
 * Presents a bottom, full-width dialog with the content behind it dimmed at half strength,
 * offering close, share and download-all actions. onCreate sets the style, and onCreateView
 * inflates the layout and wires five views to this class's onClick. onClick forwards share and
 * download to the OnClickListener supplied by the caller. The dialog passes itself to each
 * callback, so the caller decides whether and when to dismiss it; only the close icon dismisses
 * directly.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper

class MaterialShareDialog(private val listener: OnClickListener): BaseDialogFragment(),View.OnClickListener{

    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.let {
            mWindow?.attributes?.let {
                mWindow?.attributes?.gravity = Gravity.BOTTOM
                mWindow?.attributes?.dimAmount = 0.5f
                mWindow?.attributes?.width = UIHelper.getDisplayWidth()
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView  = inflater.inflate(R.layout.fragment_material_share_dialog, container, false)
        initListener()
        return mView
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        // The icon and the label of each action are both clickable and map to the same callback in
        // onClick.
        mView.findViewById<ImageView>(R.id.iv_wx).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_wx).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_all_download).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_all_download).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close -> {
                dismiss()
            }

            R.id.iv_wx,R.id.tv_wx -> {
                listener.share(this)
            }

            R.id.iv_all_download,R.id.tv_all_download -> {
                listener.allDownLoad(this)
            }

        }
    }

    /**
     * Each callback receives the dialog itself, typed as DialogFragment, so an implementation can
     * dismiss it after finishing its work.
     */
    interface OnClickListener {
        fun allDownLoad(materialShareDialog: DialogFragment)
        fun share(materialShareDialog: DialogFragment)
    }

}
