/*
 * Connects OtherBase2Activity's three title views, found by id under the given root (the window's
 * decor view by default), and routes clicks on the left image to its onclick through a debouncing
 * listener. Any required view that is missing or of the wrong type throws during construction.
 * unbind nulls the fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class OtherBase2Activity_ViewBinding implements Unbinder {
  private OtherBase2Activity target;

  /**
   * Kept so unbind can detach the click listener it set on the left image.
   */
  private View viewBaseTitleLeftImg;

  public OtherBase2Activity_ViewBinding(OtherBase2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherBase2Activity_ViewBinding(final OtherBase2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title_left_img, "field 'base_title_left_img' and method 'onclick'");
    target.base_title_left_img = Utils.castView(view, R.id.base_title_left_img, "field 'base_title_left_img'", ImageView.class);
    viewBaseTitleLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.base_title_text = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'base_title_text'", TextView.class);
    target.base_title_right_text = Utils.findRequiredViewAsType(source, R.id.base_title_right_text, "field 'base_title_right_text'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherBase2Activity target = this.target;
    // Nulling target first means a repeated unbind reaches this check and fails instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_title_left_img = null;
    target.base_title_text = null;
    target.base_title_right_text = null;

    viewBaseTitleLeftImg.setOnClickListener(null);
    viewBaseTitleLeftImg = null;
  }
}
