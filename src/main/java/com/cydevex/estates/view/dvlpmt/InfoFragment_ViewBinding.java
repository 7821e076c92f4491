/*
 * Connects an InfoFragment to the views of its inflated layout. The constructor looks up each
 * required view under the source view by resource id, casts it, and stores it in a same-named
 * field of the fragment. It then routes back-button clicks to the fragment's onClick. unbind
 * reverses that: it nulls each field the constructor assigned and removes the back-button
 * listener, so the fragment stops referring to the layout's views. target is the state the two
 * calls share, so construction must come before unbind, and unbind may run only once.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout;

/**
 * As an Unbinder, its only operation after construction is unbind, which undoes exactly what the
 * constructor did.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind, and
   * its null value is how a second unbind is detected.
   */
  private InfoFragment target;

  /**
   * Kept only so unbind can detach the click listener from the back button; no other member reads
   * it.
   */
  private View ivBackView;

  /**
   * source is the root that every id below is searched under. Each id must exist there with the
   * listed widget type, or construction stops with an exception. target is final so the click
   * listener at the end can capture it.
   */
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // string names the field and only appears in the error raised when the view is missing or of
    // another type. Nothing is rolled back on such a failure, so fields assigned before the
    // failing lookup keep their views.
    target.anl_characteristics_house_new = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics_house_new'", AutoNewLineLayout.class);
    target.recycler_house_new_feature = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_feature, "field 'recycler_house_new_feature'", RecyclerView.class);
    target.text_housenew_detail_developation_name = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_name, "field 'text_housenew_detail_developation_name'", TextView.class);
    target.text_housenew_detail_developation_name2 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_name2, "field 'text_housenew_detail_developation_name2'", TextView.class);
    target.text_housenew_detail_developation_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_value, "field 'text_housenew_detail_developation_value'", TextView.class);
    target.text_housenew_detail_developation_open = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_open, "field 'text_housenew_detail_developation_open'", TextView.class);
    target.lin_open_time = Utils.findRequiredViewAsType(source, R.id.lin_open_time, "field 'lin_open_time'", LinearLayout.class);
    target.lin_name2 = Utils.findRequiredViewAsType(source, R.id.lin_name2, "field 'lin_name2'", LinearLayout.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.text_housenew_detail_developation_delivery_time = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_delivery_time, "field 'text_housenew_detail_developation_delivery_time'", TextView.class);
    target.text_housenew_detail_developation_property_type = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_property_type, "field 'text_housenew_detail_developation_property_type'", TextView.class);
    target.text_housenew_detail_developation_delivery_rights = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_delivery_rights, "field 'text_housenew_detail_developation_delivery_rights'", TextView.class);
    target.lin_rights = Utils.findRequiredViewAsType(source, R.id.lin_rights, "field 'lin_rights'", LinearLayout.class);
    target.text_housenew_detail_developation_renovation_condition = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_renovation_condition, "field 'text_housenew_detail_developation_renovation_condition'", TextView.class);
    target.text_housenew_detail_developation_address = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_address, "field 'text_housenew_detail_developation_address'", TextView.class);
    // No lookup depends on another, so their order only decides which missing view is reported
    // first.
    target.text_housenew_detail_developation_info9 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info9, "field 'text_housenew_detail_developation_info9'", TextView.class);
    target.text_housenew_detail_developation_info8 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info8, "field 'text_housenew_detail_developation_info8'", TextView.class);
    target.text_housenew_detail_developation_info7 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info7, "field 'text_housenew_detail_developation_info7'", TextView.class);
    target.text_housenew_detail_developation_info6 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info6, "field 'text_housenew_detail_developation_info6'", TextView.class);
    target.text_housenew_detail_developation_info5 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info5, "field 'text_housenew_detail_developation_info5'", TextView.class);
    target.text_housenew_detail_developation_info50 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info50, "field 'text_housenew_detail_developation_info50'", TextView.class);
    target.text_housenew_detail_developation_info4 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info4, "field 'text_housenew_detail_developation_info4'", TextView.class);
    target.text_housenew_detail_developation_info3 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info3, "field 'text_housenew_detail_developation_info3'", TextView.class);
    target.text_housenew_detail_developation_info2 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info2, "field 'text_housenew_detail_developation_info2'", TextView.class);
    target.text_housenew_detail_developation_info1 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info1, "field 'text_housenew_detail_developation_info1'", TextView.class);
    target.lin_1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin_1'", LinearLayout.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.lin_4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin_4'", LinearLayout.class);
    target.lin_5 = Utils.findRequiredViewAsType(source, R.id.lin_5, "field 'lin_5'", LinearLayout.class);
    target.lin_50 = Utils.findRequiredViewAsType(source, R.id.lin_50, "field 'lin_50'", LinearLayout.class);
    target.lin_6 = Utils.findRequiredViewAsType(source, R.id.lin_6, "field 'lin_6'", LinearLayout.class);
    target.lin_7 = Utils.findRequiredViewAsType(source, R.id.lin_7, "field 'lin_7'", LinearLayout.class);
    target.lin_8 = Utils.findRequiredViewAsType(source, R.id.lin_8, "field 'lin_8'", LinearLayout.class);
    target.lin_9 = Utils.findRequiredViewAsType(source, R.id.lin_9, "field 'lin_9'", LinearLayout.class);
    target.iv_read = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'iv_read'", ImageView.class);
    target.tv_read_name = Utils.findRequiredViewAsType(source, R.id.tv_read_name, "field 'tv_read_name'", TextView.class);
    // The field tv_read_d is filled from the id tv_read_d1, so the field name and the id differ
    // here; renaming either one means changing this line and the layout together.
    target.tv_read_d = Utils.findRequiredViewAsType(source, R.id.tv_read_d1, "field 'tv_read_d'", TextView.class);
    target.lin_read = Utils.findRequiredViewAsType(source, R.id.lin_read, "field 'lin_read'", LinearLayout.class);
    target.lin_facilits = Utils.findRequiredViewAsType(source, R.id.lin_facilits, "field 'lin_facilits'", LinearLayout.class);
    target.lin_features = Utils.findRequiredViewAsType(source, R.id.lin_features, "field 'lin_features'", LinearLayout.class);
    target.tv_payment_title = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tv_payment_title'", TextView.class);
    // findRequiredView does no cast, so v_payment_line and v_fee_line are held as plain View and
    // any widget type under those ids is accepted.
    target.v_payment_line = Utils.findRequiredView(source, R.id.v_payment_line, "field 'v_payment_line'");
    target.rcv_payment = Utils.findRequiredViewAsType(source, R.id.rcv_payment, "field 'rcv_payment'", RecyclerView.class);
    // lin_payment is filled from the id lin_paymeny. The description carries the field name, so a
    // failure message would say lin_payment, not the id.
    target.lin_payment = Utils.findRequiredViewAsType(source, R.id.lin_paymeny, "field 'lin_payment'", LinearLayout.class);
    target.tv_payment1_title = Utils.findRequiredViewAsType(source, R.id.tv_payment1_title, "field 'tv_payment1_title'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.v_fee_line = Utils.findRequiredView(source, R.id.v_fee_line, "field 'v_fee_line'");
    target.lin_fee = Utils.findRequiredViewAsType(source, R.id.lin_fee, "field 'lin_fee'", LinearLayout.class);
    target.tv_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tv_fee_title'", TextView.class);
    target.lin_21 = Utils.findRequiredViewAsType(source, R.id.lin_21, "field 'lin_21'", LinearLayout.class);
    target.text_housenew_detail_developation_info21 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info21, "field 'text_housenew_detail_developation_info21'", TextView.class);
    target.lin_22 = Utils.findRequiredViewAsType(source, R.id.lin_22, "field 'lin_22'", LinearLayout.class);
    target.text_housenew_detail_developation_info22 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info22, "field 'text_housenew_detail_developation_info22'", TextView.class);
    target.lin_23 = Utils.findRequiredViewAsType(source, R.id.lin_23, "field 'lin_23'", LinearLayout.class);
    target.text_housenew_detail_developation_info23 = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_info23, "field 'text_housenew_detail_developation_info23'", TextView.class);
    // The back button is looked up without a cast because only its click is used; the description
    // names the onClick method it drives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before it has re-enabled
    // itself on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter, not this.target, so clicks keep reaching
        // the fragment even after unbind has nulled the field, until the listener itself is
        // removed.
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow the constructor and may run only once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared through it after the field itself is
    // nulled.
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call is refused at the check above instead of
    // running again.
    this.target = null;

    // Nulls each field in the same order the constructor set it, dropping the fragment's hold on
    // the layout's views. Fragment code that runs after this must expect these fields to be null.
    target.anl_characteristics_house_new = null;
    target.recycler_house_new_feature = null;
    target.text_housenew_detail_developation_name = null;
    target.text_housenew_detail_developation_name2 = null;
    target.text_housenew_detail_developation_value = null;
    target.text_housenew_detail_developation_open = null;
    target.lin_open_time = null;
    target.lin_name2 = null;
    target.tv_5 = null;
    target.text_housenew_detail_developation_delivery_time = null;
    target.text_housenew_detail_developation_property_type = null;
    target.text_housenew_detail_developation_delivery_rights = null;
    target.lin_rights = null;
    target.text_housenew_detail_developation_renovation_condition = null;
    target.text_housenew_detail_developation_address = null;
    target.text_housenew_detail_developation_info9 = null;
    target.text_housenew_detail_developation_info8 = null;
    target.text_housenew_detail_developation_info7 = null;
    target.text_housenew_detail_developation_info6 = null;
    target.text_housenew_detail_developation_info5 = null;
    target.text_housenew_detail_developation_info50 = null;
    target.text_housenew_detail_developation_info4 = null;
    target.text_housenew_detail_developation_info3 = null;
    target.text_housenew_detail_developation_info2 = null;
    target.text_housenew_detail_developation_info1 = null;
    target.lin_1 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.lin_4 = null;
    target.lin_5 = null;
    target.lin_50 = null;
    target.lin_6 = null;
    target.lin_7 = null;
    target.lin_8 = null;
    target.lin_9 = null;
    target.iv_read = null;
    target.tv_read_name = null;
    target.tv_read_d = null;
    target.lin_read = null;
    target.lin_facilits = null;
    target.lin_features = null;
    target.tv_payment_title = null;
    target.v_payment_line = null;
    target.rcv_payment = null;
    target.lin_payment = null;
    target.tv_payment1_title = null;
    target.tv_payment = null;
    target.v_fee_line = null;
    target.lin_fee = null;
    target.tv_fee_title = null;
    target.lin_21 = null;
    target.text_housenew_detail_developation_info21 = null;
    target.lin_22 = null;
    target.text_housenew_detail_developation_info22 = null;
    target.lin_23 = null;
    target.text_housenew_detail_developation_info23 = null;

    // The listener captured target, so leaving it attached would keep the fragment reachable from
    // the button and still deliver clicks to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
