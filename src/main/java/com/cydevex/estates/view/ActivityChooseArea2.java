/*
 * Shows a three-column area picker (left, middle and right levels) filled from the app's
 * configured area tree and returns the chosen path to the caller. initTitleView reads the page
 * type and a saved default from the intent and then starts getAllConfigCityList. The left list's
 * selection feeds setMiddleData, and the middle selection feeds setRightData; each prepends an
 * "unlimited" row and preselects the row that matches the saved default. Tapping the title's right
 * text reads the current item of all three adapters and returns them joined with ':' under result
 * code 20.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChooseAreaCountry2Adapter;
import com.cydevex.estates.adapter.ChooseAreaCountryAdapter;
import com.cydevex.estates.adapter.ChooseAreaRight2Adapter;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区：左中右三级地区选择
 */

public class ActivityChooseArea2 extends OtherBaseActivity {

    @BindView(R.id.layout_choose_area_data)LinearLayout layout_choose_area_data;
    @BindView(R.id.layout_title_all)RelativeLayout layoutTitleAll;
    @BindView(R.id.recycler_area_left) RecyclerView recycler_area_left;
    @BindView(R.id.recycler_area_middle) RecyclerView recycler_area_middle;

    /**
     * Filled only when the picker finishes: the value and name of the current item in each column,
     * joined in left, middle, right order for the result.
     */
    private String str_left_show="";//city的信息 显示左边文本
    private String str_middle_show="";//city的信息 显示中间文本
    private String str_right_show="";//city的信息 显示右边文本
    private String str_left_name="";//city的名字 显示左边文本
    private String str_middle_name="";//city的名字 显示中间文本
    private String str_right_name="";//city的名字 显示右边文本
    /**
     * Taken from the deepest column whose current item has a non-zero latitude.
     */
    private String lat="";//city纬度
    private String lng="";//city经度
    @BindView(R.id.recycler_area_right)RecyclerView recycler_area_right;
    /**
     * Picks the title text and column behaviour; "cityprice" hides the right column and adds no
     * unlimited entries to the left or right lists.
     */
    private String type="";//页面类型，由上一个页面传入
    private String str_default="";//获取已经选择显示的值备注

    /**
     * Result code passed to setResult when the picker finishes with a choice.
     */
    public final int RESULT_CITYAREACODE=20;

    /**
     * Parts of the saved default string, compared with item values to choose which row of each
     * column starts selected; when no value matches, row 0 is selected.
     */
    private String str_default_left="";//默认选中的数据----用来表明是 left 选中的值是多少
    private String str_default_middle="";//默认选中的数据----用来表明是 middle 选中的值是多少
    private String str_default_right="";//默认选中的数据----用来表明是 right 选中的值是多少

    /**
     * Sent back as the "type" extra; for searchhouse, releasehouse and releaseAgent it is replaced
     * by the incoming "strAreaType" extra.
     */
    private String str_showType="0";//地区类型，由上一个页面传入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, and initTitleView, which uses
        // those views, runs after both.
        setContentView(R.layout.activity_choose_area2);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTitleView();
    }

    /**
     * The finish text starts invisible; the types in the switch show it early, and the data
     * callback then shows it or hides it again depending on whether any areas came back.
     */
    private void initTitleView() {
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.choosearea_area));
        text_title_right.setText(getString(R.string.choosearea_finish));
        text_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);

        // One transparent divider instance is shared by all three lists, so rows get no visible
        // separator.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.transparent));
        recycler_area_left.setHasFixedSize(true);
        recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_left.setItemAnimator(new DefaultItemAnimator());
        recycler_area_left.addItemDecoration(divider);
        recycler_area_middle.setHasFixedSize(true);
        recycler_area_middle.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_middle.setItemAnimator(new DefaultItemAnimator());
        recycler_area_middle.addItemDecoration(divider);
        recycler_area_right.setHasFixedSize(true);
        recycler_area_right.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_right.setItemAnimator(new DefaultItemAnimator());
        recycler_area_right.addItemDecoration(divider);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {  //判断类型 是否是 searchhouse 等
                type = intent.getStringExtra("type");
            }
            if (intent.hasExtra("default")) {//获取之前保存的信息字段
                str_default = getIntent().getStringExtra("default");
                // A null default falls back to the "unlimited" label.
                if (str_default == null) {
                    str_default = getResources().getString(R.string.home_page_header_unlimited);
                }
                LogUtil.i("####str_default="+str_default);

                // A value containing ':' is read as left:middle:right, so "A:B:C" gives left A,
                // middle B and right C; without ':' the whole string is the left default and the
                // other two stay empty.
                if (str_default.contains(":")) {//需要取得左中右三个的数据。否则默认左边为第一个
                    String[] ss = str_default.split(":");//根据设置的默认值格式来进行拼装显示，请参照外边设置值格式
                    LogUtil.i("####getDefault.length="+ss.length);
                    str_default_left=ss[0];
                    str_default_middle=ss[1];
                    str_default_right=ss[2];
                }else{
                    str_default_left=str_default;
                }
            }
        }

        // Only these five types change the layout; any other value keeps the settings made above.
        switch (type){
            case "cityprice":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                // In this mode the middle column is also hidden once a left item is tapped (see
                // showMiddle), and the left list gets a second, default divider on top of the
                // transparent one.
                recycler_area_right.setVisibility(View.GONE);
                recycler_area_left.setHasFixedSize(true);
                recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
                recycler_area_left.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                break;
            case "searchhouse":
                str_showType=getIntent().getStringExtra("strAreaType");
                LogUtil.i("str_showType=="+str_showType+";str_default_left="+str_default_left+";str_default_right="+str_default_right);
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releasehouse":
                str_showType=getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choose_area_landmark));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releaserent":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releaseAgent":
                str_showType=getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
        }
        // Loading starts only after the type and defaults are known, because the callback uses
        // them to build and preselect the lists.
        getAllConfigCityList();
    }


    /**
     * 地区选择完成
     * @param view view
     */
    @OnClick({R.id.text_title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_right://完成
                // If any list view is missing the picker closes without a result; if any adapter
                // is not yet set, because no data has loaded, the tap is ignored.
                if(recycler_area_left==null||recycler_area_middle==null||recycler_area_right==null){
                    finish();
                    return;
                }
                if(recycler_area_left.getAdapter()==null||recycler_area_middle.getAdapter()==null||recycler_area_right.getAdapter()==null){
                    return;
                }
                // The casts depend on each list holding the adapter type that
                // getAllConfigCityList, setMiddleData and setRightData install.
                str_left_show = ((ChooseAreaCountryAdapter) recycler_area_left.getAdapter()).getCurrentCity().getValue();
                str_middle_show = ((ChooseAreaCountry2Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getValue();
                str_right_show = ((ChooseAreaRight2Adapter) recycler_area_right.getAdapter()).getCurrentCity().getValue();
                str_left_name = ((ChooseAreaCountryAdapter) recycler_area_left.getAdapter()).getCurrentCity().getName();
                str_middle_name = ((ChooseAreaCountry2Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getName();
                str_right_name = ((ChooseAreaRight2Adapter) recycler_area_right.getAdapter()).getCurrentCity().getName();

                //坐标：优选右侧选项，如果不存在选择中间选项，如果不存在选择左侧选项
                if (0D != ((ChooseAreaRight2Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaRight2Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaRight2Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lng());
                } else if (0D != ((ChooseAreaCountry2Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaCountry2Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaCountry2Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lng());
                } else if (0D != ((ChooseAreaCountryAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaCountryAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaCountryAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lng());
                } else {
                    lat = "";
                    lat = "";
                }
                //构建返回的intent：左中右类型---根据左中右分级
                Intent intent = new Intent();
                //显示值
                intent.putExtra("result", str_left_show +":"+str_middle_show+":"+str_right_show);
                //名称拼装
                intent.putExtra("result_name", str_left_name +":"+str_middle_name+":"+str_right_name);
                //地区类型
                intent.putExtra("type",str_showType);
                //地图坐标
                intent.putExtra("lat", "".equals(lat) ? "" : lat);
                intent.putExtra("lng", "".equals(lng) ? "" : lng);
                LogUtil.i(type+"----result=" + intent.getStringExtra("result") + ";result_name=" +
                        intent.getStringExtra("result_name")+";str_showType="+intent.getStringExtra("type"));
                // The caller has to check for RESULT_CITYAREACODE rather than RESULT_OK to receive
                // this result.
                setResult(RESULT_CITYAREACODE, intent);
                finish();
                break;
        }
    }

    /**
     * 获取所有城市数据并进行多级数据分类显示
     */

    private void getAllConfigCityList(){
        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
            @Override
            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> configAllCityDatas) {

                //区域选择的数据处理 拼接 配置列表固定展示
                List<ConfigAllCityGson.DataBean.AllCityDataBean> datas=new ArrayList<>();
                //注意：为避免为空导致列表崩溃,需要判断不可为空
                if(configAllCityDatas.size()>0){
                    text_title_right.setVisibility(View.VISIBLE);
                    layout_choose_area_data.setVisibility(View.VISIBLE);
                    // Except for cityprice, an unlimited entry with one unlimited child, which
                    // itself has one unlimited child, is inserted at index 0 of the incoming list,
                    // so choosing it fills all three columns with unlimited.
                    if(!type.equals("cityprice")){
                        //添加不限
                        ConfigAllCityGson.DataBean.AllCityDataBean dataBean = new ConfigAllCityGson.DataBean.AllCityDataBean();
                        dataBean.setValue(getString(R.string.choosearea_unlimited));
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> children2=new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX childrenBeanXX2 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                        childrenBeanXX2.setValue(getString(R.string.choosearea_unlimited));
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children3=new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                        childrenBeanX.setValue(getString(R.string.choosearea_unlimited));
                        children3.add(childrenBeanX);
                        childrenBeanXX2.setChildren(children3);
                        children2.add(childrenBeanXX2);
                        dataBean.setChildren(children2);
                        configAllCityDatas.add(0,dataBean);
                    }
                    // When the "all" extra equals "c" only the first two entries are shown;
                    // outside cityprice the first of these is the inserted unlimited entry.
                    String all=getIntent().getExtras().getString("all");
                    if(all!=null&&all.equals("c")){

                        datas.add(configAllCityDatas.get(0));
                        datas.add(configAllCityDatas.get(1));
                    }else{
                        datas=configAllCityDatas;
                    }
                    final ChooseAreaCountryAdapter chooseAreaCountryAdapter = new ChooseAreaCountryAdapter(mContext,type,str_default,datas);
                    recycler_area_left.setAdapter(chooseAreaCountryAdapter);
                    // Row 0 is used when no left value equals the saved left default.
                    int position=0;
                    for(int i=0;i<datas.size();i++){
                        if(str_default_left.equals(datas.get(i).getValue())){
                            position=i;
                            break;
                        }
                    }

                    chooseAreaCountryAdapter.setSelectPostion(position);
                    recycler_area_left.scrollToPosition(position);//滑动到选项位置
                    // Filling the middle column cascades into the right column, so all three
                    // columns are populated from the preselected left row.
                    setMiddleData(datas.get(position).getChildren());

                    // A tap rebuilds the middle and right columns from that entry's children;
                    // their selected rows go back to the saved defaults or to row 0.
                    chooseAreaCountryAdapter.setOnItemClick(new ChooseAreaCountryAdapter.ItemClick() {
                        @Override
                        public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean service, int position) {
                            chooseAreaCountryAdapter.setSelectPostion(position);
                            showMiddle(service.getChildren());
                        }
                    });
                }else{
                    text_title_right.setVisibility(View.INVISIBLE);
                    layout_choose_area_data.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Rebuilds the middle column, then hides it for cityprice or makes it invisible when the entry
     * has no children; setMiddleData still installs an adapter holding only the unlimited row, so
     * the finish tap can read it.
     */
    public void showMiddle(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanX) {
        setMiddleData(childrenBeanX);
        if (type.equals("cityprice")) {
            recycler_area_middle.setVisibility(View.GONE);
        } else {
            if (childrenBeanX == null) {
                recycler_area_middle.setVisibility(View.INVISIBLE);
            } else {
                recycler_area_middle.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Unlike showMiddle, the right adapter is replaced only when the list is non-null and the type
     * is not cityprice.
     */
    public void showRight(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_right.setVisibility(View.GONE);
        } else {
            if (childrenBeanX == null) {
                recycler_area_right.setVisibility(View.INVISIBLE);
            } else {
                recycler_area_right.setVisibility(View.VISIBLE);
                setRightData(childrenBeanX);
            }
        }
    }

    /**
     * 设置中间项的数据进行处理添加默认数据源进去
     * @param mChildrenBeanX mChildrenBeanX
     */
    private void setMiddleData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrenBeanX) {
        // A fresh unlimited item is created on each call and added only when needed.
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX childrenBeanXX2 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
        childrenBeanXX2.setValue(getString(R.string.choosearea_unlimited));
        // A null or empty list becomes a single unlimited row, and the right column is then reset
        // to a single unlimited row as well.
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        if (mChildrenBeanX.size() <= 0) {
            mChildrenBeanX.add(0, childrenBeanXX2);//没有选项的只有不限项
            final ChooseAreaCountry2Adapter mChooseAreaCountry2Adapter = new ChooseAreaCountry2Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(mChooseAreaCountry2Adapter);
            mChooseAreaCountry2Adapter.setSelectPostion(0);
            recycler_area_middle.scrollToPosition(0);//滑动到选项位置
            setRightData(null);
        } else {//其他情况添加不限项到标题位置
            // The list is changed in place and shown again on later taps, so checking the first
            // value stops another unlimited row being added each time the same entry is shown.
            if(!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))){
                mChildrenBeanX.add(0, childrenBeanXX2);
            }
            final ChooseAreaCountry2Adapter mChooseAreaCountry2Adapter = new ChooseAreaCountry2Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(mChooseAreaCountry2Adapter);
            // For example, a saved middle default B with the list [unlimited, X, B] selects row 2,
            // and no match selects row 0, the unlimited row.
            int position=0;
            if(!recycler_area_middle.equals("")){
                for(int i=0;i<mChildrenBeanX.size();i++){
                    if(str_default_middle.equals(mChildrenBeanX.get(i).getValue())){
                        position=i;
                        break;
                    }
                }
            }
            mChooseAreaCountry2Adapter.setSelectPostion(position);
            recycler_area_middle.scrollToPosition(position);//滑动到选项位置
            // The right column follows the middle selection: first the preselected row, then each
            // tapped row.
            setRightData(mChildrenBeanX.get(position).getChildren());
            mChooseAreaCountry2Adapter.setOnItemClick(new ChooseAreaCountry2Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX service, int position) {
                    mChooseAreaCountry2Adapter.setSelectPostion(position);
                    setRightData(service.getChildren());
                }
            });
        }
    }


    /**
     * Same shape as setMiddleData for the last column, but selecting a row only highlights it and
     * triggers nothing further.
     */
    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX2 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        childrenBeanX2.setValue(getString(R.string.choosearea_unlimited));
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        // Null or empty input shows a single unlimited row, already selected.
        if (mChildrenBeanX.size() <= 0) {
            mChildrenBeanX.add(0, childrenBeanX2);//没有选项的只有不限项
            final ChooseAreaRight2Adapter mChooseAreaRight2Adapter = new ChooseAreaRight2Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            mChooseAreaRight2Adapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);//滑动到选项位置
        } else {
            // cityprice and releasehouse keep the list as given, so their right column has no
            // unlimited choice unless the list was empty.
            if (!type.equals("cityprice") && !type.equals("releasehouse")) {
                if(!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))){
                    mChildrenBeanX.add(0, childrenBeanX2);
                }
            }
            final ChooseAreaRight2Adapter mChooseAreaRightAdapter = new ChooseAreaRight2Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRightAdapter);
            int position=0;
            // An empty right default skips the search and keeps row 0.
            if(!str_default_right.equals("")){
                for(int i=0;i<mChildrenBeanX.size();i++){
                    if(str_default_right.equals(mChildrenBeanX.get(i).getValue())){
                        position=i;
                        break;
                    }
                }
            }
            mChooseAreaRightAdapter.setSelectPostion(position);
            recycler_area_right.scrollToPosition(position);//滑动到选项位置
            mChooseAreaRightAdapter.setOnItemClick(new ChooseAreaRight2Adapter.ItemClick() {
                @Override
                    public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX service, int position) {
                    mChooseAreaRightAdapter.setSelectPostion(position);
                    }
            });
        }
    }
}
