/*
 * Connects the layout's views to the activity's bound fields and routes taps on the right title
 * text to the activity's onClick, through a listener that debounces repeated taps. unbind clears
 * those fields and the listener before handing off to the base binding's unbind. After that, the
 * activity's null check in onClick closes the screen instead of reading adapters.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityChooseArea4_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityChooseArea4 target;

  private View textTitleRight;

  public ActivityChooseArea4_ViewBinding(ActivityChooseArea4 target) {
    // Binding against the window's decor view lets the lookups find views anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseArea4_ViewBinding(final ActivityChooseArea4 target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_area_left = Utils.findRequiredViewAsType(source, R.id.recycler_area_left, "field 'recycler_area_left'", RecyclerView.class);
    target.recycler_area_middle = Utils.findRequiredViewAsType(source, R.id.recycler_area_middle, "field 'recycler_area_middle'", RecyclerView.class);
    target.recycler_area_right = Utils.findRequiredViewAsType(source, R.id.recycler_area_right, "field 'recycler_area_right'", RecyclerView.class);
    target.layout_choose_area_data = Utils.findRequiredViewAsType(source, R.id.layout_choose_area_data, "field 'layout_choose_area_data'", LinearLayout.class);
    target.layoutTitleAll = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layoutTitleAll'", RelativeLayout.class);
    View view;
    // Each findRequired… call throws if the id is missing from the layout, so a layout change
    // breaks binding immediately rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    textTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChooseArea4 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_area_left = null;
    target.recycler_area_middle = null;
    target.recycler_area_right = null;
    target.layout_choose_area_data = null;
    target.layoutTitleAll = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // title view.
    textTitleRight.setOnClickListener(null);
    textTitleRight = null;

    super.unbind();
  }
}
