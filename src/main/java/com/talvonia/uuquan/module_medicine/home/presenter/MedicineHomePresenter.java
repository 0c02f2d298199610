/*
 * Presents the medicine home screen: getData loads the first screen and getMoreData loads later
 * pages, each through medicineDataModel with the view's lifecycle. Both calls send the result back
 * to the view's success or failed callback. A response code of 0 counts as success; any other code
 * also shows the server message as a toast, and a transport failure only calls the failed
 * callback. initGridItem is a UI helper that sets up a horizontally paged grid with snap
 * scrolling, a HomeGridAdapter and a row of page-indicator dots that track the selected page.
 */
package com.talvonia.uuquan.module_medicine.home.presenter;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerConfig;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_medicine.home.adapter.HomeGridAdapter;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeServerInfo;
import com.talvonia.uuquan.module_medicine.home.view.IMedicineHomeView;
import com.talvonia.uuquan.utils.CommonUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class MedicineHomePresenter extends BasePresenter<IMedicineHomeView.IMedicineHomeConView> implements IMedicineHomeView.MedicineHomePresenterImpl {
    @Override
    public void getData(BaseActivity mActivity, boolean isShowLoad) {
        // medicineDataModel and view are not declared here, so they come from BasePresenter;
        // view.getLife() ties the request to the view's lifecycle.
        medicineDataModel.getHomeData(view.getLife(), new BaseRequestCallBack<BaseResponse<MedicineHomeInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A new LoadingDialog is shown only when the caller asks for it; returning null
                // means the request runs with no dialog, as on silent refreshes.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(BaseResponse<MedicineHomeInfo> response) {
                // The view may have been detached while the request was in flight, so every
                // callback checks it before use.
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    view.getDataFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) return;
                view.getDataFailed();
            }
        });
    }

    @Override
    public void getMoreData(int page) {
        // Paging requests never show a loading dialog (getLoadingDialog below returns null), so
        // scrolling to load more is not blocked.
        medicineDataModel.getMoreHomeData(page, view.getLife(), new BaseRequestCallBack<BaseResponse<MedicineHomeServerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MedicineHomeServerInfo> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getMoreDataSuccess(response.getData());
                } else {
                    view.getMoreDataFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) return;
                view.getMoreDataFailed();
            }

            @Override
            public Dialog getLoadingDialog() {
                return null;
            }
        });
    }

    /**
     * Can be called again on the same RecyclerView and indicator row: the layout manager and
     * adapter are replaced, the snap helper's second attach is tolerated, and the dots are rebuilt
     * from scratch.
     */
    public <T> void initGridItem(Context context, int spanCount, int numPage, RecyclerView rvList, LinearLayout linPointer, int layoutId, List<T> list) {
        // The constructor receives numPage first and spanCount second; one page holds spanCount *
        // numPage items, which is the capacity used for pageCount below.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(numPage, spanCount, PagerGridLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has a fling listener, which happens on a repeat call.
        try {
            snapHelper.attachToRecyclerView(rvList);
        } catch (IllegalStateException ise) {
            // snap helper already attached to this RecyclerView
        }

        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Assumes linPointer holds only the ImageViews made by initPointer, one per page
                // in order, so child index i stands for page i; the selected dot gets the dark
                // circle and all others the light one.
                for (int i = 0; i < linPointer.getChildCount(); i++) {
                    ImageView imgPoint = (ImageView) linPointer.getChildAt(i);
                    if (i == pageIndex) {
                        imgPoint.setBackground(context.getResources().getDrawable(R.drawable.shape_666_circle));
                    } else {
                        imgPoint.setBackground(context.getResources().getDrawable(R.drawable.shape_b0b0b0_circle));
                    }
                }
            }
        });
        // Sets a static scroll-speed value on PagerConfig, so it is not specific to this
        // RecyclerView.
        PagerConfig.setMillisecondsPreInch(120);
        HomeGridAdapter<T> adapter = new HomeGridAdapter<T>(layoutId, list);
        rvList.setAdapter(adapter);

        // Math.ceil turns any fraction into a whole extra page, so a partly filled last page still
        // gets its own dot.
        int pageCount = (int) Math.ceil(Double.parseDouble(CommonUtils.toFloat(list.size(), spanCount * numPage)));
        initPointer(context, pageCount, linPointer);
    }

    private void initPointer(Context context, int pageCount, LinearLayout linPointer) {
        // Old dots are cleared first so repeated setup does not pile them up; with zero or one
        // page the row stays empty and no indicator is shown.
        linPointer.removeAllViews();
        if (pageCount <=1 ) return;
        for (int i = 0; i < pageCount; i++) {
            ImageView imgPoint = new ImageView(context);
            // Dot 0 starts dark to match the grid, which opens on its first page before any
            // onPageSelect call.
            if (i == 0) {
                imgPoint.setBackground(context.getResources().getDrawable(R.drawable.shape_666_circle));
            } else {
                imgPoint.setBackground(context.getResources().getDrawable(R.drawable.shape_b0b0b0_circle));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot gets 8dp on both sides, so neighbouring dots sit 16dp apart.
            params.leftMargin = params.rightMargin = UIHelper.dip2px(8);
            imgPoint.setLayoutParams(params);
            linPointer.addView(imgPoint);
        }
    }
}
