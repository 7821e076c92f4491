/*
 * Receives click and long-click events with the clicked view and its position.
 */
package com.cydevex.estates.listener;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
