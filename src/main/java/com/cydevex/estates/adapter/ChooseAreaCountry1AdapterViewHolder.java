/*
 * Holds the views of one item_text_only row for ChooseAreaCountryAdapter1. The child views are
 * found once here, so binding a recycled row needs no further tree searches.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

class ChooseAreaCountry1AdapterViewHolder extends RecyclerView.ViewHolder {

    LinearLayout layout;
    LinearLayout layout_right;

    TextView text_area_name;
    ImageView img_select_show;
    int position;
    View itemview;

    public ChooseAreaCountry1AdapterViewHolder(Context mContext, View itemview) {
        super(itemview);
        this.itemview = itemview;
        // Colors the whole row with the line color; the adapter then sets the inner layout's
        // background for each row.
        itemview.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));
        layout_right = (LinearLayout) itemview.findViewById(R.id.layout_right);
        text_area_name = (TextView) itemview.findViewById(R.id.text_area_name);
        img_select_show = (ImageView) itemview.findViewById(R.id.img_select_show);
        // The adapter turns this white for the selected row and transparent for the others.
        layout = (LinearLayout) itemview.findViewById(R.id.layout_item_view);
    }

}
