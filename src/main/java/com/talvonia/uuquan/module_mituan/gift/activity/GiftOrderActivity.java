/*
 * Shows a gift order list as swipeable tabs, with one GiftOrderFragment per tab. The type extra
 * chooses the tab labels: "myorder" or "uporder". The tab position picks the status key each
 * fragment filters by. The title extra picks which tab opens first, and selecting a page asks its
 * fragment to refresh.
 */
package com.talvonia.uuquan.module_mituan.gift.activity;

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
import com.talvonia.uuquan.module_mituan.gift.fragment.GiftOrderFragment;
import com.talvonia.uuquan.utils.ListUtils;

import java.util.ArrayList;

public class GiftOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The three arrays are matched by index and all have five entries. For example, tab 2, "待发货",
     * maps to status "sending" in both label sets.
     */
    private final String[] mTitles = {"全部", "待确认", "待发货", "已发货","已取消"};
    private final String[] mSendTitles = {"全部", "待付款", "待发货", "已发货","已取消"};
    private final String[] mStatusArray = {"all", "checking", "sending", "confirmed", "cancel"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String title;
    private String type;

    @Override
    public void getIntentData(Intent intent) {
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_mt_order;
    }

    @Override
    public void initUI() {
        tvTitle.setText("礼品订单列表");
    }

    @Override
    public void initData() {
        // A null type throws NullPointerException in a String switch. A value other than the two
        // cases builds no tabs.
        switch (type){
            case "myorder":
                initHeadTitle(mTitles);
                break;
            case "uporder":
                initHeadTitle(mSendTitles);
                break;
        }

    }

    /**
     * The parameter hides the field of the same name; it is whichever label array initData chose.
     */
    private void initHeadTitle(String[] mTitles) {
        // 索引
        int index = 0;
        //添加fragment
        for (int i = 0; i < mTitles.length;i++){
            // Each fragment gets the status at its own index plus the type, so fragment i serves
            // tab i.
            mFragments.add(GiftOrderFragment.getInstance(mStatusArray[i],type));
            // If title is null or matches no label, index stays 0 and the first tab opens. A title
            // of "已发货" gives index 3.
            if (TextUtils.equals(mTitles[i],title)){
                index = i;
            }
        }

        tl.setViewPager(vp,mTitles,this,mFragments);
        tl.setCurrentTab(index);
    }

    @Override
    public void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mFragments follows the page order, so position indexes the selected page's
                // fragment directly; the cast holds because only GiftOrderFragment instances are
                // added.
                if (!ListUtils.isEmpty(mFragments)){
                    ((GiftOrderFragment)mFragments.get(position)).refresh(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getData() {

    }

    /**
     * This screen has no presenter; data loading is left to its fragments.
     */
    @Override
    public IBasePresenter createP() {
        return null;
    }

    public static void start(Context context,String type,String title){
        Intent intent = new Intent(context,GiftOrderActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Leaves out title, so the screen opens on the first tab.
     */
    public static void start(Context context,String type){
        Intent intent = new Intent(context,GiftOrderActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
