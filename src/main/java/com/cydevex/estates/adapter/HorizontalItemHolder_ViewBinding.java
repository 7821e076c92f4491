/*
 * Binds the three view fields of a HorizontalItemHolder by id and clears them again. The
 * constructor looks each id up with findRequiredViewAsType, which fails if the view is missing or
 * of another type; unbind nulls the fields and may be called only once.
 */
package com.cydevex.estates.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class HorizontalItemHolder_ViewBinding implements Unbinder {
  private HorizontalItemHolder target;

  public HorizontalItemHolder_ViewBinding(HorizontalItemHolder target, View source) {
    this.target = target;

    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.verticalImgView = Utils.findRequiredViewAsType(source, R.id.item_home_one_img, "field 'verticalImgView'", ImageView.class);
    target.verticalText = Utils.findRequiredViewAsType(source, R.id.item_home_one_text, "field 'verticalText'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin = null;
    target.verticalImgView = null;
    target.verticalText = null;
  }
}
