/*
 * Screen with a white toolbar, title, a list and two clickable texts. initData fills the list with
 * three empty strings, gives the RecyclerView a vertical linear layout manager and attaches an
 * IntegralAdapter built on item_integral. onViewClicked opens DiscountActivity for the convert
 * text and does nothing for the rule text. createP returns null.
 */
package com.talvonia.uuquan.module.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.integral.adapter.IntegralAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral_rule)
    TextView tvIntegralRule;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.tv_integral_convert)
    TextView tvIntegralConvert;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Assigned in initData; null until that runs.
     */
    private IntegralAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public IBasePresenter createP() {
        return null;
    }

    @Override
    public void initUI() {
        tvTitle.setText("积分明细");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        // Three empty strings give the adapter three rows; IntegralAdapter's convert never reads
        // them, so each row shows its layout as inflated.
        for (int i = 0; i < 3; i++) {
            list.add("");
        }
        // The RecyclerView lays out no rows until it has a layout manager, so this comes before
        // the adapter is used.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralAdapter(R.layout.item_integral, list);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.tv_integral_rule, R.id.tv_integral_convert})
    public void onViewClicked(View view) {
        // Called by the binding's listeners for both texts; any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.tv_integral_rule:
                break;
            case R.id.tv_integral_convert:
                DiscountActivity.start(this);
                break;
        }
    }

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, IntegralActivity.class));
    }

}
