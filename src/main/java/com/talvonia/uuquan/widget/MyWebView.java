package com.talvonia.uuquan.widget;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.talvonia.uuquan.utils.UIHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view: a thin loading bar along the top (when switched on) and clean-up calls
 * for the host's lifecycle.
 */
public class MyWebView extends WebView {

    private ProgressBar mProgressBar;
    private boolean mProgressbarVisible;

    public MyWebView(Context context) {
        super(context);
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(2)));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(mProgressbarVisible && newProgress < 100 ? View.VISIBLE : View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Shows the loading bar while a page loads.
     */
    public void setProgressbarVisible(boolean visible) {
        mProgressbarVisible = visible;
        if (!visible) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the host's onDestroy: stops loading, leaves the view tree and frees the view.
     */
    public void onDestroy() {
        stopLoading();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        destroy();
    }

    /**
     * Called from the host's onTrimMemory: frees what the page can spare when memory runs low.
     */
    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            freeMemory();
        }
    }
}
