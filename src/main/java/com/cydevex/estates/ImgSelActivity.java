package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;

import com.cydevex.estates.view.PictureSelectorActivity2;

/**
 * Opens the picture picker for ActivityInsertDemand: PictureSelectorActivity2, which returns the
 * picks' file paths under "result" with RESULT_OK.
 */
public class ImgSelActivity {

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity2.class), requestCode);
    }
}
