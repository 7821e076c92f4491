/*
 * Shows a paged list of new property developments fetched from the development/list endpoint, with
 * four filter chips (type, price, unit type, more), a sort menu, area selection and a label strip.
 * Every filter popup writes into one shared DevlmpSearchParams, updates the chip text in
 * conditionDatas, then calls refresh() and countAdd(), so a change always restarts paging at page
 * 1. The popup callbacks act on tagConditionPosition and tagImageView, which ConditionItemClick
 * sets just before a popup is shown. countAdd and the detail-return branch of onActivityResult
 * each keep a stored "time%count" counter and may open a demand dialog once a configured number of
 * actions is reached.
 */
package com.cydevex.estates.view.ui.searchlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.DvlMorePopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.util.dutils.UnitTypePopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListNewActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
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
 * Supplies the development-specific search parameters, popups, adapters and response parsing to
 * BaseSearchListNewActivity, which drives refresh, load-more and the list layout.
 */
public class NewDvlpmtListActivity extends BaseSearchListNewActivity<DevlmpListNewGson.DataBeanX.DataBean, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> {

    /**
     * Adapter for the filter chip row; its labels are the conditionDatas list, so changing an
     * entry there and calling setSelected or notifyItemChanged changes the chip on screen.
     */
    private HouseConditionAdapter conditionAdapter;

    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> listAdapter;

    private SortPopup sortPopup;
    private ConditionPopup typePopup, pricePopup;
    private UnitTypePopup unitTypePopup;
    private DvlMorePopup morePopup;

    /**
     * Backing list handed to the list adapter in initListAdapter; the adapter's initData and
     * addData fill it.
     */
    private List<DevlmpListNewGson.DataBeanX.DataBean> listDatas;
    /**
     * Kept so setPostionSelected can search the same list instance that labelList() handed to the
     * base class.
     */
    private List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList;
    /**
     * Chip labels by index: 0 type, 1 price, 2 unit type, 3 more, matching the switch in
     * ConditionItemClick and conditionCount() returning 4.
     */
    private List<String> conditionDatas;
    private List<AreaModel> typeModels;
    private DevlmpSearchParams searchParams;

    private ConditionSelectAdapter typeAdapter;
    private String area = "", language;
    /**
     * page is the last requested page and tagTotalPage the total from the last non-empty refresh;
     * isLoad compares the two.
     */
    private int
            page = 1, tagTotalPage,
            tagStatusP = -1,
            tagConditionPosition,
            tagPricePosition = -1;
    private String typeValue = "";
    private String typeKey = "";
    private String labelIds = "";
    /**
     * Set to false when a detail page is opened and to true by a 201 event; while true, returning
     * from the detail page does not count toward the demand dialog.
     */
    private boolean bool = false;

    private ImageView sortImg, tagImageView;
    private View shadowLayout;
    private Context mContext = this;

    private String searchValue = "";

    /**
     * Set to true after the first successful refresh.
     */
    private boolean isOneEnter = false;


    @Override
    protected void initData() {
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        // A caller may pass a full DevlmpSearchParams; its filters are kept as they are here,
        // while onNewIntent keeps only the key.
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            searchValue = searchParams.getKey();
        } else {
            searchParams = new DevlmpSearchParams();
        }
        // Search type and list type are forced on every entry, so incoming params cannot switch
        // this screen to another deal type.
        searchParams.setSearch_type("dealtype_newhouse");
        searchParams.setAdv_list_type("0");
        setSearchText(searchParams.getKey());
        lin_search.setVisibility(View.GONE);
        searchMapImg.setVisibility(View.GONE);
        ivFind.setVisibility(View.GONE);
        // Popups are built after searchParams is final because the price popup is seeded from its
        // show prices.
        initPopup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getBundleValue and getBundleSerializable calls read this new
        // intent instead of the one that started the activity.
        setIntent(intent);
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        setPostionSelected();
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            setSearchText(searchParams.getKey());
            searchValue = searchParams.getKey();
            // Only the search key survives; all other filters from the incoming params are dropped
            // and a fresh params object is built around the key.
            searchParams = new DevlmpSearchParams();
            searchParams.setKey(searchValue);
        } else {
            searchParams = new DevlmpSearchParams();
        }
        searchParams.setSearch_type("dealtype_newhouse");
        searchParams.setAdv_list_type("0");
        // Rebuilding the popups resets their selections to match the new, mostly empty params.
        initPopup();
    }

    /**
     * Builds all four filter popups and the sort popup; each new instance replaces the previous
     * one, so selections held inside old popups are discarded.
     */
    private void initPopup() {
        initPricePopup();
        initUniType();
        initTypePopup();
        initMorePopup();
        initSortPopup();
        ivFind.setVisibility(View.GONE);
    }

    private void initUniType() {
        unitTypePopup = new UnitTypePopup(this);
        unitTypePopup.setOnClickBack(new UnitTypePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String room, String toilet) {
                searchParams.setBedroom_nums(room);
                searchParams.setBathroom_nums(toilet);
                if ((room.isEmpty() && toilet.isEmpty()) || (room.equals("0") && toilet.equals("0"))) {
                    searchParams.setBedroom_nums("");
                    searchParams.setBathroom_nums("");
                    conditionDatas.set(tagConditionPosition, getString(R.string.str_house_type));
                    conditionAdapter.setSelected(tagConditionPosition, false);

                } else {
                    // Builds the label from both values, using the "unlimited" text for an empty
                    // side; for example room "2" and toilet "" give "2," followed by that text.
                    String s = (room.isEmpty() ? mContext.getString(R.string.home_page_header_unlimited) : room) + "," + (toilet.isEmpty() ? mContext.getString(R.string.home_page_header_unlimited) : toilet);
                    conditionDatas.set(tagConditionPosition, s);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                }
                // refresh() restarts from page 1 with the updated params and countAdd() counts
                // this as one list operation.
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                searchParams.setBedroom_nums("");
                searchParams.setBathroom_nums("");
                conditionDatas.set(tagConditionPosition, getString(R.string.str_house_type));
                conditionAdapter.setSelected(tagConditionPosition, false);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                boolean filterRoom = false;
                // The chip is shown as active unless both the bedroom and bathroom filters are
                // empty.
                if (searchParams.getBedroom_nums().isEmpty() && searchParams.getBathroom_nums().isEmpty()) {
                    filterRoom = true;
                }
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !filterRoom);
            }
        });
    }


    private void initMorePopup() {
        morePopup = new DvlMorePopup(this);
        morePopup.setOnClickBack(new DvlMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String developerment_support, String developer_services, String supporting_facilities, String value) {
                // value is the summary text from the popup; an empty value means nothing was
                // picked and the chip returns to its "more" label.
                if (!value.isEmpty()) {
                    conditionDatas.set(tagConditionPosition, value);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setDev_support(developerment_support);
                searchParams.setDev_service(developer_services);
                searchParams.setDev_feature(supporting_facilities);
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                // Clears the three development filters that selectCallBack sets, so the dismiss
                // check below sees no filter.
                searchParams.setDev_support("");
                searchParams.setDev_service("");
                searchParams.setDev_feature("");
                conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // The chip counts as filtered when any one of the three development fields is
                // non-empty.
                boolean filtration = searchParams.getDev_feature().equals("") && searchParams.getDev_service().equals("") && searchParams.getDev_support().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !filtration);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initPricePopup() {
        // Reset before building so a rebuilt popup starts with no preset price chosen.
        tagPricePosition = -1;
        List<AreaModel> models = ModelUtil.initDvlmptNewPrice(this);
        pricePopup = initBasePricePopup(searchParams.getShow_min_price(), searchParams.getShow_max_price(), tagPricePosition, models, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean enable) {
                pricePopup.setEditEnable(enable);
            }

            @Override
            public void selectCallBack(int selectPosition, AreaModel areaModel) {
                String key = areaModel.getAreaKey();
                // Preset keys hold "min,max"; for example "100,200" sets both the query and
                // display prices to 100 and 200.
                String[] split = key.split(",");
                searchParams.setMin_total_price(split[0]);
                searchParams.setMax_total_price(split[1]);
                searchParams.setShow_min_price(split[0]);
                searchParams.setShow_max_price(split[1]);

                conditionDatas.set(tagConditionPosition, areaModel.getAreaName());
                // Remembered so dismiss can restore this row as selected when the popup is
                // reopened.
                tagPricePosition = selectPosition;
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter priceAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                priceAdapter.setInitSinglePosition(tagPricePosition);
                // Custom price entry is enabled only when no preset row is chosen.
                pricePopup.setEditEnable(tagPricePosition < 0);

                // No price filter when min and max are both "0" or both empty; any other pair,
                // such as "0" and "500", counts as selected.
                boolean isSelecrPrice = !((searchParams.getMin_total_price().equals("0") && searchParams.getMax_total_price().equals("0"))
                        || (searchParams.getMin_total_price().equals("") && searchParams.getMax_total_price().equals("")));

                if (!isSelecrPrice) {
                    // Price is chip index 1, so its default total-price label is restored directly
                    // at that index.
                    conditionDatas.set(1, getString(R.string.str_price_total));
                }
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelecrPrice);
            }
        });
    }

    private void initSortPopup() {
        List<SortModel> models = initDevlmpNewSort();
        sortPopup = initSortSelect(models, new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel sortModel, String key, String name, int selectPosition, Drawable icon) {
                sortImg.setImageDrawable(icon);
                sortImg.setSelected(true);
                // The sort key goes straight into the params; the icon is copied onto the sort
                // button to show the chosen order.
                searchParams.setSort(key);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
            }
        });
    }

    private void initTypePopup() {
        // typeModels is kept for initTypeSelect, which looks keys up by index in this same list.
        typeModels = getDevTypeModelN2();
        typeAdapter = getSelectAdapter(typeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean enable, String key, String value) {
                // Holds the last tapped type until the popup confirms; the confirm button is
                // enabled only while enable is true.
                typeKey = key;
                typeValue = value;
                typePopup.setRightEnable(enable);
            }
        });
        typePopup = getTypePopup(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean enable) {
                // When confirmed with nothing chosen, the key is cleared and the chip falls back
                // to its default label from a fresh initDevNewType() list at the same index.
                typeKey = enable ? typeKey : "";
                typeValue = enable ? typeValue : initDevNewType().get(tagConditionPosition);
                searchParams.setDev_type(typeKey);
                conditionDatas.set(tagConditionPosition, typeValue);
                conditionAdapter.setSelected(tagConditionPosition, enable);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter ignoredAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // Active only when a development type is stored in the params, regardless of what
                // was tapped before dismissing.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getDev_type()));

            }
        });
    }

    @Override
    protected void backImgClick(ImageView backImg) {
        finish();
    }


    @Override
    protected int conditionCount() {
        return 4;
    }

    @Override
    protected void initTypeAdapter(RecyclerView oneTypeRecycler, View shadowLayout) {
        this.shadowLayout = shadowLayout;
        // The chip labels start from the default development type labels; later filter changes
        // replace entries in this list in place.
        conditionDatas = initDevNewType();
        conditionAdapter = new HouseConditionAdapter(this, conditionDatas, new ConditionItemClick());
        oneTypeRecycler.setAdapter(conditionAdapter);
    }

    @Override
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> initListAdapter() {
        listDatas = new ArrayList<>();
        // The same listDatas instance is passed to the adapter, so initData and addData on the
        // adapter change what is displayed.
        listAdapter = getDevlmpAdapter2l(listDatas);
        return listAdapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean data, int position) {
        Intent intent = new Intent(this, ActivityDetailDvlpmtNew.class);
        intent.putExtra("developerment_id", data.getUuid());
        // Request code 1050 lets onActivityResult recognise a return from the detail page; bool is
        // cleared so that return is counted unless a 201 event arrives first.
        startActivityForResult(intent, 1050);
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return PreferenceManager.getInstance().getApiUrl() + "development/list";
    }

    @Override
    protected int hintTitle() {
        return R.string.str_hint_search;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // A refresh always starts again at page 1; the page is sent as a string.
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean success, String data) {
        if (success) {
            try {
                DevlmpListNewGson gson = GsonUtil.gsonToBean(data, DevlmpListNewGson.class);
                // A non-empty page replaces the adapter data; an empty or missing list shows the
                // empty layout, stops load-more and hides the list.
                if (gson.getData().getData() != null && gson.getData().getData().size() > 0) {
                    listAdapter.initData(gson.getData().getData());
                } else {
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    baseListRecycler.setVisibility(View.GONE);
                }
                if (!isOneEnter) {
                    isOneEnter = true;
                }
                // The total is only updated for non-empty results, so an empty refresh leaves the
                // previous tagTotalPage as it was.
                if (gson.getData().getData().size() > 0) {
                    tagTotalPage = gson.getData().getTotal();
                }
            } catch (Exception e) {
                e.printStackTrace();
                emptyLayout.setStatus(1);
                refreshLayout.setNoMoreData(true);
                baseListRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setLabel(int position, TextView labelTv, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean data) {

    }

    @Override
    protected boolean isLoad() {
        // Load-more is allowed while the current page does not exceed tagTotalPage; for example
        // with page 2 and a total of 3 it stays enabled.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // The page is advanced before the request; loadMoreCallBack steps it back if the request
        // fails.
        page = page + 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh---load-----" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean success, String data) {
        if (success) {
            DevlmpListNewGson gson = GsonUtil.gsonToBean(data, DevlmpListNewGson.class);
            listAdapter.addData(gson.getData().getData());
        } else {
            // Undoing the increment lets the next load-more ask for the same page again.
            page = page - 1;
        }
    }

    @Override
    protected void searchClick(View value) {
        Bundle bundle = new Bundle();
        // Hands the current params and the chip labels at indexes 2, 3 and 0 to SearchActivity so
        // the search screen can show the active filters.
        bundle.putString("type", "2");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        bundle.putString("default", conditionDatas.get(0));
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void rightImgClick(View rightImg) {
        // Builds map search params from the current location and a set of filters from
        // searchParams; the map type is passed as the string "4".
        MapSearchParams params = new MapSearchParams();
        Bundle bundle = new Bundle();
        params.setType(String.valueOf(4));
        params.setLongitude(lng);
        params.setLatitude(lat);
        params.setCountry(searchParams.getCountry());
        params.setProvince(searchParams.getConfig_city_name_0());
        params.setCity(searchParams.getConfig_city_name_1());
        params.setProperties_types(searchParams.getProperties_types());
        params.setSold_status(searchParams.getSold_status());
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        params.setMin_price(searchParams.getMin_price());
        params.setMax_price(searchParams.getMax_price());
        params.setShow_min_price(searchParams.getShow_min_price());
        params.setShow_max_price(searchParams.getShow_max_price());
        params.setBedroom_nums(searchParams.getBedroom_nums());
        params.setCharacteristics(searchParams.getCharacteristics());
        params.setOpen_day(searchParams.getOpen_day());
        bundle.putString("default", conditionDatas.get(0));
        bundle.putSerializable("map serializable", params);
        intentMapNew(bundle);
    }

    @Override
    protected int setPostionSelected() {
        // The label id from the intent is compared as an int with each label's id; the first match
        // is selected and its index returned, or -100 when there is no id or no match.
        String tagName = getBundleValue("label id");
        if (tagName != null && !tagName.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).getId() == Integer.parseInt(tagName)) {
                    // Label views are assumed to sit in houseLabelLayout in the same order as
                    // labelList.
                    TextView tvSelect = (TextView) houseLabelLayout.getChildAt(i);
                    if (tvSelect != null) {
                        tvSelect.setSelected(true);
                        int myX = hsc_house_label.getScrollX();
                        // 边界处理。
                        int screenWidth = hsc_house_label.getWidth() + myX;
                        // If the label's right edge is past the visible right edge, scroll right
                        // by the overflow; for example scrollX 0, width 300 and right 350 scroll
                        // by 50.
                        if (screenWidth < tvSelect.getRight()) {
                            int dis = tvSelect.getRight() - screenWidth;
                            // 整体移动一段距离
                            hsc_house_label.smoothScrollBy(dis, 0);
                            myX = myX + dis;
                        }
                        // If the label's left edge is before the current scroll position, scroll
                        // back so the label starts at the left edge.
                        if (myX > tvSelect.getLeft()) {
                            int dis = tvSelect.getLeft() - myX;
                            hsc_house_label.smoothScrollBy(dis, 0);
                            myX = tvSelect.getLeft();
                        }
                    }
                    return i;
                }
            }
        }
        return -100;
    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList() {
        // Creates a new empty list and keeps a reference to it so setPostionSelected searches the
        // list the base class fills.
        labelList = new ArrayList<>();
        return labelList;
    }

    @Override
    protected void sortClick(ImageView sort_img) {
        // The sort icon view is stored so the sort callback can change its drawable and selected
        // state.
        sortImg = sort_img;
        AnimationUtil.alphaAnimation(shadowLayout, 1f);
        sortPopup.showAsDropDown(sort_img);
    }

    @Override
    protected void newIntentParams(TextView searchTv) {
        // Shows the current key first; the params are then replaced entirely by any params in the
        // new intent and sent with updateParams.
        setSearchText(searchParams.getKey());
        DevlmpSearchParams searchP = (DevlmpSearchParams) getBundleSerializable("house serializable");
        if (searchP != null) {
            searchParams = searchP;
            updateParams(searchP);
            countAdd();
        }
    }

    @Override
    protected void areaSelect(String province, String city, String district, String areaName) {
        // Marks the chip at tagConditionPosition, but the area name is always written into chip
        // index 0.
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = areaName;
        searchParams.setConfig_city_name_0(province);
        searchParams.setConfig_city_name_1(city);
        searchParams.setLandmark(district);
        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    @Override
    protected void areaSelect2(String country, String province, String city, String district, String areaName) {
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = areaName;
        // Same as areaSelect but also sets the country, which rightImgClick later copies into the
        // map params.
        searchParams.setCountry(country);
        searchParams.setConfig_city_name_0(province);
        searchParams.setConfig_city_name_1(city);
        searchParams.setLandmark(district);
        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        @Override
        public void itemClick(View view, ImageView tagImg, String value, int position) {
            tagConditionPosition = position;
            tagImageView = tagImg;
            // Chip 0 opens without dimming the background; the other chips fade the shadow layer
            // in, and each popup's dismiss fades it out again.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1f);
            }
            switch (position) {
                case 0:
                    // The type popup is pre-checked from the stored type before it opens, so it
                    // reflects the current filter instead of the last unconfirmed taps.
                    initTypeSelect(searchParams.getDev_type());
                    typePopup.showAsDropDown(view);
                    break;
                case 1:
                    pricePopup.showAsDropDown(view);
                    break;
                case 2:
                    unitTypePopup.showAsDropDown(view);
                    break;
                case 3:
                    morePopup.showPopup(view, searchParams);
                    break;
            }
        }
    }

    private void initTypeSelect(String type) {
        // Clears every check and disables confirm first, so a null or empty type leaves nothing
        // selected.
        typeAdapter.initSelected(false);
        typePopup.setRightEnable(false);
        if (type != null) {
            // The type is a comma-separated list of keys; each non-empty key checks the first
            // model with a matching key, and confirm is enabled if at least one matches.
            String[] splits = type.split(",");
            for (String v : splits) {
                for (int i = 0; i < typeModels.size(); i++) {
                    if (!TextUtils.isEmpty(v) && typeModels.get(i).getAreaKey().equals(v)) {
                        typeAdapter.initSelected(i, true);
                        typePopup.setRightEnable(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts list operations toward the demand dialog; the stored value is either empty, a time
     * alone, or "time%count".
     */
    public void countAdd() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        String demandKeyName = SharePKeyName.getShowdemandKeyName(2, 6, 53);
        String showdemandDate = preferenceManager.getReleaseDemandParams(demandKeyName);
        String createdTime = "";
        int count = 0;
        // For example a stored "T%2" gives createdTime "T" and count 2, which becomes 3 below; a
        // value with no "%" is taken as the time with count 0.
        if (showdemandDate.contains("%")) {
            String[] split = showdemandDate.split("%");
            createdTime = split[0];
            count = Integer.parseInt(split[1]);
        } else {
            if (!showdemandDate.isEmpty()) {
                createdTime = showdemandDate;
            }
        }
        count++;
        detailBackCount = 0;
        // Defaults used when the trigger config is missing or fails to parse: 3 operations, a 24
        // value for again_trigger_time and a stay_time of 0.
        int operation_number = 3;
        int again_trigger_time = 24;
        int stay_time = 0;
        String value = PreferenceManager.getInstance().getDemandTriggerParams();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // The config is read from data, then key "6", then key "53", and mapped onto
            // DemandTiggerGson.
            JSONObject jsonObject2 = (JSONObject) jsonObject.get("data");
            JSONObject jsonObject3 = (JSONObject) jsonObject2.get("6");
            // 触发配置：列表页操作（53）
            JSONObject trigger_attributes = (JSONObject) jsonObject3.get("53");
            Gson gson = new Gson();
            DemandTiggerGson demandTiggerGson = gson.fromJson(trigger_attributes.toString(), DemandTiggerGson.class);
            operation_number = demandTiggerGson.getOperation_number();
            again_trigger_time = demandTiggerGson.getAgain_trigger_time();
            stay_time = demandTiggerGson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //事件触发规则
        if (SharePKeyName.JudgeIsHHours(again_trigger_time, createdTime)) {
            if (count >= operation_number) {
                intentDemandDialog(ivFind, 2, 6, 53, stay_time);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(demandKeyName, createdTime + "%" + count);
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(demandKeyName, createdTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2009 with result 2109 forwards the type, channel and from_type_id extras from
        // the result to ReleaseDemandNewActivity.
        if (requestCode == 2009 && resultCode == 2109) {
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(type));
            bundle.putInt("channel", channel);
            bundle.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandNewActivity.class, bundle);
        } else if (requestCode == 1050 && !bool) {
            PreferenceManager preferenceManager = PreferenceManager.getInstance();
            String demandKeyName = SharePKeyName.getShowdemandKeyName(2, 6, 54);
            String showdemandDate = preferenceManager.getReleaseDemandParams(demandKeyName);
            String createdTime = "";
            int count = 0;
            if (showdemandDate.contains("%")) {
                String[] split = showdemandDate.split("%");
                createdTime = split[0];
                count = Integer.parseInt(split[1]);
            } else {
                if (!showdemandDate.isEmpty()) {
                    createdTime = showdemandDate;
                }
            }
            count++;
            detailBackCount = 0;
            int operation_number = 3;
            int again_trigger_time = 24;
            int stay_time = 0;
            String value = PreferenceManager.getInstance().getDemandTriggerParams();
            try {
                JSONObject jsonObject = new JSONObject(value);
                JSONObject jsonObject2 = (JSONObject) jsonObject.get("data");
                JSONObject jsonObject3 = (JSONObject) jsonObject2.get("6");
                // 触发配置：查看详情返回（54）
                JSONObject trigger_attributes = (JSONObject) jsonObject3.get("54");
                Gson gson = new Gson();
                DemandTiggerGson demandTiggerGson = gson.fromJson(trigger_attributes.toString(), DemandTiggerGson.class);
                operation_number = demandTiggerGson.getOperation_number();
                again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                stay_time = demandTiggerGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //事件触发规则
            if (SharePKeyName.JudgeIsHHours(again_trigger_time, createdTime)) {
                if (count >= operation_number) {
                    intentDemandDialog(ivFind, 2, 6, 54, stay_time);
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(demandKeyName, createdTime + "%" + count);
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(demandKeyName, createdTime);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        // Only event code 201 is handled; it suppresses counting for the next return from the
        // detail page.
        if (messageEvent.getCode() == 201) {
            bool = true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents registering twice, which EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate so the bus does not keep a
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
