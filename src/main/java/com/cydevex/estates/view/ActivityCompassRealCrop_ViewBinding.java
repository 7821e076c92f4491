/*
 * Connects ActivityCompassRealCrop to its layout. After the base binding runs, the constructor
 * looks up the crop container and the save button by id, and throws if either is missing or has
 * the wrong type. It also routes clicks on the title-bar right text through a debouncing listener
 * to the activity's onClick. unbind nulls those fields, detaches the listener and then lets the
 * base binding clear its own; calling it a second time throws.
 */
package com.cydevex.estates.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kevin.crop.view.UCropView;

public class ActivityCompassRealCrop_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityCompassRealCrop target;

  private View view7f0909d7;

  public ActivityCompassRealCrop_ViewBinding(ActivityCompassRealCrop target) {
    // With no explicit source view, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCompassRealCrop_ViewBinding(final ActivityCompassRealCrop target, View source) {
    super(target, source);

    this.target = target;

    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mUCropView'", UCropView.class);
    target.mSaveFab = Utils.findRequiredViewAsType(source, R.id.crop_act_save_fab, "field 'mSaveFab'", FloatingActionButton.class);
    view7f0909d7 = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    view7f0909d7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCompassRealCrop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.mSaveFab = null;

    view7f0909d7.setOnClickListener(null);
    view7f0909d7 = null;

    super.unbind();
  }
}
