/*
 * Binds the views of ActivityBindEmailOrPhone's layout into the activity's fields and sends clicks
 * on five of them to the activity's single onClick method. The constructor looks up each view
 * under the given root and casts it to the field's type. Each clickable view is also kept in a
 * private field and given a debouncing listener. unbind nulls the activity fields, detaches those
 * listeners and then lets the base binding clean up its own views. It may be called only once per
 * binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityBindEmailOrPhone_ViewBinding extends OtherBase2Activity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind call sees null and
   * throws instead of touching views again.
   */
  private ActivityBindEmailOrPhone target;

  /**
   * This and the next four view fields keep the clickable views only so that unbind can remove
   * their click listeners.
   */
  private View view2131297208;

  private View view2131296974;

  private View view2131297196;

  private View view2131298478;

  private View view2131296539;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout.
   */
  public ActivityBindEmailOrPhone_ViewBinding(ActivityBindEmailOrPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBindEmailOrPhone_ViewBinding(final ActivityBindEmailOrPhone target,
      View source) {
    // The base binding runs first, so the inherited title-bar views are bound before this class
    // binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.text_country_number = Utils.findRequiredViewAsType(source, R.id.text_country_number, "field 'text_country_number'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain View, then cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.lin_country, "field 'lin_country' and method 'onClick'");
    target.lin_country = Utils.castView(view, R.id.lin_country, "field 'lin_country'", LinearLayout.class);
    view2131297208 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.edit_bindnumber_value = Utils.findRequiredViewAsType(source, R.id.edit_bindnumber_value, "field 'edit_bindnumber_value'", ClearEditText.class);
    target.edit_bindnumber_checkcode = Utils.findRequiredViewAsType(source, R.id.edit_bindnumber_checkcode, "field 'edit_bindnumber_checkcode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phonebind_getcode, "field 'btn_phonebind_getcode' and method 'onClick'");
    target.btn_phonebind_getcode = Utils.castView(view, R.id.btn_phonebind_getcode, "field 'btn_phonebind_getcode'", Button.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bindnumber_next, "field 'text_bindnumber_next' and method 'onClick'");
    target.text_bindnumber_next = Utils.castView(view, R.id.text_bindnumber_next, "field 'text_bindnumber_next'", TextView.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bindnumber_top = Utils.findRequiredViewAsType(source, R.id.layout_bindnumber_top, "field 'layout_bindnumber_top'", LinearLayout.class);
    // Bound as a plain View with no cast, because the field only needs the generic View type.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    view = Utils.findRequiredView(source, R.id.tv_username_type, "field 'tv_username_type' and method 'onClick'");
    target.tv_username_type = Utils.castView(view, R.id.tv_username_type, "field 'tv_username_type'", TextView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets a click listener but no field on the activity, so it is held only here.
    view = Utils.findRequiredView(source, R.id.base_title_left_img, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBindEmailOrPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_type = null;
    target.text_country_number = null;
    target.lin_country = null;
    target.iv_country = null;
    target.edit_bindnumber_value = null;
    target.edit_bindnumber_checkcode = null;
    target.btn_phonebind_getcode = null;
    target.text_bindnumber_next = null;
    target.layout_bindnumber_top = null;
    target.v_line = null;
    target.tv_username_type = null;

    // Listeners are detached after the fields are nulled; each anonymous listener captures the
    // activity, so leaving them attached would keep it reachable through its views.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    // The base cleanup runs last so the subclass's views are released before the inherited ones.
    super.unbind();
  }
}
