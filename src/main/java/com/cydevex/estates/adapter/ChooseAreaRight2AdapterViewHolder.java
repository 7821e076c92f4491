/*
 * Caches a row's root view and its text_area_name TextView, looked up once by id when the holder
 * is built. Binding code can then update the text without searching the layout again. The passed
 * context is unused.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

class ChooseAreaRight2AdapterViewHolder extends RecyclerView.ViewHolder {
    View itemview;
    TextView text_area_name;

    public ChooseAreaRight2AdapterViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.itemview = itemView;
        text_area_name = (TextView) itemView.findViewById(R.id.text_area_name);
    }

}
