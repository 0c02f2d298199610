/*
 * Runs a body-fat scale measuring screen. It rebuilds the user's age, height and gender from the
 * launching intent, checks location and Bluetooth, then starts the vendor BLE manager and scans.
 * While waiting, a wave animation plays and a repeating task cycles five tip texts through
 * MyHandler every two seconds. Readings from a discovered scale arrive in the data listener, and a
 * successful upload posts an EventBus event and closes the screen. onDestroy releases the manager
 * and stops the tip loop.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.event.BlueToothEvent;
import com.talvonia.uuquan.module_body_calc.bluetooth.entity.BluetoothConnectViewRequestBean;
import com.talvonia.uuquan.module_body_calc.bluetooth.presenter.BluetoothConnectPresenter;
import com.talvonia.uuquan.module_body_calc.bluetooth.view.IBluetoothConnectView;
import com.talvonia.uuquan.module_body_calc.bluetooth.view.WaveView;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.dialog.MyAlertDialog;
import com.orhanobut.logger.Logger;
import com.vtrump.vtble.VTDevice;
import com.vtrump.vtble.VTDeviceManager;
import com.vtrump.vtble.VTDeviceScale;
import com.vtrump.vtble.VTModelIdentifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothConnectActivity extends BaseActivity<BluetoothConnectPresenter> implements
        VTDeviceManager.VTDeviceManagerListener, IBluetoothConnectView.IBluetoothConnectConView {
    /**
     * Request code for the system Bluetooth enable prompt; onActivityResult only continues to
     * openBle for it when the result is RESULT_OK.
     */
    private static final int BLE_OPEN_REQUESTCODE = 100;
    /**
     * Request code for the location settings screen; on return, the setting is read again instead
     * of trusting resultCode.
     */
    private static final int LOCATION_OPEN_REQUESTCODE = 1;
    private String TAG = BluetoothConnectActivity.class.getSimpleName() + "_tag";
    /**
     * Filled in getIntentData and sent to the scale by the data listener when a reading's code is
     * 200.
     */
    private JSONObject userJson;
    /**
     * The scale most recently reported by a discovery callback; the data listener calls
     * setmUserInfo on it.
     */
    private VTDeviceScale mDevice;
    private VTDeviceManager mBleManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Carries the rotating tip messages; it exists from construction, so initData can post task
     * right away.
     */
    private Handler mHandler = new MyHandler(this);
    /**
     * Each dialog is created on first need and reused on every later prompt.
     */
    private MyAlertDialog mLocationDialog, mBluetoothDialog;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.tv_check_bluetooth)
    TextView tvCheckBluetooth;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int initLayout() {
        return R.layout.activity_bluetooth_connect;
    }

    @Override
    public void getIntentData(Intent intent) {
        // A default Gson reads back what start wrote, which holds only the @Expose fields of
        // BodyfatBasicInfo.
        BodyfatBasicInfo mBodyfatBasicInfo = new Gson().fromJson(intent.getStringExtra
                ("BodyfatBasicInfo"), BodyfatBasicInfo.class);
        // The keys age, height and gender make up the user profile that the scale receives.
        userJson = new JSONObject();
        try {
            userJson.put("age", mBodyfatBasicInfo.getAge());
            userJson.put("height", mBodyfatBasicInfo.getHeight());
            userJson.put("gender", mBodyfatBasicInfo.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI() {
        tvTitle.setText("更新体重");
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        initWaveView();
        // Starts the tip loop at once; task keeps reposting itself until onDestroy removes it.
        mHandler.post(task);
        // Location must be on before Bluetooth setup; the dialog route comes back through
        // onActivityResult to initBleManager.
        if (isLocationEnabled()) {
            initBleManager();
        } else {
            showLocationDialog();
        }
    }

    private void initBleManager() {
        // If there is no BLE hardware or no BluetoothManager, nothing more happens, and the
        // animation and tips run with no scan.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context
                    .BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
                if (mBluetoothAdapter.isEnabled()) {
                    openBle();

                } else {
                    // The user's answer arrives in onActivityResult under BLE_OPEN_REQUESTCODE.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            BLE_OPEN_REQUESTCODE);
                }
            }
        }
    }

    private void openBle() {
        // The shared manager instance is started with this activity as listener before startScan
        // sets the callbacks and scans.
        mBleManager = VTDeviceManager.getInstance();
        mBleManager.setKey("YOUR_VTBLE_KEY");
        mBleManager.startBle(this);
        startScan();
    }

    private void startScan() {
        tvCheckBluetooth.setText("结果生成中...");
        // Both callbacks are set before scanning starts, so discovery and data reports have
        // somewhere to go.
        mBleManager.setDeviceManagerListener(this);
        mBleManager.setOnDataCallback(dataCallback);
        ArrayList<VTModelIdentifier> list = new ArrayList<>();
        list.add(new VTModelIdentifier((byte) 0x03, (byte) 0x03, (byte) 0x06, (byte) 0x0F));

        mBleManager.disconnectAll();//扫描前，断开已连接的设备
        // Scans with the single-entry model list built above; devices found come back through
        // onDeviceServiceDiscovered and onDeviceAdvDiscovered.
        mBleManager.startScan(30, list);
    }

    private void showLocationDialog() {
        if (mLocationDialog == null) {
            mLocationDialog = MyAlertDialog.newInstance("尚未开启位置定位服务", "",
                    "", "", false, true);
            mLocationDialog.setListener(new MyAlertDialog.DialogListener() {
                @Override
                public void onDialogRightClick(Dialog dialog) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Coming back from settings triggers onActivityResult with
                    // LOCATION_OPEN_REQUESTCODE, where location is checked again.
                    startActivityForResult(intent, LOCATION_OPEN_REQUESTCODE);
                    dialog.dismiss();
                }

                @Override
                public void onDialogLeftClick(Dialog dialog) {
                    // Declining closes the screen, because scanning is never tried while location
                    // is off.
                    finish();
                }
            });
        }
        // The suffixes 1 and 2 give the location and Bluetooth dialogs different fragment tags.
        mLocationDialog.show(getSupportFragmentManager(), BluetoothConnectActivity.class
                .getSimpleName() + 1);
    }


    private void showBluetoothDialog() {
        tvCheckBluetooth.setText("检查手机是否开启蓝牙");
        if (mBluetoothDialog == null) {
            mBluetoothDialog = MyAlertDialog.newInstance("请打开蓝牙设备", "",
                    "", "", false, true);
            mBluetoothDialog.setListener(new MyAlertDialog.DialogListener() {
                @Override
                public void onDialogRightClick(Dialog dialog) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Asks again; the answer is handled in onActivityResult under
                    // BLE_OPEN_REQUESTCODE.
                    startActivityForResult(intent, BLE_OPEN_REQUESTCODE);
                    dialog.dismiss();
                }

                @Override
                public void onDialogLeftClick(Dialog dialog) {
                    finish();
                }
            });
        }
        mBluetoothDialog.show(getSupportFragmentManager(), BluetoothConnectActivity.class
                .getSimpleName() + 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored here. If location is still off, the toast and dialog repeat until
        // the user turns it on or declines.
        if (requestCode == LOCATION_OPEN_REQUESTCODE) {
            if (!isLocationEnabled()) {
                ToastUtils.show("未开启定位功能，请手动选择地址位置");
                showLocationDialog();
            } else {
                initBleManager();
            }
        } else if (requestCode == BLE_OPEN_REQUESTCODE && resultCode == RESULT_OK) {
            if (mBluetoothAdapter.isEnabled()) {
                openBle();
            }
        } else {
            // Every other case lands here, such as a refused Bluetooth prompt, and shows the
            // in-app Bluetooth dialog, whose right button asks again.
            showBluetoothDialog();
        }
    }

    private void initWaveView() {
        // The ring grows from 100dp to 200dp; each size is converted from dp so it scales with
        // screen density.
        mWaveView.setInitialRadius(UIHelper.dip2px(100));
        mWaveView.setMaxRadius(UIHelper.dip2px(200));
        mWaveView.setDuration(2000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setSpeed(900);
        mWaveView.setColor(Color.parseColor("#FF9DC3"), UIHelper.dip2px(6));
        mWaveView.setInterpolator(new AccelerateInterpolator(0.8f));
        mWaveView.start();
    }

    /**
     * Each run sends record as the message what and reposts itself 2000 ms later. For example,
     * record 4 sends what 4 and becomes 5; the next run resets it to 0, so the tips cycle 0
     * through 4.
     */
    private final Runnable task = new Runnable() {
        public void run() {
            if (record > 4) {
                record = 0;
            }
            mHandler.sendEmptyMessage(record++ % 5);
            mHandler.postDelayed(this, 2000);
        }
    };
    /**
     * Index of the next tip; only task reads or changes it, and task always runs on mHandler's
     * thread.
     */
    private int record = 0;

    /**
     * From API 19 on, any location mode other than off counts as enabled, and a missing setting
     * counts as disabled. Older versions treat a non-empty allowed-providers string as enabled.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //GPS、Wifi、基站定位
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            //GPS、基站定位
            String locationProviders = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    public BluetoothConnectPresenter createP() {
        return new BluetoothConnectPresenter();
    }

    @Override
    public void onInited() {

    }

    @Override
    public void onDeviceDiscovered(VTDevice device) {
    }

    @Override
    public void onDeviceServiceDiscovered(VTDevice device) {
        // Both this callback and onDeviceAdvDiscovered store the device and attach the same
        // listener, so whichever fires wires the scale.
        mDevice = (VTDeviceScale) device;
        mDevice.setScaleDataListener(listener);
    }

    @Override
    public void onDeviceAdvDiscovered(VTDevice device) {
        mDevice = (VTDeviceScale) device;
        mDevice.setScaleDataListener(listener);
    }

    @Override
    public void onDevicePaired(VTDevice device) {

    }

    @Override
    public void onScanStop() {

    }

    @Override
    public void onDeviceConnected(VTDevice device) {

    }

    @Override
    public void onDeviceDisconnected(VTDevice device) {

    }

    @Override
    public void onDeviceAdvDisappeared(VTDevice device) {

    }

    /**
     * Only logs raw manager data; readings are handled by the scale listener below.
     */
    VTDeviceManager.OnDataCallback dataCallback = new VTDeviceManager.OnDataCallback() {
        @Override
        public void onDataCallback(String s) {
            Log.d(TAG, "收到数据:\n" + s);
        }
    };

    private VTDeviceScale.VTDeviceScaleListener listener =
            new VTDeviceScale.VTDeviceScaleListener() {
                @Override
                public void onDataAvailable(String data) {
                    super.onDataAvailable(data);
                    try {
                        JSONObject obj = new JSONObject(data);
                        BluetoothConnectViewRequestBean bluetoothConnectViewRequestBean = new BluetoothConnectViewRequestBean();
                        // The bean carries the raw reading string unchanged.
                        bluetoothConnectViewRequestBean.data = data;
                        Logger.t(TAG).json(data);
                        // A code of 200 only logs the data and sends userJson to the scale. Any
                        // other code uploads the raw reading through the presenter on the UI
                        // thread, and that upload's success path closes the screen.
                        if ((int) obj.get("code") == 200) {
                            BluetoothConnectActivity.this.runOnUiThread(() -> Logger.t(TAG).json(data));
                            mDevice.setmUserInfo(userJson);
                        } else {
                            BluetoothConnectActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    p.addBodyfatRecord(BluetoothConnectActivity.this
                                            , bluetoothConnectViewRequestBean);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRssiReceived(int rssi) {
                    super.onRssiReceived(rssi);
                    Log.d(TAG, "onRssiReceived: " + rssi);
                }
            };

    @Override
    public void addBodyfatRecordSuccess(BaseBean baseBean) {
        // Tells other screens through EventBus before finishing.
        EventBus.getDefault().post(new BlueToothEvent("addBodyfatRecordSuccess"));
        finish();
    }

    @Override
    public void addBodyfatRecordFailed() {

    }


    /**
     * Static, holding only a WeakReference, so queued tip messages do not keep a closed activity
     * reachable; messages that arrive after it is gone are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BluetoothConnectActivity> mActivity;

        public MyHandler(BluetoothConnectActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BluetoothConnectActivity activity = mActivity.get();
            if (activity != null) {
                // The what values 0 to 4 map to the five tips; any other value is ignored.
                switch (msg.what) {
                    case 0:
                        activity.tvTip.setText("你好，请空腹上秤");
                        break;
                    case 1:
                        activity.tvTip.setText("双脚分开");
                        break;
                    case 2:
                        activity.tvTip.setText("身体不要摇晃");
                        break;
                    case 3:
                        activity.tvTip.setText("请光脚站在称上");
                        break;
                    case 4:
                        activity.tvTip.setText("不要将称放在地毯上");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if openBle never ran, for example when location or Bluetooth was refused.
        if (mBleManager != null) {
            mBleManager.releaseBleManager();
        }
        if (mHandler != null) {
            // Passing null removes both the reposting task and any queued tip messages, which ends
            // the loop.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 启动页
     */
    public static void start(Context context, BodyfatBasicInfo bodyfatBasicInfo) {
        // Only the @Expose fields of BodyfatBasicInfo go into the extra, and getIntentData reads
        // them back under the same key.
        Gson gson;
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        gson = builder.create();
        Intent intent = new Intent(context, BluetoothConnectActivity.class);
        intent.putExtra("BodyfatBasicInfo", gson.toJson(bodyfatBasicInfo));
        context.startActivity(intent);
    }

}
