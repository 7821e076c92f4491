// Stand-in for Google Play services on the device (a Robolectric shadow, not Google's code): Play
// services count as installed, and their package's code is reached through the app's own class
// loader, where play-services-maps finds its map module (stand-in: maps.internal.CreatorImpl).
package com.google.android.gms.common;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected static Context getRemoteContext(Context context) {
        return context.getApplicationContext();
    }
}
