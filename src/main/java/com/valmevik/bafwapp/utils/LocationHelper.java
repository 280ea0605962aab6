package com.valmevik.bafwapp.utils;

import com.amap.api.location.AMapLocationClient;

/**
 * 定位辅助：停止并释放登记在此的高德定位客户端
 */
public class LocationHelper {

    private static AMapLocationClient locationClient;

    public static synchronized void setLocationClient(AMapLocationClient client) {
        locationClient = client;
    }

    public static synchronized void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
