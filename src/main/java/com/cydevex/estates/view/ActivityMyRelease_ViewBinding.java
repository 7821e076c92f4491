/*
 * Generated ButterKnife glue that fills ActivityMyRelease's tab, list, loading and no-data fields
 * from the layout and sends taps on three of them to the activity's onClick. The constructor looks
 * up every view once under the given root. unbind undoes that work: it clears the target's fields,
 * detaches the three listeners, then lets the base binding clear its own. Between those two calls
 * the binding holds the target and the three clickable views, which is the state unbind depends
 * on.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds ActivityMyRelease's views and clicks. unbind() may run only once.
 */
public class ActivityMyRelease_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as cleared.
   */
  private ActivityMyRelease target;

  /**
   * Kept only so unbind can remove the listeners set on these views, because the target's matching
   * fields are nulled first.
   */
  private View viewLayoutMyreleaseHouse;
  private View viewLayoutMyreleaseDemand;
  private View viewTextNewsNodataReload;

  public ActivityMyRelease_ViewBinding(ActivityMyRelease target) {
    // With no root given, lookups search the whole window from its decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyRelease_ViewBinding(final ActivityMyRelease target, View source) {
    // The base binding runs first, so whatever it binds is in place before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, when an id is missing or the view has
    // another type, so a layout change fails here at once.
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // field, the kept reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.layout_myrelease_house, "field 'layout_myrelease_house' and method 'onClick'");
    target.layout_myrelease_house = Utils.castView(view, R.id.layout_myrelease_house, "field 'layout_myrelease_house'", LinearLayout.class);
    viewLayoutMyreleaseHouse = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_release_demand = Utils.findRequiredViewAsType(source, R.id.text_release_demand, "field 'text_release_demand'", TextView.class);
    target.text_release_demand_line = Utils.findRequiredViewAsType(source, R.id.text_release_demand_line, "field 'text_release_demand_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myrelease_demand, "field 'layout_myrelease_demand' and method 'onClick'");
    target.layout_myrelease_demand = Utils.castView(view, R.id.layout_myrelease_demand, "field 'layout_myrelease_demand'", LinearLayout.class);
    viewLayoutMyreleaseDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_release_house = Utils.findRequiredViewAsType(source, R.id.text_release_house, "field 'text_release_house'", TextView.class);
    target.text_release_house_line = Utils.findRequiredViewAsType(source, R.id.text_release_house_line, "field 'text_release_house_line'", TextView.class);
    target.layout_myrelease_type = Utils.findRequiredViewAsType(source, R.id.layout_myrelease_type, "field 'layout_myrelease_type'", LinearLayout.class);
    target.recycler_myrelease = Utils.findRequiredViewAsType(source, R.id.recycler_myrelease, "field 'recycler_myrelease'", XRecyclerView.class);
    target.swipeRefreshLayout_myrelease = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_myrelease, "field 'swipeRefreshLayout_myrelease'", SwipeRefreshLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.img_loading_round = Utils.findRequiredViewAsType(source, R.id.img_loading_round, "field 'img_loading_round'", ImageView.class);
    target.img_loading_middle = Utils.findRequiredViewAsType(source, R.id.img_loading_middle, "field 'img_loading_middle'", ImageView.class);
    target.layout_release_nodata = Utils.findRequiredViewAsType(source, R.id.layout_release_nodata, "field 'layout_release_nodata'", RelativeLayout.class);
    target.img_demand_nodata = Utils.findRequiredViewAsType(source, R.id.img_demand_nodata, "field 'img_demand_nodata'", ImageView.class);
    target.text_myattention_nodate = Utils.findRequiredViewAsType(source, R.id.text_myattention_nodate, "field 'text_myattention_nodate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_news_nodata_reload, "field 'text_news_nodata_reload' and method 'onClick'");
    target.text_news_nodata_reload = Utils.castView(view, R.id.text_news_nodata_reload, "field 'text_news_nodata_reload'", TextView.class);
    viewTextNewsNodataReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMyRelease target = this.target;
    // A second unbind fails here instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the binding already counts as cleared even if a later step
    // throws.
    this.target = null;

    target.layout_title_all = null;
    target.layout_myrelease_house = null;
    target.text_release_demand = null;
    target.text_release_demand_line = null;
    target.layout_myrelease_demand = null;
    target.text_release_house = null;
    target.text_release_house_line = null;
    target.layout_myrelease_type = null;
    target.recycler_myrelease = null;
    target.swipeRefreshLayout_myrelease = null;
    target.layout_loading = null;
    target.img_loading_round = null;
    target.img_loading_middle = null;
    target.layout_release_nodata = null;
    target.img_demand_nodata = null;
    target.text_myattention_nodate = null;
    target.text_news_nodata_reload = null;

    // Each listener reaches the target through its closure, so removing it drops that link from
    // the views.
    viewLayoutMyreleaseHouse.setOnClickListener(null);
    viewLayoutMyreleaseHouse = null;
    viewLayoutMyreleaseDemand.setOnClickListener(null);
    viewLayoutMyreleaseDemand = null;
    viewTextNewsNodataReload.setOnClickListener(null);
    viewTextNewsNodataReload = null;

    // Runs last, after this subclass has released everything it added.
    super.unbind();
  }
}
