/*
 * Connects the unbind-and-rebind-phone screen's views to the fields of ActivityUnBindAndBindPhone
 * and sends taps on four views to the activity's single onClick. The four views are the two
 * get-code buttons, the confirm text and the country row, and each uses a debouncing listener.
 * Every lookup is required, so construction must happen after the layout is inflated. The
 * clickable views are also kept here so that unbind can detach their listeners, null the
 * activity's fields and then hand off to the parent binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityUnBindAndBindPhone_ViewBinding extends OtherBase2Activity_ViewBinding {
    private ActivityUnBindAndBindPhone target;
    /**
     * These four fields exist only so unbind can reach the views that carry click listeners; they
     * are never read anywhere else.
     */
    private View view7f09010a;
    private View view7f090115;
    private View view7f0904d0;
    private View view7f0909d1;

    public ActivityUnBindAndBindPhone_ViewBinding(ActivityUnBindAndBindPhone target) {
        // This constructor binds against the window's decor view, so the activity must already
        // have called setContentView, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityUnBindAndBindPhone_ViewBinding(final ActivityUnBindAndBindPhone target, View source) {
        // The parent binding runs first on the same source view, and the fields below are then
        // bound on top of it.
        super(target, source);
        this.target = target;
        target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.text_loginpwd_set_title = Utils.findRequiredViewAsType(source, R.id.text_loginpwd_set_title, "field 'text_loginpwd_set_title'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.edit_verifycode = Utils.findRequiredViewAsType(source, R.id.edit_verifycode, "field 'edit_verifycode'", ClearEditText.class);
        target.edit_bind_phone = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone, "field 'edit_bind_phone'", ClearEditText.class);
        // The lookup goes by the layout id edit_bind_verifycode, and the quoted field name only
        // appears in the error raised when that id is missing.
        target.edit_bin_verifycode = Utils.findRequiredViewAsType(source, R.id.edit_bind_verifycode, "field 'edit_bin_verifycode'", ClearEditText.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view really is a Button.
        View view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
        target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
        this.view7f090115 = view;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
        // debounced click has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the same onClick, so the activity must tell the
                // sources apart by the view's id.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_bind_getcode, "field 'btn_bind_getcode' and method 'onClick'");
        target.btn_bind_getcode = Utils.castView(view2, R.id.btn_bind_getcode, "field 'btn_bind_getcode'", Button.class);
        this.view7f09010a = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_country_number = Utils.findRequiredViewAsType(source, R.id.text_country_number, "field 'text_country_number'", TextView.class);
        target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
        // The confirm text is bound only for its click; the activity has no field for it.
        View view3 = Utils.findRequiredView(source, R.id.text_sure, "method 'onClick'");
        this.view7f0909d1 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lin_country, "method 'onClick'");
        this.view7f0904d0 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityUnBindAndBindPhone target = this.target;
        // A second unbind finds target already nulled and throws, so each binding can be cleared
        // just once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.layout_loginpwdreset_top = null;
        target.v_line = null;
        target.text_loginpwd_set_title = null;
        target.tv_phone = null;
        target.edit_verifycode = null;
        target.edit_bind_phone = null;
        target.edit_bin_verifycode = null;
        target.btn_getcode = null;
        target.btn_bind_getcode = null;
        target.text_country_number = null;
        target.iv_country = null;
        // Removing the listeners breaks the link from each view to the anonymous listener, which
        // captured the activity as target.
        this.view7f090115.setOnClickListener(null);
        this.view7f090115 = null;
        this.view7f09010a.setOnClickListener(null);
        this.view7f09010a = null;
        this.view7f0909d1.setOnClickListener(null);
        this.view7f0909d1 = null;
        this.view7f0904d0.setOnClickListener(null);
        this.view7f0904d0 = null;
        // The parent binding is cleared last, after every field and listener of this subclass.
        super.unbind();
    }
}
