/*
 * Binds LandAreaActivity's header view field to the view with id land_area_head_view and clears it
 * on unbind. A missing or wrongly typed view makes the lookup fail. Calling unbind a second time
 * throws IllegalStateException, because the stored activity reference has already been cleared.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class LandAreaActivity_ViewBinding implements Unbinder {
  private LandAreaActivity target;

  public LandAreaActivity_ViewBinding(LandAreaActivity target) {
    // Searches the whole window decor view for the header.
    this(target, target.getWindow().getDecorView());
  }

  public LandAreaActivity_ViewBinding(LandAreaActivity target, View source) {
    this.target = target;

    target.landAreaHeadView = Utils.findRequiredViewAsType(source, R.id.land_area_head_view, "field 'landAreaHeadView'", BaseHeadView.class);
  }

  @Override
  public void unbind() {
    LandAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landAreaHeadView = null;
  }
}
