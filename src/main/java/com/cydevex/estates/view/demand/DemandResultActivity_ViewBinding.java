/*
 * Binds DemandResultActivity's header, its two recycler lists, their containers and their titles
 * to seven fields, and forwards clicks on the two re-edit texts to onMultiClick. The re-edit views
 * are held only here, so that their listeners can be removed. Every lookup is required, so a
 * layout that lacks any of these ids, or has a view of another type, fails during binding. unbind
 * nulls the fields and listeners, and a second call throws.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class DemandResultActivity_ViewBinding implements Unbinder {
  private DemandResultActivity target;

  /**
   * The first re-edit view, kept so that unbind can detach its listener.
   */
  private View view2131299082;

  private View view2131299083;

  public DemandResultActivity_ViewBinding(DemandResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandResultActivity_ViewBinding(final DemandResultActivity target, View source) {
    this.target = target;

    View view;
    // The field is named headView but its layout id is release_base_head_view. Renaming either one
    // means updating this line to match.
    target.headView = Utils.findRequiredViewAsType(source, R.id.release_base_head_view, "field 'headView'", BaseHeadView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.rv_3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv_3'", RecyclerView.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.tv_result_title2 = Utils.findRequiredViewAsType(source, R.id.tv_result_title2, "field 'tv_result_title2'", TextView.class);
    target.tv_result_title3 = Utils.findRequiredViewAsType(source, R.id.tv_result_title3, "field 'tv_result_title3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_edit, "method 'onMultiClick'");
    view2131299082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // Both re-edit views call the same handler, so onMultiClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_re_edit2, "method 'onMultiClick'");
    view2131299083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.rv_2 = null;
    target.rv_3 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.tv_result_title2 = null;
    target.tv_result_title3 = null;

    // Listeners are removed after the fields are cleared. The two view references are the last
    // links to the layout that this binding drops.
    view2131299082.setOnClickListener(null);
    view2131299082 = null;
    view2131299083.setOnClickListener(null);
    view2131299083 = null;
  }
}
