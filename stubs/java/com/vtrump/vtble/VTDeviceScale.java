// Stand-in for the VTBLE body-fat scale SDK (com.vtrump.vtble), which needs a Bluetooth scale: a scale: it keeps the user profile the code sets and hands each
// measurement it is given to its data listener and to the manager's data callback.
package com.vtrump.vtble;

import org.json.JSONObject;

public class VTDeviceScale extends VTDevice {
    /** Told of the scale's measurements (JSON text) and its signal strength. */
    public abstract static class VTDeviceScaleListener {
        public void onDataAvailable(String data) {
        }

        public void onRssiReceived(int rssi) {
        }
    }

    private final VTDeviceManager manager;
    private VTDeviceScaleListener scaleDataListener;
    private JSONObject userInfo;

    VTDeviceScale(VTDeviceManager manager, VTModelIdentifier modelIdentifier, String address) {
        super(modelIdentifier, address);
        this.manager = manager;
    }

    public void setScaleDataListener(VTDeviceScaleListener listener) {
        scaleDataListener = listener;
    }

    /** The user profile (height, age, gender...) the scale works the body figures out with. */
    public void setmUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    public JSONObject getmUserInfo() {
        return userInfo;
    }

    /** A measurement from the scale: JSON text with a "code" and the figures. */
    public void receiveData(String data) {
        if (scaleDataListener != null) {
            scaleDataListener.onDataAvailable(data);
        }
        manager.dataReceived(data);
    }

    public void receiveRssi(int rssi) {
        if (scaleDataListener != null) {
            scaleDataListener.onRssiReceived(rssi);
        }
    }
}
