/*
 * Shows a paged list of business-school articles under a header that holds a three-column category
 * grid and a search bar. initUI builds the header and sets up pull-to-refresh. initData attaches
 * the body adapter and puts the header into it. getData sends the first category request and the
 * page-1 list request through the presenter. The presenter's callbacks fill the two adapters, and
 * mPage is the shared cursor: refresh resets it, load-more advances it and a failed load rolls it
 * back.
 */
package com.talvonia.uuquan.module.business.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.business.adapter.SchoolBusinessBodyAdapter;
import com.talvonia.uuquan.module.business.adapter.SchoolBusinessTopAdapter;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean;
import com.talvonia.uuquan.module.business.presenter.SchoolBusinessPresenter;
import com.talvonia.uuquan.module.business.view.ISchoolBusinessView;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SchoolBusinessActivity extends BaseActivity<SchoolBusinessPresenter> implements ISchoolBusinessView.ISchoolBusinessConView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lin_contain)
    LinearLayout linContain;

    /**
     * Built in initHeadView and handed to the body adapter as its header, so the category grid
     * scrolls together with the article list.
     */
    private LinearLayout mHeadView;
    private ConstraintLayout cl_search;

    /**
     * Page number of the latest list request, starting at 1. Refresh sets it back to 1, load-more
     * adds one before requesting, and a failed request past page 1 takes it back down.
     */
    private int mPage = 1;

    private SchoolBusinessTopAdapter mTopAdapter;
    /**
     * Given to the top adapter when it is built. It is later replaced as a whole by setList in
     * getCatListSuccess.
     */
    private List<SchoolBusinessTitleBean.ListBean> mTopList = new ArrayList<>();
    private SchoolBusinessBodyAdapter mBodyAdapter;
    /**
     * Collects rows across pages. It is emptied only when page 1 arrives, so a refresh replaces
     * the rows instead of appending to them.
     */
    private List<SchoolBusinessBean.DataBean> mBodyList = new ArrayList<>();



    @Override
    public int initLayout() {
        return R.layout.activity_school_business;
    }

    @Override
    public void initUI() {
        tvTitle.setText("商学院");
        initHeadView();

        initSmartRefreshLayout();
    }

    private void initHeadView() {
        // Inflated against linContain without being attached, so the root gets matching layout
        // params but joins the screen only later through setHeaderView.
        mHeadView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_business_school_head, linContain, false);
        RecyclerView rvTop = mHeadView.findViewById(R.id.rv_top);
        cl_search = mHeadView.findViewById(R.id.cl_search);
        rvTop.setLayoutManager(new GridLayoutManager(this, 3));
        rvTop.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(UIHelper.dip2px(10))
                .setVerticalSpan(UIHelper.dip2px(10))
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build());
        mTopAdapter = new SchoolBusinessTopAdapter(R.layout.item_school_top, mTopList);
        // Only taps on a category cell's image reach the child-click listener set in initListener.
        mTopAdapter.addChildClickViewIds(R.id.iv_img);
        rvTop.setAdapter(mTopAdapter);

    }

    @Override
    public void initData() {
        rvBody.setLayoutManager(new LinearLayoutManager(this));
        mBodyAdapter = new SchoolBusinessBodyAdapter(R.layout.item_school_body, mBodyList);
        mBodyAdapter.addChildClickViewIds(R.id.cardView);
        rvBody.setAdapter(mBodyAdapter);
        mBodyAdapter.setEmptyView(R.layout.layout_empty_view);
        // Needs initUI to have run first, since initHeadView is the only place mHeadView is set.
        mBodyAdapter.setHeaderView(mHeadView);
    }

    @Override
    public void getData() {
        // Both requests go out together, and their results come back separately through
        // getCatListSuccess and getBusSchoolListSuccess.
        p.getCatList(this, true);
        p.getBusSchoolList(this, mPage);
    }

    @Override
    public void initListener() {
        // Uses both adapters, so it must run after initUI and initData have created them.
        mTopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_img) {
                    SchoolBusinessTitleBean.ListBean listBean = (SchoolBusinessTitleBean.ListBean) adapter.getData().get(position);
                    CatSearchActivity.start(SchoolBusinessActivity.this, String.valueOf(listBean.getCat_id()), "1");
                }
            }
        });

        mBodyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cardView) {
                    SchoolBusinessBean.DataBean dataBean = (SchoolBusinessBean.DataBean) adapter.getData().get(position);
                    SchoolDetailActivity.start(SchoolBusinessActivity.this, String.valueOf(dataBean.getArticleId()), true);
                }
            }
        });

        // Fresco image loading is paused while a fling settles and resumed once the list is idle
        // or dragged, so images are not loaded during fast scrolling.
        rvBody.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        FrescoUtils.resume();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        FrescoUtils.pause();
                        break;
                }
            }
        });

        cl_search.setOnClickListener(v -> SearchActivity.start(SchoolBusinessActivity.this));

    }

    @Override
    public SchoolBusinessPresenter createP() {
        return new SchoolBusinessPresenter();
    }

    @Override
    public void getCatListSuccess(SchoolBusinessTitleBean bean) {
        mTopAdapter.setList(bean.getList());
    }

    @Override
    public void getCatListFail() {

    }

    @Override
    public void getBusSchoolListSuccess(SchoolBusinessBean bean) {
        // Stops both indicators before the null check, so even a null response ends the spinner.
        stopRefresh();
        if (bean == null) {
            return;
        }
        if (mPage == 1) {
            mBodyList.clear();
        }
        mBodyList.addAll(bean.getData());
        mBodyAdapter.setList(mBodyList);
        // A page of 10 or more rows keeps load-more on. For example, a page 2 with 4 rows marks
        // the footer as having no more data after 200 ms, while a page 1 with 4 rows turns
        // load-more off entirely.
        if (bean.getData().size() >= 10) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else if (mPage == 1) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);

        }
    }

    @Override
    public void getBusSchoolListFail() {
        stopRefresh();
        // Undoes the increment from the load-more listener. If page 3 fails, mPage returns to 2
        // and the next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage--;
        }
    }

    private void initSmartRefreshLayout() {
        // Keeps the footer visible once finishLoadMoreWithNoMoreData has marked the list as
        // complete.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The category grid reloads on every pull-to-refresh too, passing false where the
            // first load passes true.
            p.getCatList(this, false);
            mPage = 1;
            p.getBusSchoolList(this, mPage);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            p.getBusSchoolList(this, mPage);
        });
    }

    /**
     * Called on both success and failure, so whichever of the two indicators is running is
     * stopped.
     */
    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SchoolBusinessActivity.class);
        context.startActivity(intent);
    }
}
