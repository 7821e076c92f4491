package com.cydevex.estates;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.signin.SignInStandInActivity;

/**
 * The application the tests and the README's start run (Robolectric takes "Test" + the manifest's application class):
 * the device's Play services given their sign-in screen (the stand-in), the "service url config" setting stored, then
 * MyApplication's own start, once.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        ComponentName gms = new ComponentName("com.google.android.gms", SignInStandInActivity.class.getName());
        shadowOf(getPackageManager()).addActivityIfNotPresent(gms);
        shadowOf(getPackageManager()).addIntentFilterForActivity(gms, new IntentFilter("com.google.android.gms.auth.GOOGLE_SIGN_IN"));
        mContext = this;                              // the settings open through it
        AppTestBase.pointAppAtBackend();
        super.onCreate();
    }
}
