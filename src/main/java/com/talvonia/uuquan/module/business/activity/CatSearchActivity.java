/*
 * Screen that lists articles for a category or a search key, page by page, with pull-to-refresh
 * and load-more. start puts catId and status into the intent. Status "1" sends catId as the
 * category to getCatSearch, and status "2" sends the same string as a search key to getSearch.
 * mPage is shared by the refresh listeners, refresh and the result callbacks: it is moved before
 * each request and stepped back when a load-more page fails or comes back null. Results accumulate
 * in beans, which backs the adapter, and tapping an item opens its article in
 * SchoolDetailActivity.
 */
package com.talvonia.uuquan.module.business.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.business.adapter.CatSearchAdapter;
import com.talvonia.uuquan.module.business.entity.CatSearchBean;
import com.talvonia.uuquan.module.business.presenter.CatSearchPresenter;
import com.talvonia.uuquan.module.business.view.CatSearchRequestBean;
import com.talvonia.uuquan.module.business.view.ICatSearchView;
import com.talvonia.uuquan.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CatSearchActivity extends BaseActivity<CatSearchPresenter> implements ICatSearchView.ICatSearchConView {

    @BindView(R.id.rv_body)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page numbers start at 1. Page 1 replaces the list, and later pages append to it.
     */
    private int mPage = 1;
    private CatSearchAdapter mAdapter;
    private String catId = "";
    private String status = "";
    /**
     * This is the same list instance the adapter was built with, and it is passed again to setList
     * after each page.
     */
    private List<CatSearchBean.DataBean> beans = new ArrayList<>();

    @Override
    public void getIntentData(Intent intent) {
        catId = intent.getStringExtra("catId");
        status = intent.getStringExtra("status");
    }

    @Override
    public void initUI() {
        tvTitle.setText("商学院");
        initSmartRefreshLayout();
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CatSearchAdapter(R.layout.item_school_body, beans);
        rv.setAdapter(mAdapter);
        // A blank 10dp view added as a header puts a gap above the first item.
        View view = new View(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(10)));
        mAdapter.addHeaderView(view);
        // Only taps on rl_body inside an item reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.rl_body);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    public void getData() {
        refresh(true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_body:
                        CatSearchBean.DataBean bean = (CatSearchBean.DataBean) adapter.getData().get(position);
                        SchoolDetailActivity.start(CatSearchActivity.this, String.valueOf(bean.getArticleId()), true);
                        break;
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_cat_search;
    }

    @Override
    public CatSearchPresenter createP() {
        return new CatSearchPresenter();
    }

    @Override
    public void getCatSearchSuccess(CatSearchBean bean) {
        stopRefresh();
        if (bean == null) {
            // A null result undoes the load-more step. For example, mPage 3 goes back to 2, so the
            // next load-more asks for page 3 again.
            if (mPage > 1) mPage--;
            return;
        }
        if (mPage == 1) beans.clear();
        beans.addAll(bean.getData());
        mAdapter.setList(beans);
        // Ten items count as a full page. Page 2 with 10 items keeps load-more on, page 2 with 7
        // marks no more data, and page 1 with 7 turns load-more off.
        if (bean.getData().size() >= 10) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (mPage == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                // The no-more-data state is set 200 ms later, after the finishLoadMore call in
                // stopRefresh.
                smartRefreshLayout.postDelayed(() ->
                        smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
            }
        }
    }

    @Override
    public void getCatSearchFail() {
        // A failure stops the indicators and steps a load-more page back. The list stays as it was.
        stopRefresh();
        if (mPage > 1) mPage--;
    }


    /**
     * 初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        //底部是否跟随内容
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            refresh(false);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page moves forward before the request, so refresh sends the new number.
            mPage++;
            refresh(false);
        });
    }

    private void refresh(boolean isShowLoad) {
        // Any status other than "1" or "2" sends no request.
        switch (status) {
            case "1":
                CatSearchRequestBean bean = new CatSearchRequestBean();
                bean.catId = catId;
                p.getCatSearch(this, mPage, bean, isShowLoad);
                break;
            case "2":
                CatSearchRequestBean bean2 = new CatSearchRequestBean();
                // The catId extra doubles as the search text here.
                bean2.key = catId;
                p.getSearch(this, mPage, bean2, isShowLoad);
                break;
        }
    }

    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    public static void start( Context context, String catId, String status) {
        Intent intent = new Intent(context,CatSearchActivity.class);
        intent.putExtra("catId",catId);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }
}
