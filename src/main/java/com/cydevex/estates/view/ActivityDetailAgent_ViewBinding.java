/*
 * Binds ActivityDetailAgent's layout views to its fields and routes clicks on five views to its
 * single onClick method, using ButterKnife's lookup helpers. The constructor first lets the base
 * binding attach the shared views, then looks up each view by resource ID and fails at once if one
 * is missing or has the wrong type. unbind works in the reverse order: it clears the target's
 * fields, detaches the five listeners, and then hands off to the base class. A binding can be
 * cleared only once.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityDetailAgent_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ActivityDetailAgent target;

  /**
   * Each viewNNN field keeps a view that was given a click listener, so that unbind can detach it
   * later; view1504 and view1505 are the only handles to their views, because the target has no
   * field for them.
   */
  private View view911;

  private View view913;

  private View view2102;

  private View view1504;

  private View view1505;

  /**
   * Uses the window's decor view as the root for every lookup, so it must run after the activity's
   * content view is set, or the required lookups throw.
   */
  public ActivityDetailAgent_ViewBinding(ActivityDetailAgent target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailAgent_ViewBinding(final ActivityDetailAgent target, View source) {
    // The base class binds its views before this class binds its own; unbind undoes them in the
    // opposite order.
    super(target, source);

    this.target = target;

    View view;
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.swip_refresh_agent_detail = Utils.findRequiredViewAsType(source, R.id.swip_refresh_agent_detail, "field 'swip_refresh_agent_detail'", SwipeRefreshLayout.class);
    target.recycler_agent_houseresouce = Utils.findRequiredViewAsType(source, R.id.recycler_agent_houseresouce, "field 'recycler_agent_houseresouce'", XRecyclerView.class);
    target.layout_contact_agenter = Utils.findRequiredViewAsType(source, R.id.layout_contact_agenter, "field 'layout_contact_agenter'", LinearLayout.class);
    // The description string is used only in the error message if the ID is absent; the cast on
    // the next line checks the type separately.
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im' and method 'onClick'");
    target.layout_contact_agenter_im = Utils.castView(view, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im'", LinearLayout.class);
    view911 = view;
    // All five listeners call the same target.onClick with the clicked view, so onClick must tell
    // the views apart itself; the debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_call, "field 'layout_contact_agenter_call' and method 'onClick'");
    target.layout_contact_agenter_call = Utils.castView(view, R.id.layout_contact_agenter_call, "field 'layout_contact_agenter_call'", LinearLayout.class);
    view913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_agent_base_net_view, "field 'netView'", BaseNetView.class);
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onClick'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    view2102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // img_back_left and img_title_right are bound for clicks only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    view1504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    view1505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailAgent target = this.target;
    // A second unbind call fails here, because the first call nulls target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_all = null;
    target.swip_refresh_agent_detail = null;
    target.recycler_agent_houseresouce = null;
    target.layout_contact_agenter = null;
    target.layout_contact_agenter_im = null;
    target.layout_contact_agenter_call = null;
    target.netView = null;
    target.ivFind = null;
    target.mainLayout = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view911.setOnClickListener(null);
    view911 = null;
    view913.setOnClickListener(null);
    view913 = null;
    view2102.setOnClickListener(null);
    view2102 = null;
    view1504.setOnClickListener(null);
    view1504 = null;
    view1505.setOnClickListener(null);
    view1505 = null;

    // This call comes last so the base class clears its own bindings after this subclass has
    // cleared its own.
    super.unbind();
  }
}
