/*
 * Shows an apartment's house types as tabs grouped by bedroom count, with a list of the types
 * under the selected tab. initView reads the serialized apartment response from the "data"
 * argument and builds a first "all" group holding every type. It then splits the types into runs
 * of equal bedroom count, one group per run. It adds one custom tab per group, labelled with the
 * group's name and count, and fills the RecyclerView from group 0; each tab selection swaps in a
 * new adapter for that group. Item clicks and the back button are passed to the host, which must
 * be ActivityDetailApt.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.gson.ApFloorTypeGson;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓详情 - 户型
 */
public class AptFloorTypeFragment extends DBaseLayFragment {

    private Context mContext;
    @BindView(R.id.home_two_table)
    TabLayout home_two_table;
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerview_news;

    /**
     * Replaced with a new instance on every tab change; only the most recent one is attached to
     * the list.
     */
    private DBaseRecyclerAdapter<AptInfoResponse.DataDTO.HouseTypeDTO> floorTypeAdapter;
    /**
     * Groups whose indices match tab positions; element 0 is the "all" group.
     */
    private List<ApFloorTypeGson> dataBeans;
    private AptInfoResponse aptInfoResponse;
    /**
     * Types of the group currently shown in the list.
     */
    private List<AptInfoResponse.DataDTO.HouseTypeDTO> childrenBeans;



    @Override
    protected void initData() {

    }

    @Override
    public void onMultiClick(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_floortype;
    }

    @Override
    protected void onFragmentVisibleChange(boolean bo) {

    }

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null){
            // Everything below needs the "data" argument; without a bundle the tabs and list stay
            // empty.
            aptInfoResponse = (AptInfoResponse) bundle.getSerializable("data");

            // 户型筛选
            dataBeans = new ArrayList<>();
            //标签页按卧室数分组, 相邻卧室数相同的户型归入同一组
            ApFloorTypeGson typeBean = new ApFloorTypeGson("all", getString(R.string.str_apt_allhouse), aptInfoResponse.getData().getHouseType().size(), aptInfoResponse.getData().getHouseType());
            // The "all" group carries the full house-type list and its size, and its type "all" is
            // compared against numeric bedroom strings, so the loop below opens a new group for
            // the first type.
            dataBeans.add(typeBean);

            for (int i = 0;i < aptInfoResponse.getData().getHouseType().size();i++){
                // Compares only with the last group, so runs merge but repeats don't: bedrooms 1,
                // 1, 2, 1 give tabs all(4), 1(2), 2(1), 1(1).
                if (!String.valueOf(aptInfoResponse.getData().getHouseType().get(i).getBedroom()).equals(dataBeans.get(dataBeans.size()-1).getType())){
                    typeBean = new ApFloorTypeGson();
                    typeBean.setType(String.valueOf(aptInfoResponse.getData().getHouseType().get(i).getBedroom()));
                    String namestr = aptInfoResponse.getData().getHouseType().get(i).getBedroom()+getString(R.string.releasedemand_str_bedroom);
                    typeBean.setTypename(namestr);
                    List<AptInfoResponse.DataDTO.HouseTypeDTO> dataDTOList = new ArrayList<>();
                    dataDTOList.add(aptInfoResponse.getData().getHouseType().get(i));
                    typeBean.setChildren(dataDTOList);
                    // A new group starts with one type, so its count is 1.
                    typeBean.setCount(typeBean.getChildren().size());
                    dataBeans.add(typeBean);
                }else {
                    // Same bedroom count as the previous type: append to that group and refresh
                    // its count from the list size.
                    dataBeans.get(dataBeans.size()-1).getChildren().add(aptInfoResponse.getData().getHouseType().get(i));
                    dataBeans.get(dataBeans.size()-1).setCount(dataBeans.get(dataBeans.size()-1).getChildren().size());
                }
            }
            // 添加tab
            for (int i = 0;i < dataBeans.size(); i++) {
                // 先添加空, 用于占位用.
                home_two_table.addTab(home_two_table.newTab().setText(""));

                ApFloorTypeGson typeItemBean = dataBeans.get(i);
                TabLayout.Tab tab = home_two_table.getTabAt(i);
                // Each tab uses the tab_item layout, and its tab_text label shows the group's name
                // and count.
                tab.setCustomView(R.layout.tab_item);
                if(i == 0){
                    // Only the first tab's label is marked selected, matching the list shown
                    // initially from group 0.
                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                }
                TextView mTab = tab.getCustomView().findViewById(R.id.tab_text);
                mTab.setText(typeItemBean.getTypename()+"("+typeItemBean.getCount()+")");
            }

            // The list starts on group 0, the "all" group.
            childrenBeans = dataBeans.get(0).getChildren();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
            recyclerview_news.setLayoutManager(layoutManager);

            floorTypeAdapter = getAptFloorTypeAdapter(childrenBeans);
            recyclerview_news.setAdapter(floorTypeAdapter);

            // Tapping a type asks the host activity to show it, passing the apartment id, the type
            // id and 0.
            floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AptInfoResponse.DataDTO.HouseTypeDTO>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, AptInfoResponse.DataDTO.HouseTypeDTO item, int position) {
                    ((ActivityDetailApt)getActivity()).showHouseType(aptInfoResponse.getData().getId(),item.getId(),0);
                }
            });

            // Selecting a tab rebuilds the adapter from that group's list and registers the same
            // click behaviour again, because the previous listener belonged to the replaced
            // adapter.
            home_two_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    childrenBeans = dataBeans.get(index).getChildren();

                    floorTypeAdapter = getAptFloorTypeAdapter(childrenBeans);
                    recyclerview_news.setAdapter(floorTypeAdapter);

                    floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AptInfoResponse.DataDTO.HouseTypeDTO>() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, AptInfoResponse.DataDTO.HouseTypeDTO item, int position) {
                            ((ActivityDetailApt)getActivity()).showHouseType(aptInfoResponse.getData().getId(),item.getId(),0);
                        }
                    });
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });
        }
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // The back image asks the host activity to hide this fragment.
        if(v.getId() == R.id.iv_back){
            ((ActivityDetailApt)getActivity()).hideFragment(AptFloorTypeFragment.this);
        }
    }
    /**
     * Builds a list adapter over the given types using the item_apt_floor row layout; returns null
     * for a null list.
     */
    protected DBaseRecyclerAdapter<AptInfoResponse.DataDTO.HouseTypeDTO> getAptFloorTypeAdapter(List<AptInfoResponse.DataDTO.HouseTypeDTO> houseTypeDTOList){
        if (houseTypeDTOList == null){
            return null;
        }
        return new DBaseRecyclerAdapter<AptInfoResponse.DataDTO.HouseTypeDTO>(mContext, houseTypeDTOList, R.layout.item_apt_floor) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AptInfoResponse.DataDTO.HouseTypeDTO dataDTO, int position, boolean isScrolling) {
                //户型图片
                ImageView mIm_title = holder.getView(R.id.img_house_type_image);
                // Loads only the first image URL, so each type needs at least one entry in
                // getImageSrc.
                GlideUtils.loadHttpImg(mContext, dataDTO.getImageSrc().get(0), mIm_title);
                //户型名称
                holder.setText(R.id.text_1, dataDTO.getHouseName());
                holder.setText(R.id.text_2, getString(R.string.str_dvlpmt_otherinfo5)+" "+dataDTO.getArea());
                holder.setText(R.id.text_3,dataDTO.getCheckInTimeStr());
                // An empty middle price part shows the negotiable text; otherwise the row shows
                // start, a space, then mid and end joined, so "A", "B", "C" give "A BC".
                if (dataDTO.getPriceArr().getMid().isEmpty()){
                    holder.setText(R.id.text_4,getString(R.string.houseresource_negotiable));
                }else {
                    String price = dataDTO.getPriceArr().getStart()+" "+dataDTO.getPriceArr().getMid()+dataDTO.getPriceArr().getEnd();
                    holder.setText(R.id.text_4,price);
                }
                // Status 2 shows the removed overlay with the status text; other statuses hide it
                // and clear the text, which matters because row views are reused.
                if(dataDTO.getRentalStatus() == 2){
                    holder.getView(R.id.item_removed_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_removed, dataDTO.getRentalStatusStr());
                }else{
                    holder.getView(R.id.item_removed_layout).setVisibility(View.GONE);
                    holder.setText(R.id.tv_removed, "");
                }
                //户型描述
                String typecount_str =   (dataDTO.getBedroom().toString().equals("-1")?"0":dataDTO.getBedroom().toString()) + " "+getString(R.string.home_page_header_bed)+" "+(dataDTO.getBathroom().toString().equals("-1")?"0":dataDTO.getBathroom().toString())+" "+getString(R.string.morcondition_bathroom)+" "+(dataDTO.getBalcony().toString().equals("-1")?"0":dataDTO.getBalcony().toString())+getString(R.string.str_dvlpmt_balcony);
                        // In the text built above, a count of -1 is shown as 0: bedroom 2,
                        // bathroom -1, balcony 1 reads "2 <bed> 0 <bathroom> 1<balcony>", with the
                        // labels taken from string resources.
                        holder.setText(R.id.text_5, typecount_str);
                // The same -1 to 0 rule applies to living rooms and kitchens, with no space before
                // each label.
                String typecount_sstr =(dataDTO.getParlor().toString().equals("-1")?"0":dataDTO.getParlor().toString())+getString(R.string.str_dvlpmt_living_room)+" "+(dataDTO.getKitchen().toString().equals("-1")?"0":dataDTO.getKitchen().toString())+getString(R.string.str_dvlpmt_kitchen);
                        holder.setText(R.id.text_6, typecount_sstr);
            }
        };
    }
}
