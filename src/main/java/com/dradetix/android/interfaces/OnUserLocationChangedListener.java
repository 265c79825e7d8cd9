/*
 * onLocationChanged receives the address parts as strings; onLocationReturn, which gets the raw
 * AMapLocation, does nothing unless overridden.
 */
package com.dradetix.android.interfaces;

import com.amap.api.location.AMapLocation;

public interface OnUserLocationChangedListener {
    void onLocationChanged(String province, String city, String region, String street);

    default void onLocationReturn(AMapLocation location){

    }
}
