/*
 * Binds ActivityBindPhone's fields to views in its layout and routes their clicks to the
 * activity's onClick, on top of the base binding. The constructor looks up each required view and
 * stores the typed views into the target's fields. It attaches a debouncing click listener to four
 * clickable views and keeps each one in a field. unbind reverses all of this and may be called
 * only once.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityBindPhone_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ActivityBindPhone target;

  /**
   * Kept so unbind can remove the click listener from this view; the three view fields below serve
   * the same purpose for their own views.
   */
  private View view2131298868;

  private View view2131296395;

  private View view2131298287;

  private View view2131297431;

  /**
   * Uses the window's decor view as the root to search, so the activity must already have its
   * content view set.
   */
  public ActivityBindPhone_ViewBinding(ActivityBindPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBindPhone_ViewBinding(final ActivityBindPhone target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the lookup's error message if the view is absent from the
    // layout; this view both fills a field and forwards clicks.
    view = Utils.findRequiredView(source, R.id.text_bingnumber_country_number, "field 'text_bingnumber_country_number' and method 'onClick'");
    target.text_bingnumber_country_number = Utils.castView(view, R.id.text_bingnumber_country_number, "field 'text_bingnumber_country_number'", TextView.class);
    view2131298868 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so fast repeated
    // taps reach onClick once; each listener passes the tapped view so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_bindnumber_value = Utils.findRequiredViewAsType(source, R.id.edit_bindnumber_value, "field 'edit_bindnumber_value'", ClearEditText.class);
    target.edit_bindnumber_checkcode = Utils.findRequiredViewAsType(source, R.id.edit_bindnumber_checkcode, "field 'edit_bindnumber_checkcode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phonebind_getcode, "field 'btn_phonebind_getcode' and method 'onClick'");
    target.btn_phonebind_getcode = Utils.castView(view, R.id.btn_phonebind_getcode, "field 'btn_phonebind_getcode'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bindnumber_next, "field 'text_bindnumber_next' and method 'onClick'");
    target.text_bindnumber_next = Utils.castView(view, R.id.text_bindnumber_next, "field 'text_bindnumber_next'", TextView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bindnumber_top = Utils.findRequiredViewAsType(source, R.id.layout_bindnumber_top, "field 'layout_bindnumber_top'", RelativeLayout.class);
    target.text_bindnumber_type = Utils.findRequiredViewAsType(source, R.id.text_bindnumber_type, "field 'text_bindnumber_type'", TextView.class);
    // The back image is not stored in a target field; it only needs its click routed to onClick.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBindPhone target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bingnumber_country_number = null;
    target.edit_bindnumber_value = null;
    target.edit_bindnumber_checkcode = null;
    target.btn_phonebind_getcode = null;
    target.text_bindnumber_next = null;
    target.layout_bindnumber_top = null;
    target.text_bindnumber_type = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous listener classes.
    view2131298868.setOnClickListener(null);
    view2131298868 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;

    // The base class releases its own bindings last, after this subclass has cleared everything it
    // added.
    super.unbind();
  }
}
