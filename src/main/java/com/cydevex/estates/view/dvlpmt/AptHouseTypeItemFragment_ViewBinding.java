/*
 * Binds an AptHouseTypeItemFragment to its layout the same way. Typed lookups fill twenty-nine
 * fragment fields, and six image views get debounced click listeners that all call onMultiClick.
 * Those six views are also kept here so unbind can detach their listeners. Construction binds
 * everything, unbind releases it exactly once, and afterwards the fragment's bound fields read
 * null.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AptHouseTypeItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and doubles as the unbound flag: once unbind sets it to null, any further
   * unbind call throws.
   */
  private AptHouseTypeItemFragment target;

  /**
   * These fields keep only the click-bound views. The fragment has no field for them, so these are
   * the only way unbind can reach them to remove their listeners.
   */
  private View ivTel2;

  private View ivTel3;

  private View ivIm2;

  private View ivIm3;

  private View ivTel;

  private View ivIm;

  /**
   * target is final because the anonymous listeners capture it. Every lookup under source is
   * required, so a missing id, or a view of the wrong class, throws from the constructor at that
   * id and leaves the remaining fields unset.
   */
  public AptHouseTypeItemFragment_ViewBinding(final AptHouseTypeItemFragment target, View source) {
    this.target = target;

    View view;
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.lin_5 = Utils.findRequiredViewAsType(source, R.id.lin_5, "field 'lin_5'", LinearLayout.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.lin_7 = Utils.findRequiredViewAsType(source, R.id.lin_7, "field 'lin_7'", LinearLayout.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.lin_9 = Utils.findRequiredViewAsType(source, R.id.lin_9, "field 'lin_9'", LinearLayout.class);
    // tv_0 is looked up after lin_9 here. The lookups do not depend on each other, so their order
    // only decides which missing id is reported first when several are absent.
    target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
    target.tv_10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv_10'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.lin_agent2 = Utils.findRequiredViewAsType(source, R.id.lin_agent2, "field 'lin_agent2'", LinearLayout.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
    target.lin_agent3 = Utils.findRequiredViewAsType(source, R.id.lin_agent3, "field 'lin_agent3'", LinearLayout.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.item_agent_avatar3 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar3, "field 'item_agent_avatar3'", RoundedImageView.class);
    target.lin_at_1 = Utils.findRequiredViewAsType(source, R.id.lin_at_1, "field 'lin_at_1'", LinearLayout.class);
    target.lin_at_2 = Utils.findRequiredViewAsType(source, R.id.lin_at_2, "field 'lin_at_2'", LinearLayout.class);
    target.lin_at_3 = Utils.findRequiredViewAsType(source, R.id.lin_at_3, "field 'lin_at_3'", LinearLayout.class);
    target.lin_agent = Utils.findRequiredViewAsType(source, R.id.lin_agent, "field 'lin_agent'", LinearLayout.class);
    // The clickable views are fetched untyped, because only setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.iv_tel2, "method 'onMultiClick'");
    ivTel2 = view;
    // Each of the six listeners passes the clicked view to the single onMultiClick, which must
    // branch on its id. The debouncing base class swallows repeat clicks until it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel3, "method 'onMultiClick'");
    ivTel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im2, "method 'onMultiClick'");
    ivIm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im3, "method 'onMultiClick'");
    ivIm3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onMultiClick'");
    ivTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onMultiClick'");
    ivIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: the fragment's fields are nulled first, then each listener is
   * detached.
   */
  @Override
  public void unbind() {
    AptHouseTypeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even if a later step here throws.
    this.target = null;

    // Releasing these fields lets the old layout be collected. Fragment code that touches them
    // after unbind will see null.
    target.tv_1 = null;
    target.tv_02 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.lin_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.lin_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.lin_9 = null;
    target.tv_0 = null;
    target.tv_10 = null;
    target.banner = null;
    target.tv_number = null;
    target.tv_name = null;
    target.item_agent_avatar = null;
    target.lin_agent2 = null;
    target.tv_name2 = null;
    target.item_agent_avatar2 = null;
    target.lin_agent3 = null;
    target.tv_name3 = null;
    target.item_agent_avatar3 = null;
    target.lin_at_1 = null;
    target.lin_at_2 = null;
    target.lin_at_3 = null;
    target.lin_agent = null;

    // The listeners capture the fragment, so removing them keeps a view that outlives the fragment
    // from holding the fragment in memory.
    ivTel2.setOnClickListener(null);
    ivTel2 = null;
    ivTel3.setOnClickListener(null);
    ivTel3 = null;
    ivIm2.setOnClickListener(null);
    ivIm2 = null;
    ivIm3.setOnClickListener(null);
    ivIm3 = null;
    ivTel.setOnClickListener(null);
    ivTel = null;
    ivIm.setOnClickListener(null);
    ivIm = null;
  }
}
