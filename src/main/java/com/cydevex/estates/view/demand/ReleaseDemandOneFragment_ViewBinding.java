/*
 * Binds the fragment's budget title and option list into its fields and sends clicks on the
 * next-step button to onMultiClick through a debounced listener; unbind undoes both, and only
 * once. There is no single-argument constructor as in the activity bindings, so the caller must
 * pass the fragment's inflated root view as source.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ReleaseDemandOneFragment_ViewBinding implements Unbinder {
  private ReleaseDemandOneFragment target;

  private View btnSteps1View;

  public ReleaseDemandOneFragment_ViewBinding(final ReleaseDemandOneFragment target, View source) {
    this.target = target;

    View view;
    target.tv_steps1_title1 = Utils.findRequiredViewAsType(source, R.id.tv_steps1_title1, "field 'tv_steps1_title1'", TextView.class);
    target.rv_steps1_1 = Utils.findRequiredViewAsType(source, R.id.rv_steps1_1, "field 'rv_steps1_1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_steps1, "method 'onMultiClick'");
    btnSteps1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDemandOneFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_steps1_title1 = null;
    target.rv_steps1_1 = null;

    btnSteps1View.setOnClickListener(null);
    btnSteps1View = null;
  }
}
