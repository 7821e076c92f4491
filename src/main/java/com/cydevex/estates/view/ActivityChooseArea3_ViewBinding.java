/*
 * ButterKnife binding for ActivityChooseArea3. The constructor first lets the base binding fill
 * the inherited views. It then looks up the three lists and two layouts by id and attaches a
 * debounced click listener to the title's right text, which calls the activity's onClick. unbind
 * reverses this: it clears the fields and the listener, then lets the base binding clear its own.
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

public class ActivityChooseArea3_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing twice.
   */
  private ActivityChooseArea3 target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View textTitleRightView;

  public ActivityChooseArea3_ViewBinding(ActivityChooseArea3 target) {
    // Binds against the window's decor view, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseArea3_ViewBinding(final ActivityChooseArea3 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.recycler_area_left = Utils.findRequiredViewAsType(source, R.id.recycler_area_left, "field 'recycler_area_left'", RecyclerView.class);
    target.recycler_area_middle = Utils.findRequiredViewAsType(source, R.id.recycler_area_middle, "field 'recycler_area_middle'", RecyclerView.class);
    target.recycler_area_right = Utils.findRequiredViewAsType(source, R.id.recycler_area_right, "field 'recycler_area_right'", RecyclerView.class);
    target.layout_choose_area_data = Utils.findRequiredViewAsType(source, R.id.layout_choose_area_data, "field 'layout_choose_area_data'", LinearLayout.class);
    target.layoutTitleAll = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layoutTitleAll'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    textTitleRightView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChooseArea3 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.recycler_area_left = null;
    target.recycler_area_middle = null;
    target.recycler_area_right = null;
    target.layout_choose_area_data = null;
    target.layoutTitleAll = null;

    textTitleRightView.setOnClickListener(null);
    textTitleRightView = null;

    super.unbind();
  }
}
