/*
 * Shows a paged list of audit orders for the status passed in the arguments. The presenter loads
 * the pages, and the adapter renders them from the shared beans list. initData reads the status,
 * wires pull-to-refresh and load-more, builds the request and asks for page one. The presenter
 * answers through getDataSuccess or getDataFail, and both clear the lock and stop the refresh
 * animations. A successful cancel reloads from page one.
 */
package com.talvonia.uuquan.module_mituan.order.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.module_mituan.order.adapter.MtAuditOrderAdapter;
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean;
import com.talvonia.uuquan.module_mituan.order.presenter.MtAuditOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.view.IMtAuditOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:审核订单界面
 **/
public class MtAuditOrderFragment extends BaseLazyFragment<MtAuditOrderPresenter> implements IMtAuditOrderView.IMtAuditOrderConView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Backing list given to the adapter; it is cleared when page one arrives and appended to for
     * every later page.
     */
    private List<MtAuditOrderBean.ListBean> beans = new ArrayList<>();
    private MtAuditOrderAdapter mAdapter;
    /**
     * One-based number of the last requested page; load-more raises it before requesting, and a
     * failed load lowers it again.
     */
    private int mPage = 1;
    private MtOrderRequestBean requestBean;
    private String mStatus;
    /**
     * Set while a page-one request is in flight, so repeated refresh calls send one request;
     * stopRefresh clears it.
     */
    private boolean lock;

    /**
     * Stores the status under the key defined in MtOrderFragment; initData reads it back.
     */
    public static MtAuditOrderFragment getInstance(String status) {
        MtAuditOrderFragment fragment = new MtAuditOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MtOrderFragment.TAG_MT_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MtAuditOrderPresenter createP() {
        return new MtAuditOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public void initUI() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Falls back to "0" when arguments exist but carry no status.
            mStatus = getArguments().getString(MtOrderFragment.TAG_MT_STATUS, "0");
        }
        initSmartRefreshLayout();
        initAdapter();
        requestBean = new MtOrderRequestBean();
        requestBean.status = mStatus;
        // The first load and the reload after a cancel pass true as the presenter's refresh flag;
        // pull-to-refresh passes false.
        refresh(true);
    }

    private void initSmartRefreshLayout() {
        srl.setOnRefreshListener(refreshLayout -> refresh(false));
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so getDataSuccess sees a page other than 1
            // and appends instead of replacing.
            mPage++;
            p.getData(mActivity, mPage, requestBean, false);
        });
    }

    private void initAdapter() {
        mAdapter = new MtAuditOrderAdapter(R.layout.item_mt_audit_order, beans);
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view_v2);
        mAdapter.addFooterView(UiUtil.getFootView(mActivity));
    }

    public void refresh(boolean refresh) {
        if (p != null && !lock) {
            // Resetting to 1 makes the next successful response clear beans before adding rows.
            mPage = 1;
            p.getData(mActivity, mPage, requestBean, refresh);
            lock = true;
        }
    }

    @Override
    public void getDataSuccess(MtAuditOrderBean mBean) {
        stopRefresh();
        if (mBean == null) {
            return;
        }
        if (mPage == 1) {
            beans.clear();
        }
        // An empty page turns off load-more; an empty first page also empties the list.
        if (ListUtils.isEmpty(mBean.getList())) {
            srl.setEnableLoadMore(false);
            mAdapter.setList(beans);
            return;
        }
        beans.addAll(mBean.getList());
        mAdapter.setList(beans);
        // Only a page of 10 or more rows keeps load-more on; for example, a second page of 7 rows
        // turns it off.
        if (mBean.getList().size() >= 10) {
            srl.setEnableLoadMore(true);
        } else {
            srl.setEnableLoadMore(false);
        }
    }

    @Override
    public void getDataFail() {
        // Undoes the load-more increment, so after page 3 fails the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        stopRefresh();
    }

    @Override
    public void orderCancelSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderCancelFail() {

    }

    private void stopRefresh() {
        lock = false;
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
