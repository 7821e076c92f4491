/*
 * Connects the views of a BaseSearchListNewActivity layout to the activity's fields and sends
 * clicks on five of those views to its onMultiClick method. The constructor looks up each view in
 * a source view by id, casts it where a typed field needs it, and assigns it. Each clickable view
 * is also kept in a private field so unbind can detach its listener later. unbind must be called
 * once, after construction; it clears the activity's fields and the stored listeners.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSearchListNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private BaseSearchListNewActivity target;

  /**
   * Each of the five view fields holds a view that was given a click listener, so unbind can
   * remove that listener; they are written only in the constructor.
   */
  private View view7f090071;

  private View view7f090075;

  private View view7f090423;

  private View view7f0904a0;

  private View view7f090504;

  /**
   * Binds against the window's decor view, so every id below is searched for in the activity's
   * whole view tree.
   */
  public BaseSearchListNewActivity_ViewBinding(BaseSearchListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchListNewActivity_ViewBinding(final BaseSearchListNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is not found in source, so a layout
    // missing any of these ids cannot be bound. The description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.base_search_back, "field 'baseSearchBack' and method 'onMultiClick'");
    target.baseSearchBack = Utils.castView(view, R.id.base_search_back, "field 'baseSearchBack'", ImageView.class);
    view7f090071 = view;
    // The DebouncingOnClickListener debounces repeated clicks before calling doClick, which passes
    // the clicked view to onMultiClick. The activity then has to tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_search_map_img, "field 'searchMapImg' and method 'onMultiClick'");
    target.searchMapImg = Utils.castView(view, R.id.base_search_map_img, "field 'searchMapImg'", ImageView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_flipper, "field 'search_flipper' and method 'onMultiClick'");
    target.search_flipper = Utils.castView(view, R.id.search_flipper, "field 'search_flipper'", ViewFlipper.class);
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step and are not kept
    // locally, because unbind only needs to null the target's field for them.
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_sort_img, "field 'baseSortImg' and method 'onMultiClick'");
    target.baseSortImg = Utils.castView(view, R.id.base_sort_img, "field 'baseSortImg'", ImageView.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.baseListRecycler = Utils.findRequiredViewAsType(source, R.id.base_list_recycler, "field 'baseListRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.base_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.hint_msg_text, "field 'searchText' and method 'onMultiClick'");
    target.searchText = Utils.castView(view, R.id.hint_msg_text, "field 'searchText'", RoundTextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.linAdv = Utils.findRequiredViewAsType(source, R.id.lin_adv, "field 'linAdv'", LinearLayout.class);
    target.hsc_house_label = Utils.findRequiredViewAsType(source, R.id.hsc_house_label, "field 'hsc_house_label'", HorizontalScrollView.class);
    target.houseLabelLayout = Utils.findRequiredViewAsType(source, R.id.house_label_layout, "field 'houseLabelLayout'", LinearLayout.class);
    // shadowView is bound as a plain View, so no cast or type check is applied.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the activity after this binding lets go of it.
    BaseSearchListNewActivity target = this.target;
    // A second call to unbind lands here and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseSearchBack = null;
    target.searchMapImg = null;
    target.search_flipper = null;
    target.lin_search = null;
    target.emptyLayout = null;
    target.typeRecyclerView = null;
    target.baseSortImg = null;
    target.baseListRecycler = null;
    target.refreshLayout = null;
    target.searchText = null;
    target.linAdv = null;
    target.hsc_house_label = null;
    target.houseLabelLayout = null;
    target.shadowView = null;
    target.ivFind = null;

    // Listeners are detached from the stored views so that the views no longer keep the activity
    // reachable through the anonymous listeners.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
  }
}
