package com.valmevik.bafwapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valmevik.bafwapp.service.FrontService;

/**
 * Every broadcast delivered here starts FrontService. If it is already running, Android only calls
 * onStartCommand again, so location setup in onCreate runs once per service lifetime.
 */
public class LocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent frontService = new Intent(context, FrontService.class);
        context.startService(frontService);
    }

}
