/*
 * Generated ButterKnife glue for ActivityUpdateNickName. It fills the nickname editor, the top
 * layout and a divider view, and sends taps on the title bar's right text to the activity's
 * onClick. unbind clears those fields and that listener before the base binding clears its own.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

/**
 * Binds ActivityUpdateNickName's views and clicks. unbind() may run only once.
 */
public class ActivityUpdateNickName_ViewBinding extends OtherBase2Activity_ViewBinding {
  private ActivityUpdateNickName target;

  private View viewBaseTitleRightText;

  public ActivityUpdateNickName_ViewBinding(ActivityUpdateNickName target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUpdateNickName_ViewBinding(final ActivityUpdateNickName target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.set_nickname_edit, "field 'editText'", ClearEditText.class);
    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check is made for it.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // This view is wanted only for its click, so no field of the target receives it.
    // viewBaseTitleRightText is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.base_title_right_text, "method 'onClick'");
    viewBaseTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityUpdateNickName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.layout_loginpwdreset_top = null;
    target.v_line = null;

    viewBaseTitleRightText.setOnClickListener(null);
    viewBaseTitleRightText = null;

    super.unbind();
  }
}
