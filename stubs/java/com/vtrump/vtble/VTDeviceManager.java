// Stand-in for the VTBLE body-fat scale SDK (com.vtrump.vtble), which needs a Bluetooth scale: keeps the listeners and the scan the code starts; a scale
// that comes in reach during a scan (scaleInReach) is reported to the listener, and its
// measurements reach the code through the scale's data listener.
package com.vtrump.vtble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VTDeviceManager {
    public interface VTDeviceManagerListener {
        void onInited();

        void onDeviceDiscovered(VTDevice device);

        void onDeviceServiceDiscovered(VTDevice device);

        void onDeviceAdvDiscovered(VTDevice device);

        void onDevicePaired(VTDevice device);

        void onScanStop();

        void onDeviceConnected(VTDevice device);

        void onDeviceDisconnected(VTDevice device);

        void onDeviceAdvDisappeared(VTDevice device);
    }

    public interface OnDataCallback {
        void onDataCallback(String data);
    }

    private static VTDeviceManager sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String key;
    private boolean started;
    private boolean scanning;
    private final List<VTModelIdentifier> scanModels = new ArrayList<>();
    private final List<VTDevice> connected = new ArrayList<>();
    private VTDeviceManagerListener listener;
    private OnDataCallback dataCallback;

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public static synchronized VTDeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new VTDeviceManager();
        }
        return sInstance;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void startBle(Context context) {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onInited();
                }
            }
        });
    }

    public void setDeviceManagerListener(VTDeviceManagerListener listener) {
        this.listener = listener;
    }

    public void setOnDataCallback(OnDataCallback callback) {
        dataCallback = callback;
    }

    /** Scans for the given models for timeoutSeconds, then reports onScanStop. */
    public void startScan(int timeoutSeconds, ArrayList<VTModelIdentifier> models) {
        if (!started) {
            return;
        }
        scanning = true;
        scanModels.clear();
        if (models != null) {
            scanModels.addAll(models);
        }
        handler.removeCallbacks(scanTimeout);
        handler.postDelayed(scanTimeout, timeoutSeconds * 1000L);
    }

    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanning) {
            scanning = false;
            if (listener != null) {
                listener.onScanStop();
            }
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * A scale of the given model comes in reach. While a scan for that model runs it is found,
     * connected and its services discovered, each step reported to the listener; the scale is
     * answered so that its measurements can be handed to it. Otherwise nothing is found: null.
     */
    public VTDeviceScale scaleInReach(VTModelIdentifier model, String address) {
        if (!scanning || !scanModels.contains(model)) {
            return null;
        }
        VTDeviceScale scale = new VTDeviceScale(this, model, address);
        connected.add(scale);
        if (listener != null) {
            listener.onDeviceDiscovered(scale);
            listener.onDeviceConnected(scale);
            listener.onDeviceServiceDiscovered(scale);
        }
        return scale;
    }

    void dataReceived(String data) {
        if (dataCallback != null) {
            dataCallback.onDataCallback(data);
        }
    }

    public void disconnectAll() {
        List<VTDevice> devices = new ArrayList<>(connected);
        connected.clear();
        for (VTDevice d : devices) {
            if (listener != null) {
                listener.onDeviceDisconnected(d);
            }
        }
    }

    /** Stops the scan, drops the devices and the listeners. */
    public void releaseBleManager() {
        handler.removeCallbacks(scanTimeout);
        scanning = false;
        started = false;
        connected.clear();
        listener = null;
        dataCallback = null;
    }
}
