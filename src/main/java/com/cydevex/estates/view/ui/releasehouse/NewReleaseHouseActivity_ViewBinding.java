/*
 * Binds NewReleaseHouseActivity's views from a layout root into 29 of its fields and wires 13
 * views to the activity's onMultiClick through debouncing click listeners. Five views (rentText,
 * sellText, publish, phoneCode, codeText) are both stored and clickable; the other eight clickable
 * views are kept only in the view7f… fields, so onMultiClick must tell all 13 apart by the clicked
 * view. Every lookup is required and throws at bind time if an ID is missing or of the wrong type.
 * unbind reverses the work: it nulls the activity's fields, removes each listener and drops the
 * held views, and may run only once.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class NewReleaseHouseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NewReleaseHouseActivity target;

    /**
     * Hold each view that got a click listener; they are read only in unbind, to remove that
     * listener.
     */
    private View view7f0907d1;
    private View view7f090a89;
    private View view7f090837;
    private View view7f09061e;
    private View view7f0908ec;
    private View view7f09056c;
    private View view7f090b5c;
    private View view7f0902c2;
    private View view7f0902ad;
    private View view7f0902a9;
    private View view7f0905cb;
    private View view7f0905e1;
    private View view7f090a56;

    /**
     * Uses the window's decor view as root, so lookups search the whole activity window and the
     * content view must already be set or the first lookup throws.
     */
    public NewReleaseHouseActivity_ViewBinding(NewReleaseHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below keeps it and calls onMultiClick on it.
     */
    public NewReleaseHouseActivity_ViewBinding(final NewReleaseHouseActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast into the activity field if there is
        // one, stored in its view7f… field and given a listener.
        View view;
        // headView and scrollView are found and cast in one step, with no listener.
        target.headView = Utils.findRequiredViewAsType(source, R.id.release_house_head_view, "field 'headView'", BaseHeadView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.release_scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The description names both the field and the method, so a failed lookup's message says
        // what needed the view.
        view = Utils.findRequiredView(source, R.id.rent_text, "field 'rentText' and method 'onMultiClick'");
        // castView throws if the found view is not a TextView.
        target.rentText = Utils.castView(view, R.id.rent_text, "field 'rentText'", TextView.class);
        view7f0907d1 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, then
        // forwards the clicked view to onMultiClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sell_text, "field 'sellText' and method 'onMultiClick'");
        target.sellText = Utils.castView(view, R.id.sell_text, "field 'sellText'", TextView.class);
        view7f090837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // Both recyclers are stored only; findRequiredViewAsType finds and casts in one step.
        target.houseMsgRecycler = Utils.findRequiredViewAsType(source, R.id.house_msg_recycler, "field 'houseMsgRecycler'", RecyclerView.class);
        target.otherMsgRecycler = Utils.findRequiredViewAsType(source, R.id.other_msg_recycler, "field 'otherMsgRecycler'", RecyclerView.class);
        // publish is typed as Button, while the other four stored clickable views are TextViews.
        view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publish' and method 'onMultiClick'");
        target.publish = Utils.castView(view, R.id.publish_btn, "field 'publish'", Button.class);
        view7f09061e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // titleEdt, contentEdt, lenthText and phoneEdt are stored without listeners.
        target.titleEdt = Utils.findRequiredViewAsType(source, R.id.release_house_title_edt, "field 'titleEdt'", EditText.class);
        target.contentEdt = Utils.findRequiredViewAsType(source, R.id.release_house_content_edt, "field 'contentEdt'", EditText.class);
        target.lenthText = Utils.findRequiredViewAsType(source, R.id.release_content_font_count_text, "field 'lenthText'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phoneEdt'", EditText.class);
        // The text_country_number view is both stored as phoneCode and wired to onMultiClick.
        view = Utils.findRequiredView(source, R.id.text_country_number, "field 'phoneCode' and method 'onMultiClick'");
        target.phoneCode = Utils.castView(view, R.id.text_country_number, "field 'phoneCode'", TextView.class);
        view7f0908ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
        // The login_code_text view is likewise both stored as codeText and clickable.
        view = Utils.findRequiredView(source, R.id.login_code_text, "field 'codeText' and method 'onMultiClick'");
        target.codeText = Utils.castView(view, R.id.login_code_text, "field 'codeText'", TextView.class);
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
        // The containers and icons from here to tv_msg are stored only, with no listeners.
        target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", RelativeLayout.class);
        target.promptLayout = Utils.findRequiredViewAsType(source, R.id.prompt_layout, "field 'promptLayout'", RelativeLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
        target.houseInfoLayout = Utils.findRequiredViewAsType(source, R.id.house_info_layout, "field 'houseInfoLayout'", LinearLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
        target.houseImgImg = Utils.findRequiredViewAsType(source, R.id.house_img_img, "field 'houseImgImg'", ImageView.class);
        target.msgImg = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msgImg'", ImageView.class);
        target.houseInfoImg = Utils.findRequiredViewAsType(source, R.id.house_info_img, "field 'houseInfoImg'", ImageView.class);
        target.otherMsgImg = Utils.findRequiredViewAsType(source, R.id.other_msg_img, "field 'otherMsgImg'", ImageView.class);
        target.contactImg = Utils.findRequiredViewAsType(source, R.id.contact_img, "field 'contactImg'", ImageView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.lin_dialog = Utils.findRequiredViewAsType(source, R.id.lin_dialog, "field 'lin_dialog'", LinearLayout.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        // From here on each view only gets a click listener; no activity field is set, and the
        // view is kept in its view7f… field for unbind.
        view = Utils.findRequiredView(source, R.id.type_click_layout, "method 'onMultiClick'");
        view7f090b5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_click_layout, "method 'onMultiClick'");
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_msg_click_layout, "method 'onMultiClick'");
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_info_click_layout, "method 'onMultiClick'");
        view7f0902a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_click_layout, "method 'onMultiClick'");
        view7f0905cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_click_layout, "method 'onMultiClick'");
        view7f0905e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // tv_back and tv_detail follow the same pattern and reach the same onMultiClick as every
        // other clickable view.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onMultiClick'");
        view7f090a56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onMultiClick'");
        view7f090a89 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    /**
     * After this the activity's view fields are null, so code that touches them afterwards fails
     * with a NullPointerException.
     */
    @Override
    public void unbind() {
        NewReleaseHouseActivity target = this.target;
        // Reading and clearing target first makes any later call see null and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 29 fields set by the constructor, including the five that are also clickable.
        target.headView = null;
        target.scrollView = null;
        target.rentText = null;
        target.sellText = null;
        target.houseMsgRecycler = null;
        target.otherMsgRecycler = null;
        target.publish = null;
        target.titleEdt = null;
        target.contentEdt = null;
        target.lenthText = null;
        target.phoneEdt = null;
        target.phoneCode = null;
        target.codeLayout = null;
        target.codeText = null;
        target.codeEdt = null;
        target.recyclerLayout = null;
        target.promptLayout = null;
        target.typeLayout = null;
        target.houseInfoLayout = null;
        target.phoneLayout = null;
        target.typeImg = null;
        target.houseImgImg = null;
        target.msgImg = null;
        target.houseInfoImg = null;
        target.otherMsgImg = null;
        target.contactImg = null;
        target.layout_loading = null;
        target.lin_dialog = null;
        target.tv_msg = null;

        // Each listener holds the activity, so removing it drops that reference before the view
        // field is cleared; all 13 clickable views are handled, in the order they were wired.
        view7f0907d1.setOnClickListener(null);
        view7f0907d1 = null;
        view7f090837.setOnClickListener(null);
        view7f090837 = null;
        view7f09061e.setOnClickListener(null);
        view7f09061e = null;
        view7f0908ec.setOnClickListener(null);
        view7f0908ec = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f090b5c.setOnClickListener(null);
        view7f090b5c = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
        view7f0902a9.setOnClickListener(null);
        view7f0902a9 = null;
        view7f0905cb.setOnClickListener(null);
        view7f0905cb = null;
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
        view7f090a56.setOnClickListener(null);
        view7f090a56 = null;
        // tv_detail, the last view wired, is released last, after which no field of this binding
        // refers to the activity or its views.
        view7f090a89.setOnClickListener(null);
        view7f090a89 = null;
    }
}
