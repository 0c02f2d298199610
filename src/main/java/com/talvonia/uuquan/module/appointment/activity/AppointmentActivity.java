/*
 * Hosts the appointment list as a sliding tab strip over a ViewPager, with one AppointmentFragment
 * per tab title. It has no presenter and loads no data itself. initData builds the fragments and
 * hands the titles and fragments together to the tab layout.
 */
package com.talvonia.uuquan.module.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.appointment.fragment.AppointmentFragment;
import com.luck.picture.lib.R;

import java.util.ArrayList;

public class AppointmentActivity extends BaseActivity {

    @BindView(com.talvonia.uuquan.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.talvonia.uuquan.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.talvonia.uuquan.R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(com.talvonia.uuquan.R.id.mVp)
    ViewPager mVp;
    /**
     * This id comes from the picture library's R imported in this file, which is why the other ids
     * name the app's R in full.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab order fixes each fragment's argument: the tab at index i gets String.valueOf(i), so the
     * third title gets "2".
     */
    private final String[] mTitles = {"全部", "预约中", "已预约", "已完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public IBasePresenter createP() {
        return null;
    }

    @Override
    public int initLayout() {
        return com.talvonia.uuquan.R.layout.activity_appointment;
    }

    @Override
    public void initUI() {
        tvTitle.setText("预约单");
    }

    @Override
    public void getData() {

    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(AppointmentFragment.getInstance(String.valueOf(i)));
        }

        // Titles and fragments line up by index because both come from the same loop over mTitles.
        mSlidingTabLayout.setViewPager(mVp, mTitles, this, mFragments);

    }

    @Override
    public void initListener() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        context.startActivity(intent);
    }
}
