/*
 * Fetches a document through MyWebViewPresenter and shows it. getData asks for the component named
 * in the Intent. On success the title bar takes the server's title and the HTML content is
 * rendered in the WebView. Until then the title bar shows the fixed label, and it keeps that label
 * when the server's title is null or empty.
 */
package com.talvonia.uuquan.module.earn.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.earn.entity.DocumentInfoBean
import com.talvonia.uuquan.module.earn.presenter.MyWebViewPresenter
import com.talvonia.uuquan.module.earn.view.IMyWebViewView

/**
 *    desc   : 协议 (the agreement shown from card binding, api/document/info)
 */
class MyWebViewActivity : BaseActivity<MyWebViewPresenter>(), IMyWebViewView.IMyWebViewConView {

    private val component: String
        get() = intent.getStringExtra("component") ?: "agreement"

    override fun initLayout(): Int {
        return R.layout.activity_my_web_view
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "协议"
    }

    override fun initData() {
    }

    override fun getData() {
        p.getDocumentInfo(this, true, component)
    }

    override fun createP(): MyWebViewPresenter {
        return MyWebViewPresenter()
    }

    override fun initListener() {
    }

    override fun getDocumentInfoSuccess(bean: DocumentInfoBean) {
        if (!bean.title.isNullOrEmpty()) findViewById<TextView>(R.id.tv_title).text = bean.title
        // Null content turns into an empty string, so the WebView shows a blank page instead of
        // failing.
        findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, bean.content ?: "", "text/html", "utf-8", null)
    }

    /**
     * Does nothing, so on failure the fixed label and a blank WebView stay on screen.
     */
    override fun getDocumentInfoFail() {
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, component: String = "agreement") {
            val starter = Intent(context, MyWebViewActivity::class.java)
                .putExtra("component", component)
            context.startActivity(starter)
        }
    }
}
