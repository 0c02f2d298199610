/*
 * Hosts the transfer records as three ViewPager pages under a SegmentTabLayout, built the same way
 * as GiveFragment but with RECORD_TRANSFER. initData makes one HistoryFragment per title with
 * status 0, 1 or 2, gives them to MyPagerAdapter, and links tab and pager in both directions.
 */
package com.talvonia.uuquan.module.card.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flycotablayout_lib.SegmentTabLayout;
import com.flycotablayout_lib.listener.OnTabSelectListener;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class TransferFragment extends BaseFragment {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.stl_tab)
    SegmentTabLayout mSlidingTabLayout;
    private final String[] mTitles = {"全部", "转让中", "已转让"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * HistoryFragment matches its record argument against this value to use the transfer wording
     * in its share dialog.
     */
    public static final String RECORD_TRANSFER="transfer";

    public static TransferFragment getInstance() {
        TransferFragment fr = new TransferFragment();
        return fr;
    }

    @Override
    public IBasePresenter createP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_card_history;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            // Title i gets status i, so reordering mTitles also changes which status each tab
            // requests.
            mFragments.add(HistoryFragment.getInstance(RECORD_TRANSFER,i));
        }
        MyPagerAdapter adapter=new MyPagerAdapter(getChildFragmentManager(),mTitles,mFragments);
        mVp.setAdapter(adapter);
        // With all 3 pages inside the offscreen limit, no page's fragment is destroyed while the
        // user switches between them.
        mVp.setOffscreenPageLimit(adapter.getCount());
        mSlidingTabLayout.setTabData(mTitles);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, and a swipe fires onPageSelected below to move
                // the tab, keeping both in step.
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSlidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {

    }
}
