/*
 * Lists phone numbers, each showing its display text in color_default, and reports taps to an
 * OnItemClickLitener. The selected index is stored only for getSelection and does not change how
 * rows are drawn. Listeners are attached during binding, so setOnItemClickLitener must be called
 * before rows bind (or be followed by a notify) for taps to register.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.response.AllPhoneTelBean;

import java.util.List;

public class ChoosePhoneAdapter extends RecyclerView.Adapter {


    private List<AllPhoneTelBean> allPhoneTelBeans;
    private Context mContext;
    /**
     * Defaults to row 0 with no bounds check. getSelection throws on an empty list.
     */
    private int selected = 0;

    public ChoosePhoneAdapter(Context mContext, List<AllPhoneTelBean> allPhoneTelBeans) {
        this.mContext = mContext;
        this.allPhoneTelBeans = allPhoneTelBeans;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean at the stored index. setSelection changes that index, but every row looks
     * the same either way.
     */
    public AllPhoneTelBean getSelection() {
        return allPhoneTelBeans.get(selected);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_center, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            AllPhoneTelBean bean = allPhoneTelBeans.get(position);
            viewHolder.text_phone_number.setText(bean.getShowtel());
            // Every row gets the same color, whatever the selection.
            viewHolder.text_phone_number.setTextColor(mContext.getResources().getColor(R.color.color_default));

            // When no listener is set yet, rows bound now get no click handler. A recycled view
            // keeps whatever handler it had before.
            if (mOnItemClickLitener != null) {
                viewHolder.layout_item_phoneview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it reflects moves since
                        // binding. It can be NO_POSITION (-1) while the row is being removed.
                        mOnItemClickLitener.onItemClick(viewHolder.layout_item_phoneview, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    public List<AllPhoneTelBean> getPhones() {
        return allPhoneTelBeans;
    }

    @Override
    public int getItemCount() {
        return allPhoneTelBeans.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView text_phone_number;

        RelativeLayout layout_item_phoneview;

        public SingleViewHolder(View itemView) {
            super(itemView);
            layout_item_phoneview = (RelativeLayout) itemView.findViewById(R.id.layout_item_phoneview);
            text_phone_number = (TextView) itemView.findViewById(R.id.text_phone_number);
        }
    }
}
