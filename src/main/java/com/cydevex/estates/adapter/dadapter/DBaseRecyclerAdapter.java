/*
 * Generic base adapter that inflates one item layout for every row, wires click and long-click
 * handling, and hands each item to the subclass's convert method. It keeps a single selected
 * index, -1 for none, and shows that row disabled. insert, delete and initData adjust the index so
 * it keeps pointing at the same entry or is cleared. The four-argument constructor can also track
 * scrolling: its listener is registered only while the adapter is attached to a RecyclerView, and
 * each stop rebinds every row. Click handlers look up the row's position at tap time through the
 * attached RecyclerView, so they do nothing before attachment.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.util.dutils.OnMultiClickListener;

import java.util.List;

public abstract class DBaseRecyclerAdapter<T> extends RecyclerView.Adapter<DBaseRecyclerHolder> {
    /**
     * Held by reference, so addData, initData, insert and delete all modify the list the caller
     * passed in.
     */
    private List<T> list;
    private LayoutInflater inflater;
    private int itemLayoutId;
    private Context context;
    private OnClickListener<T> onClickListener;
    private OnItemLongClickListener longClickListener;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * True while the attached RecyclerView is dragging or settling, and passed to convert on every
     * bind.
     */
    private boolean isScrolling;
    private int selectPosition = -1;//点击view

    public DBaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId) {
        this.context = context;
        this.list = data;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public DBaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId, boolean isScroll) {
        this.context = context;
        this.list = data;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
        if (isScroll) {
            //记录滚动状态，停止滚动时刷新；在绑定到RecyclerView时注册
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any state other than idle counts as scrolling. On reaching idle, every row
                    // is rebound with isScrolling false.
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                    if (!isScrolling) {
                        notifyDataSetChanged();
                    }
                }
            };
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // Cleared so that click handlers do nothing after detachment.
        this.recyclerView = null;
    }

    public void addData(List<T> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void initData(List<T> datas) {
        // If datas is this adapter's own list, clear empties it before addAll, leaving no items.
        list.clear();
        list.addAll(datas);
        selectPosition = -1;
        notifyDataSetChanged();
    }

    public void insert(T data, int position) {
        list.add(position, data);
        // Example: with entry 3 selected, inserting at 2 or 3 moves the selection to 4, while
        // inserting at 5 leaves it at 3.
        if (selectPosition != -1 && position <= selectPosition) {
            selectPosition++;
        }
        notifyItemInserted(position);
    }

    public List<T> getDatas() {
        return list;
    }

    public void delete(int position) {
        list.remove(position);
        // Example: with entry 3 selected, deleting 1 moves the selection to 2, deleting 3 clears
        // it to -1, and deleting 5 leaves it at 3.
        if (position < selectPosition) {
            selectPosition--;
        } else if (position == selectPosition) {
            selectPosition = -1;
        }
        notifyItemRemoved(position);
    }

    @Override
    public DBaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        DBaseRecyclerHolder viewHolder = DBaseRecyclerHolder.getRecyclerHolder(context, itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DBaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickListener == null || v == null || recyclerView == null) return;
                // The position is looked up at tap time so it stays correct after inserts or
                // deletes that did not rebind this row. NO_POSITION means the row is being removed
                // or laid out.
                int position = recyclerView.getChildAdapterPosition(v);
                if (position == RecyclerView.NO_POSITION) return;
                onClickListener.onItemClick(recyclerView, v, list.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null || v == null || recyclerView == null) return false;
                int position = recyclerView.getChildAdapterPosition(v);
                longClickListener.onItemLongClick(recyclerView, v, position);
                // The long tap is always consumed, whatever the listener returns.
                return true;
            }
        });
        convert(holder, list.get(position), position, isScrolling);
        // Both branches run because holders are recycled. The disabled selected row no longer
        // responds to taps.
        if (selectPosition == position) {
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public abstract void convert(DBaseRecyclerHolder holder, T t, int position, boolean isScrolling);

    public void setOnClickListener(OnClickListener<T> listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener<T> {
        void onItemClick(RecyclerView parent, View view, T data, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public void setSelectPosition(int position) {
        // Refreshes only when the index actually changes, and accepts any value, including -1 to
        // clear.
        if (selectPosition != position) {
            this.selectPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

}
