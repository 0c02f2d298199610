/*
 * Base fragment for MVP screens hosted by a BaseActivity. It inflates its layout once and reuses
 * that view tree, then in onViewCreated binds views and runs initImmersionBar, initUI, initP,
 * initData and initListener. It mirrors the activity's permission helpers and load-failure
 * overlay, but the overlay is added to the host activity's content frame and context comes from
 * the host. The presenter's view is detached in onDestroyView, and EventBus, view bindings and the
 * overlay are released in onDestroy.
 */
package com.talvonia.uuquan.base;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.utils.AppTools;
import com.talvonia.uuquan.utils.ApplicationHelper;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.PermissionManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

public abstract class BaseFragment<P extends IBasePresenter> extends RxFragment implements IBaseView {

    private Unbinder unbinder;
    public P p;

    /**
     * Results with any other request code are ignored by onRequestPermissionsResult here.
     */
    private static final int REQUEST_CODE = 100;
    //整个界面的布局
    private FrameLayout mContentLayout;
    //显示加载失败
    private View mErrorLayout;
    /**
     * Kept across onDestroyView, so a recreated view returns the same tree and the state of its
     * widgets.
     */
    View mRootView;

    /**
     * Host activity, set in onAttach; permission checks, dialogs and the overlay use it as their
     * context.
     */
    public BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to an activity that is
        // not a BaseActivity.
        this.mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so subclasses must not touch views in initDataBeforeView.
        initDataBeforeView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only the first time. On later calls, for example after returning from the back
        // stack, the old tree is detached from its previous parent, because a view that still has
        // a parent cannot be added again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs on every view creation, including reuse of the same tree, so binding
        // and all the hooks below run again each time.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        initUI();
        // p is not set to null in onDestroyView, so a recreated view reuses the same presenter and
        // reattaches it here through setV.
        initP();
        initData();
        initListener();
    }

    /**
     * 初始化逻辑数据，在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}之前调用
     */
    public void initDataBeforeView(Bundle savedInstanceState) {
    }

    /**
     * Empty by default, so a fragment leaves the system bars as the host activity set them unless
     * it overrides this.
     */
    public void initImmersionBar() {
    }

    /**
     * 设置状态栏背景颜色
     */
    public void setBarColor(int colorId) {
        // Same bar style as the activity's setBarColor, applied through the fragment.
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 设置全透明状态栏
     */
    public void setTransparent() {
        // Always uses dark status-bar icons and no anchor view, and does not set the host
        // activity's transparency flag.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 初始化p层操作
     */
    private void initP() {
        if (p == null) {
            p = createP();
        }
        if (null != p) {
            p.setV(this);
        }
    }

    @Override
    public LifecycleTransformer getLife() {
        // Streams composed with this transformer end with the matching fragment lifecycle event.
        return bindToLifecycle();
    }

    /**
     * 初始化控件、事件
     */
    public abstract void initUI();

    /**
     * 初始化逻辑
     */
    public abstract void initData();

    /**
     * 创建presenter
     */
    public abstract P createP();

    /**
     * 逻辑处理
     */
    public abstract void initListener();

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

    /**
     * 判断是否有权限
     */
    public boolean hasPermission(String[] permissions) {
        // Same check as in BaseActivity, using the host activity as context; an empty array
        // returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        //4.4及以上系统申请定位权限时还需判断AppOps中是否允许获取设备的地理位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Fine location also has to be allowed as an AppOps operation for this app's uid; a
            // denied op returns false.
            AppOpsManager appOps = (AppOpsManager) mActivity.getSystemService(Context.APP_OPS_SERVICE);
            int result = appOps.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(),
                    mActivity.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        }
        return true;
    }

    public void requestNeedPermissions(String[] permissions) {
        if (AppTools.isMarshmallowOrHigher()) { // 检查是否有权限,6.0版本以后检测权限
            if (ListUtils.isEmpty(permissions)) {
                return;
            }
            if (PermissionManager.getInstance().lacksPermissions(permissions)) {
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                // 权限已经拥有
                for (String permission : permissions) {
                    passPermission(permission);
                }
            }
        } else {
            // 权限已经拥有
            for (String permission : permissions) {
                passPermission(permission);
            }
        }
    }

    /**
     * 获取整个界面的布局
     */
    public FrameLayout getContentLayout() {
        if (mContentLayout == null) {
            // The host's content frame is used, so the overlay covers the whole activity and not
            // only this fragment's area.
            mContentLayout = mActivity.findViewById(android.R.id.content);
        }
        return mContentLayout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handled per permission, as in BaseActivity: granted ones go to passPermission. A denial
        // that can no longer be asked about opens the settings dialog, and any other denial calls
        // failPermission and shows a toast.
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已拥有
                    passPermission(permission);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                        new AlertDialog.Builder(mActivity)
                                .setMessage("需要开启权限才能使用此功能")
                                .setPositiveButton("设置", (dialog, which) -> {
                                    Intent intent = new Intent();
                                    //直接跳转到当前应用的设置界面
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } else {
                        failPermission(permission);
                        PermissionManager.getInstance().toastTip(permission);
                    }
                }
            }
        }
    }

    /**
     * Empty hook; subclasses override it to react to a denied permission.
     */
    public void failPermission(String permissionKey) {

    }

    /**
     * Empty hook, called once per granted permission.
     */
    public void passPermission(String permissionKey) {

    }

    private void initErrorLayout() {
        // With no host activity the overlay is not built, and onLoadError then shows nothing.
        if (mActivity != null) {
            mErrorLayout = LayoutInflater.from(mActivity).inflate(R.layout.layout_network_error,
                    getContentLayout(), false);
            getContentLayout().addView(mErrorLayout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mErrorLayout.getLayoutParams();
            // The overlay starts below the action-bar height, measured from the top of the
            // activity's content frame.
            layoutParams.topMargin = ApplicationHelper.getInstance().getActionBarSize();
            TextView reloadView = mErrorLayout.findViewById(R.id.plv_load_error_reload);
            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLoadErrorView();
                    // The default retry here does nothing, unlike the activity's default, which
                    // calls getData.
                    reloadDataIfNetworkError();
                }
            });
        }
    }

    /**
     * 请求错误时是否重复加载数据，子类按需重写
     */
    public void reloadDataIfNetworkError() {

    }

    /**
     * 加载失败时显示提示，用于子类调用
     */
    @Override
    public void onLoadError() {
        // Built once and reused on later failures.
        if (mErrorLayout == null) {
            initErrorLayout();
        }
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载失败显示提示，用于子类调用
     */
    @Override
    public void hideLoadErrorView() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    public View getmRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the presenter's view reference is dropped; the presenter itself stays for a view
        // recreated later.
        if (null != p) {
            p.reMoveV();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also undoes view binding; the overlay was added to the host's content frame and would
        // otherwise stay there after this fragment is gone.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The error layout sits in the host's content frame, so it goes with this fragment.
        if (mErrorLayout != null) {
            // getContentLayout goes through mActivity, which has been set since onAttach.
            getContentLayout().removeView(mErrorLayout);
        }
    }
}
