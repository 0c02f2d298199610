/*
 * Runs one-shot device location lookups through the AMap location SDK and reports each result to a
 * single caller-supplied callback. getInstance hands out one shared object. startLocation creates
 * the client on first use with the default options, stores the callback, attaches the shared
 * listener and starts a request. The listener passes a successful fix (error code 0) to
 * onLocationCallback and turns any other error code into a message for onLocationError.
 * stopLocation stops and destroys the client and clears the field, so the next startLocation
 * builds a fresh client.
 */
package com.talvonia.uuquan.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtils {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static LocationUtils instance = null;

	/**
	 * Null until the first startLocation, and set back to null by stopLocation.
	 */
	private AMapLocationClient mLocationClient = null;

	/**
	 * Replaced on every startLocation; the listener reads it when a result arrives, so results go
	 * to the most recently registered callback.
	 */
	private LocationCallbackV2 mLocationCallback;
	private LocationUtils () {
	}

	public static LocationUtils getInstance () {
		// Locking on the class makes the null check and the creation one step, so threads racing
		// on the first call all get the same instance.
		synchronized (LocationUtils.class) {
			if(instance == null)
				instance = new LocationUtils();
			return instance;
		}
	}
	private AMapLocationListener mLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is dropped and neither callback method is called.
            if (amapLocation == null) return;
			if (amapLocation.getErrorCode() == 0) {
				mLocationCallback.onLocationCallback(amapLocation);
			} else {
                // The SDK's detail text is the default message; the codes below replace it with
                // fixed text, code 6 puts a prefix before it, and any unlisted code keeps it
                // unchanged.
                String ErrorDetail = amapLocation.getLocationDetail();
                switch (amapLocation.getErrorCode()) {
                    case 2:
                        ErrorDetail = "定位失败，由于仅扫描到单个wifi，且没有基站信息";
                        break;
                    case 3:
                        ErrorDetail = "定位失败，获取到的请求参数为空，可能获取过程中出现异常";
                        break;
                    case 4:
                        ErrorDetail = "定位失败，请检查设备网络是否通畅";
                        break;
                    case 6:
                        ErrorDetail = "定位服务返回定位失败:" + amapLocation.getLocationDetail();
                        break;
                    case 9:
                        ErrorDetail = "定位初始化时出现异常，请重新定位";
                        break;
                    case 11:
                        ErrorDetail = "定位失败，请检查是否安装SIM卡，设备很有可能连入了伪基站网络";
                        break;
                    case 12:
                        ErrorDetail = "定位失败，请在设备的设置中开启app的定位权限";
                        break;
                    case 13:
                        ErrorDetail = "定位失败，建议开启设备的WIFI模块，并将设备中插入一张可以正常工作的SIM卡，或者检查GPS是否开启；如果以上都内容都确认无误，请您检查App是否被授予定位权限";
                        break;
                    case 14:
                        ErrorDetail = "定位失败，建议持设备到相对开阔的露天场所再次尝试";
                        break;
                    default:
                        break;
                }
                mLocationCallback.onLocationError(  ErrorDetail);
			}
		}      
    };

	public void startLocation (LocationCallbackV2 callback) {
		// Must come before the client is used, because the client is null on the first call and
		// after stopLocation.
		initLocation();
		mLocationCallback = callback;
		mLocationClient.setLocationListener(mLocationListener);
		mLocationClient.startLocation();
	}

	public void stopLocation () {
	    if(mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
	}

	private void initLocation () {
	    if(mLocationClient == null) {
            // Built from the application-wide context held by ApplicationHelper rather than from
            // any activity.
            mLocationClient = new AMapLocationClient(ApplicationHelper.getInstance().getContext());
            // Options are applied only when the client is created, so option changes take effect
            // after a stop followed by a new start.
            mLocationClient.setLocationOption(getDefaultOption());
        }
	}

	/**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Battery-saving mode without GPS priority, a single fix with address lookup, a 20000 ms
        // network timeout and the location cache enabled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(20000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // Called on the class, not on mOption, so the protocol setting is process-wide.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setLocationCacheEnable(true);//设置定位缓存
        return mOption;
    }
    
	/**
	 * For each non-null result the listener calls exactly one of these: the location on success,
	 * or a message on failure.
	 */
	public interface LocationCallbackV2 {

	    void onLocationCallback (AMapLocation location);
        void onLocationError (String errorMsg);
    }
}
