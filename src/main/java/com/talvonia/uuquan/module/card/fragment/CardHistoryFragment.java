/*
 * Shows HomeBusinessInfo items through CardHistoryAdapter in a refreshable list and creates no
 * presenter. initData sets up the refresh layout, then the layout manager, then the adapter over
 * the beans list. initListener reads mAdapter, so it relies on initData having run first.
 */
package com.talvonia.uuquan.module.card.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.card.adapter.CardHistoryAdapter;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CardHistoryFragment extends BaseFragment {

    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    private CardHistoryAdapter mAdapter;
    private List<HomeBusinessInfo.DataBean> beans = new ArrayList<>();
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_history;
    }

    @Override
    public void initUI() {
        // initRecycleData later sets a new LinearLayoutManager, which replaces this one.
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initData() {
        initSmartRefreshLayout();
        initRecycleData();
        initAdapter();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public IBasePresenter createP() {
        return null;
    }

    private void initRecycleData() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void initAdapter() {
        mAdapter = new CardHistoryAdapter(R.layout.item_card_history, beans);
        // Only taps on cl_contain inside a row reach the child-click listener that initListener
        // sets.
        mAdapter.addChildClickViewIds(R.id.cl_contain);
        rvList.setAdapter(mAdapter);
    }

    private void initSmartRefreshLayout() {
        // Once there is no more data, the footer stays below the last item instead of hiding.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // No source feeds this list, so both gestures only end their spinner.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> stopRefresh());

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> stopRefresh());
    }
    /**
     * One helper serves both gestures, so it ends both the load-more and the refresh indicator,
     * whichever gesture started.
     */
    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
