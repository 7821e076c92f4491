// Stand-in for the Facebook SDK bundled with Umeng share (not the real SDK): tracks from creation
// and hears changes of the current AccessToken on the main thread.
package com.umeng.facebook;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    private static final List<WeakReference<AccessTokenTracker>> TRACKERS = new ArrayList<>();

    public AccessTokenTracker() {
        synchronized (TRACKERS) {
            TRACKERS.add(new WeakReference<>(this));
        }
    }

    public void stopTracking() {
        synchronized (TRACKERS) {
            TRACKERS.removeIf(r -> r.get() == null || r.get() == this);
        }
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    static void dispatch(AccessToken oldToken, AccessToken newToken) {
        List<AccessTokenTracker> live = new ArrayList<>();
        synchronized (TRACKERS) {
            TRACKERS.removeIf(r -> r.get() == null);
            for (WeakReference<AccessTokenTracker> r : TRACKERS) live.add(r.get());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AccessTokenTracker t : live) {
                if (t != null) t.onCurrentAccessTokenChanged(oldToken, newToken);
            }
        });
    }
}
