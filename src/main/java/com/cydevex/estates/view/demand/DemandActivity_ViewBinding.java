/*
 * Wires up DemandActivity's layout. It looks up the two land rows into fields and attaches a click
 * listener to six views, each of which forwards to onMultiClick, where the view id tells them
 * apart. Only the land rows are stored on the activity, because initView hides them. The other
 * four are kept only here so their listeners can be removed. unbind clears the two fields and all
 * six listeners, and it may be called only once.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class DemandActivity_ViewBinding implements Unbinder {
  private DemandActivity target;

  /**
   * Each of the six view fields keeps one clicked view until unbind, which detaches its listener
   * and drops the reference.
   */
  private View view2131297582;

  private View view2131297483;

  private View view2131297581;

  private View view2131297484;

  private View view2131297482;

  private View view2131297228;

  public DemandActivity_ViewBinding(DemandActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DemandActivity_ViewBinding(final DemandActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.lin_rentland, "field 'lin_rentland' and method 'onMultiClick'");
    target.lin_rentland = Utils.castView(view, R.id.lin_rentland, "field 'lin_rentland'", LinearLayout.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buyland, "field 'lin_buyland' and method 'onMultiClick'");
    target.lin_buyland = Utils.castView(view, R.id.lin_buyland, "field 'lin_buyland'", LinearLayout.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // The three house rows and the back button are looked up only for their clicks and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.lin_renthouse, "method 'onMultiClick'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buynewhouse, "method 'onMultiClick'");
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buy2ndhouse, "method 'onMultiClick'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_rentland = null;
    target.lin_buyland = null;

    // Removing each listener stops the view from holding an anonymous listener that refers back to
    // the activity.
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
