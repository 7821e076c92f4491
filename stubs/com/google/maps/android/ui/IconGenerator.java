// Replacement for android-maps-utils (not the published library): makes marker icons from a
// content view. The app only sets the content view.
package com.google.maps.android.ui;

import android.content.Context;
import android.view.View;

public class IconGenerator {
    private View contentView;

    public IconGenerator(Context context) {
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
