package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services: they are missing here.
 */
public class GooglePlayServicesUtil {
    /**
     * The context is ignored, and it always answers SERVICE_MISSING.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
