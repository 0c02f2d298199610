/*
 * Shows a fixed web page in a WebView, sends the account token as a request header, and swaps in
 * an error panel when loading fails. initData configures the WebView and starts the load.
 * initListener wires up retry, back-key navigation and a client that tracks each load's outcome
 * through isError and isSuccess. Two URL patterns seen during navigation close the hosting
 * activity, one of them after opening the login screen. onDestroy tears the WebView down before
 * the base class does its own cleanup.
 */
package com.talvonia.uuquan.module.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.home.presenter.AddUUPresenter
import com.talvonia.uuquan.module.home.view.IAddUUView
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.fragment_add_uu.*
import java.util.HashMap

class AddUUFragment : BaseFragment<AddUUPresenter>(), IAddUUView.IAddUUConView {
    //是否请求网页出错
    private var isError: Boolean = false

    //是否请求完成
    private var isSuccess: Boolean = false

    override fun createP()= AddUUPresenter()

    override fun getLayoutId()= R.layout.fragment_add_uu

    override fun initUI() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // Any failure during setup is logged and the error panel is shown; the page is then not loaded.
        try {
            web_view.setProgressbarVisible(true)
            val webSettings = web_view.settings

            webSettings.javaScriptEnabled = true//打开js支持
            webSettings.javaScriptCanOpenWindowsAutomatically = true//js打开窗口的支持
            webSettings.setDisplayZoomControls(false)//是否显示缩放控件
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//适应ui

            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            // 1024 * 1024 * 8 is 8,388,608 bytes, which is 8 MB.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8)     //缓存大小
            // getDir creates this private directory if it does not exist yet.
            val appCachePath = mActivity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).path
            webSettings.databasePath = appCachePath                  //数据库的位置

            val appCachePath2 = mActivity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).path
            webSettings.setAppCachePath(appCachePath2)    //缓存
            webSettings.allowFileAccess = true
            webSettings.setAppCacheEnabled(true)
            // 加上 UserAgent
            webSettings.userAgentString = webSettings.userAgentString + "/native_android"
            //设置 缓存模式
            webSettings.cacheMode = -1

            //适配高版本的安卓系统，允许混合内容
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.mixedContentMode = 0
            }

            // The token is read from the current account at the moment of loading and passed
            // through loadUrl's header map together with ISAPP.
            val header = HashMap<String, String>()
            header["TOKEN"] = AccountManager.getInstance().account.token
            header["ISAPP"]="1"

            web_view.loadUrl("https://mobile.example/#/pages/staticPages/about",header)
        } catch (e: Exception) {
            e.printStackTrace()
            linear_load_error?.visibility = View.VISIBLE
        }


    }

    override fun initListener() {
        //点击重新拉取
        linear_load_error.setOnClickListener {
            // A reload runs through the client below again, so a successful retry hides this panel
            // in onPageFinished.
            web_view.reload()
        }
        //监听返回键
        web_view.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK
            ) {
                if (web_view.canGoBack()) {
                    web_view.goBack()
                } else {
                    mActivity.finish()
                }
                return@OnKeyListener true
            }
            false
        })

        web_view.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Every SSL error cancels the load. A null handler throws here because of the
                // non-null assertion.
                handler!!.cancel()
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                // On a failed load, onReceivedError sets isError, and this callback then sees it
                // and leaves the panel visible. isError is reset afterwards so the next load, such
                // as a retry, starts clean.
                if (!isError) {
                    isSuccess = true
                    linear_load_error.visibility = View.INVISIBLE
                }
                isError = false
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                isError = true
                isSuccess = false
                linear_load_error.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Both checks match the substring anywhere in the URL. Returning true stops the
                // WebView from loading that URL, and false lets it load the URL itself. A null url
                // throws here.
                if (url!!.contains("do=index&m=app_order")) {
                    mActivity.finish()
                    return true
                } else if (url.contains("do=login&m=app_cer")) {
                    LoginActivity.start(mActivity)
                    mActivity.finish()//结束
                    return true
                }
                return false
            }

        }
        // Only API levels 11 through 13 take this branch.
        if (Build.VERSION.SDK_INT in 11..13) {
            web_view.removeJavascriptInterface("searchBoxJavaBridge_")
        }
    }

    override fun onDestroy() {

        // The WebView is found through the root view with safe calls, so nothing runs if either
        // one is missing. Child views and history are cleared before destroy, and super.onDestroy
        // runs last.
        val webView = getmRootView()?.findViewById<WebView>(R.id.web_view)
        webView?.removeAllViews()
        webView?.setTag(null)
        webView?.clearHistory()
        webView?.destroy()

        super.onDestroy()
    }

}
