package com.valmevik.bafwapp.service;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.valmevik.bafwapp.AppApplication;
import com.valmevik.bafwapp.api.ApiRetrofit;
import com.valmevik.bafwapp.api.ApiServer;
import com.valmevik.bafwapp.utils.FrontNotificationHelper;
import com.valmevik.bafwapp.utils.LocationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 带通知栏的前台服务，持续定位并上传位置
 */
public class FrontService extends Service {
    /**
     * Foreground service that gets a position every 20 minutes and uploads it for the stored user.
     */
    private static final String TAG = "FrontService";
    /**
     * startForeground needs a non-zero id. Reusing the same id replaces the notification instead
     * of adding a second one.
     */
    private static final int NOTIFY_ID = 123321; // 前台通知ID
    private CompositeDisposable compositeDisposable;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private LocationCallback listener;

    /**
     * Calling this while the service runs does not repeat onCreate, so no second location client
     * is created.
     */
    public static void startService(Activity activity) {
        activity.startService(new Intent(activity, FrontService.class));
    }

    /**
     * LocationHelper is stopped here before stopService, and again in onDestroy.
     */
    public static void stopService(Activity activity) {
        LocationHelper.stopLocation();
        activity.stopService(new Intent(activity, FrontService.class));
    }

    /**
     * 服务创建
     */
    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        startLocation();
    }

    private final String mHelperServiceName = "com.valmevik.bafwapp.service.LocationHelperService";

    /**
     * Sets up continuous, high-accuracy fixes with address lookup. The interval 1200000 ms is 20
     * minutes between fixes.
     */
    private void startLocation() {
        //初始化定位
        try {
            // 隐私合规设置，需设置为true，高德sdk才可以正常获取定位相关信息
            AMapLocationClient.updatePrivacyAgree(this, true);
            AMapLocationClient.updatePrivacyShow(this, true, true);

            // This line must stay after both privacy calls above. The constructor is declared to
            // throw, which is why it sits in the try.
            mLocationClient = new AMapLocationClient(this);
            LocationHelper.setLocationClient(mLocationClient);
        } catch (Exception e) {
            Log.e(TAG, "定位组件初始化失败：" + e.getMessage());
        }

        //异步获取定位结果
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1200000);
        //是否一次定位
        mLocationOption.setOnceLocation(false);
        //是否返回最近信息
        mLocationOption.setOnceLocationLatest(false);
        //设置是否允许WIFI扫描
        mLocationOption.setWifiScan(true);
        mLocationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调

        listener = new LocationCallback() {
            // Sends the id from "username" in UserInfo, or an empty string if none is stored.
            // Latitude goes in locationx and longitude in locationy, for example
            // {"idcard":"…","locationx":"31.2","locationy":"121.4"}.
            @Override
            public void onLocation(String lat, String lng) {
                SharedPreferences sp = getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
                Gson gson = new Gson();
                Map<String, String> params = new HashMap<>();
                params.put("idcard", sp.getString("username", ""));
                params.put("locationx", lat);
                params.put("locationy", lng);
                String req = gson.toJson(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
                // Created on the first fix. Each upload adds one disposable to it.
                if (compositeDisposable == null) {
                    compositeDisposable = new CompositeDisposable();
                }
                // The request runs on the io scheduler and results arrive on the main thread. The
                // response body is ignored. A failed upload is only logged and not retried, so
                // that fix is not sent.
                compositeDisposable.add(apiServer.uploadLocation(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JSONObject>() {
                            @Override
                            public void onNext(JSONObject object) {}

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "onError()", e);
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete()");
                            }
                        }));
                System.out.println("纬度：" + lat + "；经度：" + lng);
            }
        };

        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Null results are ignored. Only error code 0 stores the place and uploads coordinates.
     * `listener` is assigned in startLocation before startLocation() is called on the client, so
     * it is set when this runs.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                    double accuracy = amapLocation.getAccuracy();//获取定位精度
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String mlocation = "";
                    // 国家、省、市
                    mlocation = amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity();
                    // commit() writes synchronously on the callback thread, so the value is on
                    // disk before the upload starts.
                    SharedPreferences.Editor editor = AppApplication.getContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
                    editor.putString("location", mlocation);
                    editor.commit();

                    System.out.println("所在城市：" + amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity());

                    // 回调经纬度
                    listener.onLocation(amapLocation.getLatitude() + "", amapLocation.getLongitude() + "");
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("info", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 启动前台通知
     */
    private void startForegroundNotification() {
        // If the helper returns null, startForeground is skipped and the service keeps running
        // without a foreground notification.
        FrontNotificationHelper notificationHelper = FrontNotificationHelper.getIstance(this);
        if (notificationHelper != null) {
            Notification notification = notificationHelper.getNotification();
            startForeground(NOTIFY_ID, notification);//绑定通知
        }
    }

    /**
     * 服务启动后调用
     *
     * @param intent  发起时的意图
     * @param flags   开始的标志
     * @param startId 开始的ID
     * @return 可以是START_NOT_STICKY, START_STICKY or START_REDELIVER_INTENT
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is not read, so every start request is treated the same way.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 服务停止
     */
    @Override
    public void onDestroy() {
        LocationHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }
}
