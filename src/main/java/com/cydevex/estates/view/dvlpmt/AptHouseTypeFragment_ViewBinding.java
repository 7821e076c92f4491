/*
 * Binds an AptHouseTypeFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores the typed ones directly in the fragment's fields. It also
 * routes clicks on eight image views to the fragment's onMultiClick, keeping those eight views in
 * this object's own fields so that unbind can detach their listeners later. Construction comes
 * first, and unbind may run only once. After unbind the fragment's bound fields read null.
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

public class AptHouseTypeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and it also acts as the "already unbound" flag: unbind sets it to null, so
   * a second call finds null and throws.
   */
  private AptHouseTypeFragment target;

  /**
   * These View fields hold only the views that get click listeners. The fragment keeps no field
   * for them, so without these unbind could not reach them to clear the listeners.
   */
  private View ivTel2;

  private View ivTel3;

  private View ivIm2;

  private View ivIm3;

  private View ivTel;

  private View ivIm;

  private View ivBack;

  private View ivReturn;

  /**
   * target is final because each anonymous listener below captures it. source is the root to
   * search. Every lookup is required, so a layout that lacks one of these ids, or holds it as a
   * view of the wrong class, makes the constructor throw at that id instead of leaving a null
   * field.
   */
  public AptHouseTypeFragment_ViewBinding(final AptHouseTypeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup fails; it has
    // no effect on which view is bound.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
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
    // From here the views are fetched untyped, since only setOnClickListener is needed on them;
    // the one local variable is reused for each id in turn.
    view = Utils.findRequiredView(source, R.id.iv_tel2, "method 'onMultiClick'");
    ivTel2 = view;
    // All eight listeners forward the clicked view to the same onMultiClick, so the fragment must
    // tell them apart by the view's id. The debouncing base class drops repeat clicks that arrive
    // before it re-enables itself.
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
    // iv_back and iv_return go to the same handler as the call and message buttons, so whatever
    // they do on click is also decided inside onMultiClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onMultiClick'");
    ivReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The fragment's view fields are cleared first, then the click
   * listeners are detached.
   */
  @Override
  public void unbind() {
    AptHouseTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above trips on any later call even if one of
    // the steps below throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout. Any fragment code that
    // reads them after this point sees null.
    target.tv_1 = null;
    target.tv_0 = null;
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

    // Each anonymous listener holds the fragment. Detaching them stops a view that is still
    // referenced elsewhere from keeping the fragment reachable.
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
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivReturn.setOnClickListener(null);
    ivReturn = null;
  }
}
