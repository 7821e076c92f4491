/*
 * Binds the title-bar views of an OtherBaseActivity to its fields, routes clicks on the back image
 * to the activity's onclick method, and undoes both in unbind. The one-argument constructor
 * searches from the window's decor view, so it must run after the content view is set. The
 * two-argument form accepts any root view. Every lookup is required, so a missing id or a view of
 * the wrong type fails while the binding is being built.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class OtherBaseActivity_ViewBinding implements Unbinder {
  private OtherBaseActivity target;

  /**
   * Holds the back image view so that unbind can detach its listener after the activity's field
   * has been cleared.
   */
  private View view2131296974;

  public OtherBaseActivity_ViewBinding(OtherBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherBaseActivity_ViewBinding(final OtherBaseActivity target, View source) {
    this.target = target;

    View view;
    target.text_title_left = Utils.findRequiredViewAsType(source, R.id.text_title_left, "field 'text_title_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_left, "field 'img_back_left' and method 'onclick'");
    target.img_back_left = Utils.castView(view, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    view2131296974 = view;
    // The listener hands the clicked view to onclick. A debouncing listener drops a repeated tap
    // that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherBaseActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title_left = null;
    target.img_back_left = null;
    target.text_title_middle = null;
    target.img_title_right = null;
    target.text_title_right = null;

    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
