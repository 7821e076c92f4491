/*
 * Caches the inflated item_area_right row and its name TextView for CityLandmarkRightAdapter,
 * which reads only itemView and text_area_name from it.
 */
package com.cydevex.estates.adapter.configcity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.configcity.GetConfigCityLandmarkResponse;

class CityLandmarkRightAdapterViewHolder extends RecyclerView.ViewHolder {
    int position;
    /**
     * Has the same name as the ViewHolder superclass field. The constructor sets it to the view
     * already given to super, so both refer to one row.
     */
    View itemView;
    TextView text_area_name;

    public CityLandmarkRightAdapterViewHolder(Context mContext, View itemview) {
        super(itemview);
        this.itemView = itemview;
        text_area_name = (TextView) this.itemView.findViewById(R.id.text_area_name);
    }

    public void bind(int position, GetConfigCityLandmarkResponse.DataBean mDataBean) {
        this.position = position;
    }
}
