/*
 * Shows a searchable, pageable list of apartments with a four-slot filter bar (area, features,
 * price, bedrooms) plus a sort popup, all writing into one shared ApartmentsParams. initData reads
 * the incoming params, preferences and app config, restores the filter labels, sets up the
 * rotating search hints and builds every popup. Each popup callback updates searchParams and the
 * bar label, then calls refresh(). refreshParams and loadMoreParams stamp the page number into
 * searchParams and push it with updateParams, and the callbacks parse the JSON into the list
 * adapter. onNewIntent swaps in new params and rebuilds the popups.
 */
package com.cydevex.estates.view.ui.searchlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.ApartmentsParams;
import com.cydevex.estates.response.AptBaseDataResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.AptMorePopup;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 公寓列表
 */
public class ApartmentsListActivity extends BaseSearchListActivity<ApartmentsListGson.DataDTOX.DataDTO,
        ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> {

    /**
     * tagPricePosition is the index of the chosen preset price, or -1 when there is none or the
     * price was typed in; tagConditionPosition is the filter slot tapped last, which the popup
     * callbacks write back to; tagTotalPage holds the last page reported by the server.
     */
    private int tagStatusP = -1, tagPricePosition = -1, tagConditionPosition, tagTotalPage;
    //筛选 数据
    private ApartmentsParams searchParams;
    /**
     * Area label shown in filter slot 0; initData overwrites it with the "default" intent extra.
     */
    private String area = "";
    /**
     * Current page of results, 1-based; reset by refreshParams, advanced by loadMoreParams and
     * stepped back when a load fails.
     */
    private int page = 1;
    private Context mContext = this;
    //配置 其他数据
    private AptBaseDataResponse aptBaseDataResponse;
    /**
     * Also returned by initListAdapter; the refresh and load callbacks fill it through initData
     * and addData.
     */
    private DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> listAdapter;
    //阴影 视图
    private View shadowLayout;
    //adapter，datas
    private HouseConditionAdapter conditionAdapter;
    /**
     * Labels of the four filter slots in bar order (0 area, 1 features, 2 price, 3 bedrooms),
     * shared with conditionAdapter so that set() calls change the text shown.
     */
    private List<String> conditionDatas;
    /**
     * Arrow icon of the last tapped slot, handed to setSelectAnimation when a popup closes.
     */
    private ImageView tagImageView;

    private ConditionSelectAdapter featureAdapter;

    /**
     * featureKey and featureValue hold the pending pick from the feature list until its confirm
     * callback applies them; searchValue is the text handed to SearchActivity.
     */
    private String featureValue = "", featureKey = "", searchValue = "";
    /**
     * One entry per feature in the cached apartment base data, keyed by feature id as a string.
     */
    private List<AreaModel> featureModels;
    /**
     * Backing list for listAdapter, created fresh in initListAdapter.
     */
    private List<ApartmentsListGson.DataDTOX.DataDTO> listDatas;
    /**
     * featurePopup and pricePopup are both built through helpers that take a
     * ConditionSelectAdapter.
     */
    private ConditionPopup featurePopup, pricePopup;
    private ImageView sortImg;

    private SortPopup sortPopup;
    private AptMorePopup morePopup;

    /**
     * Language code from preferences; the "kh", "en" and "cn" checks pick the placeholder text,
     * and any other value leaves it unset.
     */
    private String language; //语言
    @Override
    protected void initData() {
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        // The same key is used by searchClick when it sends the params to SearchActivity, so a
        // search round trip hands back the current filters.
        searchParams = (ApartmentsParams) getBundleSerializable("house serializable");
        if (searchParams == null) {
            searchParams = new ApartmentsParams();
        }
        // Apartment base data (the feature list among others) is parsed from a JSON string cached
        // in preferences; initFeaturePopup relies on it.
        aptBaseDataResponse = GsonUtil.gsonToBean(PreferenceManager.getInstance().getAptData(), AptBaseDataResponse.class);
        area = getIntent().getStringExtra("default");
        // conditionDatas and conditionAdapter must already exist here, so initTypeAdapter has to
        // run before initData; a preset province or city marks slot 0 as chosen and shows the area
        // text.
        if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getCity())) {
            conditionDatas.set(0, area);
            conditionAdapter.setSelected(0, true);
            conditionAdapter.notifyItemChanged(0);
        }
        String configStr = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfig = new Gson().fromJson(configStr, AppConfigGson.class);
        int api = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        // The map button appears only when the configured country code is not "CN" and Google Play
        // Services reports SUCCESS.
        if (!appConfig.getCountryCode().equals("CN") && api == ConnectionResult.SUCCESS) {
            searchMapImg.setVisibility(View.VISIBLE);
        } else {
            searchMapImg.setVisibility(View.GONE);
        }

        //轮播图搜索
        String str = PreferenceManager.getInstance().getSearchPlaceholder();
        // Cached placeholder JSON feeds the hint flipper; with a null or empty string the flipper
        // is left as it is.
        if (str != null && !str.isEmpty()) {
            SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(str, SearchPlaceholderGson.class);
            if (null != searchPlaceholderGson && null != searchPlaceholderGson.getData().getApartment() && searchPlaceholderGson.getData().getApartment().size() > 0) {
                // One flipper view is inflated per apartment placeholder in list order, so child
                // index i in the flipper matches item i in the list.
                for (SearchPlaceholderGson.DataBean.NewBean iconListDTO : searchPlaceholderGson.getData().getApartment()) {
                    final View view1 = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView content = view1.findViewById(R.id.item_home_one_flipper_text);

                    if (language.equals("kh")) {
                        content.setText(iconListDTO.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        content.setText(iconListDTO.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        content.setText(iconListDTO.getPlaceholder_cn());
                    }
                    search_flipper.addView(view1);
                }
                lin_search.setVisibility(View.VISIBLE);
                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The displayed child index picks the placeholder currently shown, and
                        // that text becomes the search value; for example, with the second hint on
                        // screen, get(1) is used.
                        int i = search_flipper.getDisplayedChild();
                        SearchPlaceholderGson.DataBean.NewBean iconListDTO = searchPlaceholderGson.getData().getApartment().get(i);

                        if (language.equals("kh")) {
                            searchValue = iconListDTO.getPlaceholder_kh();
                        } else if (language.equals("en")) {
                            searchValue = iconListDTO.getPlaceholder_en();
                        } else if (language.equals("cn")) {
                            searchValue = iconListDTO.getPlaceholder_cn();
                        }

                        searchClick(view);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }


        //轮播图搜索
        if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) || (searchParams.getKey() != null && !searchParams.getKey().isEmpty())) {
            // key_show wins over key when both are present, so the display form of a search is
            // shown.
            if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                searchText.setText(searchParams.getKey_show());
            } else {
                searchText.setText(searchParams.getKey());
            }

            // An empty text here means key_show or key held only an empty string, so the hints
            // keep rotating; otherwise the typed search hides them.
            if (searchText.getText().toString().isEmpty()) {
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            } else {
                searchValue = searchText.getText().toString();
                lin_search.setVisibility(View.GONE);
            }
        } else {
            searchText.setText("");
            search_flipper.startFlipping();
            lin_search.setVisibility(View.VISIBLE);

        }

        // Whatever branch ran, searchValue ends up equal to the visible search text, so an empty
        // box overrides any value from the branches above.
        searchValue = searchText.getText().toString();

        String str_language = PreferenceManager.getInstance().getAppLanguage();
        // Picks the localized quick-find banner; with a language outside these three the image is
        // left unchanged.
        if (str_language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (str_language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (str_language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }

        //快速找房子
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap, sets type to 2 and stops the inherited timer before leaving for
                // the release-demand screen with channel 6 and from_type_id 55.
                insetLog("app_apartment_help_me", 2);
                type = 2;
                if (timer != null) {
                    timer.cancel();
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putInt("channel", 6);
                bundle.putInt("from_type_id", 55);
                startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);

            }
        });
        // Popups are built after searchParams and aptBaseDataResponse are set, because each one
        // reads them to restore its preselected labels.
        initPopup();
        insetLog("app_apartment_pv", 1);
        // The 6 is passed as is to the inherited getAggData.
        getAggData(6);

    }


    /**
     * Every builder below reads searchParams and writes labels into conditionAdapter; onNewIntent
     * calls this again so the bar matches new params.
     */
    private void initPopup() {
        initPricePopup();
        initFeaturePopup();
        initMorePopup();
        initSortPopup();
    }

    private void initSortPopup() {
        // A sort pick swaps the sort icon for the chosen drawable, stores the sort key in
        // searchParams and reloads from page 1 through refresh().
        sortPopup = initSortSelect(initAptSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel listBean, String key, String value, int position, Drawable drawable) {
                sortImg.setImageDrawable(drawable);
                sortImg.setSelected(true);
                searchParams.setSort(key);
                refresh();
            }

            @Override
            public void dismiss() {
                // Fades the shadow overlay out; sortClick faded it in.
                AnimationUtil.alphaAnimation(shadowLayout, 0);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the bedroom popup; slot 3 gets preset text when bedroom or from_bed holds something
     * other than "" or "0".
     */
    private void initMorePopup() {
        morePopup = new AptMorePopup(this);
        String moreValue = "";
        if (!searchParams.getBedroom().isEmpty() && !searchParams.getBedroom().equals("0")) {
            moreValue = searchParams.getBedroom();
        }
        if (!searchParams.getFrom_bed().isEmpty() && !searchParams.getFrom_bed().equals("0")) {
            // The two values are joined without a separator; for example, bedroom "2" and from_bed
            // "6" show "26".
            moreValue += searchParams.getFrom_bed();
        }
        if (!moreValue.isEmpty()) {
            conditionAdapter.setData(3, moreValue, true);
        }
        morePopup.setOnClickBack(new AptMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String key, String value) {
                // A non-empty display value becomes the slot 3 label; an empty one puts back the
                // default bedroom caption and clears the highlight.
                if (!value.isEmpty()) {
                    conditionDatas.set(tagConditionPosition, value);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    conditionDatas.set(tagConditionPosition, getString(R.string.releasedemand_str_bedroom));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }

                // A "6," token in the key moves into from_bed as "6", and every "6," is stripped
                // from the bedroom key; for example, "2,3,6," gives from_bed "6" and bedroom
                // "2,3,".
                if (key.contains("6,")) {
                    searchParams.setFrom_bed("6");
                    key = key.replaceAll("6,", "");
                } else {
                    searchParams.setFrom_bed("");
                }
                if (key.equals("6,")) {
                    searchParams.setBedroom("");
                } else {
                    searchParams.setBedroom(key);
                }

                refresh();
            }

            @Override
            public void noLimit() {
                searchParams.setFrom_bed("");
                searchParams.setBedroom("");
                conditionDatas.set(tagConditionPosition, getString(R.string.releasedemand_str_bedroom));
                conditionAdapter.setSelected(tagConditionPosition, false);
                refresh();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // The slot arrow stays in the active state only while either bedroom field is
                // non-empty.
                boolean isReset = searchParams.getFrom_bed().isEmpty() && searchParams.getBedroom().isEmpty();
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isReset);
            }
        });
    }

    /**
     * 设置特点数据
     */
    private void initFeaturePopup() {
        // A trailing comma is appended to ft so each feature id can be found as "id,"; this comma
        // stays in searchParams.
        if (!TextUtils.isEmpty(searchParams.getFt())) {
            searchParams.setFt(searchParams.getFt() + ",");
            String featureStr = "";
            // Collects the names of matching features; for example, ft "3,5" becomes "3,5," and
            // features with ids 3 and 5 add their names, and the final substring drops the last
            // comma before the text goes to slot 1.
            for (AptBaseDataResponse.DataDTO.FeatureDTOX bean : aptBaseDataResponse.getData().getFeature()) {

                if (searchParams.getFt().contains(bean.getId() + ",")) {
                    featureStr += bean.getName() + ",";
                }
            }
            if (!featureStr.isEmpty()) {
                conditionAdapter.setData(1, featureStr.substring(0, featureStr.length() - 1), true);
            }
        }
        // The list is rebuilt from the cached base data each time, so repeated calls from
        // onNewIntent do not pile up entries.
        featureModels = new ArrayList<>();
        for (AptBaseDataResponse.DataDTO.FeatureDTOX bean : aptBaseDataResponse.getData().getFeature()) {
            AreaModel configKeyValueModel = new AreaModel(String.valueOf(bean.getId()), bean.getName());
            featureModels.add(configKeyValueModel);
        }
        featureAdapter = getSelectAdapter(featureModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean isSelect, String key, String value) {
                featureKey = key;
                featureValue = value;
                featurePopup.setRightEnable(isSelect);
            }
        });
        featurePopup = getTypePopup(featureAdapter, new BaseHouseAdapterActivity.SelectCallBack() {

            @Override
            public void selectCallBack(boolean isSelect) {
                // Without a selection the key is cleared and the label falls back to the default
                // caption that initAprType gives for this slot.
                featureKey = isSelect ? featureKey : "";
                featureValue = isSelect ? featureValue : initAprType().get(tagConditionPosition);
                searchParams.setFt(featureKey);
                conditionDatas.set(tagConditionPosition, featureValue);
                conditionAdapter.setSelected(tagConditionPosition, isSelect);
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter mAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // The slot arrow shows the active state while ft is non-empty.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getFt()));
            }
        });
    }

    /**
     * 设置价格数据
     */
    private void initPricePopup() {
        // Starts as "no preset" so the loop below can set it only on an exact match.
        tagPricePosition = -1;
        List<AreaModel> priceModels = ModelUtil.initAptPrice(this);
        boolean isPriceSelect = false;
        // A price filter counts as set unless from and to are both "0" or both empty.
        if (!(searchParams.getFrom_price().equals("0") && searchParams.getTo_price().equals("0")) && !(searchParams.getFrom_price().equals("") && searchParams.getTo_price().equals(""))) {
            isPriceSelect = true;
        }
        try {
            String mixPrice = searchParams.getFrom_price();
            String maxPrice = searchParams.getTo_price();
            // The fallback model carries the shown min and max; its name is formatted only when a
            // filter is set, so an empty price never reaches parseFloat, and a number that does
            // not parse throws into the catch below.
            AreaModel priceModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(), isPriceSelect ? ModelUtil.priceName2(mContext, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())) : "");
            for (int i = 0; i < priceModels.size(); i++) {
                // A preset is matched on its "from,to" key; for example, from "100" and to "300"
                // match a preset keyed "100,300", whose index becomes tagPricePosition.
                if ((mixPrice + "," + maxPrice).equals(priceModels.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    priceModel = priceModels.get(i);
                    conditionAdapter.setData(2, priceModels.get(i).getAreaName(), true);
                    break;
                }
            }
            // Label and highlight: with no filter the label is the default price caption and,
            // since the empty name differs from that caption, the highlight is false; with a
            // filter both come from the chosen model.
            conditionAdapter.setData(2, isPriceSelect ? priceModel.getAreaName() : getString(R.string.str_price), priceModel.getAreaName().equals(getString(R.string.str_price)) ? !isPriceSelect : isPriceSelect);
        } catch (Exception e) {
            // A failed parse is only logged, and slot 2 keeps whatever label it already had.
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        pricePopup = initBasePricePopup(searchParams.getShow_min_price(), searchParams.getShow_max_price(), tagPricePosition, priceModels, new BaseHouseAdapterActivity.PopupSingleCallBack() {

            @Override
            public void onItemClick(boolean isSelect) {
                // Picking a preset item toggles the custom-price inputs via setEditEnable.
                pricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int postion, AreaModel model) {
                // The model key holds "min,max"; split[0] is the lower bound and split[1] the
                // upper.
                String[] split = model.getAreaKey().split(",");
                // A negative position means a typed-in range; the values sent to the server are
                // divided by the configured currency rate and formatted to two decimals, while the
                // shown values keep the typed numbers. For example, 8000 and 20000 with rate
                // "4000" send "2.00" and "5.00".
                if (postion < 0) {
                    AppConfig.getInstance().getConfigCurrencyRate(new AppConfig.ConfigCurrencyRateCallBack() {
                        @Override
                        public void success(String rateDefault) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            searchParams.setFrom_price(decimalFormat.format(Float.parseFloat(split[0]) / Float.parseFloat(rateDefault)));
                            searchParams.setTo_price(decimalFormat.format(Float.parseFloat(split[1]) / Float.parseFloat(rateDefault)));
                            searchParams.setShow_min_price(split[0]);
                            searchParams.setShow_max_price(split[1]);
                            conditionDatas.set(tagConditionPosition, model.getAreaName());
                            tagPricePosition = postion;
                            // The shared demand object is created on first use and receives the
                            // shown bounds, not the converted ones.
                            if (myReleaseDemandGson == null) {
                                myReleaseDemandGson = new MyReleaseDemandGson();
                                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                            }
                            myReleaseDemandGson.getData().setPrice(split[0]);
                            myReleaseDemandGson.getData().setMax_price(split[1]);
                        }
                    });
                } else {
                    // Preset ranges are sent as they are, with no rate conversion.
                    searchParams.setFrom_price(split[0]);
                    searchParams.setTo_price(split[1]);
                    searchParams.setShow_min_price(split[0]);
                    searchParams.setShow_max_price(split[1]);
                    conditionDatas.set(tagConditionPosition, model.getAreaName());
                    tagPricePosition = postion;
                    if (myReleaseDemandGson == null) {
                        myReleaseDemandGson = new MyReleaseDemandGson();
                        myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                    }
                    myReleaseDemandGson.getData().setPrice(split[0]);
                    myReleaseDemandGson.getData().setMax_price(split[1]);
                }
                // Runs right after the branch; on the custom path this is right after the rate
                // request is made, not inside its success callback.
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter mAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                // Restores the list highlight to the preset that was applied, or none when it is
                // negative, so an unconfirmed tap is dropped on close.
                mAdapter.setInitSinglePosition(tagPricePosition);
                // The typed-price inputs stay editable only when no preset is applied.
                pricePopup.setEditEnable(tagPricePosition < 0);
                // The "0"/"0" pair and the ""/"" pair both count as no price filter here.
                boolean isReset = (searchParams.getFrom_price().equals("0") && searchParams.getTo_price().equals("0"))
                        || (searchParams.getFrom_price().equals("") && searchParams.getTo_price().equals(""));
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isReset);
            }
        });

        if (!(searchParams.getFrom_price().equals("0") && searchParams.getTo_price().equals("0")) && !(searchParams.getFrom_price().equals("") && searchParams.getTo_price().equals(""))) {
            isPriceSelect = true;
        }
    }

    @Override
    protected void backImgClick(ImageView imageView) {
        finish();
    }

    /**
     * Routes taps on the filter bar: it records the slot and its arrow for the popup callbacks,
     * then opens the matching picker.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View view, ImageView img, String str, int position) {
            tagConditionPosition = position;
            tagImageView = img;
            // Slot 0 opens the area picker through intentArea3 instead of a dropdown, so no shadow
            // fade-in is started for it.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1f);
            }

            switch (position) {
                case 0:
                    intentArea3("0", area, 36);
                    break;
                case 1:
                    // Resets the feature list checks from the current ft before showing, so it
                    // reflects the applied filter and not an unconfirmed pick.
                    initTypeSelect(featurePopup, featureAdapter, featureModels, searchParams.getFt());
                    featurePopup.showAsDropDown(view);
                    break;
                case 2:
                    pricePopup.showAsDropDown(view);
                    break;
                case 3:
                    // The bedroom popup gets the whole params object to set its own checks.
                    morePopup.showPopup(view, searchParams);
                    break;
            }
        }
    }

    @Override
    protected void initTypeAdapter(RecyclerView typeRecycler, View shadowLayout) {
        // Sets the fields initData and the popups depend on; conditionDatas is the same list given
        // to the adapter, so edits to it change the bar text.
        this.shadowLayout = shadowLayout;
        conditionDatas = initAprType();
        conditionAdapter = new HouseConditionAdapter(this, conditionDatas, new ConditionItemClick());
        typeRecycler.setAdapter(conditionAdapter);
    }

    @Override
    protected int setPostionSelected() {
        // Always 0; onNewIntent calls it and ignores the result.
        return 0;
    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList() {
        // Null label list; setLabel below is left empty to match.
        return null;
    }

    @Override
    protected void setLabel(int position, TextView labelText, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean itemsBean) {

    }

    @Override
    protected String initHttpUrl() {
        return BaseService.aprlist;
    }

    @Override
    protected int hintTitle() {
        return R.string.str_apr_search_hint;
    }

    @Override
    protected int conditionCount() {
        // Matches the four bar slots handled in ConditionItemClick.
        return 4;
    }

    @Override
    protected DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> initListAdapter() {
        // A fresh backing list per call; listAdapter is kept so the callbacks can fill it.
        listDatas = new ArrayList<>();
        listAdapter = getAprAdapter(listDatas);
        return listAdapter;
    }


    @Override
    protected void onListItemClick(RecyclerView baseListRecycler, View itemView, ApartmentsListGson.DataDTOX.DataDTO bean, int postion) {
        Intent intent = new Intent(mContext, ActivityDetailApt.class);
        // The detail screen is opened with only the apartment id.
        intent.putExtra("apt_id", bean.getId());
        mContext.startActivity(intent);
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 1 and pushes the whole filter set, sort
        // included, to the base class.
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("-----refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean isRefresh, String result) {
        // Only a successful refresh is handled; the adapter data is replaced, and an empty page
        // shows empty status 1, stops load-more and hides the list.
        if (isRefresh) {
            ApartmentsListGson apartmentsListGson = GsonUtil.gsonToBean(result, ApartmentsListGson.class);
            listAdapter.initData(apartmentsListGson.getData().getData());
            if (apartmentsListGson.getData().getData().size() > 0) {
                // lastPage bounds paging; isLoad compares page to it.
                tagTotalPage = apartmentsListGson.getData().getLastPage();
            } else {
                emptyLayout.setStatus(1);
                refreshLayout.setNoMoreData(true);
                baseListRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isLoad() {
        // True while the page counter has not passed the last page; for example, page 3 with
        // lastPage 3 still returns true, page 4 does not.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // The counter moves up before the request so the params carry the next page number.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh---load-----" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean isSuccess, String result) {
        if (isSuccess) {
            ApartmentsListGson apartmentsListGson = GsonUtil.gsonToBean(result, ApartmentsListGson.class);
            // New rows are appended to the list.
            listAdapter.addData(apartmentsListGson.getData().getData());
        } else {
            // A failed load steps the counter back so the next attempt asks for the same page.
            page--;
        }
    }

    @Override
    protected void searchClick(View view) {
        insetLog("app_apartment_top_search", 2);
        Bundle mBundle = new Bundle();
        // Sends the current text and the full filter set so the search screen can hand them back
        // under "house serializable".
        mBundle.putString("type", "-1");
        mBundle.putString("search value", searchValue);
        mBundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, mBundle);
    }


    @Override
    protected void rightImgClick(View view) {
        insetLog("app_apartment_top_map", 2);
        // This local MapSearchParams hides the field of the same name, so the filter values are
        // read through this.searchParams.
        MapSearchParams searchParams = new MapSearchParams();
        Bundle mBundle = new Bundle();
        // Sends an empty area when slot 0 still shows the default area caption, otherwise the
        // chosen area name.
        mBundle.putString("default", conditionDatas.get(0).equals(mContext.getString(R.string.str_area)) ? "" : conditionDatas.get(0));
        // Type 5 is passed to the map screen together with the current coordinates and each
        // filter.
        searchParams.setType(String.valueOf(5));
        searchParams.setLongitude(lng);
        searchParams.setLatitude(lat);
        searchParams.setProvince(this.searchParams.getProvince());
        searchParams.setCity(this.searchParams.getCity());
        searchParams.setMin_price(this.searchParams.getFrom_price());
        searchParams.setMax_price(this.searchParams.getTo_price());
        searchParams.setMin_room(this.searchParams.getFrom_bed());
        searchParams.setBedroom_nums(this.searchParams.getBedroom());
        searchParams.setCharacteristics(this.searchParams.getFt());
        mBundle.putSerializable("map serializable", searchParams);
        intentMapNew(mBundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getBundleSerializable and getBundleValue read the new intent, not the
        // one the activity was created with.
        setIntent(intent);
        searchParams = (ApartmentsParams) getBundleSerializable("house serializable");


        setPostionSelected();
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");

        // With new params the search text is restored as in initData and the popups are rebuilt so
        // labels and checks follow them; with none a blank params object is used and the popups
        // are left as they were.
        if (searchParams != null) {
            if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) || (searchParams.getKey() != null && !searchParams.getKey().isEmpty())) {
                if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                    searchText.setText(searchParams.getKey_show());
                } else {
                    searchText.setText(searchParams.getKey());
                }

                if (searchText.getText().toString().isEmpty()) {
                    search_flipper.startFlipping();
                    lin_search.setVisibility(View.VISIBLE);
                } else {
                    lin_search.setVisibility(View.GONE);
                }

            } else {
                searchText.setText("");
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            }

            // The visible text, possibly empty, becomes the value sent on the next search tap.
            searchValue = searchText.getText().toString();

            initPopup();
        } else {
            searchParams = new ApartmentsParams();
        }
    }

    @Override
    protected void sortClick(ImageView img) {
        // Kept so the sort callback can swap this icon's drawable.
        sortImg = img;
        AnimationUtil.alphaAnimation(shadowLayout, 1f);
        sortPopup.showAsDropDown(img);
    }

    @Override
    protected void newIntentParams(TextView viewById) {
        // Only the search key is copied from the new bundle into the current params; the other
        // filters stay.
        ApartmentsParams bundleParams = (ApartmentsParams) getBundleSerializable("house serializable");
        if (bundleParams != null) {
            viewById.setText(bundleParams.getKey());
            searchParams.setKey(bundleParams.getKey());
            updateParams(searchParams);
        }
    }

    /**
     * Stores the picked province and city keys and puts the area name into slot 0; the district
     * key is not used.
     */
    @Override
    protected void areaSelect(String selectProvinceKey, String selectCityKey, String selectDistrictKey,
                              String areaName) {
        // Marks the last tapped slot, which is slot 0 when the picker was opened from the bar.
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = areaName;
        searchParams.setProvince(selectProvinceKey);
        searchParams.setCity(selectCityKey);
        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
    }

    /**
     * Same as areaSelect, but each key moves up a level: the country key goes into province and
     * the province key into city.
     */
    @Override
    protected void areaSelect2(String countryKey, String selectProvinceKey, String selectCityKey, String selectDistrictKey,
                               String areaName) {
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = areaName;
        searchParams.setProvince(countryKey);
        searchParams.setCity(selectProvinceKey);
        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
    }
}
