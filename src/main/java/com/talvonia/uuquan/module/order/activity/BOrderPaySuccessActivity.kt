/*
 * Screen shown after a payment succeeds: it sets the title and a white toolbar, and its two text
 * buttons each open another screen and then close this one. It has no presenter and loads no data.
 * `start` launches it with a plain intent that carries no extras.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter

/**
 * 支付成功
 */
class BOrderPaySuccessActivity : BaseActivity<BasePresenter<*>>(), View.OnClickListener {

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "支付成功"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_go_home).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_query_detail).setOnClickListener(this)
    }

    /**
     * Returns null, so the screen runs without a presenter, and `getData` and `initData` stay
     * empty.
     */
    override fun createP(): BasePresenter<*>? = null

    override fun getData() {

    }

    override fun initLayout(): Int = R.layout.activity_b_order_pay_success

    override fun onClick(v: View?) {
        // `v` is nullable; a null view or any other id falls into the empty else branch and does
        // nothing.
        when (v?.id) {
            R.id.tv_go_home -> {
                MainActivity.start(this)
                // Calling finish right after starting the next screen removes this one from the
                // back stack, so pressing back there does not return to the success page.
                finish()
            }
            R.id.tv_query_detail ->{
                DealerOrderActivity.start(this)
                finish()
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context : Context){
            val intent =Intent(context,BOrderPaySuccessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
