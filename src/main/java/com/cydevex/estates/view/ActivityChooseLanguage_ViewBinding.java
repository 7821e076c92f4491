/*
 * Connects an ActivityChooseLanguage instance to its layout. The constructor looks up the header,
 * the three language text views and lin_local inside a root view, stores them in the activity's
 * fields, and sends clicks on the three text views to the activity's onMultiClick through
 * debouncing listeners. By default the root is the window's decor view. unbind reverses this once:
 * it nulls the activity fields and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class ActivityChooseLanguage_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a repeated unbind throw.
   */
  private ActivityChooseLanguage target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can still detach
   * their listeners after it has cleared those fields.
   */
  private View view7f090974;

  private View view7f090973;

  private View view7f090972;

  public ActivityChooseLanguage_ViewBinding(ActivityChooseLanguage target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseLanguage_ViewBinding(final ActivityChooseLanguage target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.language_head_view, "field 'headView'", BaseHeadView.class);
    // findRequiredView throws if the id is not found under source; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.text_language_local, "field 'text_language_local' and method 'onMultiClick'");
    target.text_language_local = Utils.castView(view, R.id.text_language_local, "field 'text_language_local'", TextView.class);
    view7f090974 = view;
    // All three text views call the same onMultiClick, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_language_english, "field 'text_language_english' and method 'onMultiClick'");
    target.text_language_english = Utils.castView(view, R.id.text_language_english, "field 'text_language_english'", TextView.class);
    view7f090973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_language_chinese, "field 'text_language_chinese' and method 'onMultiClick'");
    target.text_language_chinese = Utils.castView(view, R.id.text_language_chinese, "field 'text_language_chinese'", TextView.class);
    view7f090972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.lin_local = Utils.findRequiredViewAsType(source, R.id.lin_local, "field 'lin_local'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityChooseLanguage target = this.target;
    // The field is cleared before any other work, so a repeated call stops here instead of nulling
    // the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.text_language_local = null;
    target.text_language_english = null;
    target.text_language_chinese = null;
    target.lin_local = null;

    view7f090974.setOnClickListener(null);
    view7f090974 = null;
    view7f090973.setOnClickListener(null);
    view7f090973 = null;
    view7f090972.setOnClickListener(null);
    view7f090972 = null;
  }
}
