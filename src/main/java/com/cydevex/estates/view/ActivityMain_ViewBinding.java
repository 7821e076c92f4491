/*
 * ButterKnife view binding for the main screen: it assigns the tab radio buttons, radio group,
 * content frame and login views to the activity's fields, and sends clicks on tv_login to
 * onMultiClick through a debouncing listener. It implements Unbinder itself with no base binding,
 * so unbind clears only these fields and that one listener.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.AppRadioButton;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  /**
   * Held only so unbind can remove the tv_login listener.
   */
  private View tvLoginClickView;

  public ActivityMain_ViewBinding(ActivityMain target) {
    // Uses the decor view as root; the two-argument constructor accepts any other root view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    target.tabMainHome = Utils.findRequiredViewAsType(source, R.id.tab_main_home, "field 'tabMainHome'", RadioButton.class);
    target.tabMainNews = Utils.findRequiredViewAsType(source, R.id.tab_main_news, "field 'tabMainNews'", RadioButton.class);
    // tabMainMsg must be the custom AppRadioButton type; the cast check throws at bind time if the
    // layout uses another class.
    target.tabMainMsg = Utils.findRequiredViewAsType(source, R.id.tab_main_msg, "field 'tabMainMsg'", AppRadioButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.tabMainMine = Utils.findRequiredViewAsType(source, R.id.tab_main_mine, "field 'tabMainMine'", RadioButton.class);
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.mainGroup, "field 'mainGroup'", RadioGroup.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", FrameLayout.class);
    target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onMultiClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMain target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabMainHome = null;
    target.tabMainNews = null;
    target.tabMainMsg = null;
    target.mainLayout = null;
    target.tabMainMine = null;
    target.mainGroup = null;
    target.mainContent = null;
    target.lin_login = null;
    target.tv_login = null;

    // The listener captures the activity, so it is removed together with the field.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
