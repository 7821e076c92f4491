/*
 * Shows a list of strings as tappable rows, with a check image on at most one row. The selected
 * index and the tagClear flag are shared by every bind: setSelectionPosition marks one row and
 * turns clearing off, and clearSelected hides every mark; both rebind the whole list. A tap does
 * not change the selection itself. It only reports the row's text and position to the registered
 * listener, which can then call setSelectionPosition.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

import java.util.List;

public class RoomSelectAdapter extends RecyclerView.Adapter<RoomSelectAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<String> datas;
    /**
     * Index of the marked row. It starts at 0, so the first row shows the check until told
     * otherwise.
     */
    private int selected = 0;
    private OnItemClickListener listener;
    /**
     * When true, every check image is hidden whatever selected holds.
     */
    private boolean tagClear = false;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RoomSelectAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setSelectionPosition(int selected) {
        this.selected = selected;
        // Resetting tagClear here means choosing a row always undoes an earlier
        // clearSelected(true).
        this.tagClear = false;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    public void clearSelected(boolean tagClear) {
        this.tagClear = tagClear;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relayout;
        TextView textView;
        ImageView imageView; // 是否选中

        public ViewHolder(View view) {
            super(view);
            relayout = (RelativeLayout) view.findViewById(R.id.layout_housetype_view);
            textView = (TextView) view.findViewById(R.id.text_housetype_value);
            imageView = (ImageView) view.findViewById(R.id.img_select_show);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_text_and_img, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(datas.get(position));
        // Every branch sets visibility explicitly, because recycled holders keep the state of the
        // row they showed before.
        if (!tagClear) {
            if (position == selected) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.mipmap.img_choose);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String str, int position);
    }
}
