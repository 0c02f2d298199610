/*
 * Base screen for the app's MVP activities. onCreate locks portrait, registers with EventBus and
 * the AppManager activity stack, inflates the subclass layout, binds views, styles the system bars
 * and listens for connectivity changes. It then runs the subclass hooks in a fixed order:
 * getIntentData, initUI, initP, initData, getData, initListener. It also provides
 * runtime-permission helpers that report through passPermission and failPermission, overlays for
 * offline and load-failure states laid over the content frame, and EventBus handlers that reload
 * data after login or send the user to log in again. onDestroy undoes each registration and
 * detaches the presenter.
 */
package com.talvonia.uuquan.base;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.event.LoginEvent;
import com.talvonia.uuquan.event.ReLoginEvent;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.login.activity.SetRealNameActivity;
import com.talvonia.uuquan.module.mine.activity.MineSettingActivity;
import com.talvonia.uuquan.module.splash.activity.SplashActivity;
import com.talvonia.uuquan.utils.AppManager;
import com.talvonia.uuquan.utils.AppTools;
import com.talvonia.uuquan.utils.ApplicationHelper;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.PermissionManager;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.widget.dialog.MyAlertDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseView {

    /**
     * Presenter; initP creates it from createP unless a subclass assigned it earlier, and
     * onDestroy sets it back to null.
     */
    public P p;
    private Unbinder unbinder;

    /**
     * Results arriving with any other request code are ignored by onRequestPermissionsResult here.
     */
    private static final int REQUEST_CODE = 100;
    private NetworkChangeReceive networkChangeReceive;
    /**
     * Load-failure overlay, inflated on the first onLoadError and reused after that.
     */
    private View mErrorLayout;
    /**
     * Optional view with id top_view in the subclass layout; setTransparentBar uses it as the
     * status-bar placeholder when present.
     */
    private View statusBarView;
    //整个界面的布局
    private FrameLayout mContentLayout;
    //显示网络错误布局
    private View mPartErrorView;
    //是否设置状态栏透明
    private boolean mStatusBarTransparent;
    /**
     * Looked up with an id from the picture library's R class; it is null when the layout has no
     * such view.
     */
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //处理内存重启导致Fragment重叠问题
        if (savedInstanceState != null) {
            // Clearing the saved fragment state before super.onCreate stops the fragment manager
            // from restoring old fragments after process death, so a subclass that adds its
            // fragments again does not stack duplicates.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registering before the setup hooks lets events posted during initUI or getData reach
        // this activity; EventBus accepts the registration because this class declares @Subscribe
        // methods.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        // initLayout must return a layout resource id; every findViewById below depends on this
        // call having run first.
        setContentView(initLayout());
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);

        // These lookups must come before initImmersionBar, because a subclass that switches to
        // setTransparentBar there anchors the bar to these views.
        statusBarView = findViewById(R.id.top_view);
        toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        // Any layout with an im_back view gets finish-on-click for free; layouts without one are
        // left alone.
        ImageView back = findViewById(R.id.im_back);
        if (back != null) {
            back.setOnClickListener(v -> {
                this.finish();
            });
        }

        initImmersionBar();
        keepFontSize();

        IntentFilter intentFilter = new IntentFilter();
        // Each connectivity change reaches NetworkChangeReceive while the activity is alive, and
        // onDestroy unregisters it.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceive = new NetworkChangeReceive();
        registerReceiver(networkChangeReceive, intentFilter);
        // Intent data is read first so initUI can use it, and initP runs before initData and
        // getData so the presenter exists when loading starts; initUI runs before the presenter is
        // set.
        getIntentData(getIntent());
        initUI();
        initP();
        initData();
        getData();
        initListener();
    }

    protected void initImmersionBar() {
        setBarColor(R.color.white);
    }

    /**
     * 设置状态栏背景颜色
     */
    public void setBarColor(int colorId) {
        // Clearing the flag keeps the offline tip's top margin from adding the status-bar height,
        // since fitsSystemWindows already pushes content below the status bar.
        mStatusBarTransparent = false;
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
    public void setTransparentBar(boolean darkMode) {
        // With the flag set, initTopNetTip adds the status-bar height to the tip's top margin. The
        // bar is anchored to top_view first, then to the toolbar, and otherwise to no view.
        mStatusBarTransparent = true;
        if (statusBarView != null) {
            ImmersionBar.with(this).statusBarView(statusBarView)
                    .navigationBarColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .keyboardEnable(false)
                    .statusBarDarkFont(darkMode, 0.2f).init();
        } else if (toolbar != null) {
            ImmersionBar.with(this).titleBar(toolbar)
                    .navigationBarColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .keyboardEnable(false)
                    .statusBarDarkFont(darkMode, 0.2f).init();
        } else {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .keyboardEnable(false)
                    .statusBarDarkFont(darkMode, 0.2f).init();
        }
    }

    /**
     * 初始化p层操作
     */
    public void initP() {
        // A presenter assigned before this call is kept. createP may return null for screens
        // without one, and then no view is attached.
        if (p == null) {
            p = createP();
        }
        if (null != p) {
            p.setV(this);
        }
    }

    @Override
    public LifecycleTransformer getLife() {
        // Streams composed with this transformer end at the lifecycle event that matches the one
        // during which they were subscribed.
        return this.bindToLifecycle();
    }

    /**
     * 屏蔽调用系统字体大小，使得APP字体在系统中使用大号或者小号时界面都显示默认大小不变化
     */
    private void keepFontSize() {
        // A fresh Configuration after setToDefaults has a font scale of 1, so pushing it into the
        // resources cancels the user's system font size for this activity.
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public void requestNeedPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install time, so each one is reported through
        // passPermission without asking.
        if (AppTools.isMarshmallowOrHigher()) { // 检查是否有权限,6.0版本以后检测权限
            // A null or empty array returns here without any callback.
            if (ListUtils.isEmpty(permissions)) {
                return;
            }
            // If any permission is missing, the whole array is requested, and the answers come
            // back one per permission in onRequestPermissionsResult.
            if (PermissionManager.getInstance().lacksPermissions(permissions)) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission in the result is handled on its own, so one request can produce both
        // passPermission and failure handling.
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已拥有
                    passPermission(permission);
                } else {
                    // A denial for which no rationale may be shown usually means the user chose
                    // not to be asked again. In that case only a dialog leading to this app's
                    // settings page appears and failPermission is not called. Example: CAMERA
                    // granted with storage denied permanently gives passPermission(CAMERA) plus
                    // the dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        new AlertDialog.Builder(this)
                                .setMessage("需要开启权限才能使用此功能")
                                .setPositiveButton("设置", (dialog, which) -> {
                                    Intent intent = new Intent();
                                    //直接跳转到当前应用的设置界面
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", BaseActivity.this.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } else {
                        // A plain denial that can still be asked again reports failPermission and
                        // shows PermissionManager's toast for that permission.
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
     * Empty hook, called once per granted permission, both immediately and after a request.
     */
    public void passPermission(String permissionKey) {

    }

    /**
     * 判断是否有权限
     */
    public boolean hasPermission(String[] permissions) {
        // Returns false at the first permission not granted; an empty array passes this loop and
        // returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        //4.4及以上系统申请定位权限时还需判断AppOps中是否允许获取设备的地理位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Fine location also has to be allowed as an AppOps operation. Binder.getCallingUid,
            // outside an incoming binder call, is this app's own uid, so a denied op returns false
            // even when the runtime permission is granted.
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int result = appOps.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(),
                    getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        }
        return true;
    }

    /**
     * 隐藏顶部提示View
     */
    private void hideTopTipView() {
        if (mPartErrorView != null) {
            mPartErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取整个界面的布局
     */
    public FrameLayout getContentLayout() {
        if (mContentLayout == null) {
            // The platform's content frame is looked up once and cached; both overlays are added
            // to it.
            mContentLayout = super.findViewById(android.R.id.content);
        }
        return mContentLayout;
    }

    /**
     * 显示顶部提示View
     */
    private void showTopTipView() {
        if (mPartErrorView != null) {
            // bringToFront keeps the tip above views added to the content frame after it.
            mPartErrorView.bringToFront();
            mPartErrorView.setVisibility(View.VISIBLE);
        } else {
            // The tip is inflated lazily, on the first offline broadcast.
            initTopNetTip();
            mPartErrorView.bringToFront();
            mPartErrorView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化网络异常样式
     */
    private void initTopNetTip() {
        if (mPartErrorView != null) return;
        // Inflating with the parent but without attaching gives FrameLayout layout params, which
        // the cast below relies on; addView then places it.
        mPartErrorView = LayoutInflater.from(this).inflate(R.layout.layout_top_net_error, getContentLayout(), false);
        getContentLayout().addView(mPartErrorView);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPartErrorView.getLayoutParams();
        // For example, with a 24px status bar and a 56px action bar, a transparent bar gives a top
        // margin of 80px and a coloured bar gives 56px.
        layoutParams.topMargin = (mStatusBarTransparent?statusBarHeight : 0)+ ApplicationHelper.getInstance().getActionBarSize();
        // Tapping the tip opens the system Settings screen.
        mPartErrorView.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_SETTINGS)));
    }

    /**
     * Inner class, so it calls the enclosing activity's getSystemService and its tip and hook
     * methods.
     */
    class NetworkChangeReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // A null active network counts as offline, the same as an unavailable one.
            if (networkInfo == null || !networkInfo.isAvailable()) {//没有网络连接
                showTopTipView();
                networkChange(false);
            } else {
                hideTopTipView();
                networkChange(true);
            }
        }
    }

    /**
     * 网络状态变化时回调,子类按需重写此方法
     */
    public void networkChange(boolean hasNetwork) {

    }

    @Override
    protected void onDestroy() {
        // Each step undoes a registration made in onCreate: EventBus, the AppManager stack, the
        // receiver, the presenter's view reference and the ButterKnife bindings.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
        unregisterReceiver(networkChangeReceive);
        if (p != null) {
            // Detaching the view stops later presenter callbacks from touching this destroyed
            // activity.
            p.reMoveV();
        }
        p = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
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
     * 加载数据
     */
    public abstract void getData();

    /**
     * 创建presenter
     */
    public abstract P createP();

    /**
     * 创建时获取前一个界面传递过来的值
     */
    public void getIntentData(Intent intent) {

    }


    /**
     * 逻辑处理
     */
    public abstract void initListener();

    /**
     * 初始化布局
     */
    public abstract int initLayout();

    /**
     * 用户信息失效时不跳转登录页的页面
     */
    public boolean notGoLoginActivity() {
        // These three screens stay where they are when the account becomes invalid; a subclass can
        // override this to opt out too.
        return this instanceof MainActivity || this instanceof SplashActivity || this instanceof MineSettingActivity;
    }

    /**
     * 初始化加载失败显示的布局
     */
    private void initErrorLayout() {
        // Same inflate-then-add pattern as the offline tip, but the margin is only the action-bar
        // height, whatever the status-bar mode.
        mErrorLayout = LayoutInflater.from(this).inflate(R.layout.layout_network_error, getContentLayout(), false);
        getContentLayout().addView(mErrorLayout);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mErrorLayout.getLayoutParams();
        layoutParams.topMargin = ApplicationHelper.getInstance().getActionBarSize();
        TextView reloadView = mErrorLayout.findViewById(R.id.plv_load_error_reload);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding first means a reload that fails again can show the overlay anew through
                // onLoadError.
                hideLoadErrorView();
                reloadDataIfNetworkError();
            }
        });
    }

    /**
     * 请求错误时是否重复加载数据，子类按需重写该方法
     */
    public void reloadDataIfNetworkError() {
        // By default a retry simply runs getData again.
        getData();
    }

    /**
     * 加载失败时显示提示，用于子类调用
     */
    @Override
    public void onLoadError() {
        // The overlay is built once and reused on later failures.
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

    /**
     * Delivered on the main thread, so getData can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (TextUtils.equals("login_success", loginEvent.getMessage())) {
            Stack<Activity> activities = AppManager.getInstance().getActivities();
            // Needs at least two tracked activities. For example, with [A, B, Login] it compares
            // B (index size - 2) with this. Comparing simple names also matches same-named classes
            // in other packages.
            if (!ListUtils.isEmpty(activities) && activities.size() >= 2) {
                if (this.getClass().getSimpleName().equals(activities.get(activities.size() - 2).getClass().getSimpleName())) {
                    //如果前一个Activity为自己本身，则执行重新加载数据
                    getData();
                }
            }
        }
    }

    /**
     * EventBus发出的重新登录event,用户信息失效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent event) {
        // Every live screen receives the event; only the one in front answers it, so one login
        // screen or one dialog opens.
        Stack<Activity> stack = AppManager.getInstance().getActivities();
        // An empty stack does not return here, so this activity handles the event itself.
        if (!ListUtils.isEmpty(stack) && stack.peek() != this) {
            return;
        }

        // For these three codes the stored account is wiped and the login screen opened, unless
        // notGoLoginActivity exempts this screen; every other code except 20010 is ignored.
        if (event.getCode() == 10011
                || event.getCode() == 10012
                || event.getCode() == 10013) {
            // 账号出异常啦，请重新登录
            if (!notGoLoginActivity()) {
                ToastUtils.show("请重新登录");
                // The account is cleared before LoginActivity starts, so the login screen finds no
                // stored account.
                AccountManager.getInstance().logout();
                LoginActivity.start(this);
            }
        } else if (event.getCode() == 20010) {
            // Code 20010 shows a confirm dialog whose right button opens SetRealNameActivity and
            // dismisses it; the left button's handler does nothing.
            MyAlertDialog myAlertDialog = MyAlertDialog.newInstance("当前未实名认证，请马上认证？", "提示");
            myAlertDialog.setListener(new MyAlertDialog.DialogListener() {
                @Override
                public void onDialogLeftClick(Dialog dialog) {

                }

                @Override
                public void onDialogRightClick(Dialog dialog) {
                    SetRealNameActivity.start(BaseActivity.this);
                    dialog.dismiss();
                }
            });
            // The dialog is shown through the support fragment manager under this tag.
            myAlertDialog.show(getSupportFragmentManager(), "ERROR_NO_CERTIFICATION");

        }

    }
}
