/*
 * Screen with a white toolbar, a fixed title and two tabs switched by a ViewPager. initLayout
 * supplies activity_discount and createP returns null. initData builds one fragment per tab title
 * and hands titles, pager and fragments to the sliding tab layout together, which pairs them by
 * position. The point and record text views are bound but never written here.
 */
package com.talvonia.uuquan.module.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.appointment.fragment.AppointmentDetailFragment;

import java.util.ArrayList;

/**
 * 优惠券-兑换
 */
public class DiscountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_integral_num_title)
    TextView tvIntegralNumTitle;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mVp)
    ViewPager mVp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab labels; their length sets how many fragments initData adds, so the titles and mFragments
     * stay the same size.
     */
    private final String[] mTitles = {
            "实体（1）", "商城（2）"
    };

    /**
     * An instance list filled only in initData, so calling initData again would append more
     * fragments after the first two.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_discount;
    }

    @Override
    public IBasePresenter createP() {
        return null;
    }

    @Override
    public void initUI() {
        tvTitle.setText("兑换中心");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            // One getInstance call per title, giving two entries for the two labels.
            mFragments.add(AppointmentDetailFragment.getInstance());
        }
        // Runs after the loop so every title already has a fragment at the same index.
        mSlidingTabLayout.setViewPager(mVp, mTitles, this, mFragments);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, DiscountActivity.class));
    }
}
