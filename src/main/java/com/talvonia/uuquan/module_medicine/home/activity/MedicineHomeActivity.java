/*
 * Shows a home screen with a pull-to-refresh RecyclerView. Its header holds two banners, a paged
 * icon grid, a doctor list and a services title, and the rows below are service items. initData
 * wires the refresh listeners, inflates the header and attaches the adapter. getData asks the
 * presenter for the first load, and results come back through getDataSuccess/getDataFailed and
 * getMoreDataSuccess/getMoreDataFailed. getDataSuccess routes each server block to a header
 * section or to the list by its title. The shared beans list backs the adapter, and mPage tracks
 * paging.
 */
package com.talvonia.uuquan.module_medicine.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.home.adapter.MyBannerAdapter;
import com.talvonia.uuquan.module_medicine.home.adapter.MedicineHomeProjectAdapter;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeServerInfo;
import com.talvonia.uuquan.module_medicine.home.presenter.MedicineHomePresenter;
import com.talvonia.uuquan.module_medicine.home.view.DoctorMemberListView;
import com.talvonia.uuquan.module_medicine.home.view.IMedicineHomeView;
import com.talvonia.uuquan.module_medicine.special.activity.SpecialDetailActivity;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.SecondPageListener;
import com.talvonia.uuquan.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicineHomeActivity extends BaseActivity<MedicineHomePresenter> implements IMedicineHomeView.IMedicineHomeConView {

    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    private LinearLayout mHeadView;
    private HeadViewHolder mHolder;
    private MedicineHomeProjectAdapter mAdapter;
    /**
     * Page number for load-more. Pull-to-refresh resets it to 1, each load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * Backing list shared with the adapter. The "service" block replaces its contents on each full
     * load, and each load-more page is appended to it.
     */
    private List<MedicineHomeInfo.BlockListBean.BlockBean> beans = new ArrayList<>();
    @BindView(R.id.lin_contain)
    LinearLayout linContain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initUI() {
        tvTitle.setText("UU美联汇");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        initSmartRefreshLayout();
        // initHeadView must run before initAdapter, because initAdapter hands mHeadView to
        // setHeaderView; in the reverse order the header would be null.
        initHeadView();
        initAdapter();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        // The first load passes true, while the pull-to-refresh listener calls the same method
        // with false.
        p.getData(this, true);
    }

    private void initHeadView() {
        // linContain is passed as the parent but attach is false, so the header gets layout params
        // without being added there; the adapter shows it as its header.
        mHeadView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_medicine_home, linContain,false);
        mHolder = new HeadViewHolder(mHeadView);
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initDoctorMember(List<MedicineHomeInfo.BlockListBean.BlockBean> list) {
        // The rows are cleared first, so a refresh rebuilds the doctor list instead of adding a
        // second copy below the old one.
        mHolder.linDoctorMember.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            DoctorMemberListView doctorMemberListView = DoctorMemberListView.newInstance(this, list.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // A negative 5dp top margin pulls each row up so it slightly overlaps the row above.
            params.topMargin = UIHelper.dip2px(-5);
            doctorMemberListView.setLayoutParams(params);
            mHolder.linDoctorMember.setOrientation(LinearLayout.VERTICAL);
            mHolder.linDoctorMember.addView(doctorMemberListView);
        }
    }

    private void initAdapter() {
        mAdapter = new MedicineHomeProjectAdapter(R.layout.item_medicine_home_project, beans);
        mAdapter.setHeaderView(mHeadView);
        rvList.setAdapter(mAdapter);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            p.getData(this, false);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request. getMoreDataFailed undoes this, so after a
            // failed page 3 mPage is back at 2 and the next pull asks for 3 again.
            mPage++;
            p.getMoreData(mPage);
        });
    }

    private void initBanner(List<MedicineHomeInfo.BlockListBean.BlockBean> list) {
        // An empty block leaves the banner untouched.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Setup is posted 200 ms later on the list's message queue. The click handler indexes the
        // same list, so a tap at position i opens block i's go_interface through
        // SecondPageListener.
        rvList.postDelayed(() -> mHolder.homeBanner
                .setAdapter(new MyBannerAdapter(MedicineHomeActivity.this, getBannerImages(list)))
                .setBannerRound(BannerUtils.dp2px(30f))
                .setIndicator(new CircleIndicator(MedicineHomeActivity.this))
                .setOnBannerListener((data, position) ->
                        new SecondPageListener(MedicineHomeActivity.this, list.get(position).getGo_interface()).onClick(null)),200);
    }

    private void initBannerAD(List<MedicineHomeInfo.BlockListBean.BlockBean> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Same flow as the top banner but with 10dp corners; a tap opens SpecialDetailActivity
        // with the tapped block's id as a string.
        rvList.postDelayed(() -> mHolder.homeBannerAd
                .setAdapter(new MyBannerAdapter(MedicineHomeActivity.this, getBannerImages(list)))
                .setBannerRound(BannerUtils.dp2px(10f))
                .setIndicator(new CircleIndicator(MedicineHomeActivity.this))
                .setOnBannerListener((data, position) ->
                        SpecialDetailActivity.Companion.start(MedicineHomeActivity.this,String.valueOf(list.get(position).getId()))),200);
    }

    /**
     * Keeps block order, so the banner page at position i matches list.get(i) in the click
     * handlers.
     */
    private List<String> getBannerImages(List<MedicineHomeInfo.BlockListBean.BlockBean> list) {
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageList.add(list.get(i).getThumb_image());
        }
        return imageList;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_medicine_home;
    }

    @Override
    public MedicineHomePresenter createP() {
        return new MedicineHomePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mHolder.homeBanner != null) {
            mHolder.homeBanner.start();
        }
        if (mHolder.homeBannerAd != null) {
            mHolder.homeBannerAd.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        if (mHolder.homeBanner != null) {
            mHolder.homeBanner.stop();
        }
        if (mHolder.homeBannerAd != null) {
            mHolder.homeBannerAd.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Banners are destroyed with the activity so their playback is torn down along with the
        // screen.
        if(mHolder.homeBanner!=null) {
            mHolder.homeBanner.destroy();
        }
        if(mHolder.homeBannerAd != null){
            mHolder.homeBannerAd.destroy();
        }
    }

    /**
     * 跳转至 美联汇页面
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,MedicineHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     *   停止加载动画
     */
    private void stopRefresh() {
        // Both are finished because these callbacks answer refresh and load-more alike, and either
        // may be the one running.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
    @Override
    public void getDataSuccess(MedicineHomeInfo data) {
        stopRefresh();
        // Null data only stops the spinners; the header and list keep their previous content.
        if (data == null) {
            return;
        }
        List<MedicineHomeInfo.BlockListBean> blockListBeanList = data.getBlock_list();
        if (blockListBeanList != null) {
            int blockSize = blockListBeanList.size();
            for (int i = 0; i < blockSize; i++) {
                String title = blockListBeanList.get(i).getTitle();
                List<MedicineHomeInfo.BlockListBean.BlockBean> block = blockListBeanList.get(i).getBlock();
                //banner
                if (TextUtils.equals("banner", title)) {
                    initBanner(block);
                }
                //服务分类
                if (TextUtils.equals("service_classify", title)) {
                    p.initGridItem(this, 4, 1, mHolder.rvGrid, mHolder.linIndicator, R.layout.item_medicine_home_icon, block);
                }
                //特色专区
                if (TextUtils.equals("special_field", title)) {
                    initBannerAD(block);
                }
                //名医名汇
                if (TextUtils.equals("doctor", title)) {
                    // An is_name_show of 1 shows the heading; any other value hides it, but the
                    // text is still set.
                    mHolder.tvDoctorMemberTitle.setVisibility((blockListBeanList.get(i).getIs_name_show() == 1) ? View.VISIBLE : View.GONE);
                    mHolder.tvDoctorMemberTitle.setText(blockListBeanList.get(i).getName());
                    initDoctorMember(block);
                }
                //民医服务
                if (TextUtils.equals("service", title)) {
                    mHolder.tvServerTitle.setVisibility((blockListBeanList.get(i).getIs_name_show() == 1) ? View.VISIBLE : View.GONE);
                    mHolder.tvServerTitle.setText(blockListBeanList.get(i).getName());
                    // A has_more of 1 enables load-more. Any other value marks no more data after
                    // a 200 ms delay.
                    if (blockListBeanList.get(i).getHas_more() == 1) {
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        smartRefreshLayout.postDelayed(()-> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
                    }
                    // Clearing before adding makes a full reload replace every loaded page rather
                    // than append to them.
                    beans.clear();
                    beans.addAll(block);
                    mAdapter.setList(beans);
                }
            }
        }
    }

    @Override
    public void getDataFailed() {
        stopRefresh();
    }

    @Override
    public void getMoreDataSuccess(MedicineHomeServerInfo data) {
        stopRefresh();
        beans.addAll(data.getList());
        mAdapter.setList(beans);
        // A page of 10 or more items is taken to mean more may follow. For example, 7 items marks
        // the list as having no more data.
        if (data.getList().size() >= 10) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.postDelayed(()-> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
        }
    }

    @Override
    public void getMoreDataFailed() {
        // Only steps back above page 1, so mPage never drops below 1.
        if (mPage > 1) {
            mPage--;
        }
        stopRefresh();
    }

    /**
     * Header views bound by ButterKnife from the inflated header, so every field is set once the
     * constructor returns.
     */
    class HeadViewHolder{
        @BindView(R.id.home_banner)
        Banner homeBanner;
        @BindView(R.id.rv_grid)
        RecyclerView rvGrid;
        @BindView(R.id.lin_indicator)
        LinearLayout linIndicator;
        @BindView(R.id.home_banner_ad)
        Banner homeBannerAd;
        @BindView(R.id.tv_doctor_member_title)
        TextView tvDoctorMemberTitle;
        @BindView(R.id.lin_doctor_member)
        LinearLayout linDoctorMember;
        @BindView(R.id.tv_server_title)
        TextView tvServerTitle;
        HeadViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
