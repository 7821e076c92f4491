/*
 * ButterKnife binding for ActivityInsertDemand. The constructor finds each required view by id,
 * assigns it to the activity's field, and attaches click listeners that all forward to the
 * activity's single onClick. Every clickable view is also kept in its own private field so that
 * unbind can detach its listener. unbind nulls the activity's fields, removes the listeners and
 * finally lets the base binding release its own views; it may run only once.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.custom.NoScrollGridView;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityInsertDemand_ViewBinding extends OtherBaseActivity_ViewBinding
{
    /**
     * The bound activity; unbind nulls it to detect a second call.
     */
    private ActivityInsertDemand target;

    /**
     * Each of these fields holds one view that was given a click listener and is kept only so
     * unbind can remove it; there are eight, matching the eight listeners set in the constructor.
     */
    private View view7f0908ec;

    private View view7f0909b2;

    private View view7f09095d;

    private View view7f09095c;

    private View view7f09095b;

    private View view7f0908ed;

    private View view7f09047b;

    private View view7f0902ce;

    public ActivityInsertDemand_ViewBinding(ActivityInsertDemand target) {
        // Uses the activity's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public ActivityInsertDemand_ViewBinding(final ActivityInsertDemand target, View source) {
        super(target, source);

        this.target = target;

        target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
        target.recyclerview_demandtype = Utils.findRequiredViewAsType(source, R.id.recyclerview_demandtype, "field 'recyclerview_demandtype'", RecyclerView.class);
        // The description passed to findRequiredView names both the field and the method, so a
        // missing view reports which binding needed it; castView then checks the type.
        View view = Utils.findRequiredView(source, R.id.text_country_number, "field 'text_country_number' and method 'onClick'");
        target.text_country_number = Utils.castView(view, R.id.text_country_number, "field 'text_country_number'", TextView.class);
        view7f0908ec = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables on a later
        // main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the activity has
                // to tell the views apart, for example by id.
                target.onClick(p0);
            }
        });
        target.edit_release_insertdemand_phone = Utils.findRequiredViewAsType(source, R.id.edit_release_insertdemand_phone, "field 'edit_release_insertdemand_phone'", ClearEditText.class);
        target.layout_houserelease_country_phonenumber = Utils.findRequiredViewAsType(source, R.id.layout_houserelease_country_phonenumber, "field 'layout_houserelease_country_phonenumber'", RelativeLayout.class);
        target.edit_release_insertdemand_infos = Utils.findRequiredViewAsType(source, R.id.edit_release_insertdemand_infos, "field 'edit_release_insertdemand_infos'", ClearEditText.class);
        // The local view variable is reused for each clickable lookup, and its value is saved in a
        // dedicated field before the next reuse.
        view = Utils.findRequiredView(source, R.id.text_release_demand, "field 'text_release_demand' and method 'onClick'");
        target.text_release_demand = Utils.castView(view, R.id.text_release_demand, "field 'text_release_demand'", TextView.class);
        view7f0909b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_insertdemand_content = Utils.findRequiredViewAsType(source, R.id.layout_insertdemand_content, "field 'layout_insertdemand_content'", LinearLayout.class);
        target.gridview_insertdemand = Utils.findRequiredViewAsType(source, R.id.gridview_insertdemand, "field 'gridview_insertdemand'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.text_insertdemand_pic_now, "field 'text_insertdemand_pic_now' and method 'onClick'");
        target.text_insertdemand_pic_now = Utils.castView(view, R.id.text_insertdemand_pic_now, "field 'text_insertdemand_pic_now'", TextView.class);
        view7f09095d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_insertdemand_pic_back, "field 'text_insertdemand_pic_back' and method 'onClick'");
        target.text_insertdemand_pic_back = Utils.castView(view, R.id.text_insertdemand_pic_back, "field 'text_insertdemand_pic_back'", TextView.class);
        view7f09095c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_insertdemand_pic_bottom = Utils.findRequiredViewAsType(source, R.id.layout_insertdemand_pic_bottom, "field 'layout_insertdemand_pic_bottom'", LinearLayout.class);
        target.layout_release_insertdemand_pic = Utils.findRequiredViewAsType(source, R.id.layout_release_insertdemand_pic, "field 'layout_release_insertdemand_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_insertdemand_goon, "field 'text_insertdemand_goon' and method 'onClick'");
        target.text_insertdemand_goon = Utils.castView(view, R.id.text_insertdemand_goon, "field 'text_insertdemand_goon'", TextView.class);
        view7f09095b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_release_demand_success = Utils.findRequiredViewAsType(source, R.id.layout_release_demand_success, "field 'layout_release_demand_success'", LinearLayout.class);
        target.img_loading_middle = Utils.findRequiredViewAsType(source, R.id.img_loading_middle, "field 'img_loading_middle'", ImageView.class);
        target.img_loading_round = Utils.findRequiredViewAsType(source, R.id.img_loading_round, "field 'img_loading_round'", ImageView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.text_demandtype_nodata_reload, "field 'text_demandtype_nodata_reload' and method 'onClick'");
        target.text_demandtype_nodata_reload = Utils.castView(view, R.id.text_demandtype_nodata_reload, "field 'text_demandtype_nodata_reload'", TextView.class);
        view7f0908ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_release_nodata_demandtype = Utils.findRequiredViewAsType(source, R.id.layout_release_nodata_demandtype, "field 'layout_release_nodata_demandtype'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_release_area, "field 'layout_release_area' and method 'onClick'");
        target.layout_release_area = Utils.castView(view, R.id.layout_release_area, "field 'layout_release_area'", RelativeLayout.class);
        view7f09047b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_release_area_demand = Utils.findRequiredViewAsType(source, R.id.text_release_area_demand, "field 'text_release_area_demand'", TextView.class);
        // img_back_left is bound here only for its click; this binding assigns no field for it.
        view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are cleared.
        ActivityInsertDemand target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled first; the stored views below still hold listeners that capture target
        // until those listeners are detached.
        target.layout_title_all = null;
        target.recyclerview_demandtype = null;
        target.text_country_number = null;
        target.edit_release_insertdemand_phone = null;
        target.layout_houserelease_country_phonenumber = null;
        target.edit_release_insertdemand_infos = null;
        target.text_release_demand = null;
        target.layout_insertdemand_content = null;
        target.gridview_insertdemand = null;
        target.text_insertdemand_pic_now = null;
        target.text_insertdemand_pic_back = null;
        target.layout_insertdemand_pic_bottom = null;
        target.layout_release_insertdemand_pic = null;
        target.text_insertdemand_goon = null;
        target.layout_release_demand_success = null;
        target.img_loading_middle = null;
        target.img_loading_round = null;
        target.layout_loading = null;
        target.text_demandtype_nodata_reload = null;
        target.layout_release_nodata_demandtype = null;
        target.layout_release_area = null;
        target.text_release_area_demand = null;

        // Setting each listener to null breaks the reference from the view to the anonymous
        // listener, and through it to the activity.
        view7f0908ec.setOnClickListener(null);
        view7f0908ec = null;
        view7f0909b2.setOnClickListener(null);
        view7f0909b2 = null;
        view7f09095d.setOnClickListener(null);
        view7f09095d = null;
        view7f09095c.setOnClickListener(null);
        view7f09095c = null;
        view7f09095b.setOnClickListener(null);
        view7f09095b = null;
        view7f0908ed.setOnClickListener(null);
        view7f0908ed = null;
        view7f09047b.setOnClickListener(null);
        view7f09047b = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;

        // The base binding releases its views last.
        super.unbind();
    }
}
