/*
 * Shows a paged order list with pull-to-refresh and load-more. Both gestures call the presenter
 * with the page in mPage. The success callback either replaces the list for page 1 or appends to
 * it for later pages, and then decides from the page size whether more can be loaded. A shared
 * list, beans, is both the accumulated data and what the adapter displays.
 */
package com.talvonia.uuquan.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.order.adapter.YiGouOrderAdapter;
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean;
import com.talvonia.uuquan.module.order.presenter.YiGouOrderPresenter;
import com.talvonia.uuquan.module.order.view.IYiGouOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YiGouOrderActivity extends BaseActivity<YiGouOrderPresenter> implements IYiGouOrderView.IYiGouOrderConView{

    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    /**
     * This id comes from the picture library's R class, so the inflated layout must use that same
     * id for its toolbar.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;

    private YiGouOrderAdapter mAdapter;
    //分页
    private int mPage = 1;
    /**
     * Holds every row loaded so far. Pages after the first are appended here, and the whole list
     * is handed to the adapter each time.
     */
    private List<YiGouOrderBean.ListBean> beans = new ArrayList<>();
    @Override
    public void initUI() {
        tvTitle.setText("我的订单");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData(){
        initSmartRefreshLayout();
        initAdapter();
    }

    @Override
    public void getData() {
        // Only this first load passes true for the loading dialog. Refresh and load-more pass
        // false, since the refresh layout shows its own indicator.
        p.getYiGouOrderList(this,mPage,true);
    }

    @Override
    public YiGouOrderPresenter createP() {
        return new YiGouOrderPresenter();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1, which makes the success callback clear the old rows
            // before adding the new ones.
            mPage = 1;
            p.getYiGouOrderList(this,mPage,false);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, and getYiGouOrderListFail steps it back if
            // the request fails.
            mPage++;
            p.getYiGouOrderList(this,mPage,false);
        });
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YiGouOrderAdapter(R.layout.item_yigou_order,beans);
        rvList.setAdapter(mAdapter);
        rvList.setHasFixedSize(true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,YiGouOrderActivity.class));
    }

    @Override
    public void getYiGouOrderListSuccess(YiGouOrderBean bean) {
        // Indicators are stopped first, so they end even when the bean is null and the method
        // returns early.
        stopRefresh();
        if (bean == null) {
            return;
        }
        // The rows from page 1 replace the list, while later pages are added after the rows
        // already shown.
        if (mPage == 1) {
            beans.clear();
        }
        beans.addAll(bean.getList());
        mAdapter.setList(beans);
        // Ten or more rows count as a full page that may have more after it. For example, 10 rows
        // on page 2 leave load-more on. With 4 rows on page 1, load-more is switched off. With 4
        // rows on page 3, the footer is marked as having no more data after 200 ms.
        if (bean.getList().size() >= 10) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (mPage == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
            }else {
                smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
            }
        }
    }

    @Override
    public void getYiGouOrderListFail() {
        // A failure stops the indicators, steps the page back and leaves the list as it was.
        stopRefresh();
        if (mPage > 1) {
            mPage--;
        }
    }

    /**
     * Finishes both the load-more and the refresh animation, because the caller does not track
     * which of the two started the request.
     */
    private void stopRefresh(){
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_yigou_order;
    }

    @Override
    public void initListener() {

    }
}
