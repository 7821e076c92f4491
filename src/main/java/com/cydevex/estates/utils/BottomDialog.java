/*
 * Shows a bottom dialog listing phone numbers and reports the user's choice through a
 * CallPhoneBack. showAddDialog builds the list from the given beans and pins the dialog window to
 * the screen bottom at full width. It then shows the dialog and, after that, wires the cancel
 * listener, the item clicks and the cancel text. A tap on an item hands that bean's tel to
 * callBack and cancels the dialog. Because each close here goes through cancel(), each one ends in
 * cancle().
 */
package com.cydevex.estates.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChoosePhoneAdapter;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.response.AllPhoneTelBean;

import java.util.List;

/**
 *
 * 底部弹出框
 */

public class BottomDialog {

    /**
     * type picks what an item tap does. It must not be null, since a switch on a null String
     * throws NullPointerException. phoneBack is used by listeners after this method returns, so it
     * must stay usable while the dialog is open.
     */
    public static void showAddDialog(Context context, String type, List<AllPhoneTelBean> allPhoneTelBeans, CallPhoneBack phoneBack){
        Dialog dialog=new Dialog(context, R.style.AddDialog);
        // Inflating with a null root drops the layout root's own layout params, so the window
        // attributes set below decide the size.
        View view= LayoutInflater.from(context).inflate(R.layout.popup_phone_choose,null);
        TextView text_call_canecl=view.findViewById(R.id.text_call_canecl);
        RecyclerView recycler_order_choose = view.findViewById(R.id.recycler_order_choose);
        // A span count of 1 makes the grid a single-column list.
        recycler_order_choose.setLayoutManager(new GridLayoutManager(context, 1));
        recycler_order_choose.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = context.getResources().getDrawable(R.drawable.divider_line);
        dividerItemDecoration.setDrawable(drawable);
        // The adapter gets the same list the click handler indexes, so an item position maps
        // straight to allPhoneTelBeans.get(position).
        ChoosePhoneAdapter pageAdapter = new ChoosePhoneAdapter(context, allPhoneTelBeans);
        recycler_order_choose.setAdapter(pageAdapter);

        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        View decor = window.getDecorView();
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges instead
        // of keeping the theme's inset.
        decor.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes are applied before show(), so the first layout already uses full width
        // and content height.
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();


        // dialog.cancel() fires this listener, so cancle() also runs right after callBack on an
        // item tap.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                phoneBack.cancle();
            }
        });

        pageAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //在此处获取点击事件,进行相关的操作
                switch (type) {
                    // For example, type "2" and a tap on position 1 pass
                    // allPhoneTelBeans.get(1).getTel() to callBack, then cancel() leads to
                    // cancle().
                    case "0":
                        phoneBack.callBack(allPhoneTelBeans.get(position).getTel());
                        dialog.cancel();
                        break;
                    case "1":
                        phoneBack.callBack(allPhoneTelBeans.get(position).getTel());
                        dialog.cancel();
                        break;
                    case "2":
                        phoneBack.callBack(allPhoneTelBeans.get(position).getTel());
                        dialog.cancel();
                        break;
                    case "3":
                        phoneBack.callBack(allPhoneTelBeans.get(position).getTel());
                        dialog.cancel();
                        break;
                    case "4":
                        phoneBack.callBack(allPhoneTelBeans.get(position).getTel());
                        dialog.cancel();
                        break;
                    // Any other type closes the dialog without callBack, yet cancle() still runs
                    // through the cancel listener.
                    default:
                        dialog.cancel();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The cancel text uses cancel() rather than dismiss(), so the cancel listener and cancle()
        // fire.
        text_call_canecl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


    }


    /**
     * Callers get callBack with the chosen number, and cancle on every cancel, including after a
     * pick.
     */
    public interface CallPhoneBack{
        public abstract void callBack(String phone);

        public abstract void cancle();
    }
}
