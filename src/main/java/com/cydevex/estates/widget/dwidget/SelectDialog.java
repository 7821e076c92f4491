/*
 * Shows a full-width list dialog anchored to the bottom of the screen for any item type. The
 * adapter chooses each row's background by position, then hands the row's TextView to the caller's
 * SelectCallBack.convert to fill in. A row tap reports the item and position through onItemClick,
 * then cancels the dialog, which also fires any listener set with setOnCancelListener.
 * SelectItemDecoration adds a 1 px gap above each row and a larger gap above the last one. The two
 * constructors differ only in how lists of two or fewer items are styled.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.util.DisplayUtil;

import java.util.List;

/**
 * Nothing is shown until show() is called on the constructed instance.
 */
public class SelectDialog<T> {

    private Dialog dialog;

    public SelectDialog(Context context, final List<T> datas, final SelectCallBack<T> callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        initDialog(context, view);
        RecyclerView recycler = view.findViewById(R.id.select_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DBaseRecyclerAdapter<T> adapter = new DBaseRecyclerAdapter<T>(context, datas, R.layout.item_text) {
            @Override
            public void convert(DBaseRecyclerHolder holder, T bean, int position, boolean isScrolling) {
                // With three or more items the rows form a rounded group of top, middle and bottom
                // rows followed by a separate last row; with four items positions 0, 1, 2 and 3
                // get top, middle, bottom and pressed_gray. Shorter lists use pressed_gray for
                // every row.
                if (datas.size() > 2) {
                    if (position == 0) {
                        holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_top_style));
                    } else if (position == datas.size() - 2) {
                        holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_bottom_style));
                    } else if (position == datas.size() - 1) {
                        holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.pressed_gray));
                    } else {
                        holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_middle_style));
                    }
                } else {
                    holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.pressed_gray));
                }
                // Called after the background is set, so the callback can override it for a row.
                callBack.convert((TextView) holder.getView(R.id.item_text), bean, position);
            }
        };
        recycler.addItemDecoration(new SelectItemDecoration(DisplayUtil.dip2px(10.0f)));
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<T>() {
            @Override
            public void onItemClick(RecyclerView mRecyclerView, View itemView, T bean, int position) {
                callBack.onItemClick(bean, position);
                // Cancelling rather than dismissing fires the cancel listener even after a
                // successful choice.
                dialog.cancel();
            }
        });
    }

    public SelectDialog(Context context, final List<T> datas, final SelectCallBack<T> callBack, boolean show) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        initDialog(context, view);
        RecyclerView recycler = view.findViewById(R.id.select_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DBaseRecyclerAdapter<T> adapter = new DBaseRecyclerAdapter<T>(context, datas, R.layout.item_text) {
            @Override
            public void convert(DBaseRecyclerHolder holder, T bean, int position, boolean isScrolling) {
                // Applies the position rules to every list size; with two items position 0 matches
                // the first branch before the size-2 check and gets the top style, and position 1
                // gets pressed_gray; a single item gets only the top style.
                if (position == 0) {
                    holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_top_style));
                } else if (position == datas.size() - 2) {
                    holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_bottom_style));
                } else if (position == datas.size() - 1) {
                    holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.pressed_gray));
                } else {
                    holder.getView(R.id.item_text).setBackground(context.getResources().getDrawable(R.drawable.btn_middle_style));
                }
                callBack.convert((TextView) holder.getView(R.id.item_text), bean, position);
            }
        };
        recycler.addItemDecoration(new SelectItemDecoration(DisplayUtil.dip2px(10.0f)));
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<T>() {
            @Override
            public void onItemClick(RecyclerView mRecyclerView, View itemView, T bean, int position) {
                callBack.onItemClick(bean, position);
                dialog.cancel();
            }
        });
    }

    /**
     * 初始化Dialog
     */
    private void initDialog(Context context, View view) {
        // The dialog is created at most once per instance.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AddDialog);
        }
        Window window = dialog.getWindow();
        // The content view is set only inside this branch, so a dialog without a window would show
        // no list.
        if (window != null) {
            // 设置Dialog位置
            window.setGravity(Gravity.BOTTOM);
            // 设置动画
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // 去掉默认padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置大小
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with content-based height, so the sheet spans the screen and grows with
            // the item count.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.setContentView(view);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Replaces any earlier cancel listener; it fires on back, on cancel() and after each item tap.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * convert styles a row's text for an item, and onItemClick receives the tapped item and its
     * adapter position.
     */
    public interface SelectCallBack<T> {

        void convert(TextView itemText, T bean, int position);

        void onItemClick(T bean, int position);
    }

    /**
     * Gives every row a 1 px top offset as a divider, and a larger top offset, space, to the last
     * row to separate it from the group above.
     */
    private class SelectItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        /**
         * Item count cached on first use; later changes to the list size are not picked up unless
         * the count was zero.
         */
        private int total;

        SelectItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // A zero count means either not yet read or an empty adapter, so it is re-read until a
            // non-zero value appears.
            if (total == 0) {
                total = parent.getAdapter().getItemCount();
            }
            // 最后一项与上方留出较大间距
            if (position == total - 1) {
                // With space from dip2px(10.0f), only the final row is pushed further down.
                outRect.top = space;
            } else {
                outRect.top = 1;
            }

        }
    }
}
