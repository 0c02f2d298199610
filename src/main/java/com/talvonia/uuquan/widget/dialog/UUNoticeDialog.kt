/*
 * Centred notice dialog that back presses and outside taps cannot cancel. The notice is stored as
 * Gson JSON in the arguments and restored in onCreate; its title and content paragraphs then fill
 * a title view and a list. Agree passes the dialog and the notice id to the listener, which is
 * left to close it. The close icon dismisses directly.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.NoticeBean
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.fragment_uu_notice_dialog.view.*

/**
 * Notice box for the server notices (notice2/notice3): title, one row per content paragraph and
 * an agree button that hands the dialog and the notice id to the listener.
 */
class UUNoticeDialog : BaseDialogFragment(), View.OnClickListener {

    private var bean: NoticeBean? = null
    private lateinit var mView: View
    private var mListener: DialogListener? = null

    interface DialogListener {
        fun onAgreeClick(dialog: Dialog, id: String)
    }

    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsed before super.onCreate; missing arguments or a stored null notice leave bean null,
        // giving an empty title and list.
        bean = Gson().fromJson(arguments?.getString(TAG_BEAN), NoticeBean::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.dimAmount = 0.5f
            it.width = UIHelper.getDisplayWidth() * 9 / 10
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Only the agree button or the close icon end the notice.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_uu_notice_dialog, container, false)
        // These view references are resolved by id on mView through the synthetic imports for
        // fragment_uu_notice_dialog.
        mView.tv_title.text = bean?.title ?: ""
        mView.rv.layoutManager = LinearLayoutManager(mContext)
        // The content is copied into a new mutable list for MyAdapter; a null notice or null
        // content gives an empty list.
        mView.rv.adapter = MyAdapter(bean?.content?.toMutableList() ?: mutableListOf())
        mView.iv_close.setOnClickListener(this)
        mView.tv_agree.setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            // A missing notice or id is sent as an empty string, so the listener always gets a
            // non-null id. The dialog is not closed here.
            R.id.tv_agree -> dialog?.run { mListener?.onAgreeClick(this, bean?.id ?: "") }
        }
    }

    companion object {
        private const val TAG_BEAN = "tag_notice"

        @JvmStatic
        fun newInstance(bean: NoticeBean?) = UUNoticeDialog().apply {
            arguments = Bundle().apply { putString(TAG_BEAN, Gson().toJson(bean)) }
        }
    }
}
