/*
 * Base RecyclerView holder that stores a Context in a protected field, so any subclass can reach
 * it.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

    protected Context context = null;

    public RecyclerItemViewHolder(Context context, View itemView){
        super(itemView);
        this.context = context;
    }

}
