/*
 * Shows a searchable, paged list of agents with a bar of three filter conditions (area, agent
 * type, language) and a sort popup. Every filter, sort and search action writes into the one
 * shared AgentListRequest, searchParams, and then calls refresh(). refreshParams starts again at
 * page 1, loadMoreParams asks for the next page, and the two callbacks parse the JSON into the
 * list adapter. initTypeAdapter must have built typeDatas and typeAdapter before initData or
 * onNewIntent read them, and before initPopup passes their labels to the popups.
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

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HomeFiveAgentGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.request.agent.AgentListRequest;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 经纪人搜索页面
 */
public class AgentListActivity extends BaseSearchListActivity<HomeFiveAgentGson.DataBean, String> {

    /**
     * App language code from preferences. Only "kh", "en" and "cn" pick a localized placeholder,
     * and any other value leaves the text as inflated.
     */
    private String language;
    private String searchValue = "";

    /**
     * Current page number. 1 after a refresh, raised by loadMoreParams and lowered again when a
     * load fails.
     */
    private int page = 1;
    private AgentListRequest searchParams;
    private List<HomeFiveAgentGson.DataBean> datas;
    private DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> adapter;
    /**
     * Total page count taken from the first item of the last refresh result. isLoad compares page
     * against it.
     */
    private int tagTotalPage;

    private ConditionPopup agentTypePopup, languagePopup;
    /**
     * Index of the condition slot last tapped in ConditionItemClick. Popup callbacks and
     * areaSelect write their label into typeDatas at this index.
     */
    private int tagConditionPosition;
    private HouseConditionAdapter typeAdapter;
    private List<String> typeDatas;
    private String area = "";
    private View shadowLayout;
    /**
     * Committed selection index for each popup. -1 means nothing chosen, which keeps the popup's
     * right button disabled on dismiss.
     */
    private int agentTypeP = -1, languageP = -1;
    private ImageView tagImageView, sortImg;
    private Context mContext;
    private SortPopup sortPopup;

    @Override
    protected void initData() {
        mContext = this;
        language = PreferenceManager.getInstance().getAppLanguage();
        // Registered before super.initData() runs, and puts the avatar icon into the view it is
        // given.
        setMapBack(new MapViewBack() {
            @Override
            public void mapView(View view) {
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(getDrawable(R.mipmap.icon_avatar));
            }
        });
        super.initData();
        // Filters arriving from the caller. A new empty request is used when none was passed, so
        // searchParams is never null after this point.
        searchParams = (AgentListRequest) getBundleSerializable("house serializable");
        if (searchParams == null) {
            searchParams = new AgentListRequest();
        }

        //获取搜索占位提示
        String searchPlaceholder = PreferenceManager.getInstance().getSearchPlaceholder();
        if (searchPlaceholder != null && !searchPlaceholder.isEmpty()) {
            final SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(searchPlaceholder, SearchPlaceholderGson.class);
            // The flipper gets one view per agent placeholder. If the parsed data has no agent
            // entries, the search line is hidden.
            if (searchPlaceholderGson != null && searchPlaceholderGson.getData().getAgent() != null && searchPlaceholderGson.getData().getAgent().size() > 0) {
                for (SearchPlaceholderGson.DataBean.NewBean newBean : searchPlaceholderGson.getData().getAgent()) {
                    //初始化搜索条
                    View root = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView title = root.findViewById(R.id.item_home_one_flipper_text);
                    if (language.equals("kh")) {
                        title.setText(newBean.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        title.setText(newBean.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        title.setText(newBean.getPlaceholder_cn());
                    }
                    search_flipper.addView(root);
                }

                // Hint and text are cleared so the rotating placeholder views are the only prompt
                // shown.
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);
                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //搜索得到搜索值
                        SearchPlaceholderGson.DataBean.NewBean newBean = searchPlaceholderGson.getData().getAgent().get(search_flipper.getDisplayedChild());
                        if (language.equals("kh")) {
                            searchValue = newBean.getPlaceholder_kh();
                        } else if (language.equals("en")) {
                            searchValue = newBean.getPlaceholder_en();
                        } else if (language.equals("cn")) {
                            searchValue = newBean.getPlaceholder_cn();
                        }
                        searchClick(v);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }


        //取出值状态
        if ((searchParams.getKey_show() == null || searchParams.getKey_show().isEmpty()) && (searchParams.getAgent_name() == null || searchParams.getAgent_name().isEmpty())) {
            searchText.setText("");
            search_flipper.startFlipping();
            lin_search.setVisibility(View.VISIBLE);
        } else {
            if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                searchText.setText(searchParams.getKey_show());
            } else {
                searchText.setText(searchParams.getAgent_name());
            }

            if (searchText.getText().toString().isEmpty()) {
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }

        // searchValue mirrors the visible text and is what searchClick sends on.
        searchValue = searchText.getText().toString();
        area = getIntent().getStringExtra("default");
        // When a service city is already set, slot 0 shows the area name from the "default" extra
        // and is marked selected.
        if (!TextUtils.isEmpty(searchParams.getService_city())) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }
        initPopup();

        // Records the "app_agents_pv" event with count 1 each time initData runs.
        insetLog("app_agents_pv", 1);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the later reads, including
        // getIntent().getStringExtra("default"), see the new extras.
        setIntent(intent);
        AgentListRequest newParams = (AgentListRequest) getBundleSerializable("house serializable");
        // State is only replaced when the new intent carries a request. The same display rules as
        // initData then run, and the popups are rebuilt so they start from the current selections.
        if (newParams != null) {
            searchParams = newParams;

            //取出值状态
            if ((searchParams.getKey_show() == null || searchParams.getKey_show().isEmpty()) && (searchParams.getAgent_name() == null || searchParams.getAgent_name().isEmpty())) {
                searchText.setText("");
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            } else {
                if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                    searchText.setText(searchParams.getKey_show());
                } else {
                    searchText.setText(searchParams.getAgent_name());
                }

                if (searchText.getText().toString().isEmpty()) {
                    search_flipper.startFlipping();
                    lin_search.setVisibility(View.VISIBLE);
                } else {
                    lin_search.setVisibility(View.GONE);
                }
            }

            searchValue = searchText.getText().toString();
            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getService_city())) {
                typeDatas.set(0, area);
                typeAdapter.setSelected(0, true);
                typeAdapter.notifyItemChanged(0);
            }
            initPopup();
        }
    }

    private void initPopup() {
        //初始化选项的popupWindow
        initTypePopup();
        initLanguagePopup();
        initSortPopup();
        // The find icon is hidden on this screen.
        ivFind.setVisibility(View.GONE);
    }


    /**
     * 经纪人类型的popup
     */
    private void initTypePopup() {
        // Built with the last committed index and the slot 1 label. selectCallBack stores the
        // chosen key, replaces the slot label and refreshes the list. dismiss fades the shadow,
        // resets the list to the committed index and shows the arrow as selected only while a
        // service type is set.
        agentTypePopup = initSinglePopup(agentTypeP, typeDatas.get(1), initAgentF(), new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean enable) {
                agentTypePopup.setRightEnable(enable);
            }

            @Override
            public void selectCallBack(int position, AreaModel areaModel) {
                searchParams.setService_type(areaModel.getAreaKey());
                typeDatas.set(tagConditionPosition, areaModel.getAreaName());
                agentTypeP = position;
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                adapter.setInitSinglePosition(agentTypeP);
                agentTypePopup.setRightEnable(agentTypeP >= 0);
                boolean b = TextUtils.isEmpty(searchParams.getService_type());
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !b);
            }
        });
    }


    /**
     * 语言的popup
     */
    private void initLanguagePopup() {
        // Same flow as the type popup, but for slot 2 and the service_language field.
        languagePopup = initSinglePopup(languageP, typeDatas.get(2), initLanguage(), new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean enable) {
                languagePopup.setRightEnable(enable);
            }

            @Override
            public void selectCallBack(int position, AreaModel areaModel) {
                searchParams.setService_language(areaModel.getAreaKey());
                typeDatas.set(tagConditionPosition, areaModel.getAreaName());
                languageP = position;
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                adapter.setInitSinglePosition(languageP);
                languagePopup.setRightEnable(languageP >= 0);
                boolean b = TextUtils.isEmpty(searchParams.getService_language());
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !b);
            }
        });
    }


    /**
     * 排序的popup
     */
    private void initSortPopup() {
        sortPopup = initSortSelect(initAgentSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String key, String value, int position, Drawable drawable) {
                // The sort key goes into the request, and the option's drawable replaces the sort
                // icon to show the active order.
                searchParams.setSort(key);
                sortImg.setImageDrawable(drawable);
                refresh();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
            }
        });
    }


    @Override
    protected void backImgClick(ImageView view) {
        finish();
    }

    /**
     * Keeps the shadow view that every popup fades in and out, and builds the condition labels and
     * their adapter.
     */
    @Override
    protected void initTypeAdapter(RecyclerView recyclerView, View shadow) {
        this.shadowLayout = shadow;
        typeDatas = initAgentType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        recyclerView.setAdapter(typeAdapter);

    }

    @Override
    protected DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> initListAdapter() {
        datas = new ArrayList<>();
        adapter = getAgentAdater(datas);
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View view, HomeFiveAgentGson.DataBean dataBean, int position) {
        //进入经纪人详情
        Intent intent = new Intent(this, ActivityDetailAgentNew.class);
        intent.putExtra("agent_id", dataBean.getId());
        startActivity(intent);
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes a pull-to-refresh always request the first page, whatever was
        // loaded before.
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean b, String result) {
        // tagTotalPage is only updated when the result has at least one agent. An empty result
        // keeps the previous total.
        if (b) {
            HomeFiveAgentGson agentGson = GsonUtil.gsonToBean(result, HomeFiveAgentGson.class);
            adapter.initData(agentGson.getData());
            if (agentGson.getData().size() > 0) {
                tagTotalPage = agentGson.getData().get(0).getTotalPage();
            }
        }
    }

    @Override
    protected boolean isLoad() {
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // The page is raised before the request. loadMoreCallBack undoes the step on failure.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean b, String result) {
        if (b) {
            HomeFiveAgentGson agentGson = GsonUtil.gsonToBean(result, HomeFiveAgentGson.class);
            adapter.addData(agentGson.getData());
        } else {
            // A failed load at page 2 sets page back to 1, so the next load-more asks for page 2
            // again.
            page--;
        }
    }

    @Override
    protected void searchClick(View view) {
        // The search screen gets type "4", the current text and the full request, so existing
        // filters travel with the new search.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);//跳转至搜索界面
    }

    @Override
    protected int setPostionSelected() {
        return -100;
    }

    @Override
    protected List<String> labelList() {
        return null;
    }

    @Override
    protected void setLabel(int position, TextView iconLabel, String labelName) {

    }

    @Override
    protected void rightImgClick(View imageView) {
        //成为经纪人
        Intent intent = new Intent(this, WebViewActivity.class);
        // The literal title extra is what the web view screen receives.
        intent.putExtra("type", "成为经纪人");
        startActivity(intent);
    }

    @Override
    protected void sortClick(ImageView sortImg) {
        // Kept so the sort callback can later swap this icon's drawable.
        this.sortImg = sortImg;
        AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
        sortPopup.showAsDropDown(sortImg);
    }

    @Override
    protected void newIntentParams(TextView textView) {
        // Only the agent name is copied into the existing request, so the other filters stay as
        // they were.
        AgentListRequest parcel = (AgentListRequest) getBundleSerializable("house serializable");
        textView.setText(parcel.getAgent_name());
        searchParams.setAgent_name(parcel.getAgent_name());
        updateParams(searchParams);
    }

    @Override
    protected int conditionCount() {
        // Three slots, matching positions 0 to 2 handled in ConditionItemClick.
        return 3;
    }

    @Override
    protected int hintTitle() {
        return R.string.str_agent_search_hint;
    }

    @Override
    protected String initHttpUrl() {
        return "we_agent/searchAgent";
    }


    /**
     * 选项的点击事件.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        /**
         * Stores the tapped slot and its arrow for the later callbacks. Slot 0 opens the area
         * picker with the current area and request code 20 and does not show the shadow. Slots 1
         * and 2 fade in the shadow and drop their popup below the tapped view.
         */
        @Override
        public void itemClick(View view, ImageView arr, String area, int position) {
            tagConditionPosition = position;
            tagImageView = arr;

            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
            }

            switch (position) {
                //地区选择
                case 0:
                    intentAgentArea(AgentListActivity.this.area, 20);
                    break;
                //类型选择
                case 1:
                    agentTypePopup.showAsDropDown(view);
                    break;
                //语言选择
                case 2:
                    languagePopup.showAsDropDown(view);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void areaSelect(String selects, String secSelects, String thirdSelects, String seacrhHint) {

        // The second-level key is preferred when present, otherwise the first-level key is used.
        // For selects "A" and secSelects "B" the city becomes "B". For secSelects empty it becomes
        // "A". The hint text becomes the slot 0 label, and the list reloads.
        typeAdapter.setSelected(tagConditionPosition, true);
        area = seacrhHint;
        String defaultCityKey;
        if (!TextUtils.isEmpty(secSelects)) {
            defaultCityKey = secSelects;
        } else {
            defaultCityKey = selects;
        }
        searchParams.setService_city(defaultCityKey);
        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();
    }

    @Override
    protected void areaSelect2(String country, String selects, String secSelects, String thirdSelects, String seacrhHint) {

    }
}
