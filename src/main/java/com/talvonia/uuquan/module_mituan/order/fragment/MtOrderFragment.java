/*
 * Shows a paged list of orders for one status, using the same page, lock and refresh flow as the
 * other order fragments here. Each page's rows get the goods thumbnail and name from the response
 * before they are added. Successful cancel, confirm and address changes reload page one. An
 * express-pay response is passed to WXUtils.pay, and a WXPayEntryEvent with error code 0 arriving
 * over EventBus also reloads. An AddressEvent sends the chosen address for the row whose id the
 * adapter holds in editId.
 */
package com.talvonia.uuquan.module_mituan.order.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.event.AddressEvent;
import com.talvonia.uuquan.event.WXPayEntryEvent;
import com.talvonia.uuquan.module_mituan.order.adapter.MtOrderAdapter;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.module_mituan.order.presenter.MtOrderPresenter;
import com.talvonia.uuquan.module_mituan.order.view.IMtOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UiUtil;
import com.talvonia.uuquan.utils.WXUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe:蜜团订单
 **/
public class MtOrderFragment extends BaseLazyFragment<MtOrderPresenter> implements IMtOrderView.IMtOrderConView {
    /**
     * Argument key shared by the getInstance and initData methods of all three order fragments.
     */
    public static final String TAG_MT_STATUS = "mt_status";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private MtOrderAdapter mAdapter;
    private List<MtOrderBean.ListBean> beans = new ArrayList<>();
    private int mPage = 1;
    private MtOrderRequestBean requestBean;
    private String mStatus;
    private boolean lock;
    /**
     * Goods thumbnail and name from the latest response, copied onto every row of that page.
     */
    private String goodsThumb;
    private String goodsName;

    public static MtOrderFragment getInstance(String status) {
        MtOrderFragment fragment = new MtOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_MT_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public MtOrderPresenter createP() {
        return new MtOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public void initUI() {
        // Registering here lets the two @Subscribe handlers receive payment and address events on
        // the main thread.
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mStatus = getArguments().getString(TAG_MT_STATUS, "0");
        }
        initSmartRefreshLayout();
        initAdapter();
        requestBean = new MtOrderRequestBean();
        requestBean.status = mStatus;
        refresh(true);
    }

    private void initSmartRefreshLayout() {
        srl.setOnRefreshListener(refreshLayout -> refresh(false));
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            p.getData(mActivity, mPage, requestBean, false);
        });
    }

    private void initAdapter() {
        // The adapter receives the presenter, and onAddressEvent reads the adapter's editId.
        mAdapter = new MtOrderAdapter(R.layout.item_mt_order, beans, p);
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
    public void getDataSuccess(MtOrderBean mBean) {
        stopRefresh();
        if (mBean == null) {
            return;
        }
        // Read before the page check, so the goods values come from the latest response even when
        // its list is empty.
        goodsThumb = mBean.getGoods().getGoods_thumb();
        goodsName = mBean.getGoods().getGoods_name();
        if (mPage == 1) {
            beans.clear();
        }
        if (ListUtils.isEmpty(mBean.getList())) {
            srl.setEnableLoadMore(false);
            mAdapter.setList(beans);
            return;
        }
        // Stamps this page's goods thumbnail and name onto each of its rows before they join
        // beans.
        for (int i = 0; i < mBean.getList().size(); i++) {
            mBean.getList().get(i).setGoodsThumb(goodsThumb);
            mBean.getList().get(i).setGoodsName(goodsName);
        }
        beans.addAll(mBean.getList());
        mAdapter.setList(beans);
        // Only a page of 10 or more rows keeps load-more on; a page of 3 turns it off.
        if (mBean.getList().size() >= 10) {
            srl.setEnableLoadMore(true);
        } else {
            srl.setEnableLoadMore(false);
        }

    }

    @Override
    public void getDataFail() {
        stopRefresh();
        // Undoes the load-more increment so the failed page is requested again; page 1 stays 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void orderCancelSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderCancelFail() {

    }

    @Override
    public void orderConfirmSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderConfirmFail() {

    }

    @Override
    public void expressPaySuccess(ExpressPayBean mBean) {
        // A null response is ignored; otherwise the pay data goes to WXUtils.pay, and the list
        // reloads later through onWXPayEntryEvent.
        if (mBean == null) {
            return;
        }
        WXUtils.pay(mActivity, mBean);
    }

    @Override
    public void expressPayFail() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEntryEvent(WXPayEntryEvent event) {
        // Only error code 0 triggers a reload; any other code leaves the list unchanged.
        if (event != null && event.getErrCode() == 0) {
            refresh(true);
        }
    }

    @Override
    public void orderAddressSuccess(BaseBean mBean) {
        refresh(true);
    }

    @Override
    public void orderAddressFail() {

    }

    /**
     * The address chosen in AddressActivity after a row's 修改收货信息 goes to that row's order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        // A null editId means no row asked for an address change, so address events from elsewhere
        // are ignored.
        if (mAdapter.editId == null || event.getBean() == null) {
            return;
        }
        MtOrderRequestBean body = new MtOrderRequestBean();
        body.id = mAdapter.editId;
        body.address_id = event.getBean().getId();
        // Cleared before the request is sent, so a later AddressEvent without a new row selection
        // does not update the same order again.
        mAdapter.editId = null;
        p.orderAddress(mActivity, body);
    }

    private void stopRefresh() {
        lock = false;
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
