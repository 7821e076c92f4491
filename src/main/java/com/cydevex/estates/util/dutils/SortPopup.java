/*
 * Shows sort options as a full-width, content-high popup holding a one-column grid with divider
 * lines. Tapping a row reports the tapped model, a key picked by the row's isB flag, its name, its
 * index and an icon, then closes the popup. Any close, by tap or from outside, then calls the
 * listener's dismiss. The two constructors build the same view and differ only in the starting
 * index passed to SortAdapter, which is 0 for the first.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.SortAdapter;
import com.cydevex.estates.model.SortModel;

import java.util.List;

public class SortPopup extends PopupWindow {

    /**
     * May be null; taps then only close the popup.
     */
    private SortPopupCallBack listener;

    public Context context = null;

    public void setOnClickListener(SortPopupCallBack listener) {
        this.listener = listener;
    }

    public interface SortPopupCallBack {
        void onItemClick(SortModel sortModel, String orderId, String orderName, int position, Drawable drawable);

        void dismiss();
    }

    public SortPopup(Context mContext, List<SortModel> models) {
        super(mContext);
        context = mContext;
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.pushPopupWindow);
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_order, null, false);
        RecyclerView recycler_order_choose = conentView.findViewById(R.id.recycler_order_choose);
        recycler_order_choose.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_order_choose.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_line));
        recycler_order_choose.addItemDecoration(mDivider);
        // The adapter starts at index 0 here.
        SortAdapter adapter = new SortAdapter(mContext, models, 0);
        recycler_order_choose.setAdapter(adapter);
        adapter.setSortCallBack(new SortAdapter.SortCallBack() {
            @Override
            public void onItemClick(View view, int position, boolean isB) {
                if (listener != null) {
                    // isB chooses the B key, otherwise the T key of the tapped model.
                    String areaKey = isB ? models.get(position).getKeyB() : models.get(position).getKeyT();
                    // The first row always gets the default order icon, whichever side was tapped;
                    // other rows take the adapter's drawable for the opposite flag.
                    Drawable drawable = position == 0 ? mContext.getDrawable(isB ? R.mipmap.img_order_default : R.mipmap.img_order_default) : adapter.getDrawable(!isB);
                    listener.onItemClick(models.get(position), areaKey, models.get(position).getAreaName(), position, drawable);
                }
                // dismiss triggers the OnDismissListener, so listener.dismiss follows onItemClick.
                dismiss();
            }
        });
        setContentView(conentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
    }


    public SortPopup(Context mContext, List<SortModel> models, int position) {
        super(mContext);
        context = mContext;
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.pushPopupWindow);
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_order, null, false);
        RecyclerView recycler_order_choose = conentView.findViewById(R.id.recycler_order_choose);
        recycler_order_choose.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_order_choose.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_line));
        recycler_order_choose.addItemDecoration(mDivider);
        // The starting index comes from the caller here.
        SortAdapter adapter = new SortAdapter(mContext, models, position);
        recycler_order_choose.setAdapter(adapter);
        adapter.setSortCallBack(new SortAdapter.SortCallBack() {
            @Override
            public void onItemClick(View view, int position, boolean isB) {
                if (listener != null) {
                    String areaKey = isB ? models.get(position).getKeyB() : models.get(position).getKeyT();
                    Drawable drawable = position == 0 ? mContext.getDrawable(isB ? R.mipmap.img_order_default : R.mipmap.img_order_default) : adapter.getDrawable(!isB);
                    listener.onItemClick(models.get(position), areaKey, models.get(position).getAreaName(), position, drawable);
                }
                dismiss();
            }
        });
        setContentView(conentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
    }
}
