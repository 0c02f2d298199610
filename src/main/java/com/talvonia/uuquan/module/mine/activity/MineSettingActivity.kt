/*
 * Shows the account settings screen and keeps its inviter row in step with a bind-status bean. The
 * bean arrives as JSON in the intent, is parsed in getIntentData, and is drawn by check() both at
 * initData and after each successful bind. onClick either opens another screen, shows a logout
 * confirmation, or opens a BindSuperiorDialog. That dialog's callbacks call the presenter, and the
 * results come back through the view callbacks, which update or dismiss the dialog passed along.
 */
package com.talvonia.uuquan.module.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.presenter.MineSettingPresenter
import com.talvonia.uuquan.module.mine.view.IMineSettingView
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.activity_mine_setting.*

class MineSettingActivity : BaseActivity<MineSettingPresenter>(), IMineSettingView.IMineSettingConView, View.OnClickListener {

    companion object {
        /**
         * Extra key that start writes the bean's JSON under and getIntentData reads it back from.
         */
        const val TAG_JSON = "tag_json"
        @JvmStatic
        fun start(context: Context, checkBindSuperiorBean: CheckBindSuperiorBean?) {
            val intent = Intent(context, MineSettingActivity::class.java)
            // The bean travels as a JSON string, so a null bean is written as the JSON text
            // "null", which Gson parses back to null.
            intent.putExtra(TAG_JSON, GsonBuilder().create().toJson(checkBindSuperiorBean))
            context.startActivity(intent)
        }
    }
    // Current bind status: null until getIntentData parses it, and replaced after each successful
    // bind.
    private var checkBindSuperiorBean: CheckBindSuperiorBean? = null
    // Logout confirmation, built on the first click and reused afterwards, so its listener is
    // attached only once.
    private var mDialog: MyAlertDialog? = null

    override fun initLayout(): Int {
        return R.layout.activity_mine_setting
    }

    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            checkBindSuperiorBean = Gson().fromJson(intent.getStringExtra(TAG_JSON), CheckBindSuperiorBean::class.java)
        }
    }

    override fun initUI() {
        tv_title.text = "设置"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun getData() {
    }

    override fun initData() {
        check(checkBindSuperiorBean)
    }

    // A null bean changes nothing. Only can_bind equal to "1" shows the invite row and sets the
    // button and inviter text, and any other value hides the row. For example, can_bind "1" with
    // has_superior "1" gives the unbind label, while has_superior "0" gives the bind label.
    private fun check(checkBindSuperiorBean: CheckBindSuperiorBean?) {
        if (checkBindSuperiorBean != null) {
            if (checkBindSuperiorBean.can_bind == "1") {
                if (checkBindSuperiorBean.has_superior == "1") {
                    btn_unbind.text = "解绑"
                } else {
                    btn_unbind.text = "绑定上级邀请人"
                }
                // A missing name or code prints as empty, so a bean with neither shows only the
                // label and the dash.
                tv_invite.text = "推荐人：${checkBindSuperiorBean.superior_name ?: ""}-${checkBindSuperiorBean.superior_user_code ?: ""}"
            }
            cl_invite.visibility = if (checkBindSuperiorBean.can_bind == "1") View.VISIBLE else View.GONE
        }

    }

    override fun initListener() {
        tv_personal.setOnClickListener(this)
        tv_manage.setOnClickListener(this)//收货地址管理
        tv_feedback.setOnClickListener(this)//反馈
        btn_exit_login.setOnClickListener(this)//退出登录
        btn_unbind.setOnClickListener(this)//绑定
    }

    override fun createP(): MineSettingPresenter {
        return MineSettingPresenter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_personal -> {
                UserActivity.start(this)
            }
            R.id.tv_manage -> {
                AddressActivity.start(this)
            }
            R.id.tv_feedback -> {
                AboutMineActivity.start(this)
            }
            R.id.btn_exit_login -> {
                if (mDialog == null) {
                    mDialog = MyAlertDialog.newInstance("确定退出当前账号？")
                    mDialog?.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogLeftClick(dialog: Dialog) {
                        }

                        override fun onDialogRightClick(dialog: Dialog) {
                            // The dialog closes at once, and the outcome arrives later through
                            // exitLoginSuccess or exitLoginFailed.
                            p?.exitLogin(this@MineSettingActivity)
                            dialog.dismiss()
                        }
                    })
                }
                mDialog?.show(supportFragmentManager, "MineSettingActivity")
            }
            R.id.btn_unbind -> {
                if (checkBindSuperiorBean != null) {
                    // type stays empty when binding is not allowed. Otherwise it is "3" when a
                    // superior exists and "1" when none does, and it is handed to the dialog with
                    // the bean.
                    var type = ""
                    if (checkBindSuperiorBean?.can_bind == "1") {
                        type = if (checkBindSuperiorBean?.has_superior == "1") {
                            "3"
                        } else "1"
                    }
                    val bindSuperiorDialog = BindSuperiorDialog(checkBindSuperiorBean, type)
                    // The first callback sends the entered code to getUserCodeInfo and the second
                    // to getBindSuperior. Both pass the dialog along so the success callbacks can
                    // update or dismiss it.
                    bindSuperiorDialog.setConfirmListener({
                        p.getUserCodeInfo(this@MineSettingActivity, false, code = it, bindSuperiorDialog = bindSuperiorDialog)
                    }, {
                        p.getBindSuperior(this@MineSettingActivity, false, code = it, bindSuperiorDialog = bindSuperiorDialog)
                    })
                    bindSuperiorDialog.show(supportFragmentManager, "BindSuperiorDialog")
                }
            }
        }
    }

    /**
     * 根据用户号码获取用户信息
     */
    override fun getUserCodeInfoSuccess(data: CheckBindSuperiorBean, bindSuperiorDialog: BindSuperiorDialog?) {
        // Only the open dialog is refreshed, and the activity's own bean stays unchanged until a
        // bind succeeds.
        bindSuperiorDialog?.update(data)
    }

    /**
     * 修改上级邀请人
     */
    override fun getBindSuperiorSuccess(bean: CheckBindSuperiorBean?, bindSuperiorDialog: BindSuperiorDialog?) {
        // The returned bean replaces the current one and the row is redrawn. A null bean leaves
        // the row as it was, since check skips null.
        checkBindSuperiorBean = bean
        check(checkBindSuperiorBean)
        bindSuperiorDialog?.dismiss()
    }

    override fun getUserCodeInfoFailed() {

    }

    override fun getBindSuperiorFailed() {

    }

    override fun exitLoginSuccess() {
        // Account state is cleared first, then removeAllActivity is called, and then the main
        // screen is started on its MINE tab.
        AccountManager.getInstance().logout()
        AppManager.getInstance().removeAllActivity()
        MainActivity.start(this, MainActivity.MenuTab.MINE)
    }

    override fun exitLoginFailed() {

    }
}
