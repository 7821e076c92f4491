// Replacement for XXPermissions (old API), written for this project: checks the real permission state with
// ContextCompat; requests go through a headless androidx Fragment (FragmentActivity hosts) whose result is
// reported, otherwise through ActivityCompat with the current state reported at once.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 0x3F1;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        return out;
    }

    public void request(OnPermission callback) {
        List<String> missing = denied(activity, permissions);
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.permissions = permissions.toArray(new String[0]);
            f.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
        } else {
            // A plain Activity gets the state as it stands right after the request is sent, before
            // the user answers, so nothing chosen in the dialog reaches the callback.
            // XXPermissions waits for the dialog's result in every Activity. Because no rationale
            // is shown before the first request, a permission never asked before is also reported
            // here with quick set.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            report(activity, permissions, callback);
        }
    }

    /** Tells the callback what is granted and what is denied now. */
    private static void report(Activity activity, List<String> permissions, OnPermission callback) {
        List<String> denied = denied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String p : denied) never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            callback.noPermission(denied, never);
        }
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Headless fragment that asks for the permissions and reports the answer. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        OnPermission callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            OnPermission cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(requireActivity(), Arrays.asList(permissions), cb);
        }
    }
}
