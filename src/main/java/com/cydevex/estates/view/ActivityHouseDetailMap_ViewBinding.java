/*
 * Binds the map view and the two location buttons of ActivityHouseDetailMap on top of the base
 * bindings, and clears them in unbind, which throws if it is called twice.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityHouseDetailMap_ViewBinding extends OtherBaseActivity_ViewBinding{
    private ActivityHouseDetailMap target;

    public ActivityHouseDetailMap_ViewBinding(ActivityHouseDetailMap target) {
        // Searches the window's decor view for the required views.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityHouseDetailMap_ViewBinding(ActivityHouseDetailMap target, View source) {
        super(target, source);

        this.target = target;

        target.mapview_housedetail_single = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail_single, "field 'mapview_housedetail_single'", MapView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.iv_location_back = Utils.findRequiredViewAsType(source, R.id.iv_location_back, "field 'iv_location_back'", ImageView.class);

    }

    @Override
    public void unbind() {
        ActivityHouseDetailMap target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;

        target.mapview_housedetail_single = null;
        target.iv_location = null;
        target.iv_location_back = null;

        super.unbind();
    }
}
