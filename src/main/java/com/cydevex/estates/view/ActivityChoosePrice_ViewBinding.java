/*
 * Binds ActivityChoosePrice's own views: the grid, the title layout, the drag view and the confirm
 * text. The inherited title views are bound first by the base binding. Clicks on the confirm text
 * go to the activity's click method through a debouncing listener. unbind clears this class's
 * fields and listener, then releases the base binding, and a second call throws
 * IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ATDragView;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityChoosePrice_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityChoosePrice target;

  /**
   * Holds the confirm view so unbind can remove its listener after the activity field is cleared.
   */
  private View view7f0909a5;

  public ActivityChoosePrice_ViewBinding(ActivityChoosePrice target) {
    // Searches from the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChoosePrice_ViewBinding(final ActivityChoosePrice target, View source) {
    // The base binding fills the title views inherited from OtherBaseActivity, which
    // ActivityChoosePrice.setTop relies on.
    super(target, source);

    this.target = target;

    View view;
    target.recycler_price = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'recycler_price'", RecyclerView.class);
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.at_dragView_price_choose = Utils.findRequiredViewAsType(source, R.id.at_dragView_price_choose, "field 'at_dragView_price_choose'", ATDragView.class);
    view = Utils.findRequiredView(source, R.id.text_price_choose_sure, "field 'text_price_choose_sure' and method 'click'");
    target.text_price_choose_sure = Utils.castView(view, R.id.text_price_choose_sure, "field 'text_price_choose_sure'", TextView.class);
    view7f0909a5 = view;
    // click is package-private in the activity, which is why this binding has to share the
    // activity's package to call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChoosePrice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_price = null;
    target.layout_title_all = null;
    target.at_dragView_price_choose = null;
    target.text_price_choose_sure = null;

    view7f0909a5.setOnClickListener(null);
    view7f0909a5 = null;

    // The base binding is released last, after this class's own fields and listener have been
    // cleared.
    super.unbind();
  }
}
