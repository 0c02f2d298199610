/*
 * Shows the title and content of one message, fetched by the id given when the screen was started.
 * start puts the id in the intent under TAG_ID, getIntentData reads it back, and getData sends it
 * to the presenter. The presenter's success callback then fills the two text views.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.entity.VedioMessageInfoBean
import com.talvonia.uuquan.module.main.presenter.MyFineMessageContentPresenter
import com.talvonia.uuquan.module.main.view.IMyFineMessageContentView

class MyFineMessageContentActivity : BaseActivity<MyFineMessageContentPresenter>(), IMyFineMessageContentView.IMyFineMessageContentConView {
    companion object {
        private const val TAG_ID = "id"

        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, MyFineMessageContentActivity::class.java)
            intent.putExtra(TAG_ID, id)
            context.startActivity(intent)
        }
    }

    private var id: String = ""

    override fun getIntentData(intent: Intent?) {
        // A missing intent or extra leaves id as an empty string, and that empty id is still sent
        // to the presenter by getData.
        id = intent?.getStringExtra(TAG_ID) ?: ""
    }

    override fun getData() {
        p.getVedioMessageInfo(this, true, id)
    }

    override fun initLayout(): Int = R.layout.activity_my_fine_message_content

    override fun initUI() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createP(): MyFineMessageContentPresenter = MyFineMessageContentPresenter()

    override fun getVedioMessageInfoSuccess(bean: VedioMessageInfoBean) {
        // If info is null, both views get null text.
        findViewById<TextView>(R.id.tv_message_title).text=bean.info?.titile
        findViewById<TextView>(R.id.tv_content).text=bean.info?.content
    }

    override fun getVedioMessageInfoFail() {

    }
}
