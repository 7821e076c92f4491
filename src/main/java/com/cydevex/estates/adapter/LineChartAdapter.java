/*
 * Shows one price-history line chart per RecyclerView row, with one row for each entry in the map
 * given to the constructor. onBindViewHolder picks a series by row position (0 rent, 1 new, 2
 * used) and turns its price strings into chart entries through generateDataLine. It wraps them in
 * a LineChartItem, styles the row's LineChart and hands the chart the first LineData it built. The
 * fields listChart and xDatas are shared by all rows and rebuilt on each bind, so they describe
 * only the row bound last. A MyMarkerView placed by row position shows the month and price of a
 * tapped point.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ChartItem;
import com.cydevex.estates.custom.LineChartItem;
import com.cydevex.estates.response.home.GetPriceLineResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：折线图Adapter
 */
public class LineChartAdapter extends BaseRecyclerAdapter<ArrayList<ChartItem>, LineChartAdapterViewHolder> {
    public Context mContext = null;
    private String cityName = "";
    /**
     * Maps a series key to its monthly prices. Only the keys rent, new and used are drawn, but the
     * map's size sets both the row count and the marker's last-row test.
     */
    private Map<String, List<GetPriceLineResponse.DataBean.UsedBean>> dataMap;
    /**
     * Rebuilt on each bind for positions 0 to 2. It holds one LineChartItem when the row's key is
     * in the map and none otherwise.
     */
    private List<LineChartItem> listChart = null;
    private List<String> xDatas = null;
    private Typeface mTf;

    public LineChartAdapter(Context context, String cityName, Map<String, List<GetPriceLineResponse.DataBean.UsedBean>> dataMap) {
        super(context);
        this.mContext = context;
        this.cityName = cityName;
        this.dataMap = dataMap;
        // The font is read from the app assets once here and reused for the legend and both axes
        // on every bind.
        mTf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        // dataMap must not be null, since its size is read here and in getItemCount.
        LogUtil.i("曲线图长度=" + dataMap.size());
    }

    /**
     * 根据价格数据创建对应的折线数据对象LineData
     *
     * @return
     */
    private LineData generateDataLine(int cnt, List<GetPriceLineResponse.DataBean.UsedBean> listData) {
        // Each call builds the full series from listData: entry i gets x = i and y = the price
        // with "$" removed, so "$1200" becomes 1200f. Any other non-numeric text makes
        // Float.parseFloat throw NumberFormatException.
        ArrayList<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < listData.size(); i++) {
            Entry entry = new Entry(i, Float.parseFloat(listData.get(i).getPrice().replace("$", "")));
            // The month stored as the entry title is the text MyMarkerView shows above the price.
            entry.setTitle(listData.get(i).getMonth());
            values1.add(entry);
        }

        LineDataSet d1 = new LineDataSet(values1, "");
        d1.setColor(Color.parseColor("#FF9645"));
        d1.setCircleColor(Color.parseColor("#FF9645"));
        d1.setAxisDependency(YAxis.AxisDependency.LEFT);
        d1.setLineWidth(2.0f);
        d1.setCircleRadius(5.0f);
        d1.setHighlightLineWidth(1.0f);
        // A transparent highlight colour hides the highlight line on tap, while the marker view is
        // still drawn for the tapped point.
        d1.setHighLightColor(Color.TRANSPARENT);
        d1.setDrawValues(false); //是否显示具体价格
        d1.setDrawFilled(true);
        // Fill alpha is on a 0 to 255 scale, so 10 gives only a faint fill under the line.
        d1.setFillAlpha(10);
        d1.setFillColor(ColorTemplate.getHoloBlue());
        d1.setFormLineWidth(1.0f);
        d1.setFormSize(5.f);
        // These value-text settings show only if setDrawValues is switched on above.
        d1.setValueTextSize(14.f);
        d1.setValueTextColor(Color.parseColor("#FF9645"));
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);
        return new LineData(sets);
    }

    @Override
    public LineChartAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_linechart, parent, false);
        LineChartAdapterViewHolder holder = new LineChartAdapterViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LineChartAdapterViewHolder holder, final int position) {
        LogUtil.i("position===" + position);
        // Row positions map to fixed keys: 0 rent, 1 new, 2 used. Each branch builds its list the
        // same way and differs only in its title string and key.
        if (position == 0) {
            holder.text_chart_type_title.setText(cityName + mContext.getString(R.string.house_price_rent));

            listChart = new ArrayList<>();
            // xDatas is created again on each bind and holds the months of this row's series.
            xDatas = new ArrayList<>();
            // Scanning the key set with equals finds the single matching key if it is present.
            // When it is absent, listChart stays empty and the chart setup below is skipped.
            for (String key : dataMap.keySet()) {
                if (key.equals("rent")) {
                    List<GetPriceLineResponse.DataBean.UsedBean> listData = dataMap.get(key);
                    int dataLength = listData.size();
                    LineChartItem chartItem = new LineChartItem(null, key, cityName, listData, mContext);
                    List<LineData> listLineData = new ArrayList<>();
                    // One LineData is built per month, each holding the whole series but tagged
                    // with its own month via setxLableView. A 12-month series gives 12 LineData
                    // objects and 12 months in xDatas.
                    for (int a = 0; a < dataLength; a++) {
                        LineData lineData = generateDataLine(a, listData);
                        xDatas.add(listData.get(a).getMonth());
                        lineData.setxLableView(listData.get(a).getMonth());
                        listLineData.add(lineData);
                    }
                    chartItem.setmChartData(listLineData);
                    listChart.add(chartItem);
                }
            }

            holder.chart_item.setTouchEnabled(true);
            // The listener returns false, so the event is not consumed here and the chart's own
            // touch handling still runs. Only row 0 sets this listener.
            holder.chart_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } else if (position == 1) {
            holder.text_chart_type_title.setText(cityName + mContext.getString(R.string.house_price_new));

            listChart = new ArrayList<>();
            xDatas = new ArrayList<>();
            for (String key : dataMap.keySet()) {
                if (key.equals("new")) {
                    List<GetPriceLineResponse.DataBean.UsedBean> listData = dataMap.get(key);
                    int dataLength = listData.size();

                    LogUtil.i("key===" + key + ";dataLength===" + dataLength);

                    LineChartItem chartItem = new LineChartItem(null, key, cityName, listData, mContext);
                    List<LineData> listLineData = new ArrayList<>();

                    for (int a = 0; a < dataLength; a++) {
                        LineData lineData = generateDataLine(a, listData);
                        xDatas.add(listData.get(a).getMonth());
                        lineData.setxLableView(listData.get(a).getMonth());
                        listLineData.add(lineData);
                    }
                    chartItem.setmChartData(listLineData);
                    listChart.add(chartItem);
                }
            }
        } else if (position == 2) {
            holder.text_chart_type_title.setText(cityName + mContext.getString(R.string.house_price_buy));

            listChart = new ArrayList<>();
            xDatas = new ArrayList<>();
            for (String key : dataMap.keySet()) {
                if (key.equals("used")) {
                    List<GetPriceLineResponse.DataBean.UsedBean> listData = dataMap.get(key);
                    int dataLength = listData.size();

                    LogUtil.i("key===" + key + ";dataLength===" + dataLength);

                    LineChartItem chartItem = new LineChartItem(null, key, cityName, listData, mContext);
                    List<LineData> listLineData = new ArrayList<>();

                    for (int a = 0; a < dataLength; a++) {
                        LineData lineData = generateDataLine(a, listData);
                        xDatas.add(listData.get(a).getMonth());
                        lineData.setxLableView(listData.get(a).getMonth());
                        listLineData.add(lineData);
                    }
                    chartItem.setmChartData(listLineData);
                    listChart.add(chartItem);
                }
            }
        }
        // Runs only when a series was found and produced at least one point. A missing key or an
        // empty price list skips it, which leaves the chart unstyled and without data.
        if(listChart.size() > 0 && listChart.get(0).getmChartData() != null && listChart.get(0).getmChartData().size() > 0 ){
            //设置Y轴放大缩小是否可用
            holder.chart_item.setScaleYEnabled(true);
            // The description is filled in and then disabled a few lines below, so it is not
            // drawn.
            Description description = new Description();
            description.setText("图表描述");//设置图表描述信息
            description.setPosition(50,50);
            description.setTextColor(Color.parseColor("#FF9645"));
            description.setTextSize(15);
            holder.chart_item.setDescription(description);
            holder.chart_item.getDescription().setEnabled(false);

            //设置启用和禁用在转换中显示标记，下面的代码设置后，点击才显示问题提示
            holder.chart_item.setDrawMarkers(true);

            // The marker gets the row position and the row count rather than the point index. Its
            // alignment, animation and offset are therefore the same for every point in a row.
            holder.chart_item.setMarkerView(new MyMarkerView(mContext, position, dataMap.size()));

            // 表中的网格(图表中的正方形)
            holder.chart_item.setDrawGridBackground(true);
            // 设置是否绘制图表边框
            holder.chart_item.setDrawBorders(false);
            // 设置表格背景色
            holder.chart_item.setGridBackgroundColor(Color.TRANSPARENT);

            // 设置图表能否触摸
            holder.chart_item.setTouchEnabled(true);
            // 图表拖动
            holder.chart_item.setDragEnabled(false);
            // 图表区域是否可以进行缩放
            holder.chart_item.setScaleEnabled(false);

            // if disabled, scaling can be done on x- and y-axis separately
            holder.chart_item.setPinchZoom(false);

            // 禁用右侧Y轴
            holder.chart_item.getAxisRight().setEnabled(false);
            // 开启双指缩放
            holder.chart_item.setPinchZoom(true);

            // get the legend
            Legend l = holder.chart_item.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setFormSize(6f);
            l.setTextColor(Color.RED);
            l.setTypeface(mTf);
            // The legend is disabled after its styling, so the form, size, colour and font above
            // take effect only if it is enabled again.
            l.setEnabled(false);

            YAxis yAxisl = holder.chart_item.getAxisLeft();
            yAxisl.setTypeface(mTf);
            // Forcing exactly 6 labels spreads them evenly between the axis minimum and maximum
            // instead of choosing round steps.
            yAxisl.setLabelCount(6, true);
            //  设置是否绘制y轴轴线
            yAxisl.setDrawAxisLine(true);
            //  设置y轴刻度文字是否绘制
            yAxisl.setDrawLabels(true);
            //  设置y轴网格线是否绘制
            yAxisl.setDrawGridLines(true);
            // 轴线颜色--透明
            yAxisl.setAxisLineColor(Color.TRANSPARENT);
            // 网格线的宽度
            yAxisl.setGridLineWidth(1);
            // 设置y轴的线宽 (y轴厚度)
            yAxisl.setAxisLineWidth(1);
            // 网格线的颜色(默认灰色)
            yAxisl.setGridColor(Color.parseColor("#777777"));
            yAxisl.setTextColor(Color.parseColor("#777777"));
            yAxisl.setTextSize(14f);
            // Pins the axis minimum at 0, so prices are drawn against a zero baseline.
            yAxisl.setStartAtZero(true);

            XAxis xAxis = holder.chart_item.getXAxis();
            xAxis.setTypeface(mTf);
            // The count is the number of LineData built, which equals the number of months in the
            // series.
            xAxis.setLabelCount(listChart.get(0).getmChartData().size());
            //  设置是否绘制x轴轴线
            xAxis.setDrawAxisLine(true);
            //  设置x轴刻度文字是否绘制
            xAxis.setDrawLabels(false);
            //  设置x轴网格线是否绘制
            xAxis.setDrawGridLines(false);
            // 网格线的宽度
            xAxis.setGridLineWidth(1);
            // 设置x轴的线宽 (x轴厚度)
            xAxis.setAxisLineWidth(1);
            // 网格线的颜色(默认灰色)
            xAxis.setGridColor(Color.parseColor("#777777"));
            xAxis.setTextColor(Color.parseColor("#777777"));
            xAxis.setTextSize(14f);

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);//设置文字显示在内侧

            // xVals copies the months from xDatas. Here it is used only for the label count and
            // for logging.
            String[] xVals = new String[xDatas.size()];

            for(int a=0; a<xDatas.size(); a++){
                xVals[a] = xDatas.get(a);
                LogUtil.i("xValues[a]===" + xVals[a]);
            }

            // This replaces the count set above with the number of months in this row's series.
            // The x labels are not drawn, so this affects only the label spacing.
            xAxis.setLabelCount(xVals.length);

            // 禁用右侧Y轴
            YAxis yAxisr = holder.chart_item.getAxisRight();
            yAxisr.setTypeface(mTf);
            yAxisr.setEnabled(false);

            // programmatically add the line
            // 这里表示显示第一条线
            holder.chart_item.setData(listChart.get(0).getmChartData().get(0));
            // setData alone does not redraw the chart. invalidate requests a redraw, and animateX
            // then reveals the line from left to right over 1000 ms.
            holder.chart_item.invalidate();
            holder.chart_item.animateX(1000);
        }

        // bind runs for every position, even when listChart is empty.
        holder.bind(position, listChart);
    }

    @Override
    public int getItemCount() {
        // One row per map entry. The same size is passed to MyMarkerView so it can detect the last
        // row.
        return dataMap.size();
    }
}
