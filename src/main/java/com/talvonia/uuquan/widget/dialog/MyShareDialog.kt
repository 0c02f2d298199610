/*
 * Centred share prompt. newInstance puts the message and the picture URL as plain strings in the
 * arguments; onCreate reads them back and onCreateView shows them, with a placeholder while the
 * picture loads. The share button only reports to the listener and leaves closing to it. Cancel
 * and the close icon both report the negative choice and then close the dialog themselves.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper

/**
 * Share prompt after a card was given or transferred: shows the result message and the share
 * picture. The positive button hands the dialog to the listener (which shares and dismisses), the
 * negative one closes it and notifies the listener.
 */
class MyShareDialog : BaseDialogFragment(), View.OnClickListener {
    private var title: String? = null
    private var imageUrl: String? = null
    private lateinit var mView: View
    private var mListener: DialogListener? = null

    interface DialogListener {
        fun onDialogPositiveClick(dialog: Dialog)
        fun onDialogNegativeClick(dialog: Dialog)
    }

    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. Without arguments, both fields stay null, leaving an
        // empty title and just the placeholder image.
        arguments?.let {
            title = it.getString(TAG_TITLE)
            imageUrl = it.getString(TAG_IMAGE_URL)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            // 4/5 of the display width; for example, 1080 * 4 / 5 = 864 px.
            width = UIHelper.getDisplayWidth() * 4 / 5
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_my_share_dialog, container, false)
        mView.findViewById<TextView>(R.id.tv_title).text = title
        Glide.with(this).load(imageUrl)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(mView.findViewById<ImageView>(R.id.iv_image))
        mView.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog is not dismissed here; with no listener set, tapping share has no visible
            // effect.
            R.id.tv_share -> dialog?.run { mListener?.onDialogPositiveClick(this) }
            R.id.tv_cancel, R.id.iv_close -> {
                // The listener is told before dismiss, so it still receives a live Dialog. If
                // dialog is null, only dismiss runs.
                dialog?.run { mListener?.onDialogNegativeClick(this) }
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG_TITLE = "title"
        private const val TAG_IMAGE_URL = "imageUrl"

        @JvmStatic
        fun newInstance(title: String?, imageUrl: String?) = MyShareDialog().apply {
            arguments = Bundle().apply {
                putString(TAG_TITLE, title)
                putString(TAG_IMAGE_URL, imageUrl)
            }
        }
    }
}
