/*
 * Runs the keyword search screen: it reads a starting search type, an optional saved filter object
 * and a prefilled keyword from the launching bundle, then lets the user switch type from a popup,
 * type a keyword, tap a saved history tag or tap a server-supplied hot keyword. The string field
 * searchType drives every branch, choosing which filter object is filled, which per-type history
 * string in PreferenceManager is read or written, and which hot keyword list is shown. Hot
 * keywords are fetched only for the znz site key and reach the screen through a Handler on the
 * thread that constructed the activity, where the list for the type current at delivery time is
 * picked. Each navigating path passes a filter under the bundle key "house serializable" to a list
 * screen, or opens a web page or a detail screen, and then finishes this activity.
 */
package com.cydevex.estates.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.dbean.StringBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.agent.AgentListRequest;
import com.cydevex.estates.request.agent.CompanyListRequest;
import com.cydevex.estates.request.home.searchtype.ApartmentsParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.home.GetHotSearchResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.searchlist.AgentListActivity;
import com.cydevex.estates.view.ui.searchlist.ApartmentsListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListNewActivity;
import com.cydevex.estates.view.ui.searchlist.CompanyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.NewDvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListNewActivity;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键词
 */
public class SearchActivity extends BaseEventActivity {

    /**
     * History section; shown when the current type has saved history and hidden by clearCache.
     */
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;
    /**
     * Hot keyword section; made visible by a successful hot keyword response and hidden again by
     * the handler when the chosen list is null or empty.
     */
    @BindView(R.id.search_linear2)
    LinearLayout searchLinear2;
    @BindView(R.id.clear_search_cache_text)
    TextView clearCache;
    @BindView(R.id.search_cancel_text)
    TextView searchCancel;
    @BindView(R.id.search_content_edit)
    EditText editContent;
    @BindView(R.id.fake_status_bar)
    View fakeBar;
    /**
     * Shows the current type's label and is both the tap target and the anchor of the type popup.
     */
    @BindView(R.id.search_type_text)
    TextView typeText;
    /**
     * Holds one tag per history entry, newest first, rebuilt by initHistoryView.
     */
    @BindView(R.id.search_flow_layout)
    TagFlowLayout flowLayout;
    /**
     * Holds one tag per hot keyword entry, rebuilt by loadHotSearchData.
     */
    @BindView(R.id.hotkeywords_flow_layout)
    TagFlowLayout hotkeywords_flow_layout;
    /**
     * Popup builder prepared once in initData and reused for each tap on the type label.
     */
    private XPopup.Builder builder;
    /**
     * Parallel to beanArray: the popup reports a position, and the key of the StringBean at that
     * same position becomes the new searchType.
     */
    private List<StringBean> sBeans;
    /**
     * Labels shown in the type popup, in the same order as sBeans.
     */
    private String[] beanArray;
    /**
     * Type the screen was opened with; set once in initParams and never changed, so comparing it
     * with searchType tells whether the user switched type in the popup.
     */
    private String tagType = "";
    //request params
    private ApartmentsParams apartmentsParams;
    /**
     * Shared by rent ("0") and buy ("1"); its search_type decides which listing the filter
     * targets.
     */
    private HouseSearchParams houseParams;
    private LandSearchParams landParams;
    private DevlmpSearchParams devlmpParams;
    private AgentListRequest agentParams;
    private CompanyListRequest companyParams;

    //Search type,-1 : apartment 0 : rent , 1 : buy , 2 : new house , 3 : land , 4 : agent , 5 : company
    private String searchType = "-1";

    /**
     * Takes focus first so the keyboard has a target, then asks for the keyboard twice: once at
     * once through showInputMethod and once 200 ms later through showKeyboard on the edit field.
     */
    @Override
    public void initView() {
        editContent.setFocusable(true);
        editContent.setFocusableInTouchMode(true);
        editContent.requestFocus();
        showInputMethod();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editContent);
            }
        }, 200);
    }

    @Override
    public void initData() {
        // Must run first: it sets searchType and tagType from the bundle, and initHistoryView
        // below reads searchType to pick the history list.
        initParams();
        // Builds the popup choices. On znz the six keys are -1, 0, 1, 2, 3, 4, so tapping position
        // 4 yields key "3" (land); elsewhere only 0, 1 and 2 exist. Key "5" (company) is in
        // neither list and can only come from the launching bundle.
        sBeans = new ArrayList<>();
        if (siteKey.equals("znz")) {
            StringBean sb1 = new StringBean("-1", getString(R.string.userdemand_apartment));
            sBeans.add(sb1);
            StringBean sb2 = new StringBean("0", getString(R.string.mapfindhouse_title_rent));
            sBeans.add(sb2);
            StringBean sb3 = new StringBean("1", getString(R.string.mapfindhouse_title_buy));
            sBeans.add(sb3);
            StringBean sb4 = new StringBean("2", getString(R.string.home_page_header_house_new));
            sBeans.add(sb4);
            // Built between sb4 and sb5 but still lists all six labels in the same order as the
            // six StringBeans, which keeps positions aligned.
            beanArray = new String[]{getString(R.string.userdemand_apartment),
                    getString(R.string.mapfindhouse_title_rent), getString(R.string.mapfindhouse_title_buy),
                    getString(R.string.home_page_header_house_new), getString(R.string.home_page_header_house_land),
                    getString(R.string.myattention_title_agent)};
            StringBean sb5 = new StringBean("3", getString(R.string.home_page_header_house_land));
            sBeans.add(sb5);
            StringBean sb6 = new StringBean("4", getString(R.string.myattention_title_agent));
            sBeans.add(sb6);
        } else {
            // Other site keys offer rent, buy and new house, using the second set of buy and new
            // house labels also used in initParams.
            StringBean sb7 = new StringBean("0", getString(R.string.mapfindhouse_title_rent));
            sBeans.add(sb7);
            StringBean sb8 = new StringBean("1", getString(R.string.home_page_header_house_buy2));
            sBeans.add(sb8);
            StringBean sb9 = new StringBean("2", getString(R.string.home_page_header_house_new2));
            sBeans.add(sb9);
            beanArray = new String[]{getString(R.string.mapfindhouse_title_rent),
                    getString(R.string.home_page_header_house_buy2), getString(R.string.home_page_header_house_new2)};
        }

        initHistoryView();
        // The popup drops down from the type label with a scale animation and no dimmed
        // background.
        ScrollScaleAnimator sca = new ScrollScaleAnimator(typeText, PopupAnimation.TranslateAlphaFromTop);
        builder = new XPopup.Builder(this).atView(typeText).customAnimator(sca).hasShadowBg(false);

        // Installs the Enter key handler on the edit field.
        search();
    }

    /**
     * Returns at once unless the site key is znz, so on other sites nothing ever sends a message
     * to handler_net or calls loadHotSearchData.
     */
    private void getHotKewWords() {
        if (!siteKey.equals("znz")) {
            return;
        }
        RequestBean rb = new RequestBean();
        // Only token and type are set; token falls back to an empty string when no user token is
        // stored, rows stays null and show keeps its default.
        rb.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        rb.setType("");
        // Posts the bean with a loading dialog; this runs once from initParams and again on every
        // getCache call, so several requests can be in flight.
        MyEasyHttp.create(this)
                .addUrl(BaseService.gethotSearchData)
                .addPostBean(rb)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Only status 1 forwards the parsed response; sendMessage just queues it,
                        // and the handler may later hide the section that the next line shows.
                        GetHotSearchResponse response = new Gson().fromJson(result, GetHotSearchResponse.class);
                        if (response.getStatus()==1) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = response;
                            handler_net.sendMessage(msg);
                        }
                        // Runs whatever the status, so a response with another status leaves the
                        // section visible with whatever tags it already holds.
                        searchLinear2.setVisibility(View.VISIBLE);
                    }

                    // This callback and the two below are empty: on no data, failure or an
                    // exception the hot keyword section keeps its current state and nothing is
                    // reported.
                    @Override
                    public void noDataSuccess(String result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                    }
                });
    }

    /**
     * Runs on the looper of the thread that built the activity, so tag adapters are set from
     * there. Only what == 1 is handled; returning false also lets Handler.handleMessage run, which
     * the plain Handler leaves empty.
     */
    private Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GetHotSearchResponse getHotSearchResponse = (GetHotSearchResponse) msg.obj;
                    // Reads searchType when the message is handled, not when the request was sent,
                    // so the list matches the type current at delivery. Each case shows its list
                    // through loadHotSearchData, or hides the section when the list is null or
                    // empty.
                    switch (searchType) {
                        case "0":
                            List<GetHotSearchResponse.DataBean.SellBean> list0 = getHotSearchResponse.getData().getRent();
                            if (list0 != null && list0.size() > 0) {
                                loadHotSearchData(list0);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                            List<GetHotSearchResponse.DataBean.SellBean> list1 = getHotSearchResponse.getData().getSell();
                            if (list1 != null && list1.size() > 0) {
                                loadHotSearchData(list1);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        case "2":
                            List<GetHotSearchResponse.DataBean.SellBean> list2 = getHotSearchResponse.getData().getNewX();
                            if (list2 != null && list2.size() > 0) {
                                loadHotSearchData(list2);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        // Land appends the land_rent entries after land_sell, creating an empty
                        // land_sell list when it is null. The section is shown when either list
                        // has entries.
                        case "3":
                            List<GetHotSearchResponse.DataBean.SellBean> list3 = getHotSearchResponse.getData().getLand_sell();
                            List<GetHotSearchResponse.DataBean.SellBean> list4 = getHotSearchResponse.getData().getLand_rent();

                            if (list4 != null && list4.size() > 0) {
                                if (list3 == null) {
                                    list3 = new ArrayList<>();
                                }
                                // list3 is the response's own land_sell list, so rent entries are
                                // added to it in place. Example: land_sell [A] and land_rent [B,
                                // C] give the tags A, B, C.
                                for (GetHotSearchResponse.DataBean.SellBean sb : list4) {
                                    list3.add(sb);
                                }
                            }
                            if (list3 != null && list3.size() > 0) {
                                loadHotSearchData(list3);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        case "4":
                            List<GetHotSearchResponse.DataBean.SellBean> list5 = getHotSearchResponse.getData().getAgent();
                            if (list5 != null && list5.size() > 0) {
                                loadHotSearchData(list5);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        case "5":
                            List<GetHotSearchResponse.DataBean.SellBean> list6 = getHotSearchResponse.getData().getCompany();
                            if (list6 != null && list6.size() > 0) {
                                loadHotSearchData(list6);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                        case "-1":
                            List<GetHotSearchResponse.DataBean.SellBean> list7 = getHotSearchResponse.getData().getApartment();
                            if (list7 != null && list7.size() > 0) {
                                loadHotSearchData(list7);
                            } else {
                                searchLinear2.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Shows the section, clears old tags and installs a new adapter on each call, so the latest
     * response replaces earlier ones.
     */
    private void loadHotSearchData(List<GetHotSearchResponse.DataBean.SellBean> strs) {
        searchLinear2.setVisibility(View.VISIBLE);
        hotkeywords_flow_layout.removeAllViews();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        hotkeywords_flow_layout.setAdapter(new TagAdapter<GetHotSearchResponse.DataBean.SellBean>(strs) {
            @Override
            public View getView(FlowLayout parent, int position, final GetHotSearchResponse.DataBean.SellBean str) {
                View view = mInflater.inflate(R.layout.item_history_search,
                        hotkeywords_flow_layout, false);
                TextView tv = (TextView) view.findViewById(R.id.item_search_history_text);
                // show_value is only the label; the click passes the whole bean so intentResult
                // can branch on its jump_type and jump_content.
                tv.setText(str.getShow_value());
                tv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        intentResult(str);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Both tagType and searchType come from the same bundle key; afterwards only searchType
     * changes, through the popup.
     */
    private void initParams() {
        tagType = getBundleValue("type");
        searchType = getBundleValue("type");
        String search_value = getBundleValue("search value");

        // For each type the object under "house serializable" must be of the class cast here, or
        // the cast throws ClassCastException; when the key is absent a fresh filter is created.
        switch (searchType) {
            case "0": //rent
                houseParams = (HouseSearchParams) getBundleSerializable("house serializable");
                if (houseParams == null) {
                    houseParams = new HouseSearchParams();
                }
                if (search_value == null || search_value.isEmpty()) {
                    // Both branches show the bundled keyword unchanged.
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                // Puts the cursor after the prefilled keyword.
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.mapfindhouse_title_rent);
                // Fetches hot keywords for the opening type; initHistoryView will request them
                // again through getCache.
                getHotKewWords();
                break;
            case "1": //buy
                houseParams = (HouseSearchParams) getBundleSerializable("house serializable");
                if (houseParams == null) {
                    houseParams = new HouseSearchParams();
                }
                if (search_value == null || search_value.isEmpty()) {
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.home_page_header_house_buy2);
                getHotKewWords();
                break;
            case "2":
                devlmpParams = (DevlmpSearchParams) getBundleSerializable("house serializable");  //new house
                if (devlmpParams == null) {
                    devlmpParams = new DevlmpSearchParams();
                }
                if (search_value == null || search_value.isEmpty()) {
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.home_page_header_house_new2);
                getHotKewWords();
                break;
            case "3":
                landParams = (LandSearchParams) getBundleSerializable("house serializable");
                if (landParams == null) {
                    landParams = new LandSearchParams();
                }
                if (search_value == null || search_value.isEmpty()) {
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.home_page_header_house_land);
                getHotKewWords();
                break;
            case "4":
                agentParams = (AgentListRequest) getBundleSerializable("house serializable");    //agent list
                if (agentParams == null) {
                    agentParams = new AgentListRequest();
                }
                if (search_value == null || search_value.isEmpty()) {
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.myattention_title_agent);
                getHotKewWords();
                break;
            case "5":
                companyParams = (CompanyListRequest) getBundleSerializable("house serializable"); //company list
                if (companyParams == null) {
                    companyParams = new CompanyListRequest();
                }
                // Unlike the other types, company neither prefills the keyword nor moves the
                // cursor, and its label uses the agency string.
                typeText.setText(R.string.home_page_header_house_agency);
                getHotKewWords();
                break;
            case "-1": //apartment
                apartmentsParams = (ApartmentsParams) getBundleSerializable("house serializable");
                if (apartmentsParams == null) {
                    apartmentsParams = new ApartmentsParams();
                }
                if (search_value == null || search_value.isEmpty()) {
                    editContent.setText(search_value);
                } else {
                    editContent.setText(search_value);
                }
                editContent.setSelection(editContent.length());
                typeText.setText(R.string.userdemand_apartment);
                getHotKewWords();
                break;
        }
    }

    /**
     * Rebuilds the history tags for the current searchType; getCache runs up to three times here,
     * and each run also starts a hot keyword request.
     */
    private void initHistoryView() {
        // cache
        if (getCache() != null && getCache().length > 0) {
            searchLinear.setVisibility(View.VISIBLE);
        } else {
            searchLinear.setVisibility(View.GONE);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Receives history newest first; when the type has no stored history getCache returns null
        // and the section was hidden just above.
        flowLayout.setAdapter(new TagAdapter<String>(getCache()) {
            @Override
            public View getView(FlowLayout parent, int position, final String str) {
                View view = mInflater.inflate(R.layout.item_history_search,
                        flowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.item_search_history_text);
                tv.setText(str);
                tv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // History entries are plain strings, so they go through intentResult2,
                        // which always opens a list screen.
                        intentResult2(str);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Butterknife routes taps on the clear, cancel and type views to this method.
     */
    @OnClick({R.id.clear_search_cache_text, R.id.search_cancel_text, R.id.search_type_text})
    @Override
    public void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_text:
                finish();
                break;
            case R.id.clear_search_cache_text:
                // Clears only the current type's history.
                clearCache();
                break;
            case R.id.search_type_text:
                // The null argument means no icons; the reported position indexes sBeans, which is
                // parallel to beanArray.
                builder.asAttachList(beanArray, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                typeText.setText(text);
                                // tagType is left as it was, so after a switch the two differ and
                                // intentResult or intentResult2 build fresh rent, buy or apartment
                                // filters instead of reusing the bundled one; switching back to
                                // the opening type makes them equal again.
                                searchType = sBeans.get(position).getKey();
                                // Shows the new type's history; through getCache this also
                                // refetches hot keywords for that type.
                                initHistoryView();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Turns the typed text into a jump_type 0 bean so typed searches follow the same route as a
     * general hot keyword.
     */
    private void search() {
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key's ACTION_DOWN, so one press navigates once rather
                // than again on ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    GetHotSearchResponse.DataBean.SellBean sellBean = new GetHotSearchResponse.DataBean.SellBean();
                    // The typed text is both label and searched value, so the list filter's name
                    // and key_show end up equal.
                    sellBean.setShow_value(editContent.getText().toString());
                    sellBean.setJump_content(editContent.getText().toString());
                    sellBean.setJump_type(0);
                    // Empty text skips the history save but still navigates, passing an empty
                    // keyword to the list screen.
                    if (TextUtils.isEmpty(editContent.getText())) {
                        intentResult(sellBean);
                    } else {
                        initCache(editContent.getText().toString());
                        intentResult(sellBean);
                    }
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });
    }

    /**
     * Navigation for a tapped history entry: the string fills the keyword field of the current
     * type's filter and a list screen opens; there is no jump type here.
     */
    private void intentResult2(String str) {
        Bundle bundle = new Bundle();
        // Reads the site key from PreferenceManager into a local that shadows the inherited
        // siteKey used in initData.
        String siteKey = PreferenceManager.getInstance().getSiteKey();
        switch (searchType) {
            case "0": //rent
                // Reuses the bundled filter only when the type was not switched. Example: opened
                // as "0" with a filter, it is reused with house_name replaced; opened as "1" and
                // switched to "0", tagType "1" differs, so a fresh filter with "dealtype_rent" is
                // built.
                if (houseParams == null || !tagType.equals(searchType)) {
                    houseParams = new HouseSearchParams();
                    houseParams.setSearch_type("dealtype_rent");
                }
                if ("znz".equals(siteKey)) {
                    houseParams.setHouse_name(str);
                    bundle.putSerializable("house serializable", houseParams);
                    startActivity(RentListActivity.class, bundle);
                } else {//上房屋出租
                    houseParams.setHouse_name(str);
                    bundle.putSerializable("house serializable", houseParams);
                    startActivity(RentListNewActivity.class, bundle);
                }
                // Closes the search screen after starting the list, so back returns past it.
                finish();
                break;
            case "1": //buy
                if (houseParams == null || !tagType.equals(searchType)) {
                    houseParams = new HouseSearchParams();
                    houseParams.setSearch_type("dealtype_used");
                }
                if ("znz".equals(siteKey)) {
                    houseParams.setHouse_name(str);
                    bundle.putSerializable("house serializable", houseParams);
                    startActivity(BuyListActivity.class, bundle);
                } else {//上房屋待售
                    houseParams.setHouse_name(str);
                    bundle.putSerializable("house serializable", houseParams);
                    startActivity(BuyListNewActivity.class, bundle);
                }
                finish();
                break;
            case "2": //house new
                // New house, land, agent and company only check for null, so a filter restored for
                // that type is reused whether or not the type was switched away and back.
                if (devlmpParams == null) {
                    devlmpParams = new DevlmpSearchParams();
                    devlmpParams.setSearch_type("dealtype_newhouse");
                }
                if ("znz".equals(siteKey)) {
                    devlmpParams.setDevelopment_name(str);
                    bundle.putSerializable("house serializable", devlmpParams);
                    // These three strings are copied from the launching bundle to the new house
                    // list unchanged.
                    bundle.putString("type name house", getBundleValue("type name house"));
                    bundle.putString("status name", getBundleValue("status name"));
                    bundle.putString("default", getBundleValue("default"));
                    startActivity(DvlpmtListActivity.class, bundle);
                } else {
                    // Other site keys put the keyword in key instead of development_name and open
                    // a different list screen.
                    devlmpParams.setKey(str);
                    bundle.putSerializable("house serializable", devlmpParams);
                    bundle.putString("type name house", getBundleValue("type name house"));
                    bundle.putString("status name", getBundleValue("status name"));
                    bundle.putString("default", getBundleValue("default"));
                    startActivity(NewDvlpmtListActivity.class, bundle);
                }
                finish();
                break;
            case "3": //land
                if (landParams == null) {
                    landParams = new LandSearchParams();
                    landParams.setSearch_type("dealtype_used");
                    landParams.setType_name("housetype_land");
                }
                // Land uses the same list screen on every site key.
                landParams.setHouse_name(str);
                bundle.putSerializable("house serializable", landParams);
                startActivity(LandListActivity.class, bundle);
                finish();
                break;
            case "4": //agent
                if (agentParams == null) {
                    agentParams = new AgentListRequest();
                }
                agentParams.setAgent_name(str);
                bundle.putSerializable("house serializable", agentParams);
                startActivity(AgentListActivity.class, bundle);
                finish();
                break;
            case "5": //company
                if (companyParams == null) {
                    companyParams = new CompanyListRequest();
                }
                companyParams.setKeywords(str);
                bundle.putSerializable("house serializable", companyParams);
                startActivity(CompanyListActivity.class, bundle);
                finish();
                break;
            case "-1": //apartment
                if (apartmentsParams == null || !tagType.equals(searchType)) {
                    apartmentsParams = new ApartmentsParams();
                }
                // For any site key other than znz no screen is started for apartments, so the tap
                // only closes this activity.
                if ("znz".equals(siteKey)) {
                    apartmentsParams.setKey(str);
                    bundle.putSerializable("house serializable", apartmentsParams);
                    startActivity(ApartmentsListActivity.class, bundle);
                }
                finish();
                break;
        }
    }

    /**
     * Navigation for typed text and hot keyword taps: jump_type chooses the target. 0 fills the
     * current type's filter and opens its list, 1 opens jump_content as a web page, and one
     * further code per type opens a detail screen; any other code starts nothing, yet the activity
     * still finishes.
     */
    private void intentResult(GetHotSearchResponse.DataBean.SellBean data) {
        Bundle bundle = new Bundle();
        String siteKey = PreferenceManager.getInstance().getSiteKey();
        switch (searchType) {
            case "0": //rent
                // Same reuse rule as intentResult2: the bundled filter is kept only while
                // searchType still equals the opening type.
                if (houseParams == null || !tagType.equals(searchType)) {
                    houseParams = new HouseSearchParams();
                    houseParams.setSearch_type("dealtype_rent");
                }
                if (data.getJump_type() == 0) {//通用
                    if ("znz".equals(siteKey)) {
                        // jump_content is the searched value and show_value the displayed one; for
                        // a hot keyword they can differ.
                        houseParams.setHouse_name(data.getJump_content());
                        houseParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", houseParams);
                        startActivity(RentListActivity.class, bundle);
                    } else {//上房屋出租
                        houseParams.setHouse_name(data.getJump_content());
                        houseParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", houseParams);
                        startActivity(RentListNewActivity.class, bundle);
                    }
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 4) {//房源详情
                    // Code 4 opens a rental detail with jump_content as the house id, started with
                    // request code 1050.
                    Intent intent = new Intent(this, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", "dealtype_rent");
                    intent.putExtra("houseId", data.getJump_content());
                    startActivityForResult(intent, 1050);
                }
                finish();
                break;
            case "1": //buy
                if (houseParams == null || !tagType.equals(searchType)) {
                    houseParams = new HouseSearchParams();
                    houseParams.setSearch_type("dealtype_used");
                }
                if (data.getJump_type() == 0) {//通用
                    if ("znz".equals(siteKey)) {
                        houseParams.setHouse_name(data.getJump_content());
                        houseParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", houseParams);
                        startActivity(BuyListActivity.class, bundle);
                    } else {//上房屋待售
                        houseParams.setHouse_name(data.getJump_content());
                        houseParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", houseParams);
                        startActivity(BuyListNewActivity.class, bundle);
                    }
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 4) {//房源详情
                    // Same detail screen as rent, marked with the "dealtype_used" search type
                    // instead.
                    Intent intent = new Intent(this, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", "dealtype_used");
                    intent.putExtra("houseId", data.getJump_content());
                    startActivityForResult(intent, 1050);
                }
                finish();
                break;
            case "2": //house new
                if (devlmpParams == null) {
                    devlmpParams = new DevlmpSearchParams();
                    devlmpParams.setSearch_type("dealtype_newhouse");
                }
                if (data.getJump_type() == 0) {//通用
                    if ("znz".equals(siteKey)) {
                        devlmpParams.setDevelopment_name(data.getJump_content());
                        devlmpParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", devlmpParams);
                        bundle.putString("type name house", getBundleValue("type name house"));
                        bundle.putString("status name", getBundleValue("status name"));
                        bundle.putString("default", getBundleValue("default"));
                        startActivity(DvlpmtListActivity.class, bundle);
                    } else {
                        devlmpParams.setKey(data.getJump_content());
                        devlmpParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", devlmpParams);
                        bundle.putString("type name house", getBundleValue("type name house"));
                        bundle.putString("status name", getBundleValue("status name"));
                        bundle.putString("default", getBundleValue("default"));
                        startActivity(NewDvlpmtListActivity.class, bundle);
                    }
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 3) {//开发商详情
                    Intent intent = new Intent(this, ActivityDetailDvlpmt.class);
                    // Code 3 opens a development detail; jump_content must be a decimal integer,
                    // or Integer.parseInt throws NumberFormatException.
                    intent.putExtra("developerment_id", Integer.parseInt(data.getJump_content()));
                    intent.putExtra("search_type", "dealtype_newhouse");
                    startActivityForResult(intent, 1050);
                }
                finish();
                break;
            case "3": //land
                if (landParams == null) {
                    landParams = new LandSearchParams();
                    landParams.setSearch_type("dealtype_used");
                    landParams.setType_name("housetype_land");
                }
                if (data.getJump_type() == 0) {//通用
                    landParams.setHouse_name(data.getJump_content());
                    landParams.setKey_show(data.getShow_value());
                    bundle.putSerializable("house serializable", landParams);
                    startActivity(LandListActivity.class, bundle);
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 4) {//房源详情
                    // Land detail passes only the house id, with no search_type extra, unlike rent
                    // and buy.
                    Intent intent = new Intent(this, DetailHouseNewActivity.class);
                    intent.putExtra("houseId", data.getJump_content());
                    startActivityForResult(intent, 1050);
                }
                finish();
                break;
            case "4": //agent
                if (agentParams == null) {
                    agentParams = new AgentListRequest();
                }
                if (data.getJump_type() == 0) {//通用
                    agentParams.setAgent_name(data.getJump_content());
                    agentParams.setKey_show(data.getShow_value());
                    bundle.putSerializable("house serializable", agentParams);
                    startActivity(AgentListActivity.class, bundle);
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 5) {//经纪人详情
                    // Code 5 opens an agent detail with a parsed integer id, started without a
                    // request code.
                    Intent intent = new Intent(this, ActivityDetailAgentNew.class);
                    intent.putExtra("agent_id", Integer.parseInt(data.getJump_content()));
                    startActivity(intent);
                }
                finish();
                break;
            case "5": //company
                if (companyParams == null) {
                    companyParams = new CompanyListRequest();
                }
                if (data.getJump_type() == 0) {//通用
                    companyParams.setKeywords(data.getJump_content());
                    companyParams.setKey_show(data.getShow_value());
                    bundle.putSerializable("house serializable", companyParams);
                    startActivity(CompanyListActivity.class, bundle);
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 6) {//公司详情
                    // Code 6 opens a company detail with a parsed integer id.
                    Intent intent = new Intent(this, ActivityDetailCompanyNew.class);
                    intent.putExtra("company_id", Integer.parseInt(data.getJump_content()));
                    startActivity(intent);
                }
                finish();
                break;
            case "-1": //apartment
                // Apartments follow the same reuse rule as rent and buy.
                if (apartmentsParams == null || !tagType.equals(searchType)) {
                    apartmentsParams = new ApartmentsParams();
                }
                if (data.getJump_type() == 0) {//通用
                    // On other site keys a jump_type 0 apartment search starts nothing and only
                    // the finish below runs.
                    if ("znz".equals(siteKey)) {
                        apartmentsParams.setKey(data.getJump_content());
                        apartmentsParams.setKey_show(data.getShow_value());
                        bundle.putSerializable("house serializable", apartmentsParams);
                        startActivity(ApartmentsListActivity.class, bundle);
                    }
                } else if (data.getJump_type() == 1) {
                    WebViewIntent.intentUrl(this, data.getJump_content());
                } else if (data.getJump_type() == 101) {//公寓详情
                    // Code 101 opens an apartment detail with a parsed integer id.
                    Intent intent = new Intent(this, ActivityDetailApt.class);
                    intent.putExtra("apt_id", Integer.parseInt(data.getJump_content()));
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Body of the hot keyword request; being a non-static inner class it is tied to this activity
     * instance. getHotKewWords sets only token and type, so rows stays null and show stays "2".
     */
    private class RequestBean {
        private String token;
        private String rows;
        private String type;
        private String show = "2";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRows() {
            return rows;
        }

        public void setRows(String rows) {
            this.rows = rows;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }

    /**
     * Saves value to the current type's history, kept as one comma-joined string from oldest to
     * newest. Every entry equal to value is removed before value is appended, so repeating a search moves
     * it to the end. Example: "a,b,c" with "b" becomes "a,c" and then "a,c,b". The first value
     * saved has no leading comma. Null or empty values are ignored.
     */
    private void initCache(String value) {
        if (value == null || value.equals("")) {
            return;
        }
        // Only the seven known type keys save history; any other searchType value returns without
        // storing anything.
        switch (searchType) {
            case "0": //rent
                // A null stored history means nothing was saved yet or it was cleared, so the
                // value becomes the whole history string.
                if (PreferenceManager.getInstance().getRentHistory() == null) {
                    PreferenceManager.getInstance().setRentHistory(value);
                } else {
                    PreferenceManager.getInstance().setRentHistory(moveToEnd(PreferenceManager.getInstance().getRentHistory(), value));
                }
                break;
            case "1": //buy
                if (PreferenceManager.getInstance().getBuyHistory() == null) {
                    PreferenceManager.getInstance().setBuyHistory(value);
                } else {
                    PreferenceManager.getInstance().setBuyHistory(moveToEnd(PreferenceManager.getInstance().getBuyHistory(), value));
                }
                break;
            case "2": //house new
                if (PreferenceManager.getInstance().getHouseHistory() == null) {
                    PreferenceManager.getInstance().setHouseHistory(value);
                } else {
                    PreferenceManager.getInstance().setHouseHistory(moveToEnd(PreferenceManager.getInstance().getHouseHistory(), value));
                }
                break;
            case "3": //land
                if (PreferenceManager.getInstance().getLandHistory() == null) {
                    PreferenceManager.getInstance().setLandHistory(value);
                } else {
                    PreferenceManager.getInstance().setLandHistory(moveToEnd(PreferenceManager.getInstance().getLandHistory(), value));
                }
                break;
            case "4": //agent
                if (PreferenceManager.getInstance().getAgentHistory() == null) {
                    PreferenceManager.getInstance().setAgentHistory(value);
                } else {
                    PreferenceManager.getInstance().setAgentHistory(moveToEnd(PreferenceManager.getInstance().getAgentHistory(), value));
                }
                break;
            case "5": //company
                if (PreferenceManager.getInstance().getCompanyHistory() == null) {
                    PreferenceManager.getInstance().setCompanyHistory(value);
                } else {
                    PreferenceManager.getInstance().setCompanyHistory(moveToEnd(PreferenceManager.getInstance().getCompanyHistory(), value));
                }
                break;
            case "-1": //apartment
                if (PreferenceManager.getInstance().getAptHistory() == null) {
                    PreferenceManager.getInstance().setAptHistory(value);
                } else {
                    PreferenceManager.getInstance().setAptHistory(moveToEnd(PreferenceManager.getInstance().getAptHistory(), value));
                }
                break;
        }
    }

    /**
     * Drops every entry equal to value from the comma-joined history and appends value last.
     */
    private String moveToEnd(String history, String value) {
        // String.split drops trailing empty pieces, and every copy of value is skipped, so
        // duplicates collapse: "x,a,x" with "x" becomes "a,x". A value that itself contains a
        // comma is split into separate entries when read back.
        StringBuilder sb = new StringBuilder();
        for (String item : history.split(",")) {
            if (!item.equals(value)) {
                sb.append(item).append(",");
            }
        }
        return sb.append(value).toString();
    }

    /**
     * Reads the current type's history string and, as a side effect, starts a hot keyword request
     * for that type on every call.
     */
    private String[] getCache() {
        String values = "";
        switch (searchType) {
            case "0": //rent
                values = PreferenceManager.getInstance().getRentHistory();
                getHotKewWords();
                break;
            case "1": //buy
                values = PreferenceManager.getInstance().getBuyHistory();
                getHotKewWords();
                break;
            case "2": //house new
                values = PreferenceManager.getInstance().getHouseHistory();
                getHotKewWords();
                break;
            case "3": //land
                values = PreferenceManager.getInstance().getLandHistory();
                getHotKewWords();
                break;
            case "4": //agent
                values = PreferenceManager.getInstance().getAgentHistory();
                getHotKewWords();
                break;
            case "5": //company
                values = PreferenceManager.getInstance().getCompanyHistory();
                getHotKewWords();
                break;
            case "-1": //apartment
                values = PreferenceManager.getInstance().getAptHistory();
                getHotKewWords();
                break;
        }

        // Null history yields null, which initHistoryView treats as no history and hides the
        // section.
        if (values == null) {
            return null;
        } else {
            String[] strings_origin = values.split(",");
            List<String> strings_new = new ArrayList<>();
            // Reverses the stored oldest-first order so the newest search comes first: "a,c,b"
            // gives b, c, a.
            for (int i = strings_origin.length - 1; i >= 0; i--) {
                strings_new.add(strings_origin[i]);
            }
            return strings_new.toArray(new String[]{});
        }
    }

    /**
     * Storing null makes the next getCache return null for this type; other types keep their
     * history.
     */
    private void clearCache() {
        switch (searchType) {
            case "0": //rent
                PreferenceManager.getInstance().setRentHistory(null);
                break;
            case "1": //buy
                PreferenceManager.getInstance().setBuyHistory(null);
                break;
            case "2": //house new
                PreferenceManager.getInstance().setHouseHistory(null);
                break;
            case "3": //land
                PreferenceManager.getInstance().setLandHistory(null);
                break;
            case "4": //agent
                PreferenceManager.getInstance().setAgentHistory(null);
                break;
            case "5": //company
                PreferenceManager.getInstance().setCompanyHistory(null);
                break;
            case "-1": //apartment
                PreferenceManager.getInstance().setAptHistory(null);
                break;
        }
        // Only the section is hidden; the flow layout keeps its old tags until initHistoryView
        // runs again after a type switch.
        searchLinear.setVisibility(View.GONE);
    }

    /**
     * Layout resource id for this screen.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_home_search;
    }
}
