/*
 * Launch screen that decides when to move on to the main screen and preloads banner pictures from
 * a home-data fetch into Glide. While MyApplication.isFirstInitialize is true, it runs a countdown
 * of about three seconds with a tappable skip area. Otherwise it goes straight to the first-run
 * check. That check is reached by the timer ending, a skip tap or at once. It shows a consent
 * dialog until the user accepts once, which stores a flag in the AppData preferences. Accepting,
 * or a stored flag, leads to goHome; declining closes the screen.
 */
package com.talvonia.uuquan.module.splash.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.MyApplication
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.splash.presenter.SplashPresenter
import com.talvonia.uuquan.module.splash.view.ISplashView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.widget.dialog.AuthorityDialog

/**
 * 启动页
 */
class SplashActivity : BaseActivity<SplashPresenter>(), ISplashView.ISplashConView,
    View.OnClickListener {
    /**
     * Preference key; a missing entry means first run, and the dialog's right button is the only
     * place that writes it, as false.
     */
    private val TAG_IS_FIRST_RUN = "isFirstRun"
    private var mTimer: CountDownTimer? = null
    /**
     * Set by the first skip tap so that later taps cannot start the first-run check again.
     */
    private var mSkipped = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //如果这个activity不是根节点,就销毁掉
        if (!isTaskRoot) {
            // The return skips only the rest of this method; whatever super.onCreate already
            // started has still run.
            finish()
            return
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun initUI() {}
    override fun initData() {
        val frame_area: FrameLayout = findViewById(R.id.frame_area)
        // INVISIBLE keeps the skip area's space in the layout when there is no countdown.
        frame_area.visibility =if(MyApplication.isFirstInitialize) View.VISIBLE else View.INVISIBLE
        if(MyApplication.isFirstInitialize) {
            // Runs 3100 ms in total with a tick every 1000 ms; onTick shows how the label is
            // derived.
            mTimer = object : CountDownTimer(3100, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so adding 1 rounds up: 3100 ms left gives 3 +
                    // 1 = 4, 2100 gives 3 and 1100 gives 2.
                    val second = millisUntilFinished / 1000 + 1
                    val tv_time: TextView = findViewById(R.id.tv_time)
                    tv_time.text = "$second" + "秒跳过"
                }

                override fun onFinish() {
                    val tv_time: TextView = findViewById(R.id.tv_time)
                    // The ticks may stop before showing 1, so the label is set to 1 before moving
                    // on.
                    tv_time.text = "1" + "秒跳过"
                    checkIsFirstRun()
                }
            }
            mTimer?.start()
        }else{
            // Without a countdown, the first-run check runs during initData itself.
            checkIsFirstRun()
        }
    }

    override fun getData() {
        // The fetch runs whatever the countdown does; its result is only used to warm Glide's
        // cache.
        p?.getData(this)
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.frame_area).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.content_main).setOnClickListener(this)
    }

    override  fun getDataSuccess(data: HomeInfo) {
        // Every block picture of every widget's block list is preloaded; lists for which
        // ListUtils.isEmpty is true are skipped.
        if (!ListUtils.isEmpty(data.widget_list)) {
            for (mHomeListInfo in data.widget_list) {
                if (!ListUtils.isEmpty(mHomeListInfo?.config_data?.block_list)) {
                    for (bannerListInfo in mHomeListInfo?.config_data?.block_list!!) {
                        Glide.with(this).load(bannerListInfo!!.block_pic).preload()
                    }
                }
            }
        }
    }

    override fun getDataFail() {}
    override fun createP(): SplashPresenter {
        return SplashPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from opening the dialog after the screen is gone.
        mTimer?.cancel()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frame_area, R.id.tv_time -> {
                // Stops a second tap from running checkIsFirstRun again while the dialog or
                // navigation from the first tap is still pending.
                if (mSkipped) return
                mSkipped = true
                mTimer?.cancel()
                checkIsFirstRun()
            }
            R.id.content_main -> {
                // A tap on the main content brings the bars back, undoing the hide set in
                // initImmersionBar.
                ImmersionBar.with(this)
                    .transparentBar()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init()
            }
        }
    }

    /**
     * 判断app是否是第一次运行
     */
    private fun checkIsFirstRun() {
        val sp = getSharedPreferences("AppData", Context.MODE_PRIVATE)
        // A missing key reads as true, so the dialog shows until the flag is first stored.
        val isFirstRun = sp.getBoolean(TAG_IS_FIRST_RUN, true) //默认第一次运行
        if (isFirstRun) {
            val dialog = AuthorityDialog(object :
                AuthorityDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    val editor = sp.edit()
                    // apply writes to disk asynchronously, but the in-memory value is already
                    // false when goHome runs.
                    editor.putBoolean(TAG_IS_FIRST_RUN, false)
                    editor.apply()
                    dialog.dismiss()
                    goHome()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                    // Declining closes the splash without storing the flag, so the dialog appears
                    // again on the next launch.
                    mTimer?.cancel()
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "MyAlertDialog")
        } else { //第一次运行进入接下的流程，不运行，进入直接跳转至主页面
            goHome()
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is reported as handled and is therefore ignored; other keys return false without
        // calling super.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun goHome() {
        // Cleared so that later splash launches skip the countdown and go straight to the check.
        MyApplication.isFirstInitialize = false
        MainActivity.start(this)
        finish()
    }

}
