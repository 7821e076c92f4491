/*
 * Shows a paged, filterable list of new-home developments. Four condition tabs (area, price, type,
 * more), a sort popup and a row of toggle labels all write into one DevlmpSearchParams, and each
 * change calls refresh(). Filters arrive through the intent bundle, both at creation and in
 * onNewIntent, and searchClick and rightImgClick pass the same params and tab labels on to the
 * search and map screens under the keys that are read back here. Paging keeps page and
 * tagTotalPage in step: refreshParams resets to page 1, loadMoreParams advances, and
 * loadMoreCallBack steps back on failure. Filter changes and returns from the detail screen also
 * bump counters in preferences, which open a demand dialog once a configured count is reached and
 * SharePKeyName.JudgeIsHHours allows it.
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
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.MorePopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The first type argument is the row bean of the result list and the second is the label bean
 * shown in the label row; labelList() and setLabel() work on the second.
 */
public class DvlpmtListActivity2 extends BaseSearchListActivity<DevlmpListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> {

    private String area = "";  //入参
    /**
     * Holds every active filter, the sort order and the page number. Each popup callback and label
     * toggle mutates this one object before calling refresh().
     */
    private DevlmpSearchParams searchParams;
    /**
     * tagImageView is the arrow icon of the tab clicked last, set in ConditionItemClick; sortImg
     * is assigned only in sortClick, so the sort popup callback needs sortClick to have run first.
     */
    private ImageView tagImageView, sortImg;

    private HouseConditionAdapter conditionAdapter;
    private ConditionSelectAdapter typeAdapter;

    private ConditionPopup pricePopup, typePopup;
    private MorePopup morePopup;
    private SortPopup sortPopup;
    private List<AreaModel> typeModels;
    /**
     * page is the page last requested and tagTotalPage is the total page count from the last
     * refresh; isLoad compares them. tagPricePosition is -1 when no preset price row matches the
     * current min/max, which also keeps the custom price fields editable.
     */
    private int page = 1, tagConditionPosition, tagTotalPage, tagStatusP = -1, tagPricePosition = -1;
    /**
     * Tab labels shown by conditionAdapter, indexed 0 area, 1 price, 2 type, 3 more, matching the
     * switch in ConditionItemClick and conditionCount() returning 4.
     */
    private List<String> conditionDatas;
    private View shadowLayout;
    private List<DevlmpListGson.DataBean> listDatas = null;
    private DBaseRecyclerAdapter<DevlmpListGson.DataBean> listAdapter;
    /**
     * Pending type choice from the type list; it is committed to searchParams only when the type
     * popup's selectCallBack fires.
     */
    private String typeValue = "", typeKey = "";
    /**
     * Comma-separated label ids. It is seeded from the "label id" bundle value in
     * setPostionSelected and edited by setLabel.
     */
    private String labelIds = "";
    private String language;
    /**
     * Text handed to SearchActivity by searchClick. It comes from the incoming development name or
     * from the hot-search entry clicked in the flipper.
     */
    private String searchValue = "";

    @Override
    protected void initData() {
        // Uses conditionDatas and conditionAdapter further down, so initTypeAdapter must already
        // have created them when this runs.
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        // These bundle keys are the ones searchClick and rightImgClick write, so a round trip
        // through the search or map screen returns the same params here.
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            searchValue = searchParams.getDevelopment_name();
            // A non-empty development name hides the flipper row. The placeholder block below may
            // show it again, and the final check at the end of this method settles its visibility.
            if (!searchValue.isEmpty()) {
                lin_search.setVisibility(View.GONE);
            }
            // Makes sure a demand model exists so the price callback and the ivFind click can fill
            // it and pass it on.
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                MyReleaseDemandGson.DataBean dataBean = new MyReleaseDemandGson.DataBean();
                myReleaseDemandGson.setData(dataBean);
            }
            area = getIntent().getStringExtra("default");
        }
        // With no incoming params the screen starts from an empty DevlmpSearchParams. Either way
        // the search type is forced to "dealtype_newhouse" on the next lines.
        if (searchParams == null) {  //初始化数据
            searchParams = new DevlmpSearchParams();
        }
        this.setSearchText(searchParams.getDevelopment_name());
        searchParams.setSearch_type("dealtype_newhouse");
        // The area tab label is replaced by the passed "default" text and highlighted when any of
        // country, first city level or landmark is set.
        if (!TextUtils.isEmpty(searchParams.getCountry()) || !TextUtils.isEmpty(searchParams.getConfig_city_name_0()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
            conditionDatas.set(0, area);
            conditionAdapter.setSelected(0, true);
            conditionAdapter.notifyItemChanged(0);
        }
        //热门搜索切换动画
        String hotPlaceholder = PreferenceManager.getInstance().getSearchPlaceholder();
        if (hotPlaceholder != null && !hotPlaceholder.isEmpty()) {
            // The stored JSON holds per-language placeholders. One flipper view is inflated per
            // "new" entry, in list order, with its text picked by the app language (kh, en or cn).
            SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(hotPlaceholder, SearchPlaceholderGson.class);
            if (searchPlaceholderGson != null && searchPlaceholderGson.getData().getNewX() != null && searchPlaceholderGson.getData().getNewX().size() > 0) {
                for (final SearchPlaceholderGson.DataBean.NewBean hotSearchGsonBean : searchPlaceholderGson.getData().getNewX()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView flipperTextView = view.findViewById(R.id.item_home_one_flipper_text);
                    if (language.equals("kh")) {
                        flipperTextView.setText(hotSearchGsonBean.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        flipperTextView.setText(hotSearchGsonBean.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        flipperTextView.setText(hotSearchGsonBean.getPlaceholder_cn());
                    }
                    search_flipper.addView(view);
                }
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);
                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works because flipper children were added in the same order as
                        // getNewX(). The displayed child index therefore picks the matching entry,
                        // whose localized text becomes searchValue before searchClick opens the
                        // search screen.
                        SearchPlaceholderGson.DataBean.NewBean hotSearchGsonBean = searchPlaceholderGson.getData().getNewX().get(search_flipper.getDisplayedChild());
                        if (language.equals("kh")) {
                            searchValue = hotSearchGsonBean.getPlaceholder_kh();
                        } else if (language.equals("en")) {
                            searchValue = hotSearchGsonBean.getPlaceholder_en();
                        } else if (language.equals("cn")) {
                            searchValue = hotSearchGsonBean.getPlaceholder_cn();
                        }
                        searchClick(v);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }
        // Final visibility rule: a named development shows its name and hides the flipper row;
        // otherwise the text is cleared and the flipper runs.
        if (searchParams.getDevelopment_name() != null && !searchParams.getDevelopment_name().isEmpty()) {
            searchText.setText(searchParams.getDevelopment_name());
            lin_search.setVisibility(View.GONE);
        } else {
            searchText.setText("");
            search_flipper.startFlipping();
            lin_search.setVisibility(View.VISIBLE);
        }

        // The popups read searchParams while they are built, so they must be created after the
        // params are settled above.
        initPopup();
        setPostionSelected();
    }


    /**
     * Posts the display code, with the stored user token, to the pop-up advert endpoint. When at
     * least one advert comes back, the first one is passed in a bundle to HomeAdvDialogActivity;
     * the other outcomes are ignored.
     */
    private void getPopAdv() {
        GetPopAdvRequest getPopAdvRequest = new GetPopAdvRequest();
        getPopAdvRequest.setDisplay("1301");
        getPopAdvRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl("pop_up_adv/getPopUpAdv")
                .addPostBean(getPopAdvRequest)
                .post(new EasyCallBack() {
                          @Override
                          public void onSuccess(String result) {
                              HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                              if (gson.getData().size() >= 1) {
                                  HomeImgGson.DataBean dataBean = gson.getData().get(0);
                                  Bundle bundle = new Bundle();
                                  bundle.putSerializable("data", dataBean);
                                  startActivity(HomeAdvDialogActivity.class, bundle);
                              }
                          }

                          @Override
                          public void noDataSuccess(String result) {

                          }

                          @Override
                          public void onFail(Exception e) {

                          }

                          @Override
                          public void onExceptionError(Exception e) {

                          }
                      }
                );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because getBundleSerializable and getBundleValue read the
        // current intent, and they would otherwise return the old extras.
        setIntent(intent);
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        setPostionSelected();
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            searchValue = searchParams.getDevelopment_name();
            if (searchParams.getDevelopment_name() != null && !searchParams.getDevelopment_name().isEmpty()) {
                searchText.setText(searchParams.getDevelopment_name());
                lin_search.setVisibility(View.GONE);
            } else {
                searchText.setText("");
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            }
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                MyReleaseDemandGson.DataBean dataBean = new MyReleaseDemandGson.DataBean();
                myReleaseDemandGson.setData(dataBean);
            }
            area = getIntent().getStringExtra("default");
            // When a province or city filter is present, the demand model gets city keys from the
            // first two entries of getCityKey(area), and the plain province and city names from
            // the params.
            if (!TextUtils.isEmpty(searchParams.getConfig_city_name_0()) || !TextUtils.isEmpty(searchParams.getConfig_city_name_1())) {
                String[] keys = getCityKey(area);
                String config_city_name_0 = keys[0];
                String config_city_name_1 = keys[1];
                myReleaseDemandGson.getData().setConfig_city_name_0(config_city_name_0);
                myReleaseDemandGson.getData().setConfig_city_name_1(config_city_name_1);

                myReleaseDemandGson.getData().setProvince(searchParams.getConfig_city_name_0());
                myReleaseDemandGson.getData().setCity(searchParams.getConfig_city_name_1());
            }

            if (searchParams == null) {  //初始化数据
                searchParams = new DevlmpSearchParams();
            }
            this.setSearchText(searchParams.getDevelopment_name());
            searchParams.setSearch_type("dealtype_newhouse");
            area = getIntent().getStringExtra("default");
            // Unlike initData, this check does not look at country, so only a province or landmark
            // filter marks the area tab here.
            if (!TextUtils.isEmpty(searchParams.getConfig_city_name_0()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                conditionDatas.set(0, area);
                conditionAdapter.setSelected(0, true);
                conditionAdapter.notifyItemChanged(0);
            }
            // Rebuilds all four popups so their preselected rows reflect the new params.
            initPopup();
        }
        if (searchParams == null) {
            searchParams = new DevlmpSearchParams();
            searchParams.setSearch_type("dealtype_newhouse");
        }
    }

    /**
     * Builds the price, type, more and sort popups, in that order. It then sets the quick-find
     * image for the app language and wires its click.
     */
    private void initPopup() {
        initPricePopup();
        initTypePopup();
        initMorePopup();
        initSortPopup();
        if (language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A saved draft, looked up by a key built from type 2 and the logged-out flag,
                // reopens through edtDialog. Without one, a fresh ReleaseDemandNewActivity is
                // started carrying the current demand model.
                type = 2;
                if (timer != null) timer.cancel();
                String key = SharePKeyName.getKeyName(String.valueOf(type), isLoggedOut() ? "1" : "0");
                String gsonToString = PreferenceManager.getInstance().getReleaseDemandParams(key);
                if (!gsonToString.isEmpty()) {
                    edtDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", String.valueOf(2));
                    bundle.putInt("channel", 6);
                    bundle.putInt("from_type_id", 55);
                    if (myReleaseDemandGson != null) {
                        bundle.putString("data", "1");
                        bundle.putSerializable("intent model", myReleaseDemandGson);
                    }
                    startActivity(ReleaseDemandNewActivity.class, bundle);
                }
            }
        });
    }

    /**
     * The "more" tab shows the passed "status name" and is marked selected when it is non-empty
     * and differs from the "more" and "not limited" strings; otherwise it shows the "more" label.
     */
    private void initMorePopup() {
        morePopup = new MorePopup(this);
        String price = getBundleValue("status name");
        conditionAdapter.setData(3, (!price.equals(R.string.house_search_result_more) && !price.equals("") && !price.equals(getString(R.string.inserthouse_not_limited))) ? getBundleValue("status name") : getString(R.string.house_search_result_more), !price.equals(getString(R.string.house_search_result_more)) && !price.equals("") && !price.equals(getString(R.string.inserthouse_not_limited)));
        morePopup.setOnClickBack(new MorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String room, String bedroom, String office, String conststruction, String str) {
                // tagConditionPosition is 3 here because the "more" tab opened this popup. An
                // empty summary string resets the tab to its default label and clears its
                // highlight.
                if (!str.isEmpty()) {
                    conditionDatas.set(tagConditionPosition, str);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                // The "6," entry in the bedroom list is sent as min_living instead. For example
                // "1,6,2" sets min_living "6" and bedroom_nums "1,2"; without it min_living is
                // cleared.
                if (bedroom.contains("6,")) {
                    searchParams.setMin_living("6");
                    bedroom = bedroom.replaceAll("6,", "");
                } else {
                    searchParams.setMin_living("");
                }
                searchParams.setBedroom_nums(bedroom);
                searchParams.setOpen_day(office);
                searchParams.setCharacteristics(room);
                searchParams.setSold_status(conststruction);
            }

            // Clears all five "more" filters and the tab label but leaves the highlight alone.
            // dismiss() recomputes it from these now-empty values.
            @Override
            public void noLimit() {
                searchParams.setMin_living("");
                searchParams.setOpen_day("");
                searchParams.setCharacteristics("");
                searchParams.setBedroom_nums("");
                searchParams.setSold_status("");
                conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
            }

            // Unlike the price and type popups, the list refresh and the demand counter run on
            // dismiss, so one refresh covers all changes made while the popup was open.
            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                boolean isSelected = !searchParams.getMin_living().equals("") || !searchParams.getBedroom_nums().equals("") || !searchParams.getOpen_day().equals("") || !searchParams.getCharacteristics().equals("") || !searchParams.getSold_status().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelected);

                refresh();
                countAdd();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shown again and re-animated on every resume, including returns from the detail and
        // release screens.
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
    }

    private void initPricePopup() {
        List<AreaModel> priceModels = ModelUtil.initDvlmptPrice(this);
        // The price tab counts as active when either bound is not "0".
        boolean isSelected1 = !searchParams.getMin_price().equals("0") || !searchParams.getMax_price().equals("0");
        try {
            // Maps the current min/max to a preset price row and records its index. Any exception,
            // such as a non-numeric bound from Integer.parseInt, is only logged, which leaves
            // tagPricePosition at -1.
            AreaModel areaModel = ModelUtil.getPriceModel(this, Integer.parseInt(searchParams.getMin_price()), Integer.parseInt(searchParams.getMax_price()));
            for (int i = 0; i < priceModels.size(); i++) {
                if (areaModel.equals(priceModels.get(i))) {
                    tagPricePosition = i;
                    conditionAdapter.setData(1, areaModel.getAreaName(), true);
                    break;
                }
            }
            conditionAdapter.setData(1, areaModel.getAreaName(), isSelected1);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        pricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition, priceModels, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isEdit) {
                pricePopup.setEditEnable(isEdit);
            }

            @Override
            public void selectCallBack(int position, AreaModel areaModel) {
                // Area keys are "min,max". For example a key "a,b" sets min_price "a" and
                // max_price "b". The same bounds are copied into the demand model.
                String[] keys = areaModel.getAreaKey().split(",");
                searchParams.setMin_price(keys[0]);
                searchParams.setMax_price(keys[1]);
                conditionDatas.set(tagConditionPosition, areaModel.getAreaName());
                tagPricePosition = position;
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    MyReleaseDemandGson.DataBean dataBean = new MyReleaseDemandGson.DataBean();
                    myReleaseDemandGson.setData(dataBean);
                }
                myReleaseDemandGson.getData().setPrice(keys[0]);
                myReleaseDemandGson.getData().setMax_price(keys[1]);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter selectAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                selectAdapter.setInitSinglePosition(tagPricePosition);
                // The custom price fields stay editable only when no preset row is chosen, that is
                // when tagPricePosition is below zero.
                pricePopup.setEditEnable(tagPricePosition < 0);
                // The tab arrow is highlighted unless both bounds are back at "0".
                boolean isSelected = searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isSelected);
            }
        });
    }

    /**
     * A chosen sort writes its key to the order param, shows the row's icon on the sort arrow, and
     * reloads the list.
     */
    private void initSortPopup() {
        sortPopup = initSortSelect(initDevlmpSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String key, String value, int position, Drawable icon) {
                sortImg.setImageDrawable(icon);
                sortImg.setSelected(true); //箭头向上
                searchParams.setOrder(key);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
            }
        });
    }

    private void initTypePopup() {
        // When the incoming params already carry a type, tab 2 shows the passed "type name house"
        // label as selected.
        if (!TextUtils.isEmpty(searchParams.getProperties_types())) {
            String typeName = getBundleValue("type name house");
            conditionAdapter.setData(2, typeName, true);
        }
        typeModels = getDevTypeModel();
        typeAdapter = getSelectAdapter(typeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean isSelected, String key, String value) {
                typeKey = key;
                typeValue = value;
                typePopup.setRightEnable(isSelected);
            }
        });
        typePopup = getTypePopup(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean isSelected) {
                // On confirm without a selection, the key is cleared and the label falls back to
                // the default text for this tab from initDevType().
                typeKey = isSelected ? typeKey : "";
                typeValue = isSelected ? typeValue : initDevType().get(tagConditionPosition);
                searchParams.setProperties_types(typeKey);
                conditionDatas.set(tagConditionPosition, typeValue);
                conditionAdapter.setSelected(tagConditionPosition, isSelected);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter selectAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getProperties_types()));
            }
        });
    }


    @Override
    protected void backImgClick(ImageView iv) {
        finish();
    }

    @Override
    protected void initTypeAdapter(RecyclerView recyclerView, View shadowLayout) {
        this.shadowLayout = shadowLayout;
        conditionDatas = initDevType();
        conditionAdapter = new HouseConditionAdapter(this, conditionDatas, new ConditionItemClick());
        recyclerView.setAdapter(conditionAdapter);
    }

    @Override
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> initListAdapter() {
        listDatas = new ArrayList<>();
        listAdapter = getDevlmpAdapter(listDatas);
        return listAdapter;
    }

    /**
     * Set by a 201 EventBus message and reset when a detail screen is opened; when true, the
     * return from the detail screen is not counted.
     */
    private boolean bool = false;

    @Override
    protected void onListItemClick(RecyclerView adapter, View view, DevlmpListGson.DataBean selectBean, int position) {
        // Opens the detail screen with request code 1050. onActivityResult counts that return
        // toward the demand dialog unless a 201 event set bool in the meantime.
        if (timer != null) timer.cancel();
        Intent intent = new Intent(this, ActivityDetailDvlpmt.class);
        intent.putExtra("developerment_id", selectBean.getId());
        intent.putExtra("search_type", searchParams.getSearch_type());
        if (myReleaseDemandGson != null) {
            intent.putExtra("data", "1");
            intent.putExtra("intent model", myReleaseDemandGson);
        }
        startActivityForResult(intent, 1050);
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return BaseService.developmentList;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, so a later load-more continues from page 2.
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshlayout, boolean pass, String str) {
        if (pass) {
            DevlmpListGson devlmpListGson = GsonUtil.gsonToBean(str, DevlmpListGson.class);
            // The whole list is replaced. The total page count is read from the first row, so an
            // empty result keeps the previous tagTotalPage.
            listAdapter.initData(devlmpListGson.getData());
            if (devlmpListGson.getData().size() > 0) {
                tagTotalPage = devlmpListGson.getData().get(0).getTotalPage();
            }
        }
    }

    @Override
    protected boolean isLoad() {
        // For example, with tagTotalPage 3 this is true for pages 1 to 3 and false once page
        // reaches 4.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshlayout) {
        // The page is advanced before the request. loadMoreCallBack takes it back on failure, so
        // the next attempt asks for the same page again.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh---load-----" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshlayout, boolean pass, String str) {
        if (pass) {
            DevlmpListGson devlmpListGson = GsonUtil.gsonToBean(str, DevlmpListGson.class);
            listAdapter.addData(devlmpListGson.getData());
        } else {
            page--;
        }
    }


    @Override
    protected void searchClick(View v) {
        // Hands over the current params and the area, type and more tab labels under the keys that
        // initData and onNewIntent read on return.
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        bundle.putString("default", conditionDatas.get(0));
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void rightImgClick(View v) {
        // Copies location, type, sold status, price, bedroom, characteristic and open-day filters
        // into map params of type "4", with the current coordinates and tab labels.
        MapSearchParams newParams = new MapSearchParams();
        Bundle bundle = new Bundle();
        newParams.setType(String.valueOf(4));
        newParams.setLongitude(lng);
        newParams.setLatitude(lat);
        newParams.setCountry(searchParams.getCountry());
        newParams.setProvince(searchParams.getConfig_city_name_0());
        newParams.setCity(searchParams.getConfig_city_name_1());
        newParams.setProperties_types(searchParams.getProperties_types());
        newParams.setSold_status(searchParams.getSold_status());
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        newParams.setMin_price(searchParams.getMin_price());
        newParams.setMax_price(searchParams.getMax_price());
        newParams.setBedroom_nums(searchParams.getBedroom_nums());
        newParams.setCharacteristics(searchParams.getCharacteristics());
        newParams.setOpen_day(searchParams.getOpen_day());
        bundle.putString("default", conditionDatas.get(0));
        bundle.putSerializable("map serializable", newParams);
        intentMapNew2(bundle);
    }

    private List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList;

    @Override
    protected int setPostionSelected() {
        // Returns the index in labelList whose id equals the numeric "label id" bundle value, or
        // -100 when no id was passed or none matches.
        labelIds = getBundleValue("label id");
        if (labelIds != null && !labelIds.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).getId() == Integer.parseInt(labelIds)) {
                    return i;
                }
            }
        }
        return -100;
    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList() {
        // The callback prepends three local labels, each added at index 0, so the final order is
        // promotions (-3), VR (-2), video (-1), then the development labels. The method returns
        // whatever labelList refers to when getConfigData returns.
        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
            @Override
            public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseBeanList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeanList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeanList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeanList) {
                labelList = developmentBeanList;
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-1, getString(R.string.str_video_1), -1));
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-2, getString(R.string.str_vr_1), -1));
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-3, getString(R.string.string_promotions), -1));
            }
        });
        return labelList;
    }

    @Override
    protected void setLabel(int position, TextView labelText, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean bean) {
        labelText.setText(bean.getValue());
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negative ids are the local labels from labelList() and toggle their own params:
                // video and VR set "1", promotions sets "2", and a second tap clears each back to
                // empty.
                labelText.setSelected(!labelText.isSelected());
                if (bean.getId() == -1) {
                    if (searchParams.getStatus_vedio().isEmpty()) {
                        searchParams.setStatus_vedio("1");
                    } else {
                        searchParams.setStatus_vedio("");
                    }
                } else if (bean.getId() == -2) {
                    if (searchParams.getStatus_vrsee().isEmpty()) {
                        searchParams.setStatus_vrsee("1");
                    } else {
                        searchParams.setStatus_vrsee("");
                    }
                } else if (bean.getId() == -3) {
                    if (searchParams.getActivity_discount().isEmpty()) {
                        searchParams.setActivity_discount("2");
                    } else {
                        searchParams.setActivity_discount("");
                    }
                } else {
                    // Other labels are toggled in the comma-separated labelIds: added when
                    // StringUtils.countSt finds no match for the id, otherwise removed, and the
                    // result is sent as label_ids.
                    if (StringUtils.countSt(labelIds, bean.getId() + "") == 0) {
                        labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(bean.getId()), ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(bean.getId())));
                        labelIds = StringUtils.splitSt(labelIds, String.valueOf(bean.getId()), ",");
                    }
                    LogUtil.i("------refresh---labelIds--" + labelIds);
                    searchParams.setLabel_ids(labelIds);
                }
                refresh();
                countAdd();
            }
        });
    }

    @Override
    protected void sortClick(ImageView iv) {
        // Stores the arrow so the sort popup callback can update its icon.
        sortImg = iv;
        AnimationUtil.alphaAnimation(shadowLayout, 1);
        sortPopup.showAsDropDown(iv);
    }

    /**
     * 刷新搜索参数并且刷新列表
     */
    @Override
    protected void newIntentParams(TextView tv) {
        // Takes only the development name from the new bundle; the other filters in searchParams
        // stay as they are.
        DevlmpSearchParams newParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        if (newParams != null) {
            tv.setText(newParams.getDevelopment_name());
            searchParams.setDevelopment_name(newParams.getDevelopment_name());
            updateParams(searchParams);
            countAdd();
        }
    }

    /**
     * 选择区域
     */
    @Override
    protected void areaSelect(String city0, String city1, String landmark, String str) {
        // Highlights the tab at tagConditionPosition, which tab 0 set before opening the area
        // picker, while the label itself is written directly to index 0.
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = str;
        searchParams.setConfig_city_name_0(city0);
        searchParams.setConfig_city_name_1(city1);
        searchParams.setLandmark(landmark);

        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    /**
     * 国外选择区域
     */
    @Override
    protected void areaSelect2(String country, String province, String city, String landmark, String str) {
        // Same as areaSelect, but it also sets the country for a foreign area choice.
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = str;
        searchParams.setCountry(country);
        searchParams.setConfig_city_name_0(province);
        searchParams.setConfig_city_name_1(city);
        searchParams.setLandmark(landmark);

        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    /**
     * The stored value is "date%count" (or just the date). With the trigger config defaults, a
     * stored "D%1" becomes "D%2" on the next call, and the call after that shows the dialog
     * because 2+1 reaches 3, without writing back.
     */
    public void countAdd() {
        // Counter key for channel 6 and trigger 53. The onActivityResult branch uses 54 for
        // returns from the detail screen.
        int type_id = 53;
        String key = SharePKeyName.getShowdemandKeyName(2, 6, type_id);
        String valueCount = PreferenceManager.getInstance().getReleaseDemandParams(key);
        int count = 0;
        String date = "";
        if (valueCount.contains("%")) {
            String[] strings = valueCount.split("%");
            date = strings[0];
            count = Integer.parseInt(strings[1]);
        } else {
            date = valueCount.isEmpty() ? "" : valueCount;
            count = 0;
        }

        int operation_number = 3;
        int again_trigger_time = 24;
        int stayTime = 0;
        detailBackCount = 0;
        String demandTrigger = PreferenceManager.getInstance().getDemandTriggerParams();
        // Operation count, trigger hours and stay time come from the stored trigger JSON at
        // data/"6"/"53". Any parse failure keeps the defaults of 3, 24 and 0.
        try {
            JSONObject jsonObject = new JSONObject(demandTrigger);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONObject channel = (JSONObject) data.get("6");
            JSONObject tagName = (JSONObject) channel.get(String.valueOf(type_id));
            DemandTiggerGson demandTiggerGson = new Gson().fromJson(tagName.toString(), DemandTiggerGson.class);
            operation_number = demandTiggerGson.getOperation_number();
            again_trigger_time = demandTiggerGson.getAgain_trigger_time();
            stayTime = demandTiggerGson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When JudgeIsHHours is false, only the date part is written back, so the stored count
        // restarts at zero.
        if (SharePKeyName.JudgeIsHHours(again_trigger_time, date)) {
            if (count + 1 >= operation_number) {
                intentDemandDialog(ivFind, 2, 6, type_id, stayTime);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(key, date + "%" + (++count));
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(key, date);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the demand dialog: it takes type, channel and from_type_id from the returned
        // data and then either reopens a saved draft or starts a new release, as the ivFind click
        // does.
        if (requestCode == 2009 && resultCode == 2109) {
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            String key = SharePKeyName.getKeyName(String.valueOf(type), isLoggedOut() ? "1" : "0");
            String gsonToString = PreferenceManager.getInstance().getReleaseDemandParams(key);
            if (!gsonToString.isEmpty()) {
                edtDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(this.type));
                bundle.putInt("channel", channel);
                bundle.putInt("from_type_id", type_id);
                if (myReleaseDemandGson != null) {
                    bundle.putString("data", "1");
                    bundle.putSerializable("intent model", myReleaseDemandGson);
                }
                startActivity(ReleaseDemandNewActivity.class, bundle);
            }
        } else if (requestCode == 1050 && !bool) {
            int type_id = 54;
            String key = SharePKeyName.getShowdemandKeyName(2, 6, type_id);
            String valueCount = PreferenceManager.getInstance().getReleaseDemandParams(key);
            int count = 0;
            String date = "";
            if (valueCount.contains("%")) {
                String[] strings = valueCount.split("%");
                date = strings[0];
                count = Integer.parseInt(strings[1]);
            } else {
                date = valueCount.isEmpty() ? "" : valueCount;
                count = 0;
            }
            count++;
            int operation_number = 3;
            int again_trigger_time = 24;
            int stayTime = 0;
            detailBackCount = 0;
            String demandTrigger = PreferenceManager.getInstance().getDemandTriggerParams();
            try {
                JSONObject jsonObject = new JSONObject(demandTrigger);
                JSONObject dataObject = (JSONObject) jsonObject.get("data");
                JSONObject channel = (JSONObject) dataObject.get("6");
                JSONObject tagName = (JSONObject) channel.get("54");
                DemandTiggerGson demandTiggerGson = new Gson().fromJson(tagName.toString(), DemandTiggerGson.class);
                operation_number = demandTiggerGson.getOperation_number();
                again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                stayTime = demandTiggerGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SharePKeyName.JudgeIsHHours(again_trigger_time, date)) {
                if (count >= operation_number) {
                    intentDemandDialog(ivFind, 2, 6, type_id, stayTime);
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(key, date + "%" + count);
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(key, date);
            }
        }
    }

    /**
     * Receives events on the main thread while registered from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event) {
        if (event.getCode() == 201) {
            bool = true;
        }
    }

    /**
     * Records the clicked tab's position and arrow so the popup callbacks know which label to
     * update.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        public ConditionItemClick() {
        }

        @Override
        public void itemClick(View itemView, ImageView tagIcon, String tagName, int position) {
            tagConditionPosition = position;
            tagImageView = tagIcon;
            // Tab 0 opens a separate area picker instead of a drop-down, so only tabs 1 to 3 fade
            // in the shadow.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1);

            }
            switch (position) {
                case 0: {
                    // Passes "1" when a landmark is set, otherwise "0", along with the current
                    // area label.
                    String releaseResultType = TextUtils.isEmpty(searchParams.getLandmark()) ? "0" : "1";
                    intentArea2(releaseResultType, area, 33);
                    break;
                }
                case 1: {
                    pricePopup.showAsDropDown(itemView);
                    break;
                }
                case 2: {
                    // Re-applies the current properties_types to the type list before showing it,
                    // so rows left ticked without a confirm are reset.
                    initTypeSelect(typePopup, typeAdapter, getDevTypeModel(), searchParams.getProperties_types());
                    typePopup.showAsDropDown(itemView);
                    break;
                }
                case 3: {
                    morePopup.showPopup(itemView, searchParams);
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second register call, which EventBus rejects for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
        // Stops the hot-search flipper if its view exists.
        if (search_flipper != null) {
            search_flipper.stopFlipping();
        }
    }

    @Override
    protected int hintTitle() {
        return R.string.str_dvl_search_hint;
    }

    /**
     * Number of condition tabs; it matches the four entries handled by ConditionItemClick.
     */
    @Override
    protected int conditionCount() {
        return 4;
    }
}
