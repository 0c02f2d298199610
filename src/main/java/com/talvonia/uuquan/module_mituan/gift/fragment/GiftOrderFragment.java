/*
 * Shows the gift orders for one status and type, taken from the fragment arguments, as a
 * pull-to-refresh list that loads more pages. Results from the presenter are added to a list owned
 * by the fragment, and the adapter is handed that same list. A flag blocks a second page-one
 * request until a success or failure callback clears it in stopRefresh. A successful cancel,
 * confirm or freight payment reloads from page one.
 */
package com.talvonia.uuquan.module_mituan.gift.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.module_mituan.gift.adapter.GiftOrderAdapter;
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean;
import com.talvonia.uuquan.module_mituan.gift.presenter.GiftOrderPresenter;
import com.talvonia.uuquan.module_mituan.gift.view.IGiftOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.WXUtils;
import com.talvonia.uuquan.utils.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftOrderFragment extends BaseLazyFragment<GiftOrderPresenter> implements IGiftOrderView.IGiftOrderConView{

    /**
     * Argument keys written by getInstance and read in initData.
     */
    private static final String TAG_STATUS = "status";
    private static final String TAG_TYPE = "type";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String mStatus;
    private String mType;

    private GiftOrderAdapter mAdapter;
    private List<GiftOrderBean.ListBean> beans = new ArrayList<>();
    /**
     * One-based page that was last requested.
     */
    private int mPage = 1;

    /**
     * Holds the status filter and is reused for every page request, including load-more.
     */
    private MtOrderRequestBean requestBean;

    /**
     * Status and type go into the arguments; initData defaults them to "0" and "" when missing.
     */
    public static GiftOrderFragment getInstance(String status, String type) {
        GiftOrderFragment fragment = new GiftOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);
        bundle.putString(TAG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public GiftOrderPresenter createP() {
        return new GiftOrderPresenter();
    }

    @Override
    public void initUI() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mStatus = getArguments().getString(TAG_STATUS, "0");
            mType = getArguments().getString(TAG_TYPE, "");
        }

        initSmartRefreshLayout();
        initAdapter();


        // The request is built before the first refresh because getData receives it.
        requestBean = new MtOrderRequestBean();
        requestBean.status = mStatus;
        refresh(true);

    }

    @Override
    public void initListener() {

    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh goes through the lock and passes false as the first-load flag.
        srl.setOnRefreshListener(refreshlayout -> refresh(false));
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Load-more skips the lock and advances the page before requesting. A failed load
            // steps mPage back in getDataFail.
            mPage++;
            p.getData(mActivity, mPage, requestBean, mType, false);
        });
    }

    private void initAdapter() {
        // The adapter gets the same beans list and the presenter, so row buttons call the
        // presenter this fragment owns.
        mAdapter = new GiftOrderAdapter(R.layout.item_mt_order, beans,p);
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view_v2);
        mAdapter.addFooterView(UiUtil.getFootView(mActivity));
    }

    /**
     * True from a refresh request until stopRefresh runs.
     */
    private boolean lock;

    /**
     * Resets to page one, then sends a request unless the presenter is missing or a refresh is
     * still pending.
     */
    public void refresh(boolean isFirst) {
        if (p != null && !lock) {
            mPage = 1;
            p.getData(mActivity, mPage, requestBean, mType, isFirst);
            lock = true;
        }
    }

    @Override
    public void getDataSuccess(GiftOrderBean bean) {
        // Stopping first means an empty response also ends the spinners and releases the lock.
        stopRefresh();
        if (bean == null)
            return;

        // Thumbnail, name and price come from one goods object and are copied onto every row of
        // the page.
        String goods_img = bean.getGoods().getGoods_thumb();
        String goods_name = bean.getGoods().getGoods_name();
        String show_price = bean.getGoods().getShow_price();

        if (mPage == 1)
            beans.clear();

        // An empty page stops further loading; an empty first page also empties the list.
        if (ListUtils.isEmpty(bean.getList())) {
            srl.setEnableLoadMore(false);
            mAdapter.setList(beans);
            return;
        }

        for (int i = 0 ;i < bean.getList().size();i++){
            bean.getList().get(i).setGoodsThumb(goods_img);
            bean.getList().get(i).setGoodsName(goods_name);
            bean.getList().get(i).setShowPrice(show_price);
        }

        beans.addAll(bean.getList());
        mAdapter.setList(beans);

        // A page of 10 or more rows means more may follow: 10 rows enable load-more, and 7 rows
        // disable it.
        if (bean.getList().size() >= 10) {
            srl.setEnableLoadMore(true);
        } else {
            srl.setEnableLoadMore(false);
        }

    }

    @Override
    public void getDataFail() {
        // For example, if page 3 fails, mPage returns to 2, so the next load-more asks for page 3
        // again.
        if (mPage > 1)
            mPage--;
        stopRefresh();
    }


    @Override
    public void orderCancelSuccess(BaseBean baseBean) {
        refresh(true);
    }

    @Override
    public void orderCancelFail() {

    }

    @Override
    public void orderConfirmSuccess(BaseBean baseBean) {
        refresh(true);
    }

    @Override
    public void orderConfirmFail() {

    }

    @Override
    public void expressPaySuccess(ExpressPayBean payBean) {
        // The pay data goes to WXUtils.pay only when present, and the list reloads in both cases.
        if (payBean != null) {
            WXUtils.pay(mActivity, payBean);
        }
        refresh(true);
    }

    @Override
    public void expressPayFail() {

    }

    /**
     * Clears the refresh lock and ends both the refresh and load-more indicators, whichever one is
     * running.
     */
    private void stopRefresh() {
        lock = false;
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
