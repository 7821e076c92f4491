// Stand-in for Google Play services' sign-in screen on the device (not Google's code): the activity that
// play-services-auth's SignInHubActivity starts (action com.google.android.gms.auth.GOOGLE_SIGN_IN in the
// Play services package). It shows one local account, "standin-google-user"; a tap on it answers with that
// account, back answers with a cancel. Nothing leaves the device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class SignInStandInActivity extends Activity {
    private static final String UID = "standin-google-user", EMAIL = UID + "@example.invalid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView account = new TextView(this);
        account.setText(EMAIL);
        account.setPadding(48, 48, 48, 48);
        account.setOnClickListener(v -> {
            GoogleSignInAccount google = new GoogleSignInAccount(3, UID, null, EMAIL, UID, null, null,
                    System.currentTimeMillis() / 1000 + 3600, UID, new ArrayList<>(), "standin", "google-user");
            setResult(RESULT_OK, new Intent().putExtra("signInAccount", new SignInAccount(EMAIL, google, UID)));
            finish();
        });
        setContentView(account);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putExtra("errorCode", GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        finish();
    }
}
