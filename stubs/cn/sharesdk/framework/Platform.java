// Stand-in for ShareSDK (not the real SDK): one share / sign-in platform. A share with its required
// content completes and an authorize() signs in the stand-in account (PlatformDb); the listener
// hears the outcome on the main thread. Nothing leaves the device.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in a fixed local account at once and reports success, with no authorization screen;
     * the real ShareSDK runs the platform's authorization and calls the listener on a worker
     * thread, not the main thread.
     */
    public void authorize() {
        db.signIn();
        HashMap<String, Object> account = db.snapshot();
        main.post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_AUTHORIZING, account);
        });
    }

    /**
     * The outcome is only complete or, for missing content, an error, and onCancel is never
     * called; the real SDK can also report a cancelled share.
     */
    public void share(ShareParams params) {
        String missing = params == null ? "share params" : params.missing();
        HashMap<String, Object> shared = params == null ? null : params.toMap();
        main.post(() -> {
            if (listener == null) return;
            if (missing != null) listener.onError(this, ACTION_SHARE, new IllegalArgumentException(name + ": no " + missing));
            else listener.onComplete(this, ACTION_SHARE, shared);
        });
    }

    public static class ShareParams {
        private int shareType = SHARE_TEXT;
        private String title, text, url, imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        String missing() {
            if (shareType == SHARE_WEBPAGE && (url == null || url.isEmpty())) return "url";
            if (shareType == SHARE_IMAGE && imageData == null && (imagePath == null || imagePath.isEmpty())) return "image";
            if (shareType == SHARE_TEXT && (text == null || text.isEmpty()) && (title == null || title.isEmpty())) return "text";
            return null;
        }

        HashMap<String, Object> toMap() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("shareType", shareType);
            map.put("title", title);
            map.put("text", text);
            map.put("url", url);
            map.put("imagePath", imagePath);
            map.put("hasImageData", imageData != null);
            return map;
        }
    }
}
