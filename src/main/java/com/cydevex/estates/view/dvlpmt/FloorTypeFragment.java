/*
 * Shows a development's house types grouped into tabs, with a list of house-type cards for the
 * selected group. initView reads a serialized DevelopmentInfo2Response stored under "data" in the
 * arguments, creates one tab per group, and fills the RecyclerView with the first group's
 * children. Switching tabs builds a new adapter for that group. Tapping a card or the back button
 * calls into the host, which must be an ActivityDetailDvlpmt. Without arguments the tabs and list
 * stay empty.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FloorTypeFragment extends DBaseLayFragment {


    @BindView(R.id.home_two_table)
    TabLayout home_two_table;
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerview_news;


    private DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> floorTypeAdapter;
    private Context mContext;
    private List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean> dataBeans;
    private List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> childrenBeans;
    private DevelopmentInfo2Response developmentInfo2Response;


    /**
     * Bound to the back button by the view binding; asks the host activity to hide this fragment.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            ((ActivityDetailDvlpmt) getActivity()).hideFragment(this);
        }
    }

    @Override
    public void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_floortype;
    }

    @Override
    protected void initView() {

        // Everything below needs the "data" argument; the response and its group list are kept in
        // fields so the tab listener can reach them later.
        mContext = getActivity();
        Bundle data = getArguments();
        if (data != null) {
            developmentInfo2Response = (DevelopmentInfo2Response) data.getSerializable("data");
            dataBeans = developmentInfo2Response.getData().getDevelopment_house_type();
            // 迭代每个楼层
            for (int f = 0; f < dataBeans.size(); f++) {
                // The tab starts with empty text because its custom view carries the label;
                // getTabAt(f) returns this new tab as long as the TabLayout had no tabs before the
                // loop.
                home_two_table.addTab(home_two_table.newTab().setText(""));
                DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean dataBean = dataBeans.get(f);
                TabLayout.Tab tabAt = home_two_table.getTabAt(f);

                //给顶部TabLayout设置view
                tabAt.setCustomView(R.layout.tab_item);
                // Only the first tab's label is marked selected here, matching the first group
                // that the list shows on entry.
                if (f==0){
                    tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                }
                ((TextView)tabAt.getCustomView().findViewById(R.id.tab_text)).setText(dataBeans.get(f).getTypename()+"("+dataBeans.get(f).getCount()+")");

            }
            // The list opens on the first group, so the response needs at least one group.
            childrenBeans = dataBeans.get(0).getChildren();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview_news.setLayoutManager(layoutManager);

            // Adapter
            floorTypeAdapter = getDevlmpFloorTypeAdapter(childrenBeans);
            recyclerview_news.setAdapter(floorTypeAdapter);
            if (floorTypeAdapter != null) floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean>() {
                @Override
                public void onItemClick(RecyclerView adapter, View view, DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean childrenBean, int position) {

                    ((ActivityDetailDvlpmt) getActivity()).showHouseType(developmentInfo2Response.getData().getBasic_data().getDevelopment_id(),childrenBean.getId(),0);
                }
            });
            // 楼层Tab切换
            home_two_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    int position = tab.getPosition();
                    // Each tab selection builds a new adapter and click listener rather than
                    // changing the current adapter's data; a null children list sets a null
                    // adapter, so the list shows nothing.
                    childrenBeans = dataBeans.get(position).getChildren();
                    floorTypeAdapter = getDevlmpFloorTypeAdapter(childrenBeans);
                    recyclerview_news.setAdapter(floorTypeAdapter);
                    if (floorTypeAdapter != null) floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean>() {
                        @Override
                        public void onItemClick(RecyclerView adapter, View view, DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean childrenBean, int position) {
                            ((ActivityDetailDvlpmt) getActivity()).showHouseType(developmentInfo2Response.getData().getBasic_data().getDevelopment_id(),childrenBean.getId(),0);
                        }
                    });
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

    }

    protected DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> getDevlmpFloorTypeAdapter(List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> childrenBeans) {

        // A null list gives a null adapter rather than an empty one, so callers must check before
        // use.
        if (childrenBeans == null) return null;
        return new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean>(mContext, childrenBeans, R.layout.item_devlmp_floor) {

            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean bean, int position, boolean isScrolling) {
                GlideUtils.loadHttpImg(mContext, bean.getShow_img(),
                        (ImageView) holder.getView(R.id.img_house_type_image));

                holder.setText(R.id.text_1, bean.getShow_title());


                // The type label collapses when the type text is null or empty.
                if (bean.getShow_housetype() != null && !bean.getShow_housetype().isEmpty()) {
                    holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_type, bean.getShow_housetype());
                } else {
                    holder.getView(R.id.tv_type).setVisibility(View.GONE);

                }

                // A status of 0 or below hides the badge. Statuses 1, 2 and 3 pick the orange,
                // blue and gray backgrounds. Any other positive value leaves whatever background
                // the row's view already had, which in a recycled row may be an earlier item's.
                if (bean.getSold_status() > 0) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_status, bean.getShow_sold_status());

                    switch (bean.getSold_status()) {
                        case 1:
                            holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.devlmp_orange_status);
                            break;
                        case 2:
                            holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.devlmp_blue2_status);
                            break;
                        case 3:
                            holder.getView(R.id.tv_status).setBackgroundResource(R.drawable.devlmp_gray_status);
                            break;
                    }
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }

                // Status 3 also shows the shelf overlay, using the same status text as the badge.
                if (bean.getSold_status() == 3) {
                    holder.getView(R.id.item_shelf_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_shelf, bean.getShow_sold_status());
                } else {
                    holder.getView(R.id.item_shelf_layout).setVisibility(View.GONE);
                }


                holder.setText(R.id.text_2, bean.getShow_blb_room_num());
                // The area prefix depends on the land flag: 1 uses the land-size label, any other
                // value the other-info label.
                if (bean.getIs_land_development() == 1) {
                    holder.setText(R.id.text_3,
                            getResources().getString(R.string.str_land_size) + bean.getShow_area());
                } else {
                    holder.setText(R.id.text_3,
                            getResources().getString(R.string.str_dvlpmt_otherinfo5) + bean.getShow_area());
                }
                // Without a price suffix the price shows the pending text; otherwise price and
                // suffix are joined with no separator.
                if (TextUtils.isEmpty(bean.getCurrency_price_show_price_end())) {
                    holder.setText(R.id.text_4, mContext.getString(R.string.str_pending));
                } else {
                    holder.setText(R.id.text_4, bean.getCurrency_price_show_price() +bean.getCurrency_price_show_price_end());
                }

                // The return-cycle text is filled only when the raw return cycle is non-empty, and
                // the view is hidden in both branches.
                if (!bean.getShow_return_cycle().isEmpty()) {
                    holder.setText(R.id.text_5, bean.getCurrency_price_show_return_cycle());
                    holder.getView(R.id.text_5).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.text_5).setVisibility(View.GONE);
                }

            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
