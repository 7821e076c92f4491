/*
 * Shows the house types passed in the arguments as swipeable detail pages, one
 * HouseTypeItemNewFragment per child bean, under a title of the form label(current/total).
 * initView reads the arguments, creates all pages before setting the adapter, opens the requested
 * page and updates the title on every page change. Showing the fragment again rereads the page
 * index from its arguments, and the back arrow asks the host ActivityDetailDvlpmtNew to hide it.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.base.DBaseLayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘户型更多房型
 */

public class FloorTypeMoreNewFragment extends DBaseLayFragment {
    /**
     * Children from the "data" argument in page order; its size is the page count and the title's
     * total.
     */
    private List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> childrenBeans;
    private DvlInfoBean dvlInfoBean;
    private int position;//当前页

    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<HouseTypeItemNewFragment> list = new ArrayList<>();
    /**
     * Read with getString, so the sender must put the id as a String; an int stored under this key
     * reads as null.
     */
    private String development_id;

    @Override
    @OnClick({R.id.iv_back,})
    public void onClick(View v) {
        switch (v.getId()) {
            // The host must be ActivityDetailDvlpmtNew, otherwise the cast below throws
            // ClassCastException.
            case R.id.iv_back:
                ((ActivityDetailDvlpmtNew) getActivity()).hideFragment(FloorTypeMoreNewFragment.this);
                break;
        }
    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_floortype_more;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A null childrenBeans means initView returned without arguments, so there is no page to
        // select.
        if (!hidden && childrenBeans != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Same "positon" key as initView; a missing key gives 0, the first page.
                position = bundle.getInt("positon");
                vp.setCurrentItem(position);
            }

        }
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        String title;
        if (bundle != null) {
            childrenBeans = (List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean>) bundle.getSerializable("data");
            dvlInfoBean = (DvlInfoBean) bundle.getSerializable("dvlddata");
            position = bundle.getInt("positon");
            development_id = bundle.getString("development_id");
            String devlroomdetailtitle = getString(R.string.str_dvlpmt_roomdetailtitle);
            // Example: position 0 with three children gives label(1/3).
            title = devlroomdetailtitle + "(" + (position + 1) + "/" + childrenBeans.size() + ")";
            tv_title.setText(title);
        } else {
            return;
        }


        // An empty list leaves the pager without an adapter, while the title already shows a total
        // of 0.
        if (childrenBeans.size() > 0) {

            for (DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean bean : childrenBeans) {
                // Pages are keyed by each child's uuid and share the development id and the whole
                // info bean.
                HouseTypeItemNewFragment fragment = HouseTypeItemNewFragment.newInstance(development_id, bean.getUuid(), dvlInfoBean);
                list.add(fragment);
            }

            // A limit equal to the page count keeps all page fragments alive while swiping.
            vp.setOffscreenPageLimit(childrenBeans.size());
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int index) {
                    return list.get(index);
                }


                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public Parcelable saveState() {
                    return (Bundle) super.saveState();
                }
            };
            vp.setAdapter(adapter);
            vp.setCurrentItem(position);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    String devlroomdetailtitle = getString(R.string.str_dvlpmt_roomdetailtitle);
                    String title = devlroomdetailtitle + "(" + (i + 1) + "/" + childrenBeans.size() + ")";
                    tv_title.setText(title);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            vp.setOffscreenPageLimit(childrenBeans.size());
        }

    }

    @Override
    protected void initData() {

    }
}
