/*
 * Binds the views of one inflated layout to fields of a HouseTypeItemFragment and wires six
 * clickable views to its onMultiClick method. The constructor must run first, with a root view
 * that contains every listed id: it fills the fragment's fields and keeps its own references to
 * the click views. unbind then undoes both steps by nulling the same fields and removing the
 * listeners. The target field is the only state that tells the two calls apart, so unbind works
 * once per binding.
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

public class HouseTypeItemFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released, and unbind relies on that to reject a second call.
     */
    private HouseTypeItemFragment target;
    /**
     * Held only so unbind can detach the listeners; the fragment gets no field for these six
     * views, since they are bound purely for clicks.
     */
    private View viewIvTel2;
    private View viewIvTel3;
    private View viewIvIm2;
    private View viewIvIm3;
    private View viewIvTel;
    private View viewIvIm;

    /**
     * Precondition: source must hold every id below. Utils.findRequiredView and
     * findRequiredViewAsType throw IllegalStateException on a missing id and fail on a view of the
     * wrong class. Each quoted description, such as "field 'tv_1'", is what the failure message
     * names, so the first missing view stops the whole binding.
     */
    public HouseTypeItemFragment_ViewBinding(final HouseTypeItemFragment target, View source) {
        this.target = target;

        // Lookups run in this fixed order, so if both R.id.tv_02 and R.id.tv_5 were absent, the
        // error would report only field 'tv_02'.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
        target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
        target.tv_21 = Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tv_21'", TextView.class);
        target.tv_22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv_22'", TextView.class);
        target.tv_23 = Utils.findRequiredViewAsType(source, R.id.tv_23, "field 'tv_23'", TextView.class);
        target.tv_24 = Utils.findRequiredViewAsType(source, R.id.tv_24, "field 'tv_24'", TextView.class);
        target.tv_25 = Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'tv_25'", TextView.class);
        target.tv_26 = Utils.findRequiredViewAsType(source, R.id.tv_26, "field 'tv_26'", TextView.class);
        target.tv_27 = Utils.findRequiredViewAsType(source, R.id.tv_27, "field 'tv_27'", TextView.class);
        target.tv_28 = Utils.findRequiredViewAsType(source, R.id.tv_28, "field 'tv_28'", TextView.class);
        target.tv_29 = Utils.findRequiredViewAsType(source, R.id.tv_29, "field 'tv_29'", TextView.class);
        target.tv_31 = Utils.findRequiredViewAsType(source, R.id.tv_31, "field 'tv_31'", TextView.class);
        target.tv_32 = Utils.findRequiredViewAsType(source, R.id.tv_32, "field 'tv_32'", TextView.class);
        target.tv_41 = Utils.findRequiredViewAsType(source, R.id.tv_41, "field 'tv_41'", TextView.class);
        target.tv_42 = Utils.findRequiredViewAsType(source, R.id.tv_42, "field 'tv_42'", TextView.class);
        target.tv_43 = Utils.findRequiredViewAsType(source, R.id.tv_43, "field 'tv_43'", TextView.class);
        target.tv_44 = Utils.findRequiredViewAsType(source, R.id.tv_44, "field 'tv_44'", TextView.class);
        target.tv_45 = Utils.findRequiredViewAsType(source, R.id.tv_45, "field 'tv_45'", TextView.class);
        target.tv_46 = Utils.findRequiredViewAsType(source, R.id.tv_46, "field 'tv_46'", TextView.class);
        target.tv_47 = Utils.findRequiredViewAsType(source, R.id.tv_47, "field 'tv_47'", TextView.class);
        target.tv_48 = Utils.findRequiredViewAsType(source, R.id.tv_48, "field 'tv_48'", TextView.class);
        target.tv_49 = Utils.findRequiredViewAsType(source, R.id.tv_49, "field 'tv_49'", TextView.class);
        target.tv_51 = Utils.findRequiredViewAsType(source, R.id.tv_51, "field 'tv_51'", TextView.class);
        target.tv_52 = Utils.findRequiredViewAsType(source, R.id.tv_52, "field 'tv_52'", TextView.class);
        target.tv_53 = Utils.findRequiredViewAsType(source, R.id.tv_53, "field 'tv_53'", TextView.class);
        target.tv_54 = Utils.findRequiredViewAsType(source, R.id.tv_54, "field 'tv_54'", TextView.class);
        target.tv_55 = Utils.findRequiredViewAsType(source, R.id.tv_55, "field 'tv_55'", TextView.class);
        target.tv_56 = Utils.findRequiredViewAsType(source, R.id.tv_56, "field 'tv_56'", TextView.class);
        target.tv_57 = Utils.findRequiredViewAsType(source, R.id.tv_57, "field 'tv_57'", TextView.class);
        target.tv_58 = Utils.findRequiredViewAsType(source, R.id.tv_58, "field 'tv_58'", TextView.class);
        target.tv_59 = Utils.findRequiredViewAsType(source, R.id.tv_59, "field 'tv_59'", TextView.class);
        // Unlike the plain TextView lookups, the banner must resolve to a BGABanner, so the layout
        // has to declare that widget class for this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.text_house_type_fee_year = Utils.findRequiredViewAsType(source, R.id.text_house_type_fee_year, "field 'text_house_type_fee_year'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The three avatars must be RoundedImageView instances. The name views next to them are
        // plain TextViews.
        target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
        // lin_agent2 and lin_agent3 are bound as LinearLayout containers, so the fragment can work
        // with each group as one view, separately from the name and avatar views inside it.
        target.lin_agent2 = Utils.findRequiredViewAsType(source, R.id.lin_agent2, "field 'lin_agent2'", LinearLayout.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
        target.lin_agent3 = Utils.findRequiredViewAsType(source, R.id.lin_agent3, "field 'lin_agent3'", LinearLayout.class);
        target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
        target.item_agent_avatar3 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar3, "field 'item_agent_avatar3'", RoundedImageView.class);
        target.lin_at_1 = Utils.findRequiredViewAsType(source, R.id.lin_at_1, "field 'lin_at_1'", LinearLayout.class);
        target.lin_at_2 = Utils.findRequiredViewAsType(source, R.id.lin_at_2, "field 'lin_at_2'", LinearLayout.class);
        target.lin_at_3 = Utils.findRequiredViewAsType(source, R.id.lin_at_3, "field 'lin_at_3'", LinearLayout.class);
        target.tv_101 = Utils.findRequiredViewAsType(source, R.id.tv_101, "field 'tv_101'", TextView.class);
        target.tv_111 = Utils.findRequiredViewAsType(source, R.id.tv_111, "field 'tv_111'", TextView.class);
        // This lookup has no type, since only setOnClickListener is used. The description names
        // the method rather than a field, so a missing iv_tel2 is reported against onMultiClick.
        viewIvTel2 = Utils.findRequiredView(source, R.id.iv_tel2, "method 'onMultiClick'");
        // DebouncingOnClickListener calls doClick only when no other click from such a listener is
        // still being handled, so a rapid double tap does not reach onMultiClick twice.
        viewIvTel2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so onMultiClick must tell the buttons
                // apart by the View it receives, here iv_tel2.
                target.onMultiClick(p0);
            }
        });
        // Same wiring as iv_tel2, for iv_tel3; the argument passed on is iv_tel3 itself.
        viewIvTel3 = Utils.findRequiredView(source, R.id.iv_tel3, "method 'onMultiClick'");
        viewIvTel3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Same wiring as iv_tel2, for iv_im2.
        viewIvIm2 = Utils.findRequiredView(source, R.id.iv_im2, "method 'onMultiClick'");
        viewIvIm2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Same wiring as iv_tel2, for iv_im3.
        viewIvIm3 = Utils.findRequiredView(source, R.id.iv_im3, "method 'onMultiClick'");
        viewIvIm3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Same wiring as iv_tel2, for iv_tel.
        viewIvTel = Utils.findRequiredView(source, R.id.iv_tel, "method 'onMultiClick'");
        viewIvTel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Same wiring as iv_tel2, for iv_im, the last of the six click targets; all of them are
        // stored so unbind can reach them.
        viewIvIm = Utils.findRequiredView(source, R.id.iv_im, "method 'onMultiClick'");
        viewIvIm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared at once while the local is
        // still used to null the fragment's views.
        HouseTypeItemFragment target = this.target;
        // A second unbind finds target null and throws, which shows the fragment released its
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a later unbind fails fast even though this
        // call has not finished yet.
        this.target = null;

        // Each field set by the constructor is nulled here, so the fragment stops holding the old
        // layout's views once its view is gone. Any field added to the constructor needs a
        // matching line here.
        target.tv_1 = null;
        target.tv_02 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_6 = null;
        target.tv_7 = null;
        target.tv_21 = null;
        target.tv_22 = null;
        target.tv_23 = null;
        target.tv_24 = null;
        target.tv_25 = null;
        target.tv_26 = null;
        target.tv_27 = null;
        target.tv_28 = null;
        target.tv_29 = null;
        target.tv_31 = null;
        target.tv_32 = null;
        target.tv_41 = null;
        target.tv_42 = null;
        target.tv_43 = null;
        target.tv_44 = null;
        target.tv_45 = null;
        target.tv_46 = null;
        target.tv_47 = null;
        target.tv_48 = null;
        target.tv_49 = null;
        target.tv_51 = null;
        target.tv_52 = null;
        target.tv_53 = null;
        target.tv_54 = null;
        target.tv_55 = null;
        target.tv_56 = null;
        target.tv_57 = null;
        target.tv_58 = null;
        target.tv_59 = null;
        // The banner and the agent views are released the same way as the text fields; after this
        // the fragment must not touch them until a new binding fills them again.
        target.banner = null;
        target.tv_number = null;
        target.text_house_type_fee_year = null;
        target.tv_status = null;
        target.tv_type = null;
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
        target.tv_101 = null;
        target.tv_111 = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
        // fragment as target, from the view. Nulling the stored reference then frees the view from
        // this binding.
        viewIvTel2.setOnClickListener(null);
        viewIvTel2 = null;
        viewIvTel3.setOnClickListener(null);
        viewIvTel3 = null;
        viewIvIm2.setOnClickListener(null);
        viewIvIm2 = null;
        viewIvIm3.setOnClickListener(null);
        viewIvIm3 = null;
        viewIvTel.setOnClickListener(null);
        viewIvTel = null;
        // iv_im is the last click view; after this step the binding holds no views and no
        // fragment, and it cannot be reused.
        viewIvIm.setOnClickListener(null);
        viewIvIm = null;
    }
}
