/*
 * Shows a centred five-star rating dialog that cannot be dismissed by touching outside it. Tapping
 * a star lights it and every star before it, then after 20 ms records the time in
 * PreferenceManager, opens WebViewActivity with the chosen score and cancels the dialog. The
 * "next" text just cancels. The cancel listener counts a dismissal and stores the time and a show
 * flag, but only when neither a star tap nor cancelDialog() caused the cancel. The two boolean
 * fields carry that distinction and are never cleared.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ScoreDialog {

    private Dialog dialog;

    /**
     * Set just before a star tap cancels the dialog, so the cancel listener skips the dismissal
     * bookkeeping.
     */
    private boolean tagStarClick;

    /**
     * Set by cancelDialog() so a cancel made from code is not counted as the user dismissing the
     * dialog.
     */
    private boolean activeCancel;

    /**
     * The context must be an Activity, because parameter() casts it to read the display size.
     */
    public ScoreDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_score, null);
        initDialog(context, view);
        TextView nextText = view.findViewById(R.id.score_next_text);
        RecyclerView recycler = view.findViewById(R.id.score_recycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        // One entry per star: 0 draws a grey star and 1 a lit one; the five entries match the five
        // grid columns.
        List<Integer> datas = new ArrayList<>();
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);
        datas.add(0);

        DBaseRecyclerAdapter<Integer> adapter = new DBaseRecyclerAdapter<Integer>(context, datas, R.layout.item_score_star) {
            @Override
            public void convert(DBaseRecyclerHolder holder, Integer bean, int position, boolean isScrolling) {
                if (bean == 0) {
                    holder.setImageResource(R.id.item_score_star_img, R.mipmap.icon_score_gray_star);
                } else {
                    holder.setImageResource(R.id.item_score_star_img, R.mipmap.icon_score_star);
                }
            }
        };
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<Integer>() {
            @Override
            public void onItemClick(RecyclerView mRecyclerView, View itemView, Integer bean, int position) {
                // Fills every star up to and including the tapped one; tapping the third (position
                // 2) gives [1, 1, 1, 0, 0] and sends a score of 3.
                for (int i = 0; i < datas.size(); i++) {
                    if (i <= position) {
                        datas.set(i, 1);
                    } else {
                        datas.set(i, 0);
                    }
                }
                adapter.notifyDataSetChanged();
                // The Handler is bound to the looper of the clicking thread, so the runnable runs
                // on that thread 20 ms after the list refresh is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceManager.getInstance().setScoreTime(System.currentTimeMillis());
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("type", "APP评分");
                        intent.putExtra("intent score", position + 1);
                        context.startActivity(intent);
                        // Must be set before cancel(), because cancel() invokes the listener
                        // synchronously and that listener reads this flag.
                        tagStarClick = true;
                        dialog.cancel();
                    }
                }, 20);
            }
        });
        recycler.setAdapter(adapter);

        nextText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!tagStarClick && !activeCancel) {
                    // A read-increment-write on the stored dismissal count.
                    PreferenceManager.getInstance().setScoreCount(PreferenceManager.getInstance().getScoreCount() + 1);
                    PreferenceManager.getInstance().setScoreTime(System.currentTimeMillis());
                    PreferenceManager.getInstance().setScoreShow(true);
                    LogUtil.i("score---cancelDialog----");
                }
            }
        });
    }

    /**
     * 初始化Dialog
     */
    private void initDialog(Context context, View view) {
        // Guarded so a second call cannot replace an existing dialog; window parameters are
        // applied before the content view is set.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AddDialog);
            parameter(context);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 设置属性
     */
    private void parameter(Context context) {
        Window window = dialog.getWindow();
        // Without a window none of the size or dim settings can be applied, and the dialog keeps
        // its style's layout.
        if (null == window)
            return;
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AddDialog);
        window.getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.7f; // 灰度深浅
        // The width is 80% of the screen width; for a 1080 px wide display that is 864 px.
        lp.width = (int) (mDisplayMetrics.widthPixels * 0.8); // 宽度
        window.setAttributes(lp);
    }

    public void show() {
        // Showing is skipped when the dialog is already visible, so repeated calls are harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Only takes effect while the dialog is showing; afterwards the flag stays true for
            // this instance.
            activeCancel = true;
            dialog.cancel();
        }
    }
}
