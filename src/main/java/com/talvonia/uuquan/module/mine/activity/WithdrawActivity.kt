/*
 * Withdrawal screen: it loads the user's card and commission through WithdrawPresenter, shows the
 * account name and number, and lets the user type an amount or fill in the whole commission. The
 * submit button is styled and clickable only while the amount field holds text. Submitting checks
 * the settings held in bean: if withdrawals are open it enforces the minimum and maximum before
 * calling getTongLianTiXian, otherwise it shows the server's closing message. On success it
 * returns RESULT_OK to the caller that started it with WITHDRAWACTIVITY_REQUESTCODE.
 */
package com.talvonia.uuquan.module.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.mine.entity.UserCardBean
import com.talvonia.uuquan.module.mine.presenter.WithdrawPresenter
import com.talvonia.uuquan.module.mine.view.IWithdrawView
import com.talvonia.uuquan.utils.ToastUtils

class WithdrawActivity : BaseActivity<WithdrawPresenter>(), IWithdrawView.IWithdrawConView, View.OnClickListener {
    companion object {
        /**
         * The request code the caller matches in its onActivityResult to react to a finished
         * withdrawal.
         */
        const val WITHDRAWACTIVITY_REQUESTCODE = 101

        @JvmStatic
        fun start(context: Activity) {
            context.startActivityForResult(
                Intent(context, WithdrawActivity::class.java),
                WITHDRAWACTIVITY_REQUESTCODE
            )
        }
    }

    override fun getData() {
        // The response lands in getUserCardSuccess, which stores bean; until then the withdraw
        // button does nothing.
        p.getUserCard(this, true, "1")
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "提现"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
        // Assigning flags replaces every existing paint flag with the underline flag alone.
        findViewById<TextView>(R.id.tv_withdraw_record).paint.flags = Paint.UNDERLINE_TEXT_FLAG

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_all).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_withdraw_record).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_withdraw).setOnClickListener(this)
        findViewById<EditText>(R.id.et_money).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on each edit: empty text greys the button and makes it unclickable, and any
            // text, even a non-number, enables it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<TextView>(R.id.tv_withdraw).background =
                        ContextCompat.getDrawable(this@WithdrawActivity, R.drawable.shape_e6e6e6_radius_8)
                    findViewById<TextView>(R.id.tv_withdraw).isClickable = false
                } else {
                    findViewById<TextView>(R.id.tv_withdraw).background =
                        ContextCompat.getDrawable(this@WithdrawActivity, R.drawable.shape_fe6693_radius_8)
                    findViewById<TextView>(R.id.tv_withdraw).isClickable = true
                }
            }

        })
    }

    override fun createP(): WithdrawPresenter {
        return WithdrawPresenter()
    }

    override fun initLayout(): Int {
        return R.layout.activity_withdraw
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all -> {
                // Fills the amount field with the full commission from the loaded card data.
                findViewById<EditText>(R.id.et_money).setText(bean?.user_data?.commission)
            }
            R.id.tv_withdraw -> {
                //提现

                var money = findViewById<EditText>(R.id.et_money).text.toString().trim()
                // Unparseable input becomes 0.0f, for example "abc", so it then fails the minimum
                // check whenever the minimum is above zero.
                var f = try {
                    money.toFloat()
                } catch (e: Exception) {
                    0.0f
                }
                // Before the card data has loaded, a tap does nothing.
                if (bean != null && bean!!.setting != null) {
                    // Only "1" leads to the amount checks; any other value shows
                    // cash_money_close_msg instead.
                    if (bean!!.setting?.cash_money_close == "1") {
                        val cashMoneyMin =
                            if (bean!!.setting?.cash_money_min != null) bean!!.setting?.cash_money_min!!.toFloat() else 0.0f
                        // A missing limit counts as 0.0f. Example: with min "10" and max "500", an
                        // input of 600 shows the maximum toast, and 50 goes to the request.
                        val cashMoneyMax =
                            if (bean!!.setting?.cash_money_max != null) bean!!.setting?.cash_money_max!!.toFloat() else 0.0f
                        if (f < cashMoneyMin) {
                            ToastUtils.show("提现金额不得小于" + cashMoneyMin + "元")
                        } else if (f > cashMoneyMax) {
                            ToastUtils.show("提现金额不得大于" + cashMoneyMax + "元")
                        } else {
                            // The amount is sent as Float.toString, so an input of "50" is sent as
                            // "50.0".
                            p.getTongLianTiXian(this, true, "1", f.toString())
                        }
                    } else {
                        ToastUtils.show(bean!!.setting?.cash_money_close_msg)
                    }
                }
            }
            R.id.tv_withdraw_record -> {
                //提现记录
                WithdrawRecordActivity.start(this)
            }
        }
    }


    /**
     * Card and settings response, null until getUserCardSuccess runs; onClick reads its settings
     * and commission.
     */
    private var bean: UserCardBean? = null
    override fun getUserCardSuccess(bean: UserCardBean?) {
        this.bean = bean
        if (bean != null) {
            findViewById<TextView>(R.id.tv_name).text = "账户名：" + bean.inviterCards.account_name
            findViewById<TextView>(R.id.tv_bank_code).text = "账户卡号：" + bean.inviterCards.account_no
            findViewById<EditText>(R.id.et_money).hint = "可提现" + bean.user_data.commission

        }
    }

    override fun getUserCardFail() {
    }

    override fun getTongLianTiXianSuccess(bean: BaseBean?) {
        // The caller receives RESULT_OK for request code 101, with no data intent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getTongLianTiXianFail() {
    }
}
