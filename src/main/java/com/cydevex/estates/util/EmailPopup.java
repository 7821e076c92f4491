package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.adapter.dadapter.EmailAdapter;

import java.util.List;

/**
 * Drop-down under an email box that lists completed addresses (the typed name with the common
 * mail domains); picking one hands it to the callback and closes the list.
 */
public class EmailPopup extends PopupWindow {

    public EmailPopup(Context context, List<String> emails, final EmailAdapter.SortCallBack callBack) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setBackgroundColor(Color.WHITE);
        EmailAdapter adapter = new EmailAdapter(context, emails, 0);
        adapter.setSortCallBack((itemView, position, selected) -> {
            callBack.onItemClick(itemView, position, selected);
            dismiss();
        });
        recycler.setAdapter(adapter);
        setContentView(recycler);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
