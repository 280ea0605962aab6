package com.valmevik.bafwapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.valmevik.bafwapp.AppTestCase;
import com.valmevik.bafwapp.receiver.LocationReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M9 background location: the receiver starts the service, which shows its notification and uploads each fix. */
public class FrontServiceTest extends AppTestCase {

    @Test
    public void eachFixIsUploadedForTheLoggedInUser() {
        login("310101199001011234", "123456");
        Application app = RuntimeEnvironment.getApplication();
        new LocationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FrontService.class.getName(), started.getComponent().getClassName());

        FrontService service = Robolectric.buildService(FrontService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        AMapLocation loc = new AMapLocation("gps");
        loc.setErrorCode(0);
        loc.setLatitude(31.2046);
        loc.setLongitude(121.4382);
        loc.setCountry("中国");
        loc.setProvince("上海市");
        loc.setCity("上海市");
        service.mLocationListener.onLocationChanged(loc);
        waitUntil(() -> server.table("locations").size() == 1);
        JsonObject row = server.table("locations").get(0);
        assertEquals("310101199001011234", row.get("idcard").getAsString());
        assertEquals("31.2046", row.get("locationx").getAsString());
        assertEquals("121.4382", row.get("locationy").getAsString());
        assertEquals("中国上海市上海市", app.getSharedPreferences("UserInfo", 0).getString("location", ""));
    }
}
