/*
 * Wraps a full-screen Dialog that shows a three-column grid of menu entries built from Bean items.
 * The methods refill the shared datas list in place and then notify the adapter. The constructor,
 * setLess and show load the three top-level entries; showMoreDemand swaps in five demand entries
 * and shows the dialog. show goes back to the top-level entries whenever more than three are
 * loaded, so reopening always starts at the first level. The close image and the root layout both
 * cancel the dialog.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.util.dutils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义发布菜单 dialog
 */
public class ReleaseMenuDialog {

    private Context mContext;

    private Dialog                     dialog;
    private List<Bean>                 datas;
    private DBaseRecyclerAdapter<Bean> adapter;
    RecyclerView recycler;
    TextView     tv_title;

    /**
     * Reuses the dialog if one already exists and stretches its window to the full screen with no
     * decor padding. setContentView is called only when a window exists.
     */
    private void initDialog(Context context, View view) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ReleaseDialog);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ReleaseDialogAnimation);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dialog.setContentView(view);
        }
    }

    /**
     * The three entries added here are the same ones that setLess and show restore.
     */
    public ReleaseMenuDialog(Context context) {
        this.mContext = context;
        datas = new ArrayList<>();
        Bean bean = new Bean(context.getString(R.string.myrelease_demand), R.mipmap.icon_menu_release_demand);
        datas.add(bean);
        bean = new Bean(context.getString(R.string.myrelease_houseresource), R.mipmap.icon_menu_release_house);
        datas.add(bean);
        bean = new Bean(context.getString(R.string.mine_myattent_land), R.mipmap.icon_menu_release_land);
        datas.add(bean);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_menu_release, null);
        initDialog(context, view);

        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.release_menu_layout);
        ImageView imgClosed = (ImageView) view.findViewById(R.id.release_menu_closed_img);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        recycler = (RecyclerView) view.findViewById(R.id.release_menu_recycler);
        // Three columns fit the three top-level entries in one row; the five demand entries wrap
        // into rows of three and two.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Called only after recycler and tv_title are assigned, because it uses both.
        setMarginBottom(false);

        adapter = new DBaseRecyclerAdapter<Bean>(context, datas, R.layout.item_release_type) {
            @Override
            public void convert(DBaseRecyclerHolder holder, Bean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_menu_release_text, item.getText());
                holder.setImageResource(R.id.item_menu_release_img, item.getResourceId());
            }
        };
        recycler.setAdapter(adapter);

        imgClosed.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.cancel();
            }
        });

        // Tapping the root layout also cancels, like the close image above. Both go through
        // Dialog.cancel, so a listener passed to setOnCancelListener fires.
        layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Restores the three top-level entries without showing the dialog or changing the title and
     * bottom margin.
     */
    public void setLess() {
        datas.clear();
        Bean bean = new Bean(mContext.getString(R.string.myrelease_demand), R.mipmap.icon_menu_release_demand);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.myrelease_houseresource), R.mipmap.icon_menu_release_house);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.mine_myattent_land), R.mipmap.icon_menu_release_land);
        datas.add(bean);
        adapter.notifyDataSetChanged();
        recycler.setAdapter(adapter);

    }

    /**
     * Replaces the list with five demand entries and shows the dialog if it is hidden. It leaves
     * the title and margin alone; setMarginBottom(true) is a separate call.
     */
    public void showMoreDemand() {
        datas.clear();
        Bean bean = new Bean(mContext.getString(R.string.myrelease_rent_house), R.mipmap.icon_menu_rent_house);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.myrelease_buy_house), R.mipmap.icon_menu_buy_house);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.myrelease_find_new_property), R.mipmap.icon_menu_find_new_property);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.myrelease_rent_land), R.mipmap.icon_menu_rent_land);
        datas.add(bean);
        bean = new Bean(mContext.getString(R.string.myrelease_buy_land), R.mipmap.icon_menu_buy_land);
        datas.add(bean);
        adapter.notifyDataSetChanged();
        recycler.setAdapter(adapter);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * true gives a 50 px bottom margin and the demand title; false gives 200 px and the
     * release-type title. The values are raw pixels set on the recycler's RelativeLayout
     * parameters.
     */
    public void setMarginBottom(boolean flat) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
        if (flat) {
            layoutParams.bottomMargin = 50;
            tv_title.setText(mContext.getString(R.string.myrelease_demand));
        } else {
            layoutParams.bottomMargin = 200;
            tv_title.setText(mContext.getString(R.string.str_select_release_type));
        }
        recycler.setLayoutParams(layoutParams);
    }


    /**
     * 调用 dialog 的 show
     */
    public void show() {
        // Always returns to the first level: the margin and title are reset, and a list longer
        // than three (for example the five left by showMoreDemand) is refilled with the three
        // top-level entries before showing.
        if (dialog != null && !dialog.isShowing()) {
            setMarginBottom(false);
            if (datas.size() > 3) {
                datas.clear();
                Bean bean = new Bean(mContext.getString(R.string.myrelease_demand), R.mipmap.icon_menu_release_demand);
                datas.add(bean);
                bean = new Bean(mContext.getString(R.string.myrelease_houseresource), R.mipmap.icon_menu_release_house);
                datas.add(bean);
                bean = new Bean(mContext.getString(R.string.mine_myattent_land), R.mipmap.icon_menu_release_land);
                datas.add(bean);
                adapter.notifyDataSetChanged();
                recycler.setAdapter(adapter);
                dialog.show();
            } else {
                dialog.show();
            }
        }
    }

    /**
     * 关闭 dialog
     */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void setOnItemClickListener(DBaseRecyclerAdapter.OnClickListener<Bean> onClickListener) {
        if (adapter != null) {
            adapter.setOnClickListener(onClickListener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    /**
     * Reports how many entries are loaded, 3 at the top level or 5 after showMoreDemand, which
     * tells the two levels apart; returns 0 when no dialog exists.
     */
    public int getSize() {
        if (dialog != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * One menu entry: a display string and an image resource id for its icon.
     */
    public class Bean {
        String text;
        int resourceId;

        public Bean(String text, int resourceId) {
            this.text = text;
            this.resourceId = resourceId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }
    }
}
