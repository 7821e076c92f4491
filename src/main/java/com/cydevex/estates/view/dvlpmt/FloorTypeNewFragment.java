/*
 * Loads the house types of the development whose "uuid" arrives in the arguments and shows them as
 * tabs over a list. initView posts a JSON body to development/house_type_list; the callback checks
 * the status, parses the body and hands the result to handler_result as message 1. The handler
 * puts an extra all group at index 0 holding every child, adds one tab per group, shows group 0 in
 * the list and, on each tab change, rebuilds the adapter for that group. Tapping an item asks the
 * host ActivityDetailDvlpmtNew to show that house type.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.bean.DvlFloorNewBean;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 楼盘户型
 */

public class FloorTypeNewFragment extends DBaseLayFragment {


    private Context mContext;
    private DBaseRecyclerAdapter<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> floorTypeAdapter;
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerview_news;
    @BindView(R.id.home_two_table)
    TabLayout home_two_table;

    /**
     * Groups from the response plus the all group inserted at index 0, so tab position p is index
     * p here.
     */
    private List<DvlFloorNewBean.DataBeanX.DataBean> dataBeans;

    /**
     * Children of the group whose tab is selected, fed to the current adapter.
     */
    private List<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> childrenBeans;

    private DvlFloorNewBean dvlFloorNewBean;

    /**
     * Development uuid from the arguments; sent in the request and passed back as the first
     * argument of showHouseType.
     */
    private String uuid;

    @Override
    @OnClick({R.id.iv_back,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ((ActivityDetailDvlpmtNew) getActivity()).hideFragment(FloorTypeNewFragment.this);
                break;
        }
    }

    @Override
    protected void initView() {
        mContext = getActivity();


        Bundle bundle = getArguments();
        if (bundle != null) {
            uuid = bundle.getString("uuid");
            // Without arguments no request is made and the tabs and list stay empty.
            getData(uuid);
        }

    }

    private void getData(String uuid) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("uuid", uuid);
        String json = new Gson().toJson(map);
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() +
                "development/house_type_list", json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; nothing is retried and the screen stays empty.
                LogUtil.i("getStoreHouse--onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                // The body is read once into a string, since an OkHttp body can be consumed only
                // once, and that string is parsed twice below.
                String json = response.body().string();
                // This first parse serves only to read the status field.
                CompassResponse flitererHouseTypeResponse = new Gson().fromJson(json, CompassResponse.class);
                // For any status but 200 no message is sent, so the tabs and list stay empty.
                if (flitererHouseTypeResponse.getStatus() == 200) {
                    try {
                        // A parse failure is printed and swallowed; the UI then gets no message.
                        DvlFloorNewBean dvlFloorNewBean = new Gson().fromJson(json, DvlFloorNewBean.class);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = dvlFloorNewBean;
                        handler_result.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }


    /**
     * The Handler is bound to the looper of the thread that constructs the fragment, so messages
     * are handled there and the views are updated on that thread. A result that arrives after
     * the fragment has left its activity is dropped.
     */
    Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1 && isAdded()) {
                dvlFloorNewBean = (DvlFloorNewBean) msg.obj;
                // dataBeans is modified in place below by inserting the all group.
                dataBeans = dvlFloorNewBean.getData().getData();

                //（all）房型数据
                DvlFloorNewBean.DataBeanX.DataBean dataBeanAll = new DvlFloorNewBean.DataBeanX.DataBean();
                // Gathers every child of every group in server order, e.g. groups of 2 and 3
                // children give an all group of 5 with total 5.
                List<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> childrenBeanAll = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    for (int j = 0; j < dataBeans.get(i).getChildren().size(); j++) {
                        childrenBeanAll.add(dataBeans.get(i).getChildren().get(j));
                    }
                }

                dataBeanAll.setChildren(childrenBeanAll);
                dataBeanAll.setTotal_data(childrenBeanAll.size());
                // Inserting at 0 shifts the server groups to indexes 1 and up, so tab i and
                // dataBeans index i name the same group.
                dataBeans.add(0, dataBeanAll);


                for (int i = 0; i < dataBeans.size(); i++) {
                    // The tab text stays empty because the label goes into the custom view set
                    // next.
                    home_two_table.addTab(home_two_table.newTab().setText(""));
                    DvlFloorNewBean.DataBeanX.DataBean modelInfo = dvlFloorNewBean.getData().getData().get(i);

                    TabLayout.Tab tab = home_two_table.getTabAt(i);
                    // tab_item3 supplies the tab_text view that carries the label.
                    tab.setCustomView(R.layout.tab_item3);
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);

                    // Tab 0 is the all group, whose bedroom number is never set, so it uses the
                    // all string; the others read e.g. 2 plus the bedroom string plus (4) for
                    // bedroom number 2 with 4 types.
                    if (i == 0) {
                        // The first tab's text view starts in the selected state to match the list
                        // shown below.
                        tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                        textView.setText(getString(R.string.housedetail_newhouse_all) + "(" + modelInfo.getTotal_data() + ")");
                    } else {
                        textView.setText(modelInfo.getBedroom_num() + getString(R.string.releasedemand_str_bedroom) + "(" + modelInfo.getTotal_data() + ")");
                    }
                }

                // The list starts on the all group; the tab listener is attached only afterwards,
                // so the first tab's initial selection triggers no callback.
                childrenBeans = dataBeans.get(0).getChildren();


                // Layout manager and adapter are set only when data arrives, so the RecyclerView
                // has neither until then.
                LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recyclerview_news.setLayoutManager(manager);
                floorTypeAdapter = getDevlmpFloorTypeAdapter(childrenBeans);
                recyclerview_news.setAdapter(floorTypeAdapter);
                // Item taps open that house type in the host, passing the development uuid, the
                // child's uuid and 0.
                floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean>() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean t, int pos) {
                        ((ActivityDetailDvlpmtNew) getActivity()).showHouseType(uuid, t.getUuid(), 0);
                    }
                });


                home_two_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int p = tab.getPosition();

                        // Each selection builds a fresh adapter for that group and attaches the
                        // same click handling.
                        childrenBeans = dataBeans.get(p).getChildren();

                        floorTypeAdapter = getDevlmpFloorTypeAdapter(childrenBeans);
                        recyclerview_news.setAdapter(floorTypeAdapter);
                        floorTypeAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean t, int pos) {
                                ((ActivityDetailDvlpmtNew) getActivity()).showHouseType(uuid, t.getUuid(), 0);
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
            // Returning false leaves the message unconsumed, so Handler also calls its own
            // handleMessage, which does nothing by default.
            return false;
        }
    });


    /**
     * Returns null for a null list; otherwise a new adapter binding each child into
     * item_devlmp_floor_.
     */
    protected DBaseRecyclerAdapter<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> getDevlmpFloorTypeAdapter(List<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> childrenBeans) {
        if (childrenBeans == null){
            return null;
        }
        DBaseRecyclerAdapter<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean> mAdapter = new DBaseRecyclerAdapter<DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean>(mContext, childrenBeans,
                R.layout.item_devlmp_floor_) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DvlFloorNewBean.DataBeanX.DataBean.ChildrenBean bean, int position, boolean mIsScrolling) {
                // With a non-empty VR link the VR cover image and the VR badge are shown;
                // otherwise the plain image is shown and the badge is removed from layout.
                if (bean.getVr_link_url() != null && bean.getVr_link_url() != null && !bean.getVr_link_url().isEmpty()) {
                    GlideUtils.loadTargetImg(mContext, bean.getVr_face_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.loadTargetImg(mContext, bean.getImage_path(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }

                holder.setText(R.id.text_house_type_name, bean.getShow_name());
                // An empty sold status hides the label entirely instead of showing a blank one.
                if (bean.getShow_sold_status().isEmpty()) {
                    holder.getView(R.id.text_house_status).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.text_house_status).setVisibility(View.VISIBLE);
                    holder.setText(R.id.text_house_status, bean.getShow_sold_status());
                }

                holder.setText(R.id.item_house_area, bean.getShow_area());
                holder.setText(R.id.item_house_bathroom, String.valueOf(bean.getBathroom()));
                holder.setText(R.id.item_house_bedroom, String.valueOf(bean.getBedroom()));
                // An empty middle part shows the negotiable text; otherwise parts start A, mid
                // 100, end B read A100B, or 100BA under currencies 3 and 6.
                if (bean.getShow_total_price_arr().getMid().isEmpty()) {
                    holder.setText(R.id.text_house_price, mContext.getString(R.string.houseresource_negotiable));
                } else {
                    // currencies "3" and "6" put the symbol after the amount
                    holder.setText(R.id.text_house_price, (!PreferenceManager.getInstance().getCurrentCurrency().equals("3") && !PreferenceManager.getInstance().getCurrentCurrency().equals("6"))
                            ? bean.getShow_total_price_arr().getStart() + bean.getShow_total_price_arr().getMid() + bean.getShow_total_price_arr().getEnd() : bean.getShow_total_price_arr().getMid() + bean.getShow_total_price_arr().getEnd() + bean.getShow_total_price_arr().getStart());
                }
            }

        };
        return mAdapter;

    }


    /**
     * Empty: loading starts from initView instead.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_floortype;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onMultiClick(View v) {

    }
}
