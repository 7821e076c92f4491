/*
 * Connects ActivityMoreConditions's annotated fields to the views in its layout and sends the
 * confirm button's clicks to its onClick, after the base binding has set up the inherited title
 * views. unbind undoes this by clearing the fields and the click listener, then letting the base
 * binding unbind its own views.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityMoreConditions_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityMoreConditions target;

  private View textMoreconditionSureView;

  public ActivityMoreConditions_ViewBinding(ActivityMoreConditions target) {
    // With no source view given, lookups start from the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMoreConditions_ViewBinding(final ActivityMoreConditions target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout that
    // lacks any of these ids fails at bind time rather than later.
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.recyclerview_house_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_house_type, "field 'recyclerview_house_type'", RecyclerView.class);
    target.recyclerview_house_bedroom = Utils.findRequiredViewAsType(source, R.id.recyclerview_house_bedroom, "field 'recyclerview_house_bedroom'", RecyclerView.class);
    target.recyclerview_house_shower = Utils.findRequiredViewAsType(source, R.id.recyclerview_house_shower, "field 'recyclerview_house_shower'", RecyclerView.class);
    target.recyclerview_house_parking = Utils.findRequiredViewAsType(source, R.id.recyclerview_house_parking, "field 'recyclerview_house_parking'", RecyclerView.class);
    target.recycler_price_morecondition = Utils.findRequiredViewAsType(source, R.id.recycler_price_morecondition, "field 'recycler_price_morecondition'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.text_morecondition_sure, "field 'text_morecondition_sure' and method 'onClick'");
    target.text_morecondition_sure = Utils.castView(view, R.id.text_morecondition_sure, "field 'text_morecondition_sure'", TextView.class);
    // Kept so that unbind can remove the click listener.
    textMoreconditionSureView = view;
    // Rapid repeated taps are debounced, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMoreConditions target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_all = null;
    target.recyclerview_house_type = null;
    target.recyclerview_house_bedroom = null;
    target.recyclerview_house_shower = null;
    target.recyclerview_house_parking = null;
    target.recycler_price_morecondition = null;
    target.text_morecondition_sure = null;

    // Removing the listener drops the anonymous handler, which holds a reference to target.
    textMoreconditionSureView.setOnClickListener(null);
    textMoreconditionSureView = null;

    super.unbind();
  }
}
