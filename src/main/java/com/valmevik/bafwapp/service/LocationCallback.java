package com.valmevik.bafwapp.service;

/**
 * Base callback that does nothing. Subclasses override onLocation to receive latitude and
 * longitude as decimal strings.
 */
public class LocationCallback {

    public void onLocation(String lat, String lng) {

    }

}
