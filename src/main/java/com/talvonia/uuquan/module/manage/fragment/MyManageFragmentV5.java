/*
 * Shows the management screen as a pull-to-refresh RecyclerView whose only content is an inflated
 * header holding the profile, a tab strip and a pager of per-section fragments. The presenter is
 * asked for data by initData with true and by pull-to-refresh with false. Its results arrive in
 * getSuccess, which fills the profile and rebuilds the tab titles and pages from the auth
 * sections. Selecting a page enlarges its tab title and swaps the header background for that
 * section's image. EventBus events switch the header between a login prompt and the normal
 * content, and initListener depends on initHeadView having already created mHolder.
 */
package com.talvonia.uuquan.module.manage.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.event.LoginEvent;
import com.talvonia.uuquan.event.ReLoginEvent;
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.manage.adapter.MyManageAdapter;
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean;
import com.talvonia.uuquan.module.manage.presenter.MyManagePresenter;
import com.talvonia.uuquan.module.manage.view.IMyManageView;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.AutoHeightViewNoAdaptivePager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的管理界面
 */
public class MyManageFragmentV5 extends BaseFragment<MyManagePresenter> implements IMyManageView.IMyManageConView {

    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Tab titles and their pages stay index-aligned because getSuccess clears and refills both
     * lists together.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private float mMinScale = 0.67F;


    private ConstraintLayout mHeadView;
    static final String TAG_MANAGE_INFO = "tag_manage_info";

    private HeadViewHolder mHolder;
    /**
     * Holds the sections from the last successful response, and initTabLayout indexes tab titles
     * and background images by position in this list.
     */
    private List<MNGCenterBean.AuthPartBean> mAuthPart;
    /**
     * Header background height in pixels, set to 0.88 of the display width and reused when each
     * section's background image is loaded.
     */
    private int bgHeight;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the transparent bar each time the fragment is shown again after being hidden.
        if (!hidden) {
            setTransparent();
        }

    }

    @Override
    public MyManagePresenter createP() {
        return new MyManagePresenter();
    }


    @Override
    public void initImmersionBar() {
        setTransparent();
    }


    @Override
    public void initUI() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        initSmartRefreshLayout();
        initHeadView();
        initAdapter();
        // The first load passes true, while the refresh listener passes false.
        p.getData(mActivity, true);
    }

    private void initSmartRefreshLayout() {
        // Load-more is turned off, so only pull-to-refresh triggers a reload.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> p.getData(mActivity, false));
    }

    private void initHeadView() {
        // Inflated without a parent so it can be handed to the adapter as its header view.
        mHeadView = (ConstraintLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_my_manage_v5, null);
        mHolder = new HeadViewHolder(mHeadView);

        double width = UIHelper.getDisplayWidth();
        // For example, on a 1080 px wide display the background is 950 px tall, because 1080 ×
        // 0.88 = 950.4 and the cast truncates it.
        bgHeight = (int) (width * 0.88);
        mHolder.ivBg.getLayoutParams().height = bgHeight;

        ((ConstraintLayout.LayoutParams) mHolder.ivHeadPortrait.getLayoutParams()).topMargin = (bgHeight - UIHelper.dip2px(220.5F));
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given no data, so the header is the only content the list shows.
        MyManageAdapter adapter = new MyManageAdapter(0, null);
        adapter.setHeaderView(mHeadView);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Logs out the current account before opening the login screen.
        mHolder.btnLogin.setOnClickListener(view -> {
            AccountManager.getInstance().logout();
            LoginActivity.start(getActivity());
        });
        mHolder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tabs and switches the header background to the selected section.
                initTabLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void getSuccess(MNGCenterBean bean) {
        // Refresh is stopped before the null check, so the spinner ends even when the response
        // carries no bean.
        stopRefresh();
        if (bean == null) {
            return;
        }

        mAuthPart = bean.getAuth_part();

        if (bean.getCard_part() != null) {
            FrescoUtils.showThumb(bean.getCard_part().getAvatar(), mHolder.ivHeadPortrait, UIHelper.dip2px(57),
                    UIHelper.dip2px(57));
            mHolder.tvName.setText(bean.getCard_part().getNickname());
            mHolder.tvLabel.setText(bean.getCard_part().getName_list());
        }

        // Both lists are cleared first so that a refresh replaces the sections instead of
        // appending to them.
        mTitles.clear();
        mFragments.clear();

        if (mAuthPart != null) {
            int size = mAuthPart.size();
            for (int i = 0; i < size; i++) {
                mTitles.add(mAuthPart.get(i).getTitle_show());
                mFragments.add(MyManageBodyFragment.getInstance(mAuthPart.get(i)));
            }
        }

        String[] titleArray = new String[mTitles.size()];
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mTitles.toArray(titleArray), mFragments);
        mHolder.vp.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every section fragment alive while
        // the user swipes between tabs.
        mHolder.vp.setOffscreenPageLimit(adapter.getCount());
        mHolder.tl.setViewPager(mHolder.vp);

        // Highlights the first tab and shows the first section's background, and initTabLayout
        // returns early when there are no sections.
        initTabLayout(0);
    }

    private void initTabLayout(int position) {
        if (ListUtils.isEmpty(mAuthPart)) {
            return;
        }
        // Every title is reset to 15 before the selected one is set to 20, so only one tab appears
        // enlarged; for example, selecting position 2 of 4 leaves titles 0, 1 and 3 at 15 and
        // title 2 at 20.
        for (int i = 0; i < mAuthPart.size(); i++) {
            mHolder.tl.getTitleView(i).setTextSize(15);
        }
        mHolder.tl.getTitleView(position).setTextSize(20);
        FrescoUtils.showThumb(mAuthPart.get(position).getPurl(), mHolder.ivBg, UIHelper.getDisplayWidth(),
                bgHeight);
    }

    @Override
    public void getFailed() {
        stopRefresh();
    }

    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent event) {
        // For these three codes, the login prompt and the pager get the full display width and the
        // display height minus 50 dp, and refresh stays disabled until a login succeeds.
        if (event.getCode() == 10011 || event.getCode() == 10012 ||
                event.getCode() == 10013) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = UIHelper.getDisplayWidth();
            lp.height = UIHelper.getDisplayHeight() - UIHelper.dip2px(50);
            mHolder.linLogin.setLayoutParams(lp);
            mHolder.vp.setLayoutParams(lp);

            smartRefreshLayout.setEnableRefresh(false);
            mHolder.linLogin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (TextUtils.equals("login_success", event.getMessage())) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Places the pager back under the tab strip, undoing the full-screen size set on
            // relogin, then hides the prompt, re-enables refresh and reloads as on the first load.
            lp.topToBottom = R.id.tl;
            lp.topMargin = UIHelper.dip2px(13);
            mHolder.vp.setLayoutParams(lp);
            mHolder.vp.requestLayout();

            smartRefreshLayout.setEnableRefresh(true);
            mHolder.linLogin.setVisibility(View.GONE);
            p.getData(mActivity, true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_manage;
    }

    /**
     * Holds the header's views, and its constructor binds them through the generated binding, so
     * every field is set once the holder exists.
     */
    class HeadViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView ivBg;
        @BindView(R.id.iv_head_portrait)
        SimpleDraweeView ivHeadPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tl)
        SlidingTabLayout tl;
        @BindView(R.id.vp)
        AutoHeightViewNoAdaptivePager vp;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.btn_login)
        Button btnLogin;
        @BindView(R.id.lin_login)
        LinearLayout linLogin;
        @BindView(R.id.cl_body)
        ConstraintLayout clBody;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
