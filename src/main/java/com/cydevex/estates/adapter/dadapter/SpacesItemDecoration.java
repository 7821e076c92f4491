/*
 * Gives every list item bottom spacing and, when isRight is set, right spacing except on the last
 * column of a grid with count columns.
 */
package com.cydevex.estates.adapter.dadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int count;
    private int row;
    private boolean isRight;

    public SpacesItemDecoration(int space, int count, boolean isRight) {
        this.space = space;
        this.count = count;
        this.isRight = isRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The row count is worked out once, as the ceiling of item count over count: 7 items in 3
        // columns give 2 full rows plus 1, so 3. It stays 0 while the list is empty, so it is
        // recomputed on later calls. count must not be 0.
        if (row == 0) {
            int con = parent.getAdapter().getItemCount() % count;
            int size = parent.getAdapter().getItemCount() / count;
            if (con != 0) {
                row = size + 1;
            } else {
                row = size;
            }
        }
        int n = position + 1;// 当前第n个，从1开始计
        int c = n % count;  //与列数求余
        int r = n / count;  //行数
        // 下、右间隔
        outRect.bottom = space;
        if (isRight) {
            // With count 3, positions 2 and 5 get 0 and the rest get space; with a single column
            // every item keeps its right space.
            outRect.right = (count > 1 && position % count == count - 1) ? 0 : space;
        }
    }
}
