/*
 * Shows the user's orders as six swipeable tabs, each backed by an MtOrderFragment built for one
 * status value. An optional "title" extra, set by start(Context, String), picks the opening tab by
 * matching a tab label. initData builds the fragments, links them to the pager, selects the tab,
 * and then refreshes each page as it comes into view.
 */
package com.talvonia.uuquan.module_mituan.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module_mituan.order.fragment.MtOrderFragment;
import com.talvonia.uuquan.utils.ListUtils;

import java.util.ArrayList;

public class MtOrderActivity extends BaseActivity{

  @BindView(R.id.tl)
  SlidingTabLayout tl;
  @BindView(R.id.vp)
  ViewPager vp;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  private String title;
  /**
   * mTitles and mStatusArray are parallel: the tab labelled mTitles[i] gets the fragment built
   * with mStatusArray[i], so both arrays must keep the same length and order.
   */
  private final String[] mTitles = {"全部", "待查账", "待发货", "已发货", "已确认", "已取消"};
  private final String[] mStatusArray = {"all", "checking", "sending",  "shipped", "confirmed", "cancel"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  @Override
  public int initLayout() {
    return R.layout.activity_mt_order;
  }

  @Override
  public IBasePresenter createP() {
    return null;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void getIntentData(Intent intent) {
    // This is null when the activity is opened through start(Context), which leaves the first tab
    // selected.
    title = intent.getStringExtra("title");
  }

  @Override
  public void getData() {

  }

  @Override
  public void initUI() {
    tvTitle.setText("我的咪团订单");
  }

  @Override
  public void initData() {
    // Each call appends another full set of fragments to mFragments.
    int currentTab = 0;
    for (int i = 0; i < mTitles.length; i++) {
      mFragments.add(MtOrderFragment.getInstance(mStatusArray[i]));
      // Example: a title of "已发货" matches index 3, so the tab whose fragment uses "shipped" opens.
      // An unmatched or null title keeps tab 0.
      if(TextUtils.equals(mTitles[i], title)){
        currentTab = i;
      }
    }


    //ViewPager设置Fragment
    //tl关联ViewPager
    tl.setViewPager(vp, mTitles, this, mFragments);

    tl.setCurrentTab(currentTab);

    // Added after setCurrentTab, so the opening selection does not reach this listener; only later
    // page changes refresh the selected fragment. The cast holds because initData adds only
    // MtOrderFragment instances.
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if(!ListUtils.isEmpty(mFragments)){
          MtOrderFragment fragment = (MtOrderFragment) mFragments.get(position);
          fragment.refresh(false);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  public static void start(Context mContext){
    mContext.startActivity(new Intent(mContext, MtOrderActivity.class));
  }

  public static void start(Context mContext, String title){
    Intent intent = new Intent(mContext, MtOrderActivity.class);
    intent.putExtra("title", title);
    mContext.startActivity(intent);
  }

}
