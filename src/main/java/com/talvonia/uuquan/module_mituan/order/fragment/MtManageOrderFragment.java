/*
 * Lists orders of one status for management. For the "pending" status it also shows a bottom bar
 * with a select-all check box, the total price of the checked rows and a button that approves all
 * checked rows at once. Paging works like the other order fragments: refresh resets to page one
 * under a lock, load-more raises the page, and the presenter reports through getDataSuccess or
 * getDataFail. Each row keeps its own check flag. setCheckData rebuilds the ids, the total and the
 * select-all state from those flags after select-all, after each row toggle reported via
 * itemClick, and after a pending page loads. Approve or reject success reloads page one.
 */
package com.talvonia.uuquan.module_mituan.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.module_mituan.order.adapter.MtManageOrderAdapter;
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean;
import com.talvonia.uuquan.module_mituan.order.presenter.MtManageOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.view.IMtManageOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @describe:管理订单
 **/
public class MtManageOrderFragment extends BaseLazyFragment<MtManageOrderPresenter> implements IMtManageOrderView.IMtManageOrderConView, MtManageOrderAdapter.OnCheckListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_pass)
    TextView tvTotalPass;
    @BindView(R.id.cl_check)
    ConstraintLayout clCheck;
    private MtManageOrderAdapter mAdapter;
    private MtOrderRequestBean requestBean;
    private int mPage = 1;
    private String mStatus;
    private List<MtManageOrderBean.ListBean> beans = new ArrayList<>();
    /**
     * Ids of the checked rows, rebuilt from scratch by setCheckData and read by the approve-all
     * button.
     */
    private List<String> ids = new ArrayList<>();
    private boolean lock;

    public static MtManageOrderFragment getInstance(String status) {
        MtManageOrderFragment fragment = new MtManageOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MtOrderFragment.TAG_MT_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MtManageOrderPresenter createP() {
        return new MtManageOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mt_manage_order;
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
            // An empty-string default makes both the adapter and the pending check treat the list
            // as not pending.
            mStatus = getArguments().getString(MtOrderFragment.TAG_MT_STATUS, "");
        }
        initSmartRefreshLayout();
        initAdapter();
        requestBean = new MtOrderRequestBean();
        requestBean.status = mStatus;
        refresh(true);
    }

    @OnClick({R.id.cb, R.id.tv_total_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the check box's new state to every row and redraws. It then recomputes, so
            // ids and the sum match the rows.
            case R.id.cb:
                int size = beans.size();
                for (int i = 0; i < size; i++) {
                    beans.get(i).setCheck(cb.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                setCheckData();
                break;
            case R.id.tv_total_pass:
                //全部通过
                if (ListUtils.isEmpty(ids)) {
                    ToastUtils.show("请至少选一项");
                    return;
                }
                MtOrderRequestBean bean = new MtOrderRequestBean();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    stringBuilder.append(ids.get(i)).append(",");
                }
                // Drops the trailing comma: ids "12" and "15" build "12,15," and send "12,15". ids
                // is non-empty here, so the builder holds at least two characters.
                bean.id = stringBuilder.substring(0, stringBuilder.length() - 1);
                p.orderAgree(mActivity, bean);
                break;
        }
    }

    private void initSmartRefreshLayout() {
        srl.setOnRefreshListener(refreshLayout -> refresh(false));
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            p.getData(mActivity, mPage, requestBean, false);
        });
    }

    private void initAdapter() {
        // The adapter also receives the presenter and the status, and it reports row check changes
        // back through itemClick.
        mAdapter = new MtManageOrderAdapter(R.layout.item_mt_manage_order, beans, p, mStatus, this);
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view_v2);
        mAdapter.addFooterView(UiUtil.getFootView(mActivity));
    }

    public void refresh(boolean refresh) {
        if (p != null && !lock) {
            mPage = 1;
            p.getData(mActivity, mPage, requestBean, refresh);
            lock = true;
        }
    }

    @Override
    public void getDataSuccess(MtManageOrderBean iBean) {
        stopRefresh();
        if (iBean == null) {
            return;
        }
        if (mPage == 1) {
            beans.clear();
        }
        if (ListUtils.isEmpty(iBean.getList())) {
            srl.setEnableLoadMore(false);
            mAdapter.setList(beans);
            // The bar is hidden only when the whole list is empty; an empty later page leaves its
            // visibility as it was.
            if (ListUtils.isEmpty(beans)) {
                clCheck.setVisibility(View.GONE);
            }
            return;
        }
        beans.addAll(iBean.getList());
        mAdapter.setList(beans);
        // The bar appears only for the pending status. setCheckData runs first, so the total and
        // the select-all state include the rows just appended.
        if (TextUtils.equals("pending", mStatus) && !ListUtils.isEmpty(beans)) {
            setCheckData();
            clCheck.setVisibility(View.VISIBLE);
        } else {
            clCheck.setVisibility(View.GONE);
        }
        // Only a page of 10 or more rows keeps load-more on; a page of 4 turns it off.
        if (iBean.getList().size() >= 10) {
            srl.setEnableLoadMore(true);
        } else {
            srl.setEnableLoadMore(false);
        }
    }

    @Override
    public void getDataFail() {
        stopRefresh();
        // Undoes the load-more increment, so a failed page 2 is requested again as page 2; page 1
        // stays 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void orderAgreeSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderAgreeFail() {

    }

    @Override
    public void orderRejectSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderRejectFail() {

    }

    @Override
    public void itemClick(String s) {
        setCheckData();
    }

    /**
     * Walks every row once: a checked row adds its price to sum and its id to ids, and any
     * unchecked row makes isAll false. An empty list leaves isAll true, so the box shows checked
     * with a total of 0.00.
     */
    private void setCheckData() {
        ids.clear();
        boolean isAll = true;
        double sum = 0;
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            if (beans.get(i).isCheck()) {
                sum += beans.get(i).getPrice();
                ids.add(beans.get(i).getId());
            } else {
                isAll = false;
            }
        }
        // Formats to two decimals with Locale.CHINA, which uses a dot separator; prices 9.9 and 20
        // show 合计:29.90.
        tvTotalMoney.setText(String.format("合计:%s", String.format(Locale.CHINA, "%.2f", sum)));
        cb.setChecked(isAll);
    }

    private void stopRefresh() {
        lock = false;
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
