/*
 * Binds the seven annotated views of ServiceRequestActivity by their ids, and unbind sets those
 * fields back to null.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.FlowRadioGroup;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class ServiceRequestActivity_ViewBinding implements Unbinder {
  private ServiceRequestActivity target;

  public ServiceRequestActivity_ViewBinding(ServiceRequestActivity target) {
    // Searches from the window's decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRequestActivity_ViewBinding(ServiceRequestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the message
    // names the field.
    target.headView = Utils.findRequiredViewAsType(source, R.id.release_base_head_view, "field 'headView'", BaseHeadView.class);
    target.frg_q1 = Utils.findRequiredViewAsType(source, R.id.frg_q1, "field 'frg_q1'", FlowRadioGroup.class);
    target.frg_q2 = Utils.findRequiredViewAsType(source, R.id.frg_q2, "field 'frg_q2'", FlowRadioGroup.class);
    target.cb_im = Utils.findRequiredViewAsType(source, R.id.cb_im, "field 'cb_im'", CheckBox.class);
    target.cb_tel = Utils.findRequiredViewAsType(source, R.id.cb_tel, "field 'cb_tel'", CheckBox.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRequestActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes unbind a one-time call.
    this.target = null;

    target.headView = null;
    target.frg_q1 = null;
    target.frg_q2 = null;
    target.cb_im = null;
    target.cb_tel = null;
    target.tv_time = null;
    target.btn_submit = null;
  }
}
