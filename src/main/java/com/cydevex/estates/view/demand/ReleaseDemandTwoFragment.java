/*
 * Drives the second step of releasing a property demand: it reads a ReleaseDemandRquest passed
 * under "data", shows a three-column grid of either land area ranges or house/development types
 * depending on the request's type and house type, and pre-selects what the request already holds.
 * It also builds a region label from the app's area configuration, and the region pickers write
 * the chosen province, city and district back into the request. initView creates the adapters that
 * onFragmentVisibleChange and the click handlers later read, so it must run first. The request
 * object, the chosen type and area fields and the area string are shared by all of these methods,
 * and the next button passes the updated request to ReleaseDemandNewActivity.next2.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ReleaseTypeAdapter;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigDevTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityChooseArea3;
import com.cydevex.estates.view.ActivityChooseArea4;
import com.cydevex.estates.view.base.DBaseLayFragment;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDemandTwoFragment extends DBaseLayFragment
{
    @BindView(R.id.rv_steps1_1)
    RecyclerView rv_steps1_1;
    @BindView(R.id.tv_steps2_title1)
    TextView tv_steps2_title1;
    @BindView(R.id.tv_steps2_title2)
    TextView tv_steps2_title2;

    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    /**
     * Set from getActivity() in initView and used to build the adapters and layout managers, so it
     * is null until initView has run.
     */
    private Context mContext;

    /**
     * The request shared with the host activity. initView reads it from the fragment arguments,
     * onFragmentVisibleChange reads it again on every visibility change, and onMultiClick and
     * onActivityResult change it in place.
     */
    private ReleaseDemandRquest releaseDemandRquest;

    /**
     * The name field of the chosen type item, which for non-"znz" sites is a uuid. It is set by a
     * grid click or by the echo loops in initView, and the next button needs it non-empty unless
     * an area range was chosen instead.
     */
    private String houseType;   //类型id
    private String houseTypeValue; //类型value
    /**
     * minArea and maxArea stay 0 until a land area range is picked, either by a click or by the
     * initView echo. A positive value in either one is enough to let the next button go on.
     */
    private int minArea;  //面积最小值
    private int maxArea;  //面积最大值

    /**
     * Backs whichever type adapter is shown. The config callback first assigns it; in the "dev"
     * flow initView replaces it with a new list, so every click and echo index refers to this one
     * list.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;
    private ReleaseTypeAdapter housetypeAdapter;
    /**
     * Area ranges whose keys have the form "min,max". They are built only for land requests, and
     * landAreaSizeAdapter exists only in that case.
     */
    private List<AreaModel> areaModels;
    private HouseMoreAdapter landAreaSizeAdapter;//面积
    private List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList;
    private ReleaseTypeAdapter devTypeAdapter;
    /**
     * Left empty; all setup happens in initView, where the view bindings and arguments are
     * available.
     */
    @Override
    protected void initData() {

    }
    @Override
    protected int setContentView()
    {
        return R.layout.fragment_releasedemand_two;
    }

    @Override
    protected void initView()
    {
        // Reads the request from the arguments under "data"; the whole method assumes it is
        // present and is a ReleaseDemandRquest.
        mContext = getActivity();
        releaseDemandRquest=(ReleaseDemandRquest)getArguments().getSerializable("data");
        //获取全局配置
        AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeGson, List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeGson, List<ConfigSupportGson.DataBean.GetSupportBean> supportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeans) {
                //查询房子类型
                houseTypeList = houseTypeGson;
                //查询开发类型
                devTypeList = devTypeGson;
            }
        });

        // The type picks the content. "sell" and "rent" show area ranges when house_type is
        // "housetype_land" and the house-type grid otherwise, and "dev" shows development types.
        // Any other type builds no grid.
        if("sell".equals(releaseDemandRquest.getType()))
        {
            //地
            if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
            {
                //布局
                tv_steps2_title1.setText(getString(R.string.releasedemand_steps2_str6));
                tv_steps2_title2.setText(getString(R.string.releasedemand_steps2_str8));

                //数据
                areaModels = ModelUtil.initLandArea(mContext);
                // Three-column grid; the 3 given to SpacesItemDecoration matches this span count,
                // so both must change together.
                rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
                SpacesItemDecoration gridSpace = new SpacesItemDecoration(20, 3, true);
                rv_steps1_1.addItemDecoration(gridSpace);
                // The selection position of -1 starts the grid with nothing highlighted, until the
                // echo below selects the saved range.
                landAreaSizeAdapter = new HouseMoreAdapter(mContext, 1, areaModels);
                rv_steps1_1.setAdapter(landAreaSizeAdapter);
                landAreaSizeAdapter.setSelectPosition(-1);
                landAreaSizeAdapter.setOnItemClick(new HouseMoreAdapter.SingleCallBack() {
                    @Override
                    public void callBack(int position, AreaModel type, boolean isSelect) {
                        // The area key is split into bounds, e.g. "100,500" gives minArea 100 and
                        // maxArea 500. A key without a comma or with a non-numeric part would
                        // throw here.
                        String hourse[] = type.getAreaKey().split(",");
                        minArea = Integer.parseInt(hourse[0]);
                        maxArea = Integer.parseInt(hourse[1]);
                    }
                });

                //需要回显
                if((releaseDemandRquest.getHouse_area() > 0 || releaseDemandRquest.getMax_area() >0))
                {
                    // Restores an earlier choice so that pressing next without touching the grid
                    // keeps it. This sets both the highlighted cell and minArea/maxArea, unlike
                    // onFragmentVisibleChange, which only moves the highlight.
                    for(int i=0;i<areaModels.size();i++)
                    {
                        // Builds the key to match from the request. The max area is cast to int
                        // first, so house_area 100 with max_area 500.0 gives "100,500", which must
                        // equal the model's key exactly.
                        if((releaseDemandRquest.getHouse_area() + "," + (int)releaseDemandRquest.getMax_area()).equals(areaModels.get(i).getAreaKey()))
                        {
                            landAreaSizeAdapter.setSelectPositon(i);

                            String hourse[] = areaModels.get(i).getAreaKey().split(",");
                            minArea = Integer.parseInt(hourse[0]);
                            maxArea = Integer.parseInt(hourse[1]);
                        }

                    }
                }

            }
            else
            {
                //布局
                tv_steps2_title1.setText(getString(R.string.releasedemand_steps2_str4));
                tv_steps2_title2.setText(getString(R.string.releasedemand_steps2_str8));

                //数据
                rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
                SpacesItemDecoration gridSpace = new SpacesItemDecoration(20, 3, true);
                rv_steps1_1.addItemDecoration(gridSpace);
                // Sites other than "znz" replace the configured house types with the ones from the
                // new config data.
                if (!PreferenceManager.getInstance().getSiteKey().equals("znz")){
                    // Empties the list received from the config callback in place, since
                    // houseTypeList refers to that same object, and then refills it in the
                    // callback below.
                    houseTypeList.clear();
                    AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                        @Override
                        public void success(ConfigNewDataGson configNewDataGson) {
                            // Converts each new-config house type to the older bean so one adapter
                            // type serves both sites: the uuid becomes the name (the id sent back)
                            // and the title becomes the displayed value.
                            for (ConfigNewDataGson.DataBean.HousetypeBean bean : configNewDataGson.getData().getHousetype()) {
                                ConfigHouseTypeGson.DataBean.HousetypeBean b = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                                b.setName(bean.getUuid());
                                b.setValue(bean.getTitle());
                                houseTypeList.add(b);
                            }

                        }
                    });
                }

                // The -1 starts with no item selected. The same list object is passed in, so later
                // changes to houseTypeList are what the adapter shows once it is notified.
                housetypeAdapter = new ReleaseTypeAdapter(mContext, houseTypeList, -1, new ReleaseTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.Adapter parent, View view, int position, long id) {
                        // Moves the highlight and redraws all rows, then records both the id and
                        // the display value of the clicked item for the next button.
                        housetypeAdapter.setSelection(position);
                        housetypeAdapter.notifyDataSetChanged();
                        houseType = houseTypeList.get(position).getName();
                        houseTypeValue = houseTypeList.get(position).getValue();
                    }
                },false);
                rv_steps1_1.setAdapter(housetypeAdapter);

                //需要回显
                if(releaseDemandRquest.getHouse_type() !=null && !releaseDemandRquest.getHouse_type().isEmpty())
                {
                    // Selects the item whose name equals the saved house_type. If several match,
                    // the last one wins, because the loop does not stop at the first match.
                    for(int i=0;i<houseTypeList.size();i++)
                    {
                        if(releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName()))
                        {
                            housetypeAdapter.setSelection(i);
                            housetypeAdapter.notifyDataSetChanged();
                            houseType = houseTypeList.get(i).getName();
                            houseTypeValue = houseTypeList.get(i).getValue();
                        }
                    }
                }
            }
        }
        else if("rent".equals(releaseDemandRquest.getType()))
        {
            //地
            if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
            {
                //布局
                tv_steps2_title1.setText(getString(R.string.releasedemand_steps2_str7));
                tv_steps2_title2.setText(getString(R.string.releasedemand_steps2_str9));

                //数据
                areaModels = ModelUtil.initRentArea(mContext);
                // The first rent area entry is dropped, so both the grid and the echo loop below
                // index into the shortened list.
                areaModels.remove(0);
                rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
                SpacesItemDecoration gridSpace = new SpacesItemDecoration(20, 3, true);
                rv_steps1_1.addItemDecoration(gridSpace);
                landAreaSizeAdapter = new HouseMoreAdapter(mContext, 1, areaModels);
                rv_steps1_1.setAdapter(landAreaSizeAdapter);
                landAreaSizeAdapter.setSelectPosition(-1);
                landAreaSizeAdapter.setOnItemClick(new HouseMoreAdapter.SingleCallBack() {
                    @Override
                    public void callBack(int position, AreaModel type, boolean isSelect) {
                        String hourse[] = type.getAreaKey().split(",");
                        minArea = Integer.parseInt(hourse[0]);
                        maxArea = Integer.parseInt(hourse[1]);
                    }
                });

                //需要回显
                if((releaseDemandRquest.getHouse_area() > 0 || releaseDemandRquest.getMax_area() >0))
                {
                    for(int i=0;i<areaModels.size();i++)
                    {
                        // Same key matching as for land on sale, here against the shortened rent
                        // list.
                        if((releaseDemandRquest.getHouse_area() + "," + (int)releaseDemandRquest.getMax_area()).equals(areaModels.get(i).getAreaKey()))
                        {
                            landAreaSizeAdapter.setSelectPositon(i);

                            String hourse[] = areaModels.get(i).getAreaKey().split(",");
                            minArea = Integer.parseInt(hourse[0]);
                            maxArea = Integer.parseInt(hourse[1]);
                        }

                    }
                }

            }
            else
            {
                //布局
                tv_steps2_title1.setText(getString(R.string.releasedemand_steps2_str4));
                tv_steps2_title2.setText(getString(R.string.releasedemand_steps2_str9));

                //数据
                rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Same house-type replacement as for sale; only the titles above differ between
                // the sell and rent branches.
                if (!PreferenceManager.getInstance().getSiteKey().equals("znz")){
                    houseTypeList.clear();
                    AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                        @Override
                        public void success(ConfigNewDataGson configNewDataGson) {
                            for (ConfigNewDataGson.DataBean.HousetypeBean bean : configNewDataGson.getData().getHousetype()) {
                                ConfigHouseTypeGson.DataBean.HousetypeBean b = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                                b.setName(bean.getUuid());
                                b.setValue(bean.getTitle());
                                houseTypeList.add(b);
                            }

                        }
                    });
                }

                housetypeAdapter = new ReleaseTypeAdapter(mContext, houseTypeList, -1, new ReleaseTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.Adapter parent, View view, int position, long id) {
                        housetypeAdapter.setSelection(position);
                        housetypeAdapter.notifyDataSetChanged();
                        houseType = houseTypeList.get(position).getName();
                        houseTypeValue = houseTypeList.get(position).getValue();
                    }
                },false);
                rv_steps1_1.setAdapter(housetypeAdapter);

                //需要回显
                if(releaseDemandRquest.getHouse_type() !=null && !releaseDemandRquest.getHouse_type().isEmpty())
                {
                    for(int i=0;i<houseTypeList.size();i++)
                    {
                        if(releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName()))
                        {
                            housetypeAdapter.setSelection(i);
                            housetypeAdapter.notifyDataSetChanged();
                            houseType = houseTypeList.get(i).getName();
                            houseTypeValue = houseTypeList.get(i).getValue();
                        }
                    }
                }
            }


        }
        else if("dev".equals(releaseDemandRquest.getType())) {
            //布局
            tv_steps2_title1.setText(getString(R.string.releasedemand_steps2_str4));
            tv_steps2_title2.setText(getString(R.string.releasedemand_steps2_str8));

            //数据
            rv_steps1_1.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A fresh list is used here, so development types are copied in and the list from the
            // config callback is left as it was.
            houseTypeList = new ArrayList<>();

            // For "znz" the configured development types are copied into house-type beans so they
            // fit ReleaseTypeAdapter.
            if(PreferenceManager.getInstance().getSiteKey().equals("znz")){
                for(ConfigDevTypeGson.DataBean.HousetypeBean bean : devTypeList){
                    ConfigHouseTypeGson.DataBean.HousetypeBean b = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                    b.setName(bean.getName());
                    b.setValue(bean.getValue());
                    houseTypeList.add(b);
                }
            }else {
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        // Other sites take dev_type from the new config data, mapping uuid to name
                        // and title to value as for house types.
                        for(ConfigNewDataGson.DataBean.DevTypeBean bean : configNewDataGson.getData().getDev_type()){
                            ConfigHouseTypeGson.DataBean.HousetypeBean b = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                            b.setName(bean.getUuid());
                            b.setValue(bean.getTitle());
                            houseTypeList.add(b);
                        }
                    }
                });
            }
            // Kept in its own field because onFragmentVisibleChange resets devTypeAdapter rather
            // than housetypeAdapter for "dev" requests.
            devTypeAdapter = new ReleaseTypeAdapter(mContext, houseTypeList, -1, new ReleaseTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.Adapter parent, View view, int position, long id) {
                    devTypeAdapter.setSelection(position);
                    devTypeAdapter.notifyDataSetChanged();

                    houseType = houseTypeList.get(position).getName();
                    houseTypeValue = houseTypeList.get(position).getValue();
                }
            },false);
            rv_steps1_1.setAdapter(devTypeAdapter);

            //需要回显
            if(releaseDemandRquest.getHouse_type() !=null && !releaseDemandRquest.getHouse_type().isEmpty())
            {
                // Echoes a saved development type by matching the name, the same way as for house
                // types.
                for(int i=0;i<houseTypeList.size();i++)
                {
                    if(releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName()))
                    {
                        devTypeAdapter.setSelection(i);
                        devTypeAdapter.notifyDataSetChanged();

                        houseType = houseTypeList.get(i).getName();
                        houseTypeValue = houseTypeList.get(i).getValue();
                    }
                }
            }
        }

        //获取地址
        area="";
        // For "znz" the label is assembled by walking the country, province, city and district
        // tree and matching the request's names at each level.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")){
            AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack()
            {
                @Override
                public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allAreas)
                {
                    //国家
                    for (int i = 0; i < allAreas.size(); i++)
                    {
                        ConfigAllCityGson.DataBean.AllCityDataBean allAreasBean= allAreas.get(i);
                        // Each level is searched only inside the child list of the item matched
                        // one level up, and a null request field stops the descent at that level.
                        if(releaseDemandRquest.getCountry()!=null && allAreasBean.getName().equals(releaseDemandRquest.getCountry()))
                        {
                            // Each matched level adds a space and its display value, so the result
                            // has a leading space, e.g. country "A" then province "B" gives " A
                            // B".
                            area += " " + allAreasBean.getValue();
                            if(allAreasBean.getChildren()!=null)
                            {
                                //省
                                for (int a = 0; a < allAreasBean.getChildren().size(); a++)
                                {
                                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX childrenBeanXX= allAreasBean.getChildren().get(a);
                                    if(releaseDemandRquest.getProvince()!=null && childrenBeanXX.getName().equals(releaseDemandRquest.getProvince()))
                                    {
                                        area += " " + childrenBeanXX.getValue();

                                        if(childrenBeanXX.getChildren()!=null)
                                        {
                                            //市
                                            for (int b = 0; b < childrenBeanXX.getChildren().size(); b++)
                                            {
                                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(b);
                                                if(releaseDemandRquest.getCity()!=null && childrenBeanX.getName().equals(releaseDemandRquest.getCity()))
                                                {
                                                    area += " " + childrenBeanX.getValue();

                                                    if(childrenBeanX.getChildren()!=null)
                                                    {
                                                        //区
                                                        for (int c = 0; c < childrenBeanX.getChildren().size(); c++)
                                                        {
                                                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(c);
                                                            if(releaseDemandRquest.getDistrict()!=null && childrenBean.getName().equals(releaseDemandRquest.getDistrict()))
                                                            {
                                                                area += " " + childrenBean.getValue();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }else {
            // Other sites show the request's address_user text directly instead of resolving it
            // from config.
            area = releaseDemandRquest.getAddress_user();
        }


        // Shows whatever area holds at this point.
        tv_region.setText(area);

        // The prompt is hidden once a region text is present, so the user only sees it while no
        // region is set.
        if(tv_region.getText().toString().length()>0)
        {
            tv_prompt.setVisibility(View.GONE);
        }

    }

    /**
     * Called when the fragment's visibility changes; on becoming visible it re-reads the request
     * and re-highlights the saved choices and the region. It only moves the highlights and does
     * not update houseType or minArea/maxArea, so those keep the values from initView or from
     * clicks.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible)
    {
        //重新读取参数中的需求数据
        releaseDemandRquest=(ReleaseDemandRquest)getArguments().getSerializable("data");
        // Dereferences the adapters that initView created for the same type, so the type and
        // house_type must not have changed since initView ran.
        if (isVisible)
        {
            if("sell".equals(releaseDemandRquest.getType()))
            {
                if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
                {
                    //数据
                    landAreaSizeAdapter.setSelectPositon(-1);

                    //需要回显
                    if((releaseDemandRquest.getHouse_area() > 0 || releaseDemandRquest.getMax_area() >0))
                    {
                        // Compares numbers here rather than joined strings: key "100,500" matches
                        // when house_area is 100 and max_area equals 500.
                        for(int i=0;i<areaModels.size();i++)
                        {
                            if(releaseDemandRquest.getHouse_area() == Integer.parseInt(areaModels.get(i).getAreaKey().split(",")[0]) &&
                                    releaseDemandRquest.getMax_area() == Integer.parseInt(areaModels.get(i).getAreaKey().split(",")[1]))
                            {
                                landAreaSizeAdapter.setSelectPositon(i);
                            }

                        }
                    }

                }
                else
                {
                    //数据
                    housetypeAdapter.setSelection(-1);

                    //需要回显
                    if(releaseDemandRquest.getHouse_type() !=null && !releaseDemandRquest.getHouse_type().isEmpty())
                    {
                        // Re-selects by name after the reset to -1, without calling
                        // notifyDataSetChanged as initView does.
                        for(int i=0;i<houseTypeList.size();i++)
                        {
                            if(releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName()))
                            {
                                housetypeAdapter.setSelection(i);
                            }
                        }
                    }
                }
            }
            else if("rent".equals(releaseDemandRquest.getType()))
            {

                if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
                {
                    //数据
                    landAreaSizeAdapter.setSelectPositon(-1);

                    //需要回显
                    if((releaseDemandRquest.getHouse_area() > 0 || releaseDemandRquest.getMax_area() >0))
                    {
                        for(int i=0;i<areaModels.size();i++)
                        {
                            if(releaseDemandRquest.getHouse_area() == Integer.parseInt(areaModels.get(i).getAreaKey().split(",")[0]) &&
                                    releaseDemandRquest.getMax_area() == Integer.parseInt(areaModels.get(i).getAreaKey().split(",")[1]))
                            {
                                landAreaSizeAdapter.setSelectPositon(i);
                            }

                        }
                    }

                }
                else
                {
                    //数据
                    housetypeAdapter.setSelection(-1);

                    //需要回显
                    if(releaseDemandRquest.getHouse_type() !=null && !releaseDemandRquest.getHouse_type().isEmpty())
                    {
                        for(int i=0;i<houseTypeList.size();i++)
                        {
                            if(releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName()))
                            {
                                housetypeAdapter.setSelection(i);
                            }
                        }
                    }
                }


            }
            else if("dev".equals(releaseDemandRquest.getType())) {
                //数据
                devTypeAdapter.setSelection(-1);

                //需要回显
                if (releaseDemandRquest.getHouse_type() != null && !releaseDemandRquest.getHouse_type().isEmpty()) {
                    // Same re-selection for the development-type grid.
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        if (releaseDemandRquest.getHouse_type().equals(houseTypeList.get(i).getName())) {
                            devTypeAdapter.setSelection(i);
                        }
                    }
                }
            }


            // Reset before rebuilding, because the callbacks below only append to area.
            area="";
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")){
                AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack()
                {
                    @Override
                    public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allAreas)
                    {
                        for (int i = 0; i < allAreas.size(); i++)
                        {
                            ConfigAllCityGson.DataBean.AllCityDataBean allAreasBean= allAreas.get(i);
                    //国家
                            if(allAreasBean.getName().equals(releaseDemandRquest.getCountry()))
                            {

                                // Here the null checks are on the config side (children lists) and
                                // not on the request fields. A null request name simply matches
                                // nothing, because equals(null) is false.
                                area += " " + allAreasBean.getValue();

                                // The null test sits in the loop condition, so a missing child
                                // list ends the loop at once instead of throwing.
                                for (int a = 0; allAreasBean.getChildren() != null && a < allAreasBean.getChildren().size(); a++)
                                {
                                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX childrenBeanXX= allAreasBean.getChildren().get(a);

                    //省
                                    if(childrenBeanXX.getName().equals(releaseDemandRquest.getProvince()))
                                    {

                                        area += " " + childrenBeanXX.getValue();

                                        for (int b = 0; childrenBeanXX.getChildren() != null && b < childrenBeanXX.getChildren().size(); b++)
                                        {
                                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(b);

                    //市
                                            if(childrenBeanX.getName().equals(releaseDemandRquest.getCity()))
                                            {

                                                area += " " + childrenBeanX.getValue();

                                                for (int c = 0; childrenBeanX.getChildren() != null && c < childrenBeanX.getChildren().size(); c++)
                                                {
                                                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(c);

                                                    if(childrenBean.getName().equals(releaseDemandRquest.getDistrict()))
                                                    {

                                                        area += " " + childrenBean.getValue();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }else if(releaseDemandRquest != null){
                // Other sites resolve the label from the new city tree, matching the request's
                // province, city and district against uuids and appending titles.
                AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                    @Override
                    public void success(List<ConfigNewCityGson.DataBean> all) {
                        for (ConfigNewCityGson.DataBean bean : all){
                            //province
                            if(releaseDemandRquest.getProvince()!=null && releaseDemandRquest.getProvince().equals(bean.getUuid())){
                                // The province match is guarded against null, but city and
                                // district are compared by calling equals on the request values,
                                // so these must be set whenever a province matches.
                                area += " " + bean.getTitle();
                                // Walks only the children of the matched province, and then only
                                // the children of the matched city.
                                for (ConfigNewCityGson.DataBean.ChildrenBean b : bean.getChildren()){
                                    //city
                                    if(releaseDemandRquest.getCity().equals(b.getUuid())){
                                        area += " " + b.getTitle();
                                        for (ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX a : b.getChildren()){
                                            //district
                                            if(releaseDemandRquest.getDistrict().equals(a.getUuid())){
                                                area += " " + a.getTitle();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
            }


            // Shows the rebuilt label; unlike initView, the prompt visibility is not updated here.
            tv_region.setText(area);

        }

    }

    /**
     * Region label under construction, shared by initView, onFragmentVisibleChange and the config
     * callbacks that append to it.
     */
    String area = "";

    /**
     * One handler for the next button, the region label and the prompt.
     */
    @OnClick
    ({R.id.btn_steps1,R.id.tv_region,R.id.tv_prompt})
    @Override
    protected void onMultiClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_steps1:
                // Goes on only when a type or an area bound has been chosen; otherwise the click
                // does nothing.
                if((houseType !=null && !houseType.isEmpty()) || minArea >0 || maxArea>0)
                {
                    if("sell".equals(releaseDemandRquest.getType()))
                    {
                        if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
                        {
                            // Land requests keep "housetype_land", clear the type value and store
                            // the chosen area range.
                            releaseDemandRquest.setHouse_type("housetype_land");
                            releaseDemandRquest.setHouse_type_value("");

                            releaseDemandRquest.setHouse_area(minArea);
                            releaseDemandRquest.setMax_area(maxArea);
                        }
                        else
                        {
                            // Non-land requests store the chosen type and set both area fields to
                            // 0, so a range left over from a land choice is not sent.
                            releaseDemandRquest.setHouse_type(houseType);
                            releaseDemandRquest.setHouse_type_value(houseTypeValue);

                            releaseDemandRquest.setHouse_area(0);
                            releaseDemandRquest.setMax_area(0);
                        }

                    }
                    else if("rent".equals(releaseDemandRquest.getType()))
                    {
                        if(releaseDemandRquest.getHouse_type() !=null && "housetype_land".equals(releaseDemandRquest.getHouse_type()))
                        {
                            releaseDemandRquest.setHouse_type("housetype_land");
                            releaseDemandRquest.setHouse_type_value("");

                            releaseDemandRquest.setHouse_area(minArea);
                            releaseDemandRquest.setMax_area(maxArea);
                        }
                        else
                        {
                            releaseDemandRquest.setHouse_type(houseType);
                            releaseDemandRquest.setHouse_type_value(houseTypeValue);

                            releaseDemandRquest.setHouse_area(0);
                            releaseDemandRquest.setMax_area(0);
                        }

                    }
                    else if("dev".equals(releaseDemandRquest.getType())) {
                        // For "dev" both the type and the area fields are written. No area grid is
                        // built in this flow, so the area fields carry whatever minArea and
                        // maxArea hold.
                        releaseDemandRquest.setHouse_type(houseType);
                        releaseDemandRquest.setHouse_type_value(houseTypeValue);

                        releaseDemandRquest.setHouse_area(minArea);
                        releaseDemandRquest.setMax_area(maxArea);
                    }

                    // Non-"znz" sites set the country from the root_uuid of the first city entry;
                    // an empty list would throw on get(0).
                    if(!PreferenceManager.getInstance().getSiteKey().equals("znz")){
                        AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                            @Override
                            public void success(List<ConfigNewCityGson.DataBean> all) {
                                releaseDemandRquest.setCountry(all.get(0).getRoot_uuid());
                            }
                        });
                    }

                    ((ReleaseDemandNewActivity) getActivity()).next2(releaseDemandRquest);

                }
                break;

            // Both pickers use request code 36, which onActivityResult checks before reading the
            // result.
            case R.id.tv_region://选择区域
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")){
                    startActivityResult(ActivityChooseArea3.class, new Bundle(), 36);
                }else {
                    startActivityResult(ActivityChooseArea4.class, new Bundle(), 36);
                }
                break;

            case R.id.tv_prompt:
                // Tapping the prompt only hides it; it does not open the picker.
                tv_prompt.setVisibility(View.GONE);
                break;
        }
    }

    //获取地址
    protected String[] getCityKey2(String cityKey)
    {
        // Turns "province:city:district" into three parts after removing "null" text and treating
        // ':' as ','. It pads shorter results to three with empty strings, e.g. "p:null:null"
        // becomes "p,," and then {"p", "", ""}.
        cityKey = cityKey.replace("null", "");
        cityKey = cityKey.replace(":", ",");
        String zimu[] = cityKey.split(",");
        if (zimu.length == 0)
        {
            zimu = new String[]{"", "", ""};
        }
        if (zimu.length == 1)
        {
            zimu = new String[]{zimu[0], "", ""};
        }
        if (zimu.length == 2)
        {
            zimu = new String[]{zimu[0], zimu[1], ""};
        }
        return zimu;
    }

    /**
     * Handles the result of the region picker opened from tv_region.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for request 36 is processed; resultCode is not checked.
        if (data != null && requestCode == 36)
        {
            // "result" is the display text, "result_name" is the colon-separated key parsed by
            // getCityKey, and "type" picks the "0" branch below.
            String type = data.getStringExtra("type");
            String key_name = data.getStringExtra("result");
            String key_name2 = data.getStringExtra("result_name");
            LogUtils.i("------area----" + key_name2);
            // Stores the display text at once; it is overwritten at the end of this method with
            // whatever the label finally shows.
            releaseDemandRquest.setCity_value(key_name);
            tv_region.setText(releaseDemandRquest.getCity_value());

            // For type "0" the key is split into province, city and region locals.
            if(type.equals("0"))
            {
                String info[] = getCityKey(key_name2);
                String province, city, region;
                if (info.length == 2)
                {
                    province = info[0];
                    city = info[1];
                }
                else
                {
                    province = info[0];
                    city = info[1];
                    region = info[2];
                }

            }

            //下面是上传进去的数据
            String info[] = getCityKey(key_name2);
            // The label shows the picker's display text, replacing the text set a few lines above.
            tv_region.setText(key_name);

            // Sites other than "znz" take the country from the root_uuid of the first city entry.
            // The "znz" site stores a fixed country name.
            if (!PreferenceManager.getInstance().getSiteKey().equals("znz")){
                AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                    @Override
                    public void success(List<ConfigNewCityGson.DataBean> all) {
                        releaseDemandRquest.setCountry(all.get(0).getRoot_uuid());
                    }
                });
            }else {
                releaseDemandRquest.setCountry("Cambodia");
            }

            // getCityKey always returns at least three entries, so indexes 0 to 2 are safe;
            // missing levels are stored as empty strings.
            releaseDemandRquest.setProvince(info[0]);
            releaseDemandRquest.setCity(info[1]);
            releaseDemandRquest.setDistrict(info[2]);

            // If no level was chosen, the label switches to the "unlimited" string instead of the
            // raw result text.
            if(TextUtils.isEmpty(info[0]) && TextUtils.isEmpty(info[1]) && TextUtils.isEmpty(info[2]))
            {
                tv_region.setText(getString(R.string.choosearea_unlimited));
            }
            // Copies the final label into city_value, so the request holds the same text the user
            // sees, including the "unlimited" case.
            releaseDemandRquest.setCity_value(tv_region.getText().toString());

        }
    }

    //获取地址
    protected String[] getCityKey(String cityKey) {
        // Same parsing as getCityKey2, turning "province:city:district" into province, city and
        // district and padding missing levels with empty strings.
        cityKey = cityKey.replace("null","");
        cityKey=cityKey.replace(":", ",");
        // String.split drops trailing empty strings, so "a,," gives one element and ",," gives
        // none; the padding below brings both cases back to three entries.
        String zimu[] = cityKey.split(",");

        if (zimu.length == 0) {
            zimu = new String[]{"", "", ""};
        }
        if (zimu.length == 1) {
            zimu = new String[]{zimu[0], "", ""};
        }
        if (zimu.length == 2) {
            zimu = new String[]{zimu[0], zimu[1], ""};
        }
        // A three-part result is copied unchanged; results with more than three parts are returned
        // as they are.
        if (zimu.length == 3) {
            zimu = new String[]{zimu[0], zimu[1], zimu[2]};
        }
        return zimu;
    }


}
