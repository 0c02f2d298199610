/*
 * Collects a phone number, SMS code, password (typed twice) and invitation code for sign-up,
 * checks them locally, and hands request beans to getCode and getRegister. The get-code button
 * sends only the phone. Once getCodeSuccess reports back, a 60-second CountDownTimer relabels and
 * locks that button until the timer finishes. The register button runs every field check in order,
 * and only if all of them pass does it build a RegisterRequestBean for getRegister. Success closes
 * the screen, while failure leaves the form as typed.
 */
package com.talvonia.uuquan.module.register.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean
import com.talvonia.uuquan.module.register.entity.RegisterRequestBean
import com.talvonia.uuquan.module.register.presenter.RegisterPresenter
import com.talvonia.uuquan.module.register.view.IRegisterView
import com.talvonia.uuquan.utils.ToastUtils

import java.util.Locale

class RegisterActivity : BaseActivity<RegisterPresenter>(), IRegisterView.IRegisterConView {

    /**
     * Ticks once per second for 60 s; onTick shows whole seconds left by integer division, so
     * 42,700 ms shows as 42.
     */
    private val mTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_get_code).text = String.format(Locale.CHINA, "还剩%d秒", millisUntilFinished / 1000)
            findViewById<TextView>(R.id.tv_get_code).setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.c_999))
        }

        // Re-enables the button that getCodeSuccess disabled, so a new code can be requested.
        override fun onFinish() {
            findViewById<TextView>(R.id.tv_get_code).text = "重新发送"
            findViewById<TextView>(R.id.tv_get_code).isClickable = true
        }
    }

    override fun createP(): RegisterPresenter = RegisterPresenter()

    override fun initLayout(): Int = R.layout.activity_register

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "注册"
    }

    override fun initData() {}

    override fun getData() {}

    override fun initListener() {
        //验证码
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            // Strips leading and trailing characters at or below a space, so an all-blank field
            // becomes empty and fails the check.
            val phone: String = "${findViewById<EditText>(R.id.et_phone).text}".trim { it <= ' ' }
            // verifyPhone returns true when the phone is empty, after showing the field's hint, so
            // the request goes out only when it returns false.
            if (!verifyPhone(phone)) {
                val bean: VerificationCodeRequestBean = VerificationCodeRequestBean()
                bean.mobile = phone
                // Code requests use the "code" event, while registration sends "login".
                bean.event = "code"
                p.getCode(bean)
            }
        }
        //注册
        findViewById<Button>(R.id.btn).setOnClickListener {
            // The lambda forwards the built bean, together with this activity, to getRegister; it
            // is never called when a check fails.
            clickToVerification { p.getRegister(this, it) }
        }
    }

    /**
     * Reads all five fields, stops at the first failed check, and otherwise fills a bean and
     * passes it to result.
     */
    private fun clickToVerification(result: (RegisterRequestBean) -> Unit) {
        val phone: String = "${findViewById<EditText>(R.id.et_phone).text}".trim { it <= ' ' }
        val code: String = "${findViewById<EditText>(R.id.et_verification_code).text}".trim { it <= ' ' }
        val passWord: String = "${findViewById<EditText>(R.id.et_password).text}".trim { it <= ' ' }
        val againPassWord: String = "${findViewById<EditText>(R.id.et_again_password).text}".trim { it <= ' ' }
        val invitationCode: String = "${findViewById<EditText>(R.id.et_invitation_code).text}".trim { it <= ' ' }
        if (verify(phone, code, passWord, againPassWord, invitationCode)) {
            return
        } else {
            val bean = RegisterRequestBean()
            bean.mobile = phone
            bean.captcha = code
            bean.event = "login"
            bean.password = passWord
            bean.invitationCode = invitationCode
            result(bean)
        }
    }

    /**
     * Returns true for failure, not for a valid number; only emptiness is checked, not format.
     */
    private fun verifyPhone(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("${findViewById<EditText>(R.id.et_phone).hint}")
            return true
        }
        return false
    }

    /**
     * 验证手机号码、验证码、密码、再次输入密码、邀请码
     */
    private fun verify(phone: String, code: String, passWord: String, againPassWord: String, invitationCode: String): Boolean {
        // Checks run in field order and stop at the first failure, so each click shows at most one
        // toast; each empty field toasts its own hint.
        if (verifyPhone(phone)) {
            return true
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("${findViewById<EditText>(R.id.et_verification_code).hint}")
            return true
        }

        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.show("${findViewById<EditText>(R.id.et_password).hint}")
            return true
        }
        if (TextUtils.isEmpty(againPassWord)) {
            ToastUtils.show("${findViewById<EditText>(R.id.et_again_password).hint}")
            return true
        }
        // Reached only after both password fields are non-empty.
        if (!TextUtils.equals(passWord, againPassWord)) {
            ToastUtils.show("两次输入的密码不一致")
            return true
        }

        if (TextUtils.isEmpty(invitationCode)) {
            ToastUtils.show("${findViewById<EditText>(R.id.et_invitation_code).hint}")
            return true
        }
        return false
    }

    //注册成功，回到登录页
    override fun getRegisterSuccess(bean: BaseBean) {
        finish()
    }

    //注册失败，表单保持原样
    override fun getRegisterFail() {}

    //获取验证码成功
    override fun getCodeSuccess(baseBean: BaseBean) {
        // The button is locked here rather than on tap, so a failed code request leaves it usable.
        mTimer.start()
        findViewById<TextView>(R.id.tv_get_code).isClickable = false
    }

    //获取验证码失败
    override fun getCodeFail() {}

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they don't touch the views of a destroyed activity.
        mTimer.cancel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }


}
