/*
 * Bottom sheet for choosing how many of a group-buy goods to buy. newInstance hands the goods and
 * the presenter straight to fields. onCreateView shows the picture, name, starting price and the
 * count 1. The minus and plus icons both go through changeCount, which asks the presenter for the
 * price of the new count and only updates count and the price when the lookup succeeds. Confirm
 * passes the current count and the dialog to the listener and leaves closing to it.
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
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean
import com.talvonia.uuquan.module_mituan.detail.presenter.DetailPresenter
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean
import com.talvonia.uuquan.utils.UIHelper

/**
 * Quantity picker of a group-buy goods: picture, name and the price for the chosen quantity. Each
 * quantity change asks the presenter for the price (api goods price); confirm hands the quantity
 * and the dialog to the listener.
 */
class MyDetailDialog : BaseDialogFragment(), View.OnClickListener {
    private var bean: DetailBean? = null
    private var presenter: DetailPresenter? = null
    private lateinit var mView: View
    private var mListener: DialogListener? = null
    /**
     * Starts at 1 and never drops below it, because reduce only acts while count > 1; add has no
     * upper bound here.
     */
    private var count = 1

    interface DialogListener {
        fun onConfirmClick(count: Int, dialog: Dialog)
    }

    /**
     * Result of the price lookup for one quantity.
     */
    interface GoodsPriceInterface {
        fun success(bean: GoodsPriceBean?)
        fun fail()
    }

    /**
     * With no listener set, confirm does nothing.
     */
    fun setListener(listener: DialogListener?) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.BOTTOM
            dimAmount = 0.5f
            width = UIHelper.getDisplayWidth()
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_detail_dialog, container, false)
        Glide.with(this).load(bean?.goods_thumb)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(mView.findViewById<ImageView>(R.id.iv_goods))
        mView.findViewById<TextView>(R.id.tv_title).text = bean?.goods_name ?: ""
        mView.findViewById<TextView>(R.id.tv_price).text = bean?.price ?: ""
        mView.findViewById<TextView>(R.id.tv_num).text = count.toString()
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        return mView
    }

    /**
     * Asks the price of newCount; the shown quantity only changes when the server answers.
     */
    private fun changeCount(newCount: Int) {
        val p = presenter
        val activity = mContext as? BaseActivity<*>
        // Without a presenter, or when the context is not a BaseActivity, the count changes
        // locally and the price text keeps its old value.
        if (p == null || activity == null) {
            count = newCount
            mView.findViewById<TextView>(R.id.tv_num).text = count.toString()
            return
        }
        val requestBean = DetailRequestBean()
        requestBean.id = bean?.id
        // The request carries the goods id and the wanted count as a string; going from 2 to 3
        // sends "3".
        requestBean.goods_num = newCount.toString()
        p.getGoodsPrice(activity, requestBean, object : GoodsPriceInterface {
            override fun success(bean: GoodsPriceBean?) {
                // Inside this callback, bean is the GoodsPriceBean parameter, not the dialog's
                // DetailBean. Because the count moves only here, a failed lookup leaves both the
                // number and the price unchanged, and a null price keeps the old price text.
                count = newCount
                mView.findViewById<TextView>(R.id.tv_num).text = count.toString()
                bean?.price?.let { mView.findViewById<TextView>(R.id.tv_price).text = it }
            }

            override fun fail() {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            // At count 1 the tap is ignored, so no price lookup is made for 0.
            R.id.iv_reduce -> if (count > 1) changeCount(count - 1)
            R.id.iv_add -> changeCount(count + 1)
            // The listener is called only while a Dialog exists, and it receives the count last
            // confirmed by the server or the local fallback.
            R.id.tv_confirm -> dialog?.run { mListener?.onConfirmClick(count, this) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: DetailBean?, presenter: DetailPresenter?) = MyDetailDialog().apply {
            this.bean = bean
            this.presenter = presenter
        }
    }
}
