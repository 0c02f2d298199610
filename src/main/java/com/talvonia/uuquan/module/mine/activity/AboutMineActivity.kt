/*
 * Shows a fixed "about us" screen. initUI sets the title, a white toolbar and the app's version
 * name. initListener points three text rows at this activity, and onClick opens ShowHtml5Activity
 * for each row with its own title and page address. createP returns null, so there is no
 * presenter, and getData and initData do nothing.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.ShowHtml5Activity
import com.talvonia.uuquan.utils.AppUtils

class AboutMineActivity : BaseActivity<BasePresenter<*>>(), View.OnClickListener {

    companion object{

        /**
         * JvmStatic lets Java callers use AboutMineActivity.start directly, without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context){
            val intent=Intent(context,AboutMineActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun initLayout(): Int {
        return R.layout.activity_about_mine
    }

    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun getData() {

    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text="关于我们"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
        findViewById<TextView>(R.id.tv_version_code).text=AppUtils.getVersionName().toString()
    }

    override fun initListener() {

        // All three rows share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById<TextView>(R.id.tv_user).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_video).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing opens.
        when(v?.id){
            R.id.tv_user -> {
                // Each row passes its own page title, here the user agreement, together with a
                // fixed page address.
                ShowHtml5Activity.start(this, "用户协议", "https://docs.example/static/reg_info.html")
            }
            R.id.tv_privacy ->{
                ShowHtml5Activity.start(this, "隐私政策", "https://docs.example/static/in.html")
            }

            R.id.tv_video ->{
                ShowHtml5Activity.start(this, "小视频服务协议", "https://docs.example/static/vedio.html")
            }
        }

    }

    override fun initData() {

    }
}
