/*
 * Shows one article whose id and display flag arrive in the launching intent. getData sends the
 * request through the presenter. On success, the title and publish time go into text views and the
 * article body is loaded into the web view after every img tag is stretched to full width. A
 * failed request, or any exception while filling the views, shows a tap-to-retry panel that
 * resends the saved request. The web view's client cancels certificate errors and opens every link
 * inside the same view.
 */
package com.talvonia.uuquan.module.business.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.business.entity.SchoolDetailBean;
import com.talvonia.uuquan.module.business.presenter.SchoolDetailPresenter;
import com.talvonia.uuquan.module.business.view.ISchoolDetailView;
import com.talvonia.uuquan.module.business.view.SchoolDetailRequestBean;
import com.talvonia.uuquan.widget.MyWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SchoolDetailActivity extends BaseActivity<SchoolDetailPresenter> implements ISchoolDetailView.ISchoolDetailConView {

    /**
     * Extra keys shared by start, which writes them, and getIntentData, which reads them.
     */
    private static final String TAG_ARTICLE_ID = "articleId";
    private static final String TAG_IS_SHOW = "isShow";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_network_error)
    ImageView txtNetworkError;
    @BindView(R.id.linear_load_error)
    LinearLayout linearLoadError;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.scroll_container)
    FrameLayout mScrollContainer;
    @BindView(R.id.web_view)
    MyWebView mWebView;


    private String articleId = "";
    /**
     * When true, the title and time rows inside the page are made visible and the header keeps its
     * fixed text. When false, the header shows the article title instead.
     */
    private boolean isShow;
    private SchoolDetailRequestBean requestBean;

    @Override
    public int initLayout() {
        return R.layout.activity_school_detail;
    }

    @Override
    public void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        articleId = intent.getStringExtra(TAG_ARTICLE_ID);
        isShow = intent.getBooleanExtra(TAG_IS_SHOW, false);
    }

    @Override
    public void initUI() {
        tvTitle.setText("商学院");
        if (isShow) {
            tvContent.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {
        // Kept in a field so that onViewClicked can resend exactly this request after a failure.
        requestBean = new SchoolDetailRequestBean();
        requestBean.articleId = articleId;
        p.getSchoolDetail(this, requestBean);
    }

    @Override
    public void initListener() {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Stops parent views such as the scroll view from taking over the gesture, so the
                // web content can scroll by itself. Returning false still lets the web view handle
                // the event.
                if (view instanceof com.tencent.smtt.sdk.WebView) {
                    com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) view;
                    webView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
                // Reject pages whose certificate fails validation
                handler.cancel();
            }
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void doUpdateVisitedHistory(com.tencent.smtt.sdk.WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // Loads every navigated URL in this same view and returns true, so the link never
                // leaves the screen.
                webView.loadUrl(s);
                return true;
            }


            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final com.tencent.smtt.sdk.WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }
        });


    }

    @Override
    public SchoolDetailPresenter createP() {
        return new SchoolDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because mWebView is a bound field that unbinding sets to null.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mWebView != null) {
            mWebView.onTrimMemory(level);
        }
    }

    /**
     * Adds width="100%" and height="auto" to each img element. For example, <img src="a.png">
     * becomes <img src="a.png" width="100%" height="auto">.
     */
    public String getNewContent(String htmlText) {
        String htmlTextNew;
        try {
            Document doc = Jsoup.parse(htmlText);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            // Jsoup outputs the whole parsed document, so a bare fragment comes back wrapped in
            // html, head and body tags.
            htmlTextNew = doc.toString();
        } catch (Exception e) {
            // If parsing fails, the text is returned unchanged.
            htmlTextNew = htmlText;
        }
        return htmlTextNew;
    }

    @Override
    public void getSchoolDetailSuccess(SchoolDetailBean bean) {
        // Any exception while filling the views is logged, and the tap-to-retry panel is shown.
        try {
            // Hides a retry panel left over from an earlier failure once a retry succeeds.
            if (linearLoadError.getVisibility() == View.VISIBLE) {
                linearLoadError.setVisibility(View.GONE);
            }
            if (!isShow) {
                tvTitle.setText(bean.getTitle());
            }
            tvContent.setText(bean.getTitle());
            // The publish time is placed into a fixed label format.
            tvTime.setText(String.format("发布时间：%s", bean.getPublish_time()));
            // fromHtml(...).toString() decodes entities and drops tags. Markup reaches the web
            // view only if the content held it escaped, so &lt;img&gt; becomes <img>.
            String content = Html.fromHtml(bean.getContent()).toString();
            mWebView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
            getSchoolDetailFail();
        }
    }

    @Override
    public void getSchoolDetailFail() {
        // Only shows the panel. Tapping it resends the request through onViewClicked.
        linearLoadError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.linear_load_error)
    public void onViewClicked() {
        p.getSchoolDetail(this, requestBean);
    }

    /**
     * Opens the detail screen. articleId and isShow travel as extras and are read back in
     * getIntentData.
     */
    public static void start(Context context, String articleId, boolean isShow) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra(TAG_ARTICLE_ID, articleId);
        intent.putExtra(TAG_IS_SHOW, isShow);
        context.startActivity(intent);
    }
}
