/*
 * Caches a row's root view and its text_area_name TextView, found once at creation. The area
 * adapters can then set text and color on bind without repeated findViewById calls. The context
 * parameter is not kept.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

class ChooseAreaRightAdapterViewHolder extends RecyclerView.ViewHolder {
    View itemview;
    TextView text_area_name;

    public ChooseAreaRightAdapterViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.itemview = itemView;
        text_area_name = (TextView) itemView.findViewById(R.id.text_area_name);
    }

}
