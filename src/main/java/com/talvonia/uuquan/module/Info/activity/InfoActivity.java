/*
 * Shows a paged list of business info loaded from the URL passed in the "url" extra, with
 * pull-to-refresh and load more. getData makes the first request with a loading dialog, and the
 * refresh and load-more listeners reset or advance mPage and request again without one. Results
 * arrive through getHomeBusinessSuccess or getHomeBusinessFailed. Both stop the two spinners.
 * Success merges each page into the beans list bound to the adapter, and failure steps the page
 * counter back.
 */
package com.talvonia.uuquan.module.Info.activity;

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
import com.talvonia.uuquan.module.Info.presenter.InfoPresenter;
import com.talvonia.uuquan.module.Info.view.IInfoView;
import com.talvonia.uuquan.module.home.adapter.HomeListAdapter;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity<InfoPresenter> implements IInfoView.IInfoConView{

    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page being requested, starting at 1: refresh resets it to 1, load more adds one before its
     * request, and a failed request on a later page steps it back.
     */
    private int mPage = 1;
    private HomeListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; page 1 results replace its contents and later pages are
     * appended.
     */
    private List<HomeBusinessInfoV2.ListsBean> beans = new ArrayList<>();
    private String url;

    @Override
    public void getIntentData(Intent intent) {
        url = intent.getStringExtra("url");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_info;
    }

    @Override
    public void initUI() {
        tvTitle.setText("公司资讯");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        initSmartRefreshLayout();
        initAdapter();
    }

    @Override
    public void getData() {
        // The first load passes true and shows a loading dialog; the refresh and load-more
        // requests pass false and show none.
        p.getHomeBusinessData(this,true,url,mPage);
    }

    @Override
    public void initListener() {

    }

    @Override
    public InfoPresenter createP() {
        return new InfoPresenter();
    }

    /**
     * 初始化列表刷新控件
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            p.getHomeBusinessData(this, false,url, mPage);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            p.getHomeBusinessData(this, false,url, mPage);
        });
    }

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeListAdapter(R.layout.item_info,beans);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void getHomeBusinessSuccess(HomeBusinessInfoV2 data) {
        stopRefresh();
        if (null == data){
            return;
        }
        // Page 1 replaces the list and later pages append, so with 10 items shown a page 2 of 10
        // items gives 20.
        if (mPage == 1){
            beans.clear();
        }
        beans.addAll(data.getLists());
        mAdapter.setList(beans);

        // A page of ten or more items keeps load more enabled; a shorter page, say 7 items, marks
        // the footer as having no more data after 200 ms.
        if (data.getLists().size() >= 10){
            smartRefreshLayout.setEnableLoadMore(true);
        }else {
            smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(),200);
        }
    }

    @Override
    public void getHomeBusinessFailed() {
        // Undoes the increment from load more, so after page 3 fails the next load more asks for
        // page 3 again; on page 1 the counter stays at 1.
        if (mPage > 1){
            mPage--;
        }
        stopRefresh();
    }

    private void stopRefresh(){
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

}
