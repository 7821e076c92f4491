/*
 * Connects ActivityComplaint's package-visible view fields to its layout: the constructor fills
 * each field by id from source, and unbind() nulls the same nine fields. The one-argument form
 * uses the window's decor view as the root, so it needs setContentView to have run.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds ActivityComplaint's views. unbind() may run only once.
 */
public class ActivityComplaint_ViewBinding implements Unbinder {
  private ActivityComplaint target;

  public ActivityComplaint_ViewBinding(ActivityComplaint target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityComplaint_ViewBinding(ActivityComplaint target, View source) {
    this.target = target;

    // The quoted description appears only in the exception thrown when the id is missing or the
    // view has another type.
    target.img_back_left = Utils.findRequiredViewAsType(source, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    // tvTitle binds the shared title bar id, so the layout must contain that bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'tvTitle'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.linImg = Utils.findRequiredViewAsType(source, R.id.lin_img, "field 'linImg'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_c = Utils.findRequiredViewAsType(source, R.id.et_c, "field 'et_c'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityComplaint target = this.target;
    // target doubles as the bound flag, so a second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back_left = null;
    target.tvTitle = null;
    target.tvAgentName = null;
    target.tvId = null;
    target.linImg = null;
    target.et_content = null;
    target.et_c = null;
    target.btn_submit = null;
    target.rcvType = null;
  }
}
