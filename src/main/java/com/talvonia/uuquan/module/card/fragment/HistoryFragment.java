/*
 * Lists the give or transfer records for one status, page by page, and lets the user share a
 * record again through a dialog. getInstance stores the record kind and status as arguments.
 * initData copies them into a GiveDataRequestBean and asks p for page 1. Refresh and load-more
 * change mPage and ask again, and then getDataSuccess or getDataFailed adjusts the list, mPage and
 * the footer.
 */
package com.talvonia.uuquan.module.card.fragment;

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
import com.talvonia.uuquan.base.BaseLazyFragment;
import com.talvonia.uuquan.module.card.adapter.HistoryAdapter;
import com.talvonia.uuquan.module.card.entity.GiveBean;
import com.talvonia.uuquan.module.card.entity.ShareDataBean;
import com.talvonia.uuquan.module.card.presenter.GivePresenter;
import com.talvonia.uuquan.module.card.view.GiveDataRequestBean;
import com.talvonia.uuquan.module.card.view.IGiveView;
import com.talvonia.uuquan.utils.WXUtils;
import com.talvonia.uuquan.widget.dialog.MyShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseLazyFragment<GivePresenter> implements IGiveView.IGiveConView {
    @BindView(R.id.recycler_view_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    private HistoryAdapter mAdapter;
    private int mPage = 1;
    /**
     * Created once in initData and reused for every later request, so refresh and load-more keep
     * the same record and status.
     */
    private GiveDataRequestBean requestBean;

    private List<GiveBean.DataBean> beans = new ArrayList<>();
    private static String TAG_RECORD = "record";
    private static String TAG_STATUS = "status";
    private String mRecord;
    private String mStatus;
    private MyShareDialog mDialog;

    @Override
    public GivePresenter createP() {
        return new GivePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
        // Without arguments, mRecord and mStatus stay null; with arguments, missing keys fall back
        // to "" and "0".
        if (getArguments() != null) {
            mRecord = getArguments().getString(TAG_RECORD, "");
            mStatus = getArguments().getString(TAG_STATUS, "0");
        }
        initSmartRefreshLayout();

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HistoryAdapter(R.layout.item_history, beans);
        // Only the tv_again_send button in each row raises child clicks, which initListener
        // handles.
        mAdapter.addChildClickViewIds(R.id.tv_again_send);
        rvList.setAdapter(mAdapter);
        // layout_empty_view shows while the list has no items, for example before the first reply
        // or after an empty page 1.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        requestBean = new GiveDataRequestBean();
        requestBean.mRecord = mRecord;
        requestBean.status = mStatus;
        // The first load passes true, where refresh and load-more pass false.
        p.getData(mActivity, requestBean, mPage, true);
    }


    private void showDialog(String resultMsg, ShareDataBean share_data) {
        // Built for each call so the message and share data match the clicked item
        mDialog = MyShareDialog.newInstance(resultMsg, share_data.getImageUrl());
        mDialog.setListener(new MyShareDialog.DialogListener() {
            @Override
            public void onDialogPositiveClick(Dialog dialog) {
                // The share is sent before the dialog is dismissed; the negative callback below
                // does nothing.
                WXUtils.shareMiniProgram(mActivity, share_data);
                dialog.dismiss();
            }

            @Override
            public void onDialogNegativeClick(Dialog dialog) {

            }
        });

        mDialog.show(getChildFragmentManager(), "HistoryFragment");
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_again_send:
                        GiveBean.DataBean bean = (GiveBean.DataBean) adapter.getData().get(position);
                        // Only these two record kinds open a dialog; with any other mRecord,
                        // including "" or null, the tap does nothing. For a give record with num
                        // 3, the message reads "赠送了3张会员卡".
                        if (TextUtils.equals(GiveFragment.RECORD_GIVE, mRecord)) {
                            showDialog(String.format("赠送了%s张会员卡", bean.getNum()), bean.getShare_data());
                        } else if (TextUtils.equals(TransferFragment.RECORD_TRANSFER, mRecord)) {
                            showDialog(String.format("转让了%s张会员卡", bean.getNum()), bean.getShare_data());
                        }
                        break;
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes getDataSuccess clear beans before adding the reply.
            mPage = 1;
            p.getData(mActivity, requestBean, mPage, false);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is raised before the request is sent, and getDataFailed lowers it again if
            // that page fails.
            mPage++;
            p.getData(mActivity, requestBean, mPage, false);
        });
    }

    private void stopRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    public static HistoryFragment getInstance(String type, int status) {
        HistoryFragment fr = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_RECORD, type);
        // The status is stored as a string, so 2 becomes "2", which initData reads back with
        // getString.
        bundle.putString(TAG_STATUS, String.valueOf(status));
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public void getDataSuccess(GiveBean bean) {
        // Indicators stop first, so they end even when bean is null and the method returns early.
        stopRefresh();
        if (bean == null)
            return;
        if (mPage == 1) {
            beans.clear();
        }
        beans.addAll(bean.getData());
        mAdapter.setList(beans);
        // A full page of 10 means more pages may follow
        if (bean.getData().size() >= 10) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            // For a short page 1 (for example 3 items), load-more is switched off outright. For a
            // short later page (for example page 2 with 4 items), the footer is marked as having
            // no more data after a 200 ms delay.
            if (mPage == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 200);
            }
        }
    }

    @Override
    public void getDataFailed() {
        // On failure the indicators stop and a raised page number goes back; the list stays as it is.
        stopRefresh();
        // A failed load of page 3 leaves mPage at 2, so the next load-more asks for page 3 again;
        // a failed page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
    }
}
