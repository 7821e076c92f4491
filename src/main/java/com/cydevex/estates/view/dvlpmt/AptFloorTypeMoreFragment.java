/*
 * Shows one house type per page in a swipeable pager, with a title giving the current page number
 * and the total. initView reads the type list, apartment data, start index and apartment id from
 * the arguments. It then creates one item fragment per type and opens the pager at the start
 * index. Swiping updates the title, and showing the fragment again after it was hidden re-reads
 * the start index and jumps to it. The back image asks the host ActivityDetailApt to hide this
 * fragment.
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
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.base.DBaseLayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓详情 - 户型
 */
public class AptFloorTypeMoreFragment extends DBaseLayFragment {

    private Context mContext;
    /**
     * Page fragments in the same order as childrenBeans, so a pager index is also a type index.
     */
    private List<AptHouseTypeItemFragment> list = new ArrayList<>();
    private AptInfoResponse.DataDTO dataDTO;
    private List<AptInfoResponse.DataDTO.HouseTypeDTO> childrenBeans;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Zero-based page index read from the arguments.
     */
    private int position;
    private int apt_id;

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_apt_floortype_more;
    }

    @Override
    protected void onFragmentVisibleChange(boolean bo) {

    }

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if(bundle != null){
            childrenBeans = (List<AptInfoResponse.DataDTO.HouseTypeDTO>)bundle.getSerializable("data");
            dataDTO = (AptInfoResponse.DataDTO)bundle.getSerializable("dvlddata");
            // Read under the key "positon" as written; Bundle.getInt returns 0 when the key is
            // missing, so the first page is the default.
            position = bundle.getInt("positon");
            apt_id = bundle.getInt("apt_id");
            String str_roomdetailtitle = getString(R.string.str_dvlpmt_roomdetailtitle);
            // The title shows a one-based page and the total, so index 2 of 5 types reads "(3/5)".
            tv_title.setText(str_roomdetailtitle+"("+(position+1)+"/"+childrenBeans.size()+")");
            // With no types, no pages or adapter are created.
            if(childrenBeans.size() > 0){
                for(AptInfoResponse.DataDTO.HouseTypeDTO houseTypeDTO: childrenBeans){
                    AptHouseTypeItemFragment dvPlmtRoomItemFragment = AptHouseTypeItemFragment.newInstance(apt_id,houseTypeDTO.getId(),houseTypeDTO,dataDTO);
                    list.add(dvPlmtRoomItemFragment);
                }
                // A limit equal to the type count keeps every page alive while swiping, so pages
                // aren't torn down and rebuilt.
                vp.setOffscreenPageLimit(childrenBeans.size());
                FragmentPagerAdapter myPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @Override
                    public Parcelable saveState() {
                        Bundle bundle = (Bundle) super.saveState();

                        return bundle;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // Returns the pre-built fragment, so the adapter never creates pages
                        // itself.
                        return list.get(position);
                    }
                };
                vp.setAdapter(myPagerAdapter);
                vp.setCurrentItem(position);
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        String str_roomdetailtitle = getString(R.string.str_dvlpmt_roomdetailtitle);
                        tv_title.setText(str_roomdetailtitle+"("+(position+1)+"/"+childrenBeans.size()+")");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                vp.setOffscreenPageLimit(childrenBeans.size());
            }
        }
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            ((ActivityDetailApt)getActivity()).hideFragment(AptFloorTypeMoreFragment.this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On each re-show, the index in the arguments is read again and the pager moves there;
        // this runs only after initView has loaded the list.
        if(!hidden){
            if(childrenBeans!= null){
                Bundle bundle = getArguments();
                if(bundle != null){
                    position = bundle.getInt("positon");
                    vp.setCurrentItem(position);
                }
            }

        }
    }

    /**
     * Writes nothing to outState and doesn't call the superclass method.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
