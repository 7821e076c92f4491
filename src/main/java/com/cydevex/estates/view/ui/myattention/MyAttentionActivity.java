/*
 * Hosts the followed-item lists as swipeable tabs, with a SmartTabLayout strip bound to a
 * ViewPager through a FragmentPagerItemAdapter. The stored site key decides the tab set: "znz"
 * gets five tabs titled from str_arr_collection, and any other key gets three. The "position"
 * intent extra picks the tab shown first, defaulting to 0.
 */
package com.cydevex.estates.view.ui.myattention;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyAttentionActivity extends BaseEventActivity {
    @BindView(R.id.attention_head_view)
    BaseHeadView attentionHeadView;
    @BindView(R.id.attention_table_layout)
    SmartTabLayout tableLayout;
    @BindView(R.id.attention_view_pager)
    ViewPager viewPager;
    @BindArray(R.array.str_arr_collection)
    String[] collectionStrs;
    private FragmentPagerItems pages;
    private FragmentPagerItemAdapter adapter;
    private int position = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initView() {
        attentionHeadView.setTitleText(R.string.myattention_title);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        pages = new FragmentPagerItems(this);
        // The two branches use different tab orders, so the same "position" value can open a
        // different list depending on the site key.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            pages.add(FragmentPagerItem.of(collectionStrs[0], AttentionHouseFragment.class));
            pages.add(FragmentPagerItem.of(collectionStrs[1], AttentionHouseFragment.class));//二手房
            pages.add(FragmentPagerItem.of(collectionStrs[2], AttentionDevlmpFragment.class));
            pages.add(FragmentPagerItem.of(collectionStrs[3], AttentionLandFragment.class));//地产
            pages.add(FragmentPagerItem.of(collectionStrs[4], AttentionAgentFragment.class));//经纪人
        } else {
            pages.add(FragmentPagerItem.of(getString(R.string.home_page_header_house_new2), AttentionDevlmpFragment.class));//新房 楼盘
            pages.add(FragmentPagerItem.of(getString(R.string.home_page_header_house_buy2), AttentionHouseFragment.class));//二手房
            // The third tab reuses the first collection title with AttentionHouseFragment.
            pages.add(FragmentPagerItem.of(collectionStrs[0], AttentionHouseFragment.class));
        }

        // A limit of 6 is above the largest tab count of 5, so every tab fragment stays alive once
        // created and keeps its list while swiping.
        viewPager.setOffscreenPageLimit(6);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // Set after the pager's adapter, because the tab strip builds its tabs from that adapter's
        // titles.
        tableLayout.setViewPager(viewPager);
        // Applied last, once the adapter and tab strip are attached, so the strip also shows the
        // starting tab.
        viewPager.setCurrentItem(position);
    }

    @Override
    @OnClick({})
    protected void onMultiClick(View view) {
    }
}
