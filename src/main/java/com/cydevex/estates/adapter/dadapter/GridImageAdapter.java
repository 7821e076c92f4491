package com.cydevex.estates.adapter.dadapter;

import android.content.Context;

/**
 * The photo grid of the publishing and complaint forms: the same add/delete grid as
 * AddImageAdapter (add tile, cover label on the first photo, delete button, selectMax).
 */
public class GridImageAdapter extends AddImageAdapter {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
