/*
 * Centered after-sales contact card for one store. It shows the store's avatar, name, WeChat id
 * and phone, plus a copy icon image loaded by Glide. Tapping the icon puts the WeChat id on the
 * system clipboard and keeps the dialog open. Cancel closes the dialog, and confirm hands the
 * phone number to CommonUtils.callPhone before closing. With a null bean the store views keep
 * their layout defaults, and the copy and call actions receive null.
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
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 *
 * 售后客服管理弹窗
 */
class OrderSaleQuestionDialog(private val bean: CDOrderListBean.ListBean.StoreInfoBean?) : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.apply {
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER
                attributes.dimAmount = 0.5f
                // Nine tenths of the display width by integer division, the same sizing as
                // MyOrderAlertDialog.
                attributes.width = UIHelper.getDisplayWidth() * 9 / 10
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.dialog_order_sale_question, container, false)
        bean?.apply {
            // The avatar is circle-cropped, with a grey color placeholder until it loads or if it
            // fails.
            Glide.with(mContext).load(avatar).apply(RequestOptions().circleCrop().placeholder(R.color.c_e6e6e6)).into(mView.findViewById<ImageView>(R.id.iv_head_portrait))
            mView.findViewById<TextView>(R.id.tv_name).text = name
            // If wechat or phone is null, the string template prints the word null after the
            // label.
            mView.findViewById<TextView>(R.id.tv_wechat).text = "掌柜微信：$wechat"
            mView.findViewById<TextView>(R.id.tv_phone).text = "联系电话：$phone"
        }
        //加载一张图片
        Glide.with(this).load("https://cdn.example/image/my/cStore/wx_copy.png")
                .apply(RequestOptions().placeholder(R.mipmap.ic_wx_copy)).into(mView.findViewById<ImageView>(R.id.iv_wx_copy))
        // Listeners are attached only after the views are filled, and the icon image keeps loading
        // in the background.
        initListener()
        return mView
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_wx_copy).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //复制微信
            R.id.iv_wx_copy -> {
                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is fixed. The copied text is the WeChat id, or null when bean is
                // null.
                val mClipData = ClipData.newPlainText("copy", bean?.wechat)
                cm.setPrimaryClip(mClipData)
                // The dialog stays open after copying, so the user can still choose to call.
                ToastUtils.showCenter("复制成功")
            }
            //关闭弹窗
            R.id.tv_cancel -> {
                dismiss()
            }
            //拨打电话
            R.id.tv_confirm -> {
                // The dialog is dismissed right after the phone number is handed to callPhone.
                CommonUtils.callPhone(mContext, bean?.phone)
                dismiss()
            }
        }

    }
}
