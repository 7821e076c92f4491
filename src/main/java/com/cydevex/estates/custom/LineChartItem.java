/*
 * Chart list entry for line charts: keeps a city name, a type name, a list of price points and a
 * font loaded from the app's assets, and reports TYPE_LINECHART as its type. Its own mChartData
 * field, a list of LineData read and written through the accessor pair, hides the base class field
 * of the same name, so inside this class that name means the list and not the single ChartData
 * passed to super.
 */
package com.cydevex.estates.custom;

import android.content.Context;
import android.graphics.Typeface;

import com.cydevex.estates.response.home.GetPriceLineResponse;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChartItem extends ChartItem {

    private int position = 0;
    private Context mContext = null;
    private String cityName = "";
    private String typeName = "";
    private List<GetPriceLineResponse.DataBean.UsedBean> data_unit;
    // 存储所有pricelineData的list
    private List<LineData> mChartData;
    private List<GetPriceLineResponse.DataBean.UsedBean> unitData;
    private Typeface mTf;

    public LineChartItem(ChartData<?> cd, String typeName, String cityName, List<GetPriceLineResponse.DataBean.UsedBean> data, Context c) {
        super(cd);
        this.mContext = c;
        this.typeName = typeName;
        this.cityName = cityName;
        this.data_unit = data;
        // A new Typeface is loaded for each item; createFromAsset throws if the font file is not
        // in the app's assets.
        mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
    }


    public List<LineData> getmChartData() {
        return mChartData;
    }

    public void setmChartData(List<LineData> mChartData) {
        this.mChartData = mChartData;
    }

    @Override
    public int getItemType() {
        return TYPE_LINECHART;
    }
}
