/*
 * Holds the icon, caption and clickable container of one row from the item_home_one layout, for
 * HorizontalScrollItemAdapter. ButterKnife.bind fills the three annotated fields through
 * HorizontalItemHolder_ViewBinding.
 */
package com.cydevex.estates.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.R;

class HorizontalItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_home_one_img)
    ImageView verticalImgView;
    @BindView(R.id.item_home_one_text)
    TextView verticalText;
    @BindView(R.id.lin)
    LinearLayout lin;

    public HorizontalItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
