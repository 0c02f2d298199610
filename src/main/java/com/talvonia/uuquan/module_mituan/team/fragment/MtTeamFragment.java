/*
 * Shows a paged list of subordinate team members for one star level, inside a pull-to-refresh and
 * load-more container around a RecyclerView. The star arrives through the fragment arguments. It
 * is copied into the request bean and the adapter, and decides which columns the header and rows
 * hide. The presenter's success and fail callbacks write into mPage, beans, mAdapter and the
 * refresh layout, with mPage as the shared page cursor.
 */
package com.talvonia.uuquan.module_mituan.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.module_mituan.team.adapter.MtTeamFragmentAdapter;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean;
import com.talvonia.uuquan.module_mituan.team.presenter.MtTeamFragmentPresenter;
import com.talvonia.uuquan.module_mituan.team.view.IMtTeamFragmentView;
import com.talvonia.uuquan.module_mituan.team.view.MtXploitListRequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MtTeamFragment extends BaseLazyFragment<MtTeamFragmentPresenter> implements IMtTeamFragmentView.IMtTeamFragmentConView {


    private static final String TAG_STAR = "tag_star";
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    private HeadViewHolder mHolder;

    /**
     * Page last requested. A value of 1 means the next success replaces the list instead of
     * appending to it.
     */
    private int mPage = 1;

    private int mStar;

    private List<MtTeamFragmentBean.SubordListBean.ListBean> beans = new ArrayList<>();

    private MtTeamFragmentAdapter mAdapter;

    private MtXploitListRequestBean requestBean;

    public static MtTeamFragment getInstance(int star) {
        MtTeamFragment fragment = new MtTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STAR, star);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MtTeamFragmentPresenter createP() {
        return new MtTeamFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

        // Missing arguments or a missing key both leave mStar at 0, the level that hides both the
        // stock and sell columns.
        if (getArguments() != null) {
            mStar = getArguments().getInt(TAG_STAR);
        }

        // Listeners and the adapter are set up before the first request so the result callbacks
        // find them in place.
        initSmartRefreshLayout();
        initAdapter();
        requestBean = new MtXploitListRequestBean();
        requestBean.star = String.valueOf(mStar);
        refresh(true);
    }

    //刷新控件初始化
    private void initSmartRefreshLayout() {
        //设置刷新和加载监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. getMtXploitListFail steps it back, so a
            // failed load-more retries the same page.
            mPage++;
            p.getMtXploitList(mActivity, mPage, requestBean, false);
        });
    }

    private void initAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new MtTeamFragmentAdapter(R.layout.item_mt_team, beans, mStar);
        // The header reuses the row layout so its columns line up with the rows. It is inflated
        // without attaching because the adapter adds it as a header.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_mt_team, getContentLayout(), false);
        mHolder = new HeadViewHolder(view);

        // Same rule as the adapter's convert: levels 1 to 4 hide stock, 0 hides stock and sell,
        // and any other value keeps both.
        switch (mStar){
            case 1:
            case 2:
            case 3:
            case 4:
                mHolder.tvStock.setVisibility(View.GONE);
                break;
            case 0:
                mHolder.tvStock.setVisibility(View.GONE);
                mHolder.tvSell.setVisibility(View.GONE);
                break;
        }

        mAdapter.addHeaderView(view);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view_v2);

    }

    private void refresh(boolean isShow) {
        // No request is made while the presenter is absent. Otherwise the page resets to 1 so the
        // answer replaces the list.
        if (p != null) {
            mPage = 1;
            p.getMtXploitList(mActivity, mPage, requestBean, isShow);
        }
    }

    @Override
    public void getMtXploitListSuccess(MtTeamFragmentBean bean) {
        stopRefresh();
        // A null body keeps the current list; the spinners were already stopped above.
        if (bean == null) {
            return;
        }
        if (mPage == 1) {
            beans.clear();
        }
        beans.addAll(bean.getSubordList().getList());
        mAdapter.setList(beans);

        // Ten or more items suggests another page exists: a page of 10 keeps load-more on, while a
        // page of 7 turns it off.
        if (bean.getSubordList().getList().size() >= 10) {
            //还有数据
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            //数据加载完毕
            smartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void getMtXploitListFail() {
        stopRefresh();
        // Page 1 is never decremented, so a failed first load or refresh leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    static class HeadViewHolder  {
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_sell)
        TextView tvSell;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
