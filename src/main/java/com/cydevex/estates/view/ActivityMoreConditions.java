/*
 * Shows a filter screen for property searches and hands the chosen filters back to the screen that
 * opened it. onCreate first restores earlier choices from the launching intent through getData.
 * initData then builds four single-choice grids (listing source, bedrooms, bathrooms, parking),
 * each preselected to the matching label or to its trailing unlimited entry. onCreate also starts
 * a network request for the feature list, whose reply arrives on an OkHttp thread and is passed
 * through handler_net to the main thread, where a multi-select feature grid is built with its own
 * unlimited entry. The confirm button reads every grid's current selection, returns it through
 * setResult, and finishes.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.CharacterTypeAdapter;
import com.cydevex.estates.adapter.search.ChooseSerchMoreAdapter;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ActivityMoreConditions extends OtherBaseActivity {
    @BindView(R.id.recycler_price_morecondition)
    RecyclerView recycler_price_morecondition;
    @BindView(R.id.recyclerview_house_type)
    RecyclerView recyclerview_house_type;
    @BindView(R.id.recyclerview_house_bedroom)
    RecyclerView recyclerview_house_bedroom;
    @BindView(R.id.recyclerview_house_shower)
    RecyclerView recyclerview_house_shower;
    @BindView(R.id.recyclerview_house_parking)
    RecyclerView recyclerview_house_parking;
    @BindView(R.id.text_morecondition_sure)
    TextView text_morecondition_sure;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    /**
     * Labels chosen on an earlier visit, read from the intent, each "" when its extra is absent;
     * confirm overwrites them with the new choices. An empty string matches no grid label, so that
     * grid falls back to its unlimited default.
     */
    private String housetype = "";
    private String housebedroom = "";
    private String housebathroom = "";
    private String houseparking = "";
    private String housefeature = "";
    /**
     * Names of feature items as they are toggled in the feature grid; they are used here only for
     * the logged count, while the features returned on confirm come from the adapter's getChooses.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Result code passed to setResult on confirm; the caller receives it as the resultCode of this
     * activity's result.
     */
    private final int RESULT_HOUSEMORE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs; img_title_right,
        // text_title_middle and img_back_left are inherited from OtherBaseActivity and are set
        // only after it.
        setContentView(R.layout.activity_moreconditions);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.morcondition_choose_title));
        img_back_left.setImageResource(R.mipmap.img_title_back);

        // 设置有固定大小
        recycler_price_morecondition.setHasFixedSize(true);
        // The feature grid has two columns, but its adapter is attached only once the feature list
        // has arrived from the server.
        recycler_price_morecondition.setLayoutManager(new GridLayoutManager(mContext,2));
        // 默认动画
        recycler_price_morecondition.setItemAnimator(new DefaultItemAnimator() );

        // getData must run before initData, because initData reads the restored labels to pick
        // each grid's initial selection.
        getData();
        initData();
        //查询特征列表信息
        getCharacterType();
    }

    /**
     * 获取Intent传递过来的数据
     */
    private void getData() {
        // Each extra is read only when present, so a missing key keeps the field's "" default.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("housetype")) {
                housetype = intent.getStringExtra("housetype");
            }
            if (intent.hasExtra("housebedroom")) {
                housebedroom = intent.getStringExtra("housebedroom");
            }
            if (intent.hasExtra("housebathroom")) {
                housebathroom = intent.getStringExtra("housebathroom");
            }
            if (intent.hasExtra("houseparking")) {
                houseparking = intent.getStringExtra("houseparking");
            }
            if (intent.hasExtra("housefeature")) {
                housefeature = intent.getStringExtra("housefeature");
                LogUtil.i("housefeature==" + housefeature);
            }
        }
    }

    /**
     * The option lists are fixed in code rather than loaded from the server, and in every list the
     * unlimited entry is last, which is why the default indexes below are 2 and 5.
     */
    private void initData() {
        //房源类型
        List<AreaModel> listHouseType = new ArrayList<>();
        // Listing source options: personal at index 0, agent at 1, unlimited at 2.
        AreaModel mHouseType1 = new AreaModel();
        mHouseType1.setAreaName(getString(R.string.houseresource_personal));
        listHouseType.add(mHouseType1);
        AreaModel mHouseType2 = new AreaModel();
        mHouseType2.setAreaName(getString(R.string.houseresource_agent));
        listHouseType.add(mHouseType2);
        AreaModel mHouseType9 = new AreaModel();
        mHouseType9.setAreaName(getString(R.string.morecharact_unlimited));
        listHouseType.add(mHouseType9);
        //卧室
        List<AreaModel> listHouseBedroom = new ArrayList<>();
        // Bedroom options are the labels "1" to "5" at indexes 0 to 4, with unlimited at index 5;
        // the bathroom and parking lists below use the same shape.
        AreaModel mHouseBedroom1 = new AreaModel();
        mHouseBedroom1.setAreaName("1");
        listHouseBedroom.add(mHouseBedroom1);
        AreaModel mHouseBedroom2 = new AreaModel();
        mHouseBedroom2.setAreaName("2");
        listHouseBedroom.add(mHouseBedroom2);
        AreaModel mHouseBedroom3 = new AreaModel();
        mHouseBedroom3.setAreaName("3");
        listHouseBedroom.add(mHouseBedroom3);
        AreaModel mHouseBedroom4 = new AreaModel();
        mHouseBedroom4.setAreaName("4");
        listHouseBedroom.add(mHouseBedroom4);
        AreaModel mHouseBedroom5 = new AreaModel();
        mHouseBedroom5.setAreaName("5");
        listHouseBedroom.add(mHouseBedroom5);
        AreaModel mHouseBedroom10 = new AreaModel();
        mHouseBedroom10.setAreaName(getString(R.string.morecharact_unlimited));
        listHouseBedroom.add(mHouseBedroom10);
        //浴室
        List<AreaModel> listHouseShower = new ArrayList<>();
        AreaModel mHouseShower1 = new AreaModel();
        mHouseShower1.setAreaName("1");
        listHouseShower.add(mHouseShower1);
        AreaModel mHouseShower2 = new AreaModel();
        mHouseShower2.setAreaName("2");
        listHouseShower.add(mHouseShower2);
        AreaModel mHouseShower3 = new AreaModel();
        mHouseShower3.setAreaName("3");
        listHouseShower.add(mHouseShower3);
        AreaModel mHouseShower4 = new AreaModel();
        mHouseShower4.setAreaName("4");
        listHouseShower.add(mHouseShower4);
        AreaModel mHouseShower5 = new AreaModel();
        mHouseShower5.setAreaName("5");
        listHouseShower.add(mHouseShower5);
        AreaModel mHouseShower10 = new AreaModel();
        mHouseShower10.setAreaName(getString(R.string.morecharact_unlimited));
        listHouseShower.add(mHouseShower10);
        //车位
        List<AreaModel> listHouseParking = new ArrayList<>();
        AreaModel mHouseParking1 = new AreaModel();
        mHouseParking1.setAreaName("1");
        listHouseParking.add(mHouseParking1);
        AreaModel mHouseParking2 = new AreaModel();
        mHouseParking2.setAreaName("2");
        listHouseParking.add(mHouseParking2);
        AreaModel mHouseParking3 = new AreaModel();
        mHouseParking3.setAreaName("3");
        listHouseParking.add(mHouseParking3);
        AreaModel mHouseParking4 = new AreaModel();
        mHouseParking4.setAreaName("4");
        listHouseParking.add(mHouseParking4);
        AreaModel mHouseParking5 = new AreaModel();
        mHouseParking5.setAreaName("5");
        listHouseParking.add(mHouseParking5);
        AreaModel mHouseParking10 = new AreaModel();
        mHouseParking10.setAreaName(getString(R.string.morecharact_unlimited));
        listHouseParking.add(mHouseParking10);

        // 设置有固定大小
        recyclerview_house_type.setHasFixedSize(true);
        // 默认动画
        recyclerview_house_type.setItemAnimator(new DefaultItemAnimator());
        recyclerview_house_type.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each grid has its own adapter and its own single selection; the int given to each
        // setDatas call (0 to 3 here) is handed to the adapter along with the list.
        mChooseHouseType = new ChooseSerchMoreAdapter(mContext);
        mChooseHouseType.setDatasHouseType(0, listHouseType);
        recyclerview_house_type.setAdapter(mChooseHouseType);
        recyclerview_house_type.setNestedScrollingEnabled(false);
        /**
         * recyclerview中item的点击监听
         */
        mChooseHouseType .setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click only moves this grid's selection; nothing is returned until confirm
                // reads getSelectPostion.
                mChooseHouseType .setSelectPostion(position);
                LogUtil.i("选中房源类型="+mChooseHouseType.getDatasHouseType().get(mChooseHouseType.getSelectPostion()).getAreaName());
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        List<AreaModel> datasHouseType = mChooseHouseType.getDatasHouseType();
        int sizeType = datasHouseType.size();
        // Index 2 is the unlimited entry; the loop replaces it with the index of a label equal to
        // housetype, and if labels repeat the last match wins. Example: housetype "" matches
        // nothing, so index 2 stays selected.
        int typeposiont = 2;//默认是全部
        for (int i = 0; i < sizeType; i++) {
            if (housetype.equals(datasHouseType.get(i).getAreaName())) {
                typeposiont = i;
            }
        }
        mChooseHouseType.setSelectPostion(typeposiont);

        recyclerview_house_bedroom.setLayoutManager(new GridLayoutManager(mContext, 4));
        mChooseHouseBed = new ChooseSerchMoreAdapter(mContext);
        mChooseHouseBed.setDatasHouseBedRoom(1, listHouseBedroom);
        recyclerview_house_bedroom.setAdapter(mChooseHouseBed);
        recyclerview_house_bedroom.setNestedScrollingEnabled(false);
        mChooseHouseBed.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                    mChooseHouseBed.setSelectPostion(position);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        List<AreaModel> datasHouseBedRoom = mChooseHouseBed.getDatasHouseBedRoom();
        int sizeBedRoom = datasHouseBedRoom.size();
        // Index 5 is unlimited in the six-item list. Example: housebedroom "3" matches the item at
        // index 2, so that cell is preselected instead.
        int bedPositon = 5;//默认全部
        for (int i = 0; i < sizeBedRoom; i++) {
            if (housebedroom.equals(datasHouseBedRoom.get(i).getAreaName())) {
                bedPositon = i;
            }
        }
        mChooseHouseBed.setSelectPostion(bedPositon);

        recyclerview_house_shower.setLayoutManager(new GridLayoutManager(mContext, 4));
        mChooseHouseShower = new ChooseSerchMoreAdapter(mContext);
        mChooseHouseShower.setDatasHouseShower(2,listHouseShower);
        recyclerview_house_shower.setAdapter(mChooseHouseShower);
        recyclerview_house_shower.setNestedScrollingEnabled(false);
        mChooseHouseShower.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                    mChooseHouseShower.setSelectPostion(position);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        List<AreaModel> datasHouseShowerRoom = mChooseHouseShower.getDatasHouseShowerRoom();
        int sizeShowerRoom = datasHouseShowerRoom.size();
        // Same matching as for bedrooms, this time against housebathroom, with index 5 (unlimited)
        // as the default.
        int showerPositon = 5;//默认全部
        for (int i = 0; i < sizeShowerRoom; i++) {
            if (housebathroom.equals(datasHouseShowerRoom.get(i).getAreaName())) {
                showerPositon = i;
            }
        }
        mChooseHouseShower.setSelectPostion(showerPositon);

        recyclerview_house_parking.setLayoutManager(new GridLayoutManager(mContext, 4));
        mChooseHouseParking = new ChooseSerchMoreAdapter(mContext);
        mChooseHouseParking.setDatasHouseParking(3,listHouseParking);
        recyclerview_house_parking.setAdapter(mChooseHouseParking);
        recyclerview_house_parking.setNestedScrollingEnabled(false);
        mChooseHouseParking.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                    mChooseHouseParking.setSelectPostion(position);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        List<AreaModel> datasHouseParking = mChooseHouseParking.getDatasHouseParking();
        int sizeParking = datasHouseParking.size();
        // Same matching against houseparking, again with index 5 (unlimited) as the default.
        int parkingPositon = 5;//默认全部
        for (int i = 0; i < sizeParking; i++) {
            if (houseparking.equals(datasHouseParking.get(i).getAreaName())) {
                parkingPositon = i;
            }
        }
        mChooseHouseParking.setSelectPostion(parkingPositon);
    }
    /**
     * Grid adapters, assigned in initData during onCreate; confirm reads each grid's selected
     * label from them.
     */
    private ChooseSerchMoreAdapter mChooseHouseType = null;
    private ChooseSerchMoreAdapter mChooseHouseBed = null;
    private ChooseSerchMoreAdapter mChooseHouseShower = null;
    private ChooseSerchMoreAdapter mChooseHouseParking = null;
    /**
     * 确认筛选条件并返回结果
     *
     * @param view
     */
    @OnClick(R.id.text_morecondition_sure)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_morecondition_sure:
                // The adapter exists only after the feature list loaded with at least one item;
                // until then no features are returned, but the other filters still are.
                if (mChooseHouseType!=null){
                    // When the feature adapter was never created (request failure, a status other
                    // than 1, or an empty list), an empty list is sent under "value".
                    List<ConfigHouseTypeReponse.DataBean> chooses = mCharacterTypeAdapter!=null ? mCharacterTypeAdapter.getChooses() : new ArrayList<ConfigHouseTypeReponse.DataBean>();
                    for (ConfigHouseTypeReponse.DataBean mDataBean:chooses
                         ) {
                        LogUtil.i("mDataBean=="+mDataBean.getName()+";value="+mDataBean.getValue());
                    }
                    // Each label is read at the adapter's current index, so a restored or default
                    // selection is returned unchanged if the user never tapped that grid. Choosing
                    // unlimited returns its localized label text, not "".
                    housetype=mChooseHouseType.getDatasHouseType().get(mChooseHouseType.getSelectPostion()).getAreaName();
                    housebedroom=mChooseHouseBed.getDatasHouseBedRoom().get(mChooseHouseBed.getSelectPostion()).getAreaName();
                    housebathroom=mChooseHouseShower.getDatasHouseShowerRoom().get(mChooseHouseShower.getSelectPostion()).getAreaName();
                    houseparking=mChooseHouseParking.getDatasHouseParking().get(mChooseHouseParking.getSelectPostion()).getAreaName();
                    LogUtil.i("housetype="+housetype+";"+housebedroom+";"+housebathroom+";"+houseparking);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The feature choices go into a Bundle under "value" as a Serializable, next
                    // to four string extras that use the same keys getData reads.
                    bundle.putSerializable("value", (Serializable) chooses);
                    intent.putExtras(bundle);
                    intent.putExtra("housetype", housetype);
                    intent.putExtra("housebedroom", housebedroom);
                    intent.putExtra("housebathroom", housebathroom);
                    intent.putExtra("houseparking", houseparking);
                    // The result has to be set before finish so that the caller receives code 23
                    // together with this intent.
                    setResult(RESULT_HOUSEMORE, intent);
                    finish();
                }
                break;
                default:
                    break;
        }
    }


    /**
     * 特征复选框
     */
    private CharacterTypeAdapter mCharacterTypeAdapter;
    /**
     * Asks the server for the feature list with type "charactertype". The callback runs off the
     * main thread, so it never touches views itself: success goes to handler_net as what 1 with
     * the parsed response, and failure goes as what 0, which shows a toast.
     */
    private void getCharacterType() {
        GetConfigTypeRequest getConfigTypeRequest = new GetConfigTypeRequest();
        getConfigTypeRequest.setType("charactertype");
        LogUtil.i("获取配置json=" + new Gson().toJson(getConfigTypeRequest));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getConfigType, new Gson().toJson(getConfigTypeRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("同步getConfigType返回onFailure");
                handler_net.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.i("同步getConfigType返回onResponse");
                // The response body can be read only once, so it is kept as a string and parsed
                // twice: as CompassResponse to get the status and as ConfigHouseTypeReponse to get
                // the feature data.
                String str_getConfigType = response.body().string();
                LogUtil.i("同步getConfigType返回str_getConfigType=" + str_getConfigType);
                CompassResponse mResponse = new Gson().fromJson(str_getConfigType, CompassResponse.class);
                ConfigHouseTypeReponse mLoginResponse = new Gson().fromJson(str_getConfigType, ConfigHouseTypeReponse.class);
                // Null data only skips this logging; the status check below decides which message
                // is sent.
                if (mLoginResponse.getData() != null) {
                LogUtil.i("######getData().size()=" + mLoginResponse.getData().size());
                for (ConfigHouseTypeReponse.DataBean mDataBean : mLoginResponse.getData()) {
                }
                }
                // Only status 1 delivers the data; any other status is shown with the same failure
                // toast as a network error.
                if (mResponse.getStatus() == 1) {
                    Message message = new Message();
                    message.obj = mLoginResponse;
                    message.what = 1;
                    handler_net.sendMessage(message);
                } else {
                    handler_net.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Created in a field initializer while the activity is being built on the main thread, so it
     * uses the main looper and handles the network callback's messages on the UI thread.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(mContext,getString(R.string.morcondition_charact_getfail));
                    break;
                case 1:
                        ConfigHouseTypeReponse mLoginResponse=(ConfigHouseTypeReponse)msg.obj;
                        // With an empty list no adapter is set, so the feature grid stays empty
                        // and confirm returns no features.
                        if (mLoginResponse.getData().size()>0){
                            // The server items are copied and an extra entry with an empty name
                            // and the unlimited label is added at the end, so unlimited always
                            // sits at the last index. Example: 4 features give a list of 5, with
                            // unlimited at index 4.
                            List<ConfigHouseTypeReponse.DataBean> listCharacterAll = new ArrayList<>();
                            listCharacterAll.addAll(mLoginResponse.getData());
                            ConfigHouseTypeReponse.DataBean mDataBean = new ConfigHouseTypeReponse.DataBean();
                            mDataBean.setName("");
                            mDataBean.setValue(getString(R.string.morcondition_unlimited));
                            listCharacterAll.add(mDataBean);
                            // housefeature, taken from the intent, is handed to the adapter
                            // together with the list.
                            mCharacterTypeAdapter = new CharacterTypeAdapter(mContext, listCharacterAll,housefeature);
                            recycler_price_morecondition.setAdapter(mCharacterTypeAdapter);
                            recycler_price_morecondition.setNestedScrollingEnabled(false);
                            mCharacterTypeAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The name used for selectDatas comes from the adapter's
                                    // current item, not from a lookup by position.
                                    ConfigHouseTypeReponse.DataBean mDataBean =mCharacterTypeAdapter.getCurrentItem();

                                    LogUtil.i("#######=position="+position+":listCharacterAll.size()="+listCharacterAll.size());
                                    // Clicking unlimited while it is not selected selects it alone
                                    // and clears every other flag; clicking it while it is already
                                    // selected changes nothing.
                                    if (position == listCharacterAll.size()-1){//点击的是无限
                                        if (!mCharacterTypeAdapter.isSelected.get(position)){//如果没选中，点击无限后标记为选中状态
                                            for (int i = 0; i < mCharacterTypeAdapter.isSelected.size(); i++) {
                                                if (i == position) {
                                                    mCharacterTypeAdapter.isSelected.put(i, true);
                                                }else{
                                                    mCharacterTypeAdapter.isSelected.put(i, false);
                                                }
                                            }
                                            // Several cells change at once here, so the whole grid
                                            // is refreshed rather than a single item.
                                            mCharacterTypeAdapter.notifyDataSetChanged();
                                            selectDatas=new ArrayList<>();
                                            selectDatas.add(mDataBean.getName());
                                        }
                                    }else{
                                        LogUtil.i("--------"+ mCharacterTypeAdapter.isSelected.get(Integer.valueOf(listCharacterAll.size()-1)));
                                        // Picking a specific feature first clears unlimited, so
                                        // clicks never leave unlimited selected alongside specific
                                        // features; the clicked feature then toggles, and only its
                                        // own cell is refreshed. Example with 4 features:
                                        // unlimited (index 4) is selected and index 1 is tapped,
                                        // so flag 4 becomes false and flag 1 becomes true.
                                        if (mCharacterTypeAdapter.isSelected.get(listCharacterAll.size()-1)){//如果选中了无限中，点击指定特征后取消无限，且无限变成未选中
                                            mCharacterTypeAdapter.isSelected.put(listCharacterAll.size()-1, false);
                                            mCharacterTypeAdapter .notifyDataSetChanged();
                                            selectDatas.remove(mDataBean.getName());
                                        }
                                        if (!mCharacterTypeAdapter.isSelected.get(position)) {//如果没选中指定特征，点击后变成选中状态
                                            mCharacterTypeAdapter.isSelected.put(position, true);
                                            mCharacterTypeAdapter.notifyItemChanged(position);
                                            selectDatas.add(mDataBean.getName());
                                        } else {//如果已经选中了指定特征，再次点击后变成未选中状态
                                            mCharacterTypeAdapter.isSelected.put(position, false);
                                            mCharacterTypeAdapter.notifyItemChanged(position);
                                            selectDatas.remove(mDataBean.getName());
                                        }
                                    }

                                    LogUtil.i("#####=已选中"+selectDatas.size()+"项");
                                }
                                @Override
                                public void onItemLongClick(View view, int position) { }
                            });
                        }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, and by default that does
            // nothing.
            return false;
        }
    });


    @Override
    public void onResume() {
        super.onResume();
        // Only logs each resume; onPause below just delegates to the base class.
        LogUtil.i("ActivityMain.onResume()-------------");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
