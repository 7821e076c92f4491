/*
 * Butterknife binding for NoticeInfoActivity. The constructor looks up each annotated view by id
 * under a root view, assigns it to the activity's field and wires the detail button's clicks to
 * onMultiClick; unbind reverses this. The button view is also held separately so its listener can
 * be removed after the field is nulled.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
    private NoticeInfoActivity target;

    private View detailBtnView;

    public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
        // Uses the window's decor view as the search root, so the lookups find views only once the
        // activity's layout is in the window.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeInfoActivity_ViewBinding(final NoticeInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.headView = Utils.findRequiredViewAsType(source, R.id.push_detail_head_view, "field 'headView'", BaseHeadView.class);
        target.netView = Utils.findRequiredViewAsType(source, R.id.push_detail_net_view, "field 'netView'", BaseNetView.class);
        target.text_notice_detail_title = Utils.findRequiredViewAsType(source, R.id.text_notice_detail_title, "field 'text_notice_detail_title'", TextView.class);
        target.text_notice_detail_createtime = Utils.findRequiredViewAsType(source, R.id.text_notice_detail_createtime, "field 'text_notice_detail_createtime'", TextView.class);
        target.text_notice_detail_content = Utils.findRequiredViewAsType(source, R.id.text_notice_detail_content, "field 'text_notice_detail_content'", TextView.class);
        // One lookup serves both the field and the click method, and the description names both.
        view = Utils.findRequiredView(source, R.id.checked_detail_btn, "field 'detailBtn' and method 'onMultiClick'");
        target.detailBtn = Utils.castView(view, R.id.checked_detail_btn, "field 'detailBtn'", Button.class);
        detailBtnView = view;
        // Clicks pass through Butterknife's debouncing listener before reaching onMultiClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeInfoActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.netView = null;
        target.text_notice_detail_title = null;
        target.text_notice_detail_createtime = null;
        target.text_notice_detail_content = null;
        target.detailBtn = null;

        // Removing the listener stops the button view from referencing the activity.
        detailBtnView.setOnClickListener(null);
        detailBtnView = null;
    }
}
