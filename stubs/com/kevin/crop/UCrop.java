// Replacement for the com.kevin.crop (UCrop fork) library, written for this project: builds the Intent that the
// crop Activity reads and starts it for a result.
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String PREFIX = "com.kevin.crop";
    public static final String EXTRA_INPUT_URI = PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + ".OutputUri";
    private final Intent intent = new Intent();
    private Class<? extends Activity> target;

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(PREFIX + ".AspectRatioSet", true);
        intent.putExtra(PREFIX + ".AspectRatioX", x);
        intent.putExtra(PREFIX + ".AspectRatioY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(PREFIX + ".MaxSizeSet", true);
        intent.putExtra(PREFIX + ".MaxSizeX", width);
        intent.putExtra(PREFIX + ".MaxSizeY", height);
        return this;
    }

    public UCrop withTargetActivity(Class<? extends Activity> cls) {
        target = cls;
        return this;
    }

    public void start(Activity activity) {
        if (target == null) throw new IllegalStateException("no crop Activity given (withTargetActivity)");
        intent.setClass(activity, target);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
