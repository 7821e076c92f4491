/*
 * Binds the views of ActivityHouseDetailMap2 with ButterKnife. The constructor looks up each
 * required view by id in the source view and assigns it to the activity's field, and unbind clears
 * those fields again. It extends OtherBaseActivity_ViewBinding, so the base binding is made first
 * and the base unbind runs last. A binding can be unbound only once; a second call throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;

public class ActivityHouseDetailMap2_ViewBinding extends OtherBaseActivity_ViewBinding{
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ActivityHouseDetailMap2 target;

    public ActivityHouseDetailMap2_ViewBinding(ActivityHouseDetailMap2 target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityHouseDetailMap2_ViewBinding(ActivityHouseDetailMap2 target, View source) {
        // The base bindings are made first, and this constructor adds its own on top of them.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another type, so the layout must contain every one of these views.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
        target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
        target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
        target.rb_4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb_4'", RadioButton.class);
        target.rb_5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb_5'", RadioButton.class);
        target.rb_6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb_6'", RadioButton.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.iv_location_back = Utils.findRequiredViewAsType(source, R.id.iv_location_back, "field 'iv_location_back'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.mapview_housedetail_single = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail_single, "field 'mapview_housedetail_single'", MapView.class);

        // The title-bar views are assigned here as well, after the base constructor has run.
        target.text_title_left = Utils.findRequiredViewAsType(source, R.id.text_title_left, "field 'text_title_left'", TextView.class);
        target.img_back_left = Utils.findRequiredViewAsType(source, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
        target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
        target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
        target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);

    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's views can still be
        // released afterwards.
        ActivityHouseDetailMap2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so a later call fails the check above.
        this.target = null;

        target.rg = null;
        target.rb_1 = null;
        target.rb_2 = null;
        target.rb_3 = null;
        target.rb_4 = null;
        target.rb_5 = null;
        target.rb_6 = null;
        target.iv_location = null;
        target.iv_location_back = null;
        target.recyclerview = null;
        target.emptyLayout = null;
        target.layout_loading = null;
        target.mapview_housedetail_single = null;
        
        target.text_title_left = null;
        target.img_back_left = null;
        target.text_title_middle = null;
        target.img_title_right = null;
        target.text_title_right = null;

        // The base fields are released last, reversing the order used in the constructor.
        super.unbind();
    }
}
