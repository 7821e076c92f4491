/*
 * Hosts a Baidu map and a title bar for choosing a location. The layout id is handed to
 * BaseEventActivity; initView sets the title and the right-button text, and initData keeps the
 * map's BaiduMap in mBaiduMap. Clicks routed to onMultiClick are ignored.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class BaiduMapAreaSelectActivity extends BaseEventActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_baidu_map;
    }

    @Override
    protected void onMultiClick(View view) {

    }

    @BindView(R.id.baidu_map_view)
    MapView mapView;
    @BindView(R.id.baidu_title_head_view)
    BaseHeadView titleView;
    BaiduMap mBaiduMap;
    @Override
    protected void initView() {
        titleView.setTitleText(R.string.insert_houseresource_location);
        titleView.setRightBtnText(R.string.choosearea_finish);
    }

    @Override
    protected void initData() {
        // Needs mapView to be bound already, otherwise getMap is called on null.
        mBaiduMap = mapView.getMap();
    }

}
