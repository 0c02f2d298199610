/*
 * Shows a layout-only screen that takes a GoInterfaceBean passed as JSON, runs permission checks
 * on it through EmptyPresenter, then hands a bean to SecondPageListener and closes. start
 * serializes the bean into the intent, getIntentData parses it back, and getData uses it to send
 * the requests. Every presenter callback ends with finish(), so the screen closes whether a check
 * passes or fails.
 */
package com.talvonia.uuquan.module.common.activity

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.GoInterfaceBean
import com.talvonia.uuquan.module.common.entity.UsageCheckBean
import com.talvonia.uuquan.module.common.presenter.EmptyPresenter
import com.talvonia.uuquan.module.common.view.EmptyRequestBean
import com.talvonia.uuquan.module.common.view.IEmptyView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.ToastUtils

class EmptyActivity : BaseActivity<EmptyPresenter>(), IEmptyView.IEmptyConView {

    /**
     * Stays null when the extra is missing, because Gson returns null for a null string, so every
     * later use goes through a safe call.
     */
    private var goInterface: GoInterfaceBean? = null

    override fun getIntentData(intent: Intent) {
        goInterface = Gson().fromJson(intent.getStringExtra("goInterface"), GoInterfaceBean::class.java)
    }

    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    override fun initLayout(): Int = R.layout.activity_empty

    override fun initUI() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun getData() {
        val authList = goInterface?.go_permission?.checkAuthBean?.auth_list
        // The usage check is sent only when ListUtils reports the auth list as non-empty.
        if (!ListUtils.isEmpty(authList)) {
            val sb = StringBuilder()
            authList?.forEach {
                sb.append(it)
                sb.append(",")
            }
            val bean = EmptyRequestBean()
            // Drops the trailing comma from the joined list, so the list [a, b] is built as "a,b,"
            // and then cut to "a,b".
            bean.auth_tag = sb.toString().substring(0, sb.toString().lastIndexOf(","))
            bean.according = ""
            p?.getData(this, bean)
        }


        // Runs separately from the auth-list check, so both requests can be sent for these two
        // URIs. Any other go_uri gets no check here.
        when (goInterface?.go_uri) {
            "module_gift_uu" -> {//悠惠权限校验
                p?.getCheckFuli(this, false)
            }
            "module_gift_ms" -> {//秒杀权限校验
                p?.getCheckPromotion(this, false)
            }
        }
    }

    override fun createP(): EmptyPresenter = EmptyPresenter()

    /**
     * A check_code of 0 clears go_permission and passes the original bean on. A check_code of 1
     * shows check_msg and passes on the server's go_interface instead. Any other code only closes
     * the screen.
     */
    override fun getSuccess(bean: UsageCheckBean) {
        if (bean.check_code == 0) {
            goInterface?.go_permission=null
            SecondPageListener(this, goInterface).onClick(null)
        } else if (bean.check_code == 1) {
            ToastUtils.show(bean.check_msg)
            SecondPageListener(this, bean.go_interface).onClick(null)
        }
        finish()
    }

    override fun getFail() {
        finish()
    }

    override fun getCheckFuliSuccess(bean: BaseBean?) {
        // Sets canIn to true on the incoming bean before it is passed to SecondPageListener.
        goInterface?.canIn = true
        SecondPageListener(this,goInterface).onClick(null)
        finish()
    }

    override fun getCheckFuliFail() {
        finish()
    }

    override fun getCheckPromotionSuccess(bean: BaseBean?) {
        goInterface?.canIn = true
        SecondPageListener(this,goInterface).onClick(null)
        finish()
    }

    override fun getCheckPromotionFail() {
        finish()
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. A null bean is
         * written as the JSON "null", which parses back to null.
         */
        fun start(context: Context, goInterface: GoInterfaceBean?) {
            val gson = GsonBuilder().create()
            val intent = Intent(context, EmptyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("goInterface", gson.toJson(goInterface))
            context.startActivity(intent)

        }
    }

}
