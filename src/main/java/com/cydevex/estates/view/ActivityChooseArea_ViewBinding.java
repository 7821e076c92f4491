/*
 * Wires the area-picker screen's views to fields of ActivityChooseArea and sends clicks on the
 * hot-location tab, the building tab and the title's right text to its single onClick method. The
 * constructor finds each view by id under the given root and casts it to the declared widget type.
 * It keeps the three clickable views so that unbind can detach their listeners. unbind may run
 * only once, after binding: it clears the activity's fields, removes the listeners and then lets
 * the base binding release its own views.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityChooseArea_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityChooseArea target;
  
  /**
   * The three clickable views are kept only so unbind can remove their click listeners.
   */
  private View viewHotLocation;
  
  private View viewBuilding;
  
  private View viewTitleRight;
  
  public ActivityChooseArea_ViewBinding(ActivityChooseArea target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }
  
  public ActivityChooseArea_ViewBinding(final ActivityChooseArea target, View source) {
    // The base binding binds its own views first, using the same root.
    super(target, source);
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.layout_choosearea_hotlocation, "field 'layout_choosearea_hotlocation' and method 'onClick'");
    target.layout_choosearea_hotlocation = Utils.castView(view, R.id.layout_choosearea_hotlocation, "field 'layout_choosearea_hotlocation'", RelativeLayout.class);
    viewHotLocation = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_choosearea_hotlocation = Utils.findRequiredViewAsType(source, R.id.text_choosearea_hotlocation, "field 'text_choosearea_hotlocation'", TextView.class);
    target.layout_choosearea_hotlocation_line = Utils.findRequiredViewAsType(source, R.id.layout_choosearea_hotlocation_line, "field 'layout_choosearea_hotlocation_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choosearea_building, "field 'layout_choosearea_building' and method 'onClick'");
    target.layout_choosearea_building = Utils.castView(view, R.id.layout_choosearea_building, "field 'layout_choosearea_building'", RelativeLayout.class);
    viewBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_choosearea_building = Utils.findRequiredViewAsType(source, R.id.text_choosearea_building, "field 'text_choosearea_building'", TextView.class);
    target.layout_choosearea_building_line = Utils.findRequiredViewAsType(source, R.id.layout_choosearea_building_line, "field 'layout_choosearea_building_line'", TextView.class);
    target.layout_area_choose_type_title = Utils.findRequiredViewAsType(source, R.id.layout_area_choose_type_title, "field 'layout_area_choose_type_title'", LinearLayout.class);
    target.recycler_area_left = Utils.findRequiredViewAsType(source, R.id.recycler_area_left, "field 'recycler_area_left'", RecyclerView.class);
    target.recycler_area_right = Utils.findRequiredViewAsType(source, R.id.recycler_area_right, "field 'recycler_area_right'", RecyclerView.class);
    target.layout_choose_area_data = Utils.findRequiredViewAsType(source, R.id.layout_choose_area_data, "field 'layout_choose_area_data'", LinearLayout.class);
    target.layoutTitleAll = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layoutTitleAll'", RelativeLayout.class);
    // This view only gets a click listener; it has no field in this class.
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  
  @Override
  public void unbind() {
    ActivityChooseArea target = this.target;
    // A second unbind finds target already null and throws, instead of touching references that
    // were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout_choosearea_hotlocation = null;
    target.text_choosearea_hotlocation = null;
    target.layout_choosearea_hotlocation_line = null;
    target.layout_choosearea_building = null;
    target.text_choosearea_building = null;
    target.layout_choosearea_building_line = null;
    target.layout_area_choose_type_title = null;
    target.recycler_area_left = null;
    target.recycler_area_right = null;
    target.layout_choose_area_data = null;
    target.layoutTitleAll = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    viewHotLocation.setOnClickListener(null);
    viewHotLocation = null;
    viewBuilding.setOnClickListener(null);
    viewBuilding = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
