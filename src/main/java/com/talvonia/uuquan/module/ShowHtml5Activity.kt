/*
 * Shows a web page inside the app. start() packs the title, url and goType into the Intent, and
 * getIntentData reads them back. initUI sets the title and builds a WebView with JavaScript and
 * DOM storage turned on, and getData then loads the address. getData needs initUI to have run
 * first, because webView is lateinit and throws if it is read before it is assigned.
 */
package com.talvonia.uuquan.module

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter

/**
 * In-app web page with a title bar. goType "6" passes a path relative to the agent site
 * (AppConfig.devAgent); other types pass a full address.
 */
class ShowHtml5Activity : BaseActivity<BasePresenter<*>>() {

    private var pageTitle: String? = null
    private var url: String? = null
    private var goType: String? = null
    private lateinit var webView: WebView

    override fun initLayout(): Int = R.layout.activity_show_html5

    override fun getIntentData(intent: Intent) {
        pageTitle = intent.getStringExtra(TITLE)
        url = intent.getStringExtra(URL)
        goType = intent.getStringExtra(GO_TYPE)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = pageTitle
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.webViewClient = WebViewClient()
    }

    override fun initData() {
    }

    override fun getData() {
        // A missing url leaves the WebView blank; nothing is loaded.
        val address = url ?: return
        // Example: goType "6" with "help/a.html" loads AppConfig.devAgent + "help/a.html". Any
        // address that starts with "http", https included, loads unchanged whatever the goType.
        webView.loadUrl(if (goType == "6" && !address.startsWith("http")) AppConfig.devAgent + address else address)
    }

    override fun createP(): BasePresenter<*>? = null

    override fun initListener() {
    }

    /**
     * Back first steps through the page history and closes the screen only when no page is left.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The WebView is destroyed before super.onDestroy so the screen releases it while it is still
     * being torn down.
     */
    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"
        private const val GO_TYPE = "goType"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, title: String?, url: String?, goType: String? = null) {
            val starter = Intent(context, ShowHtml5Activity::class.java)
            starter.putExtra(TITLE, title)
            starter.putExtra(URL, url)
            starter.putExtra(GO_TYPE, goType)
            context.startActivity(starter)
        }
    }
}
