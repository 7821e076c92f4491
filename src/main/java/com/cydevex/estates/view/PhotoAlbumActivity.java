/*
 * Shows a development's photo album as swipeable tabs, one tab per image category. initData reads
 * the category list, the starting tab and a type from the launching intent's extras. It builds one
 * PhotoAlbumChildenFragment page per category, with that category in the page's arguments, and
 * links the pager to the tab strip. The list and the type stay in fields so that
 * intentBigImagePager can open the full-screen viewer later, which only works after initData has
 * run with extras present.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.dvlpmt.PhotoAlbumChildenFragment;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

public class PhotoAlbumActivity extends BaseEventActivity {
    @BindView(R.id.my_release_head_view)
    BaseHeadView headView;
    @BindView(R.id.my_release_table_layout)
    SmartTabLayout tableLayout;
    @BindView(R.id.my_release_view_pager)
    ViewPager viewPager;
    private Context mContext;
    String[] releaseStrs;
    private FragmentPagerItems pages;
    private FragmentPagerItemAdapter adapter;
    /**
     * The category list from the "data" extra. It stays null when the intent has no extras, and it
     * is kept for intentBigImagePager.
     */
    private List<DevelopmentInfo2Response.DataBean.ImgDataBean> imgDataBeans;
    private int position;
    /**
     * Read with a default of 1 and only passed on to the big-image viewer.
     */
    private int type;


    @Override
    protected int setContentView() {
        return R.layout.activity_photo_album;
    }

    @Override
    protected void initView() {
        mContext=this;
        headView.setTitleText(R.string.str_property_album);
        headView.hideLine();
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            imgDataBeans = (List<DevelopmentInfo2Response.DataBean.ImgDataBean>) getIntent().getExtras().getSerializable("data");
            position = getIntent().getExtras().getInt("position",0);
            type = getIntent().getExtras().getInt("type", 1);
            pages = new FragmentPagerItems(this);
            // When extras exist, the "data" list must be present, because its size sets the tab
            // count.
            releaseStrs = new String[imgDataBeans.size()];
            for(int i=0;i<imgDataBeans.size();i++){
                // Each tab title is "typename(childCount)", so a category named Kitchen with 4
                // children gives "Kitchen(4)".
                releaseStrs[i]=imgDataBeans.get(i).getTypename()+"("+imgDataBeans.get(i).getChildren().size()+")";
                Bundle bundle = new Bundle();
                // Each page gets its own category under the same "data" key that the activity
                // received the whole list under.
                bundle.putSerializable("data", imgDataBeans.get(i));
                pages.add(FragmentPagerItem.of(releaseStrs[i], PhotoAlbumChildenFragment.class, bundle));
            }
            // With the offscreen limit set to the number of tabs, every category fragment stays
            // alive once created instead of being destroyed when swiped away.
            viewPager.setOffscreenPageLimit(releaseStrs.length);
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
            viewPager.setAdapter(adapter);
            tableLayout.setViewPager(viewPager);
            // Opens on the page index from the "position" extra, which defaults to 0.
            viewPager.setCurrentItem(position);

        }
    }


    @Override
    protected void onMultiClick(View v) {
    }

    public void intentBigImagePager(int position){
        // Passes the whole category list, not a single category, together with the caller's index
        // and the stored type.
        DvlBigImagePagerActivity.startImagePagerActivity(mContext, imgDataBeans, position,type);
    }

}
