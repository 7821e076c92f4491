/*
 * Declares a RecyclerView adapter for rent types whose item count is always zero, so it shows no
 * rows. Its holder extends the com.chad.library BaseViewHolder, and binding does nothing.
 */
package com.cydevex.estates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydevex.estates.R;

public class RentTyepAdapter extends RecyclerView.Adapter<RentTyepAdapter.RentHolder> {

    @Override
    public RentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_two_type,parent,false);


        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RentHolder holder, int position) {

    }

    public class RentHolder extends BaseViewHolder{

        protected RentHolder(View view) {
            super(view);
        }
    }
}
