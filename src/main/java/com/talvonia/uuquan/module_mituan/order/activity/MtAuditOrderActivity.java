/*
 * Shows audit orders as four swipeable tabs, each backed by an MtAuditOrderFragment built for one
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
import com.talvonia.uuquan.module_mituan.order.fragment.MtAuditOrderFragment;
import com.talvonia.uuquan.utils.ListUtils;

import java.util.ArrayList;

public class MtAuditOrderActivity extends BaseActivity{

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
  private final String[] mTitles = {"全部", "待审核", "已通过", "已拒绝"};
  private final String[] mStatusArray = {"", "pending", "agree", "refuse"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  @Override
  public int initLayout() {
    return R.layout.activity_mt_audit_order;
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
    tvTitle.setText("我的审核订单");
  }

  @Override
  public void initData() {
    // Each call appends another full set of fragments to mFragments.
    int currentTab = 0;
    for (int i = 0; i < mTitles.length; i++) {
      mFragments.add(MtAuditOrderFragment.getInstance(mStatusArray[i]));
      // Example: a title of "已通过" matches index 2, so the tab whose fragment uses "agree" opens.
      // An unmatched or null title keeps tab 0.
      if(TextUtils.equals(mTitles[i], title)){
        currentTab = i;
      }
    }


    tl.setViewPager(vp, mTitles, this, mFragments);

    tl.setCurrentTab(currentTab);

    // Added after setCurrentTab, so the opening selection does not reach this listener; only later
    // page changes refresh the selected fragment. The cast holds because initData adds only
    // MtAuditOrderFragment instances.
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if(!ListUtils.isEmpty(mFragments)){
          MtAuditOrderFragment fragment = (MtAuditOrderFragment) mFragments.get(position);
          fragment.refresh(false);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  public static void start(Context mContext){
    mContext.startActivity(new Intent(mContext, MtAuditOrderActivity.class));
  }

  public static void start(Context mContext, String title){
    Intent intent = new Intent(mContext, MtAuditOrderActivity.class);
    intent.putExtra("title", title);
    mContext.startActivity(intent);
  }

}
