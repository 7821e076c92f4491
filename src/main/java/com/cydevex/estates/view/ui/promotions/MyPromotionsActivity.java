/*
 * Shows a titled screen of three tabs, each holding its own MyPromotionsFragment. initData builds
 * the pages from the tab-label string array, hands them to a FragmentPagerItemAdapter on the
 * ViewPager, and links the SmartTabLayout to that pager. It then opens on the tab given by the
 * "type" extra, which defaults to the first tab.
 */
package com.cydevex.estates.view.ui.promotions;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyPromotionsActivity extends BaseEventActivity {

    @BindArray(R.array.str_arr_my_act)
    String[] actStrs;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    private FragmentPagerItems pages;
    private FragmentPagerItemAdapter adapter;
    @BindView(R.id.my_head_view)
    BaseHeadView headView;
    @BindView(R.id.my_release_table_layout)
    SmartTabLayout tableLayout;
    @BindView(R.id.my_release_view_pager)
    ViewPager viewPager;

    private int position;
    private Context mContext;

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void initView() {
        mContext = this;
        headView.setTitleText(R.string.string_promotions2);
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            // If extras exist but hold no "type" key, the value is 0. If there are no extras,
            // position keeps its default of 0.
            position = getIntent().getExtras().getInt("type", 0);
        }
        pages = new FragmentPagerItems(this);
        // Tab labels come from actStrs by index 0 to 2, so the array needs at least three entries
        // or this throws ArrayIndexOutOfBoundsException.
        pages.add(FragmentPagerItem.of(actStrs[0], MyPromotionsFragment.class));
        pages.add(FragmentPagerItem.of(actStrs[1], MyPromotionsFragment.class));
        pages.add(FragmentPagerItem.of(actStrs[2], MyPromotionsFragment.class));
        // A limit of 3 exceeds the two pages that are not shown, so all three fragments stay alive
        // and keep their loaded lists when tabs change.
        viewPager.setOffscreenPageLimit(3);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        tableLayout.setViewPager(viewPager);
        // This runs after the adapter and tab strip are attached so the strip follows the
        // selection. ViewPager clamps an out-of-range index, so a "type" of 5 opens the last tab.
        viewPager.setCurrentItem(position);
    }
}
