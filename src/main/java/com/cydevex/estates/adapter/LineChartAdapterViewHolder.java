/*
 * Holds the title text and the LineChart found in list_item_linechart, and records the row
 * position and chart items that LineChartAdapter passes to bind. bind makes the whole row
 * clickable, but onClick has no body.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.LineChartItem;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

class LineChartAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mContext = null;
    View itemview;
    TextView text_chart_type_title;
    LineChart chart_item;
    int position;
    List<LineChartItem> listChart;

    public LineChartAdapterViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemview = itemView;
        this.mContext = context;
        text_chart_type_title = (TextView) itemView.findViewById(R.id.text_chart_type_title);
        chart_item = (LineChart) itemView.findViewById(R.id.chart_item);
    }

    public void bind(int position, List<LineChartItem> listChart) {
        //将创建的View注册点击事件
        this.position = position;
        this.listChart = listChart;
        // The same holder is set again on every bind, replacing the earlier registration. A tap on
        // the row does nothing, because onClick is empty.
        itemview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
