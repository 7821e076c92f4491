package com.cydevex.estates.view.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.RoomPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the map search screen. Each condition popup writes its choice into searchParams, updates
 * the label at the tapped column in searchDatas, and then calls getNetData and countAdd.
 */
public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {
    @BindView(R.id.shadow_view)
    View shadowLayout;
    private ImageView tagImageView;
    private List<String> searchDatas = new ArrayList<>();
    private Context mContext;
    private int tagConditionPosition;
    private MapSearchParams searchParams;
    private List<AreaModel> typeModels;
    private HouseConditionAdapter conditionAdapter;
    private ConditionSelectAdapter typeAdapter;
    private ConditionSelectAdapter contentconditionAdapter;
    private ConditionPopup2 housePricePopup;
    private RoomPopup roomPopup;
    private String houseTypeValue = "";
    private String houseTypeKey = "";
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;
    private ConditionPopup2 houseTypePopup;
    private int currentType;
    private int tagPricePosition = -1;
    private ConditionPopup2 statusPopup;
    private int tagStatusP = -1;
    private String typeValue = "", typeKey = "";
    private ConditionPopup2 typePopup;

    /**
     * 判断是否是租贷模式，默认购置
     */
    private boolean isRent() {
        // This throws a NullPointerException if the search type was never set. Any value other
        // than "dealtype_rent" is treated as buying.
        return searchParams.getSearch_type().equals("dealtype_rent");
    }

    /**
     * Order matters here. The search type is set first because initLandPrice reads isRent, and
     * tagPricePosition is reset to -1 before initPricePopup so an index from the old price list is
     * not reused.
     */
    private void initChangeParams(String searchType) {
        searchParams.setSearch_type(searchType);
        searchParams.setMin_price("0");
        searchParams.setMax_price("0");
        searchParams.setMin_total_price("0");
        searchParams.setMax_total_price("0");
        searchParams.setShow_min_price("");
        searchParams.setShow_max_price("");
        tagPricePosition = -1;
        // searchDatas must already hold at least three labels, because index 2 is replaced here.
        searchDatas.set(2, initLandType().get(2));
        conditionAdapter.setSelected(2, true);
        initPricePopup();
        getNetData();

    }


    private void initStatusPopup() {
        List<AreaModel> enableModels = ModelUtil.initDvlmptStatus(this);
        // This preselects the status saved in searchParams. If no key matches, tagStatusP stays -1
        // and nothing is preselected.
        if (!TextUtils.isEmpty(searchParams.getSold_status())) {
            for (int i = 0; i < enableModels.size(); i++) {
                if (searchParams.getSold_status().equals(enableModels.get(i).getAreaKey())) {
                    tagStatusP = i;
                    break;
                }
            }
            conditionAdapter.setData(1, getBundleValue("status name"), true);
        }
        statusPopup = initSinglePopup22(tagStatusP, initDevType().get(1), enableModels, new PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                statusPopup.setRightEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel model) {
                searchParams.setSold_status(model.getAreaKey());
                // tagConditionPosition is the column whose popup was opened, and its label becomes
                // the chosen name.
                searchDatas.set(tagConditionPosition, model.getAreaName());
                tagStatusP = position;
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // On dismiss, the list falls back to the last confirmed index, so clicks that were
                // not confirmed are dropped. The right button stays enabled only if something was
                // confirmed.
                adapter.setInitSinglePosition(tagStatusP);
                statusPopup.setRightEnable(tagStatusP >= 0);
                boolean isSelected = !TextUtils.isEmpty(searchParams.getSold_status());
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelected);
            }
        });
    }


    private void initDvlTypePopup() {
        if (!TextUtils.isEmpty(searchParams.getProperties_types())) {

            String name = getBundleValue("type name house");
            conditionAdapter.setData(2, name, true);
        }
        typeModels = getDevTypeModel();
        typeAdapter = getSelectAdapter(typeModels, new ItemCallBack() {

            @Override
            public void onItemClick(boolean isSelect, String key, String name) {
                typeKey = key;
                typeValue = name;
                searchParams.setProperties_types(typeKey);
                typePopup.setRightEnable(isSelect);

            }

        });

        typePopup = getTypePopup2(typeAdapter, new SelectCallBack() {

            @Override
            public void selectCallBack(boolean isSelect) {
                // When deselecting, the key is cleared and the column's default label is restored.
                typeKey = isSelect ? typeKey : "";
                typeValue = isSelect ? typeValue : initDevType().get(tagConditionPosition);
                searchParams.setProperties_types(typeKey);
                searchDatas.set(tagConditionPosition, typeValue);
                // An empty key also clears the highlighted rows in the list.
                if ("".equals(typeKey))
                    typeAdapter.initSelected(false);
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getProperties_types()));
            }
        });


    }


    /**
     * init houseType
     * inner class : TypeContentAdapter
     */
    private void initTypePopup() {
        houseTypeDatas = getHouseType();
        houseTypeValue = getBundleValue("type name house");
        houseTypeKey = searchParams.getHouse_type();
        if (!TextUtils.isEmpty(houseTypeKey)) {
            if (TextUtils.isEmpty(houseTypeValue))
                houseTypeValue = TextUtils.isEmpty((houseTypeValue = getTypeValue(houseTypeKey))) ? initBuyType().get(1) : houseTypeValue;
            conditionAdapter.setData(1, houseTypeValue, true);

        }
        contentconditionAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup2(this, contentconditionAdapter, false);
        houseTypePopup.setVisibleLimitText(0);
        houseTypePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {

            @Override
            public void leftCallBack(View view) {
                searchParams.setHouse_type("");
                // Clearing restores the rent-type default label for this column and removes the
                // highlight.
                searchDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                conditionAdapter.setSelected(tagConditionPosition, false);
                contentconditionAdapter.initSelected(false);
                searchParams.setHouse_type("");
                getNetData();
                countAdd();
                houseTypePopup.dismiss();

            }

            @Override
            public void rightCallBack(View view) {
                searchParams.setHouse_type(houseTypeKey);
                searchDatas.set(tagConditionPosition, houseTypeValue);
                conditionAdapter.setSelected(tagConditionPosition, true);
                getNetData();
                countAdd();
                houseTypePopup.dismiss();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getHouse_type()));
            }
        });
    }


    /**
     * init the data of price in land
     */
    private List<AreaModel> initLandPrice() {
        return isRent() ? ModelUtil.initLandRentPrice(this) : ModelUtil.initLandSellPrice(this);
    }

    /**
     * init price
     */
    private void initPricePopup() {
        // currentType is expected to be 1 to 5. Any other value leaves models null.
        List<AreaModel> models = null;
        if (currentType == 1) {
            models = ModelUtil.initRentPrice(this);
        } else if (currentType == 2) {
            models = ModelUtil.initBuyPrice(this);
        } else if (currentType == 3) {
            models = initLandPrice();
        } else if (currentType == 4) {
            models = ModelUtil.initDvlmptPrice(this);
        } else if (currentType == 5) {
            models = ModelUtil.initAptPrice(this);
        }

        try {
            String minPrice = "0";
            String maxPrice = "0";
            boolean isSelect = false;

            if (currentType == 4) {

                // A price counts as selected only when the pair is neither "0","0" nor "","". For
                // example "0","500" is selected. Type 4 reads the total price fields and every
                // other type reads the unit price fields.
                isSelect = !(searchParams.getMin_total_price().equals("0") && searchParams.getMax_total_price().equals("0")) && !(searchParams.getMin_total_price().equals("") && searchParams.getMax_total_price().equals(""));
                minPrice = searchParams.getMin_total_price();
                maxPrice = searchParams.getMax_total_price();
            } else {
                isSelect = !(searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0")) && !(searchParams.getMin_price().equals("") && searchParams.getMax_price().equals(""));
                minPrice = searchParams.getMin_price();
                maxPrice = searchParams.getMax_price();
            }
            // For types other than 5, a custom entry is built from the show bounds in the form
            // "min,max". Its label is parsed with Float.parseFloat only when selected, so an empty
            // or non-numeric show bound throws into the catch below.
            AreaModel areaModel = currentType == 5 ? new AreaModel() : new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(), isSelect ? ModelUtil.priceName2(mContext, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())) : "");

            for (int i = 0; i < models.size(); i++) {
                // A preset is matched when its key equals "min,max" exactly, for example "0,500".
                // No match leaves tagPricePosition and the custom entry unchanged.
                if ((minPrice + "," + maxPrice).equals(models.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    areaModel = models.get(i);
                    // The price sits in column 2 for types 1, 2, 3 and 5, and in column 1 for type
                    // 4.
                    conditionAdapter.setData(currentType == 5 || currentType == 3 || currentType == 1 || currentType == 2 ? 2 : 1, models.get(i).getAreaName(), true);
                    break;
                }
            }
            // When the label equals the generic price text, the highlight flag is the inverse of
            // isSelect.
            conditionAdapter.setData(currentType == 5 || currentType == 3 || currentType == 1 || currentType == 2 ? 2 : 1, isSelect ? areaModel.getAreaName() : getString(R.string.str_price), areaModel.getAreaName().equals(getString(R.string.str_price)) ? !isSelect : isSelect);
        } catch (Exception e) {
            // Failures in the block above are only logged. The popup is still built below with
            // whatever tagPricePosition and models hold.
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }

        housePricePopup = initBasePricePopup2(searchParams.getShow_min_price(), searchParams.getShow_max_price(), tagPricePosition, models, new PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                housePricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel model) {
                // The key must hold two comma-separated parts, or key[1] throws.
                final String[] key = model.getAreaKey().split(",");
                // A negative position means a custom range typed by the user. Both bounds are
                // divided by the currency rate and kept to two decimals, so "100,500" at rate "4"
                // becomes "25.00" and "125.00", while the show fields keep the typed "100" and
                // "500".
                if (position < 0) {
                    AppConfig.getInstance().getConfigCurrencyRate(new AppConfig.ConfigCurrencyRateCallBack() {
                        @Override
                        public void success(final String currencyRate) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (currentType == 4) {
                                searchParams.setMin_total_price(df.format(Float.parseFloat(key[0]) / Float.parseFloat(currencyRate)));
                                searchParams.setMax_total_price(df.format(Float.parseFloat(key[1]) / Float.parseFloat(currencyRate)));
                                // The unused pair is "0.00" on the custom path but "" on the
                                // preset path below.
                                searchParams.setMin_price("0.00");
                                searchParams.setMax_price("0.00");
                            } else {
                                searchParams.setMin_total_price("0.00");
                                searchParams.setMax_total_price("0.00");
                                searchParams.setMin_price(df.format(Float.parseFloat(key[0]) / Float.parseFloat(currencyRate)));
                                searchParams.setMax_price(df.format(Float.parseFloat(key[1]) / Float.parseFloat(currencyRate)));
                            }
                            searchParams.setShow_min_price(key[0]);
                            searchParams.setShow_max_price(key[1]);
                            searchDatas.set(tagConditionPosition, model.getAreaName());
                            tagPricePosition = position;
                        }
                    });
                } else {
                    if (currentType == 4) {
                        searchParams.setMin_total_price(key[0]);
                        searchParams.setMax_total_price(key[1]);
                        searchParams.setMin_price("");
                        searchParams.setMax_price("");
                    } else {
                        searchParams.setMin_total_price("");
                        searchParams.setMax_total_price("");
                        searchParams.setMin_price(key[0]);
                        searchParams.setMax_price(key[1]);
                    }
                    searchParams.setShow_min_price(key[0]);
                    searchParams.setShow_max_price(key[1]);
                    searchDatas.set(tagConditionPosition, model.getAreaName());
                    tagPricePosition = position;

                }
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);
                boolean isSelected = !searchParams.getMin_price().equals("0") || !searchParams.getMax_price().equals("0");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelected);
            }
        });

    }


    /**
     * 房室浴卫
     */
    private void initRoomPopup() {
        roomPopup = new RoomPopup(this, true);
        if (getRoomSelect()) {
            String roomName = getBundleValue("house room value");

            conditionAdapter.setData(3, roomName, true);
            // Each range is rebuilt as "min,max" so the popup can look up and restore its preset
            // positions.
            String roomKeys = searchParams.getMin_room() + "," + searchParams.getMax_room();
            String bathroomKeys = searchParams.getBathroom_min() + "," + searchParams.getBathroom_max();
            String parkKeys = searchParams.getPark_min() + "," + searchParams.getPark_max();

            int roomPosition = roomPopup.getPosition(roomKeys);
            int bathPosition = roomPopup.getPosition(bathroomKeys);
            int parkPosition = roomPopup.getPosition(parkKeys);
            roomPopup.initPosition(roomPosition, bathPosition, parkPosition,
                    searchParams.getMin_room(), searchParams.getMax_room(),
                    searchParams.getBathroom_min(), searchParams.getBathroom_max(),
                    searchParams.getPark_min(), searchParams.getPark_max());

        }
        roomPopup.setOnClickBack(new RoomPopup.SelectCallBack() {
            @Override
            public void selectCallBack(AreaModel roomModel, AreaModel bathModel, AreaModel parkModel) {
                String[] room = roomModel.getAreaKey().split(",");

                String[] bath = bathModel.getAreaKey().split(",");
                String[] park = parkModel.getAreaKey().split(",");
                searchParams.setMin_room(room[0]);
                searchParams.setMax_room(room[1]);

                searchParams.setBathroom_min(bath[0]);
                searchParams.setBathroom_max(bath[1]);

                searchParams.setPark_min(park[0]);
                searchParams.setPark_max(park[1]);


                if (getRoomSelect()) {
                    String room_bundle = "";
                    // A name starting with " -" has an open lower bound and gets a leading "0", so
                    // " -3" becomes "0 -3".
                    if (roomModel.getAreaName().length() > 2 && roomModel.getAreaName().substring(0, 2).equals(" -")) {
                        room_bundle = "0" + roomModel.getAreaName();
                    } else {
                        room_bundle = roomModel.getAreaName();
                    }
                    // A room label longer than two characters is shown alone. A shorter one is
                    // joined with the bath and park labels as "room,bath,park".
                    if (room_bundle.length() > 2) {
                        searchDatas.set(3, room_bundle);
                    } else {
                        String bathRoom_bundle = "";
                        if (bathModel.getAreaName().length() > 2 && bathModel.getAreaName().substring(0, 2).equals(" -")) {
                            bathRoom_bundle = "0" + bathModel.getAreaName();
                        } else {
                            bathRoom_bundle = bathModel.getAreaName();
                        }

                        String parkRoom_bundle = "";
                        if (parkModel.getAreaName().length() > 2 && parkModel.getAreaName().substring(0, 2).equals(" -")) {
                            parkRoom_bundle = "0" + parkModel.getAreaName();
                        } else {
                            parkRoom_bundle = parkModel.getAreaName();
                        }
                        searchDatas.set(3, room_bundle + "," + bathRoom_bundle +
                                "," + parkRoom_bundle);
                    }


                } else {
                    // With no room filter, column 3 goes back to its default label.
                    searchDatas.set(3, initRentType().get(3));
                }
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, getRoomSelect());
            }
        });
    }
}
