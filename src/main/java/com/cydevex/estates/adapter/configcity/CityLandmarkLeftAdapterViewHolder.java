/*
 * Holds an inflated item_area_left row and the two child views CityLandmarkLeftAdapter fills and
 * recolours. They are looked up once per holder, so binding needs no further view searches.
 */
package com.cydevex.estates.adapter.configcity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

class CityLandmarkLeftAdapterViewHolder extends RecyclerView.ViewHolder {
    View itemview;
    TextView text_area_name;
    LinearLayout layout_item_view;


    public CityLandmarkLeftAdapterViewHolder(Context mContext, View itemview) {
        super(itemview);
        this.itemview = itemview;
        layout_item_view = (LinearLayout) this.itemview.findViewById(R.id.layout_item_view);
        text_area_name = (TextView) this.itemview.findViewById(R.id.text_area_name);
    }
}
