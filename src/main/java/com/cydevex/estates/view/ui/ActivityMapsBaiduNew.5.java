package com.cydevex.estates.view.ui;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.response.AptBaseDataResponse;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.AptMorePopup;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.MorePopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.RentMorePopup;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen with a row of top filter labels. Each filter popup edits searchParams and then calls
 * getNetData() to query again.
 */
public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity
        implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {
    private List<String> searchDatas = new ArrayList<>();
    private HouseConditionAdapter conditionAdapter;
    @BindView(R.id.type_recycler_view)
    RecyclerView typeRecyclerView;

    @BindView(R.id.shadow_view)
    View shadowLayout;
    private ConditionPopup2 rentOrSellPopup, featurePopup;
    private RentMorePopup rentMorePopup;
    private AptMorePopup aptMorePopup;
    private MorePopup morePopup;
    private MapSearchParams searchParams;
    /**
     * Every popup callback writes its label and selected state into this slot of searchDatas and
     * conditionAdapter.
     */
    private int tagConditionPosition;
    private ImageView tagImageView;
    private String area = "", featureValue = "", featureKey = "";
    private int tagRentOrSellP;
    /**
     * Starts true. It gates copying the bundle's "status name" into slot 3 when a more-popup is
     * built.
     */
    private boolean isOneP = true;
    private List<AreaModel> featureModels;
    private ConditionSelectAdapter featureAdapter;

    // 顶部筛选项
    private void initSearchPop(int tag) {
        // Tags 1 and 2 build the same three popups and differ only in their label lists. Tags 3, 4
        // and 5 each build their own set. Each branch replaces searchDatas and the adapter before
        // its popups read them.
        if (tag == 1) {
            searchDatas =initRentType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initTypePopup();
            initPricePopup();
            initRentMorePopup();
        }else if (tag == 2) {
            searchDatas =initBuyType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initTypePopup();
            initPricePopup();
            initRentMorePopup();
        }else if (tag == 4) {
            searchDatas =initDevType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initPricePopup();
            initDvlTypePopup();
            initMorePopup();
        }else if (tag == 3) {
            searchDatas =initLandType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initRentOrSellPopup();
            initPricePopup();
            initAreaPopup();
        }else if (tag == 5) {
            searchDatas =initAprType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initFeaturePopup();
            initPricePopup();
            initAptMorePopup();
        }

        // The "default" extra replaces label slot 0 only when the search already has a country or
        // a province. A null or empty extra leaves the label as it is, but the area field still
        // takes the extra's value.
        if (searchParams != null && (!TextUtils.isEmpty(searchParams.getCountry()) ||
                !TextUtils.isEmpty(searchParams.getProvince()))) {
            area = getIntent().getStringExtra("default");
            if (area != null && !area.isEmpty()) {
                searchDatas.set(0, area);
                conditionAdapter.setSelected(0,true);
                conditionAdapter.notifyItemChanged(0);
            }
        }

        // This runs after every popup has applied its defaults, so the first request already
        // carries the preset filters.
        getNetData();
    }

    // 特色
    private void initFeaturePopup() {
        // The cached apartment base data supplies both the default label and the feature options.
        AptBaseDataResponse data = GsonUtil.gsonToBean(PreferenceManager.getInstance().getAptData(), AptBaseDataResponse.class);
        // 默认选择
        if (!TextUtils.isEmpty(searchParams.getCharacteristics())) {
            // Appending a comma lets the last id match the same "id," pattern as the others, for
            // example "3,12" becomes "3,12,". searchParams keeps this trailing comma until the
            // popup is confirmed.
            searchParams.setCharacteristics(searchParams.getCharacteristics() + ",");
            String name = "";
            for (AptBaseDataResponse.DataDTO.FeatureDTOX featureDTOX : data.getData().getFeature()) {
                if (searchParams.getCharacteristics().contains(featureDTOX.getId() + ",")) {
                    name = name + featureDTOX.getName() + ",";
                }
            }
            // drop the trailing separator
            if (!name.isEmpty()) {
                // Slot 1 is the feature label, so "Pool,Gym," is shown as "Pool,Gym".
                conditionAdapter.setData(1, name.substring(0, name.length() - 1), true);
            }
        }


        featureModels = new ArrayList<>();
        for (AptBaseDataResponse.DataDTO.FeatureDTOX featureDTOX : data.getData().getFeature()) {
            AreaModel featureModel = new AreaModel(String.valueOf(featureDTOX.getId()), featureDTOX.getName());
            featureModels.add(featureModel);
        }
        // Item taps only hold the pending key and name and toggle the confirm button. Nothing
        // reaches searchParams until selectCallBack runs.
        featureAdapter = getSelectAdapter(featureModels, new ItemCallBack() {
           @Override
           public void onItemClick(boolean state, String s, String featureStr) {
               featureKey = s;
               featureValue = featureStr;
               featurePopup.setRightEnable(state);
           }
       });

        featurePopup = getTypePopup2(featureAdapter, new SelectCallBack() {
            @Override
            public void selectCallBack(boolean state) {
                // Confirming with nothing picked clears the key and restores the slot's default
                // text from a fresh initAprType() list at the same index.
                featureKey =  state ? featureKey : "";
                featureValue =  state ? featureValue : (String) initAprType().get(tagConditionPosition);
                searchParams.setCharacteristics(featureKey);
                searchDatas.set(tagConditionPosition, featureValue);
                conditionAdapter.setSelected(tagConditionPosition, state);
                getNetData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter selectAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // The slot stays highlighted while any characteristics remain set.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getCharacteristics()));
            }
        });
    }

    // 公寓
    private void initAptMorePopup() {
        aptMorePopup = new AptMorePopup(this, true);
        // 默认选择
        String defaultType = "";
        // Empty and "0" both mean unset. The label joins bedroom_nums and min_room with no
        // separator between them.
        if (!searchParams.getBedroom_nums().isEmpty() && !searchParams.getBedroom_nums().equals("0")) defaultType = searchParams.getBedroom_nums();
        if (!searchParams.getMin_room().isEmpty() && !searchParams.getMin_room().equals("0")) defaultType += searchParams.getMin_room();
        if (!defaultType.isEmpty()) conditionAdapter.setData(3, defaultType, true);
        aptMorePopup.setOnClickBack(new AptMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String special, String open) {
                if (!open.isEmpty()) {
                    searchDatas.set(tagConditionPosition, open);
                    conditionAdapter.setSelected(tagConditionPosition,true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.releasedemand_str_bedroom));
                    conditionAdapter.setSelected(tagConditionPosition,false);
                }

                // The "6," option is moved out of the list into min_room. For example, "2,3,6,"
                // gives bedroom_nums "2,3," and min_room "6".
                if (special.contains("6,")) {
                    searchParams.setMin_room("6");
                    special = special.replaceAll("6,", "");
                } else {
                    searchParams.setMin_room("");
                }
                if (special.equals("6,")) {
                    searchParams.setBedroom_nums("");
                } else {
                    searchParams.setBedroom_nums(special);
                }

                getNetData();
            }

            @Override
            public void noLimit() {
                searchParams.setMin_room("");
                searchParams.setBedroom_nums("");
                searchDatas.set(tagConditionPosition, getString(R.string.releasedemand_str_bedroom));
                conditionAdapter.setSelected(tagConditionPosition,false);
                getNetData();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // True here means neither min_room nor bedroom_nums is set. The slot is
                // highlighted only when it is false.
                boolean isSelected = searchParams.getMin_room().isEmpty() &&
                        searchParams.getBedroom_nums().isEmpty();
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isSelected);
            }
        });
    }

    // 更多
    private void initMorePopup() {
        // While isOneP is set, the bundle's "status name" becomes the slot 3 label and is marked
        // selected. This does not happen when the value is empty, the not-limited text or the
        // "more" text; then the label falls back to the "more" text and is left unselected.
        morePopup = new MorePopup(this, true);
        // 默认选择
        if (isOneP) conditionAdapter.setData(3,
                !getBundleValue("status name").equals(R.string.house_search_result_more)
                        && !getBundleValue("status name").equals("")
                        && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))
                ? getBundleValue("status name") : getString(R.string.house_search_result_more),
                getBundleValue("status name").equals(getString(R.string.house_search_result_more))
                        || getBundleValue("status name").equals("")
                        || getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))
                        ? false : true);
        morePopup.setOnClickBack(new MorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String special, String bedroom, String open, String status, String name) {
                if (!name.isEmpty()) {
                    searchDatas.set(tagConditionPosition, name);
                    conditionAdapter.setSelected(tagConditionPosition,true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition,false);
                }

                // As in the apartment popup, "6," is moved out of the list into min_living. For
                // example, "1,6," gives bedroom_nums "1," and min_living "6".
                if (bedroom.contains("6,")) {
                    searchParams.setMin_living("6");
                    bedroom = bedroom.replaceAll("6,", "");
                } else {
                    searchParams.setMin_living("");
                }

                searchParams.setBedroom_nums(bedroom);
                searchParams.setOpen_day(open);
                searchParams.setCharacteristics(special);

                searchParams.setSold_status(status);

                getNetData();
                countAdd();
            }

            // This clears all five fields this popup controls and resets the label text. Unlike
            // selectCallBack, it does not call setSelected.
            @Override
            public void noLimit() {
                searchParams.setMin_living("");
                searchParams.setOpen_day("");
                searchParams.setCharacteristics("");
                searchParams.setBedroom_nums("");
                searchParams.setSold_status("");
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // Null is checked as well as empty. The slot is highlighted when any of the five
                // fields holds text.
                boolean isSelected = ((searchParams.getMin_living() == null || searchParams.getMin_living().isEmpty())
                        && (searchParams.getBedroom_nums() == null ||searchParams.getBedroom_nums().isEmpty())
                        && (searchParams.getOpen_day() == null ||searchParams.getOpen_day().isEmpty()))
                        && (searchParams.getCharacteristics() == null ||searchParams.getCharacteristics().isEmpty())
                        && (searchParams.getSold_status() == null ||searchParams.getSold_status().isEmpty());
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isSelected);
            }
        });
    }

    // 更多
    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this, true);
        // 默认选择
        if (isOneP) conditionAdapter.setData(3,
                !getBundleValue("status name").equals(R.string.house_search_result_more)
                        && !getBundleValue("status name").equals("")
                        && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))
                        ? getBundleValue("status name") : getString(R.string.house_search_result_more),
                getBundleValue("status name").equals(getString(R.string.house_search_result_more))
                        || getBundleValue("status name").equals("")
                        || getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))
                        ? false : true);
        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String special, String minRoom, String maxRoom, String minArea, String maxArea, String name) {
                if (!name.isEmpty()) {
                    searchDatas.set(tagConditionPosition, name);
                    conditionAdapter.setSelected(tagConditionPosition,true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition,false);
                }

                searchParams.setMin_room(minRoom);
                searchParams.setMax_room(maxRoom);
                searchParams.setArea_min(minArea);
                searchParams.setArea_max(maxArea);
                searchParams.setCharacteristics(special);

                getNetData();
                countAdd();
            }

            @Override
            public void noLimit() {
                // No-limit stores "0" rather than "". dismiss treats "0" and "" alike as unset.
                searchParams.setMin_room("0");
                searchParams.setMax_room("0");
                searchParams.setArea_min("0");
                searchParams.setArea_max("0");
                searchParams.setCharacteristics("");
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // These getters are dereferenced without null checks, so the room, area and
                // characteristics values must never be null here.
                boolean isSelected = (searchParams.getMin_room().equals("") ||
                        searchParams.getMin_room().equals("0")) &&
                        (searchParams.getMax_room().equals("") ||
                                searchParams.getMax_room().equals("0")) &&
                        (searchParams.getArea_max().equals("") ||
                                searchParams.getArea_max().equals("0")) &&
                        (searchParams.getArea_min().equals("") ||
                                searchParams.getArea_min().equals("0")) &&
                        searchParams.getCharacteristics().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isSelected);
            }
        });
    }

    private void initRentOrSellPopup() {
        // With no search type given, the type defaults to "dealtype_used". That is why slot 1 is
        // always marked selected below.
        if (TextUtils.isEmpty(searchParams.getSearch_type()))
            searchParams.setSearch_type("dealtype_used");

        // Index 0 of initRentOrSell() is the rent option and index 1 the other option.
        // tagRentOrSellP records the committed index so the popup can restore it.
        if (isRent()) {
            searchDatas.set(1, ((AreaModel) initRentOrSell().get(0)).getAreaName());
            tagRentOrSellP = 0;
        } else {
            searchDatas.set(1, ((AreaModel) initRentOrSell().get(1)).getAreaName());
            tagRentOrSellP = 1;
        }
        conditionAdapter.setSelected(1,true);
        conditionAdapter.notifyItemChanged(1);

        rentOrSellPopup = initSinglePopup22(tagRentOrSellP,
                getString(R.string.detail_store_houses_sole),
                initRentOrSell(),
                new PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean state) {
                        rentOrSellPopup.setRightEnable(state);
                    }

                    @Override
                    public void selectCallBack(int position, AreaModel areaModel) {
                        searchDatas.set(tagConditionPosition, areaModel.getAreaName());
                        tagRentOrSellP = position;
                        // The label and tagRentOrSellP are updated first, then initChangeParams
                        // applies the option's key.
                        initChangeParams(areaModel.getAreaKey());
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter selectAdapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0);
                        // On close, the list is reset to the committed position, so a tap that was
                        // not confirmed does not stay shown.
                        selectAdapter.setInitSinglePosition(tagRentOrSellP);
                        rentOrSellPopup.setRightEnable(tagRentOrSellP >= 0);
                        conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getSearch_type()));
                    }
                });
        rentOrSellPopup.setVisibleLimit(8);
    }
}
