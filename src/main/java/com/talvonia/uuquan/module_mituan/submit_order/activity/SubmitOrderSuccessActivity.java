/*
 * Shows the page after an order is placed. The toolbar title comes from an optional "title" extra
 * and falls back to a fixed text, and the single button opens the order list and closes this page.
 */
package com.talvonia.uuquan.module_mituan.submit_order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;

public class SubmitOrderSuccessActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private String title;


    @Override
    public int initLayout() {
        return R.layout.activity_submit_order_success;
    }

    @Override
    public void getIntentData(Intent intent) {
        // Null when the page is started through the one-argument start.
        title = intent.getStringExtra("title");
    }

    @Override
    public void initUI() {
        // A null or empty title shows the default text.
        tvTitle.setText(TextUtils.isEmpty(title) ? "订单提交成功" : title);
    }

    @Override
    public IBasePresenter createP() {
        // No presenter, so this page makes no requests.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Finishing here keeps back navigation from returning to this page.
        MtOrderActivity.start(this);
        finish();
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, SubmitOrderSuccessActivity.class));
    }

    /**
     * Passes a custom toolbar title through the "title" extra.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SubmitOrderSuccessActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
