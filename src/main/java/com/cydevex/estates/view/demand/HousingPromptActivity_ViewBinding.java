/*
 * Connects HousingPromptActivity's confirm button to its btn_sure field and sends clicks from that
 * button, the back image and tv_5 to onMultiClick. Only btn_sure is stored on the activity,
 * because initView relabels it. The other two views are held here only so that unbind can remove
 * their listeners. Lookups go through the decor view and are required, so binding must happen
 * after the content view exists.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class HousingPromptActivity_ViewBinding implements Unbinder {
  private HousingPromptActivity target;

  private View view2131296548;

  private View view2131296472;

  private View view2131298858;

  public HousingPromptActivity_ViewBinding(HousingPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousingPromptActivity_ViewBinding(final HousingPromptActivity target, View source) {
    this.target = target;

    View view;
    // This single lookup serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onMultiClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_left_img, "method 'onMultiClick'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onMultiClick'");
    view2131298858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousingPromptActivity target = this.target;
    // unbind can be used only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131298858.setOnClickListener(null);
    view2131298858 = null;
  }
}
