/*
 * Stands in for play-services-location's LocationServices (the served AAR's copy is kept out of
 * the class path by build/android_resources.py): without a Google Play services app, as under
 * Robolectric, the real client fails every call with ApiException 17 (API not available), so no
 * location reaches the screens. This one hands on to Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
