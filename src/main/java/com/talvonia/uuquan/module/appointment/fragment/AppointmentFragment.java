package com.talvonia.uuquan.module.appointment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.event.CommonEvent;
import com.talvonia.uuquan.module.appointment.activity.AppointmentDetailActivity;
import com.talvonia.uuquan.module.appointment.adapter.AppointmentAdapter;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.presenter.AppointmentPresenter;
import com.talvonia.uuquan.module.appointment.view.IAppointmentView;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;
import com.talvonia.uuquan.utils.CommonUtils;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.widget.dialog.MyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one status-filtered appointment list, loaded page by page through AppointmentPresenter.
 * The status passed to getInstance goes into requestBean, which is sent with mPage on every load.
 * Results come back through getDataSuccess or getDataFailed, which update beans, the list the
 * adapter shows. Row taps open the detail screen, cancel after a confirmation dialog, complete the
 * appointment, or start a new booking. A successful cancel or complete, or an EventBus
 * "cancelAppointmentSuccess" message, reloads from page one.
 */
public class AppointmentFragment extends BaseLazyFragment<AppointmentPresenter> implements IAppointmentView.IAppointmentConView {

    private static final String TAG_STATUS = "status";
    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;

    private AppointmentAdapter mAdapter;
    /**
     * One-based page number. Load-more raises it before each request, a failed request lowers it
     * again, and refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * The same list instance is given to the adapter; page 1 clears it and later pages append to
     * it.
     */
    private List<AppointmentDetailInfo> beans = new ArrayList<>();
    /**
     * Created once and reused; its listener is replaced on every cancel tap.
     */
    private MyAlertDialog mDialog;
    private String mStatus;
    private AppointmentRequestBean requestBean;

    /**
     * The status is stored under TAG_STATUS and read back in initData.
     */
    public static AppointmentFragment getInstance(String status) {
        AppointmentFragment fragment = new AppointmentFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public AppointmentPresenter createP() {
        return new AppointmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void initUI() {
        // Registering lets onCancelAppointmentEvent receive messages posted from other screens.
        EventBus.getDefault().register(this);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            // If the status key is absent it falls back to "0"; with no arguments at all mStatus
            // stays null.
            mStatus = getArguments().getString(TAG_STATUS, "0");
        }

        // The adapter has to exist before the first request, because getDataSuccess calls
        // mAdapter.setList.
        initSmartRefreshLayout();
        initAdapter();

        requestBean = new AppointmentRequestBean();
        requestBean.status = mStatus;

        p.getData(mActivity, mPage, requestBean, true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data, which is the beans list.
                AppointmentDetailInfo info = (AppointmentDetailInfo) adapter.getData().get(position);

                if (view.getId() == R.id.cl_body) {
                    AppointmentDetailActivity.start(mActivity, info.getId());
                } else if (view.getId() == R.id.tv_buy) {
                    // cancelled or refused appointments can be booked again
                    if (TextUtils.equals("4", info.getStatus())
                            || TextUtils.equals("5", info.getStatus())) {
                        ReservationServiceActivity.start(mActivity, CommonUtils.getBean(info));
                    } else {
                        // This local shadows the requestBean field; only the row's id is sent.
                        CancelAppointmentRequestBean requestBean = new CancelAppointmentRequestBean();
                        requestBean.id = String.valueOf(info.getId());
                        p.completeAppointment(mActivity, requestBean);
                    }

                } else if (view.getId() == R.id.tv_cancel) {
                    if (mDialog == null) {
                        mDialog = MyAlertDialog.newInstance("你确认取消预约吗？");
                    }
                    // The listener is replaced on each tap so the confirm callback captures this
                    // row's info rather than the row first tapped; the left button does nothing.
                    mDialog.setListener(new MyAlertDialog.DialogListener() {
                        @Override
                        public void onDialogLeftClick(Dialog dialog) {

                        }

                        @Override
                        public void onDialogRightClick(Dialog dialog) {

                            CancelAppointmentRequestBean requestBean = new CancelAppointmentRequestBean();
                            requestBean.id = String.valueOf(info.getId());

                            p.cancelAppointment(mActivity, requestBean);
                            dialog.dismiss();
                        }
                    });

                    mDialog.show(getChildFragmentManager(), "AppointmentFragment");

                }
            }
        });
    }

    @Override
    public void getDataSuccess(AppointmentInfo bean) {

        // Both indicators are stopped whichever one started the request, including when the bean
        // is null.
        stopRefresh();

        if (bean == null) {
            return;
        }

        // With a total of 0 the list is emptied and load-more is disabled, which lets the empty
        // view show.
        if (bean.getCount_total() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);

            beans.clear();
            mAdapter.setList(beans);

        } else {

            // If the total is nonzero but this page is empty, load-more is disabled and the rows
            // already shown stay; mPage keeps its raised value.
            if (ListUtils.isEmpty(bean.getList())) {
                smartRefreshLayout.setEnableLoadMore(false);
                return;
            }

            // Page 1 replaces the rows and later pages append to them.
            if (mPage == 1) {
                beans.clear();
            }

            beans.addAll(bean.getList());
            mAdapter.setList(beans);

            // Ten rows counts as a full page. For example, page 1 with 7 rows just disables
            // load-more, while page 3 with 4 rows shows the no-more-data footer after 200 ms.
            if (bean.getList().size() >= 10) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else if (mPage == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
            }
        }
    }

    @Override
    public void getDataFailed() {
        stopRefresh();
        // Rolls back the raise made by load-more so the next attempt asks for the same page; page
        // 1 is never lowered.
        if (mPage > 1) {
            mPage -= 1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelAppointmentEvent(CommonEvent event) {
        // Only this exact message triggers a reload; any other CommonEvent is ignored.
        if (TextUtils.equals("cancelAppointmentSuccess", event.getMessage())) {
            refresh(true);
        }
    }

    @Override
    public void cancelAppointmentSuccess(BaseBean bean) {
        refresh(true);
    }

    /**
     * A failed cancel leaves the list unchanged.
     */
    @Override
    public void cancelAppointmentFailed() {

    }

    @Override
    public void completeAppointmentSuccess(BaseBean bean) {
        refresh(true);
    }

    /**
     * A failed complete leaves the list unchanged.
     */
    @Override
    public void completeAppointmentFailed() {

    }

    private void initSmartRefreshLayout() {
        // Keeps the footer visible after the no-more-data state is set.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Pull-to-refresh reloads from page 1 without the loading animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; getDataFailed undoes this if the request
            // fails.
            mPage += 1;
            p.getData(mActivity, mPage, requestBean, false);
        });
    }

    private void initAdapter() {
        mAdapter = new AppointmentAdapter(R.layout.item_appointment, beans);
        mAdapter.addChildClickViewIds(R.id.tv_cancel, R.id.tv_buy, R.id.cl_body);
        rvList.setAdapter(mAdapter);

        // Shown whenever the adapter's list is empty, for example after a total of 0.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    /**
     * Resets to page 1; getDataSuccess then clears beans before adding the new rows.
     */
    private void refresh(boolean isShowAnim) {
        mPage = 1;
        p.getData(mActivity, mPage, requestBean, isShowAnim);
    }

    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
