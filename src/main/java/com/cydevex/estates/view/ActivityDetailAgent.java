/*
 * Shows one agent's profile and a paged list of the agent's listings, and lets the user follow the
 * agent, call or chat with them, follow listings and open a listing's detail. onCreate reads the
 * agent id from the launching intent, inflates a header view for the profile, and starts two JSON
 * POST requests through initData: one for the profile and one for page 1 of the listings. The
 * OkHttp callbacks only parse JSON and post a message with a numeric what code to handler_result.
 * That handler runs on the main thread and is the place that changes views from those results.
 * Paging state lives in currentPage and isLoading, follow state in isFollowed, and the rows
 * waiting for a follow toggle or a detail result in currentPosition and tagPosition. initDialog
 * builds a release menu and an edit dialog that open the house, land or demand release screens,
 * choosing by menu size, stored drafts and login state.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.agent.AgentHouseResourceAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AlphaDividerItemDecoration;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.agent.GetAgentHouseRequest;
import com.cydevex.estates.request.agent.GetAgentInfoRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.agent.GetAgentInfoStoreResponse;
import com.cydevex.estates.response.agent.GetAgentServiceResponse;
import com.cydevex.estates.response.agent.GetAgentinfoResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.member.SetFollowResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.blurry.Blurry;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.demand.DemandActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseLandActivity;
import com.cydevex.estates.view.ui.releasehouse.ReleaseDemandActivity;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.ReleaseMenuDialog;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks for the microphone request made before chat, and
 * SwipeRefreshLayout.OnRefreshListener so the swipe layout calls onRefresh to reload the profile
 * and listings. ButterKnife binds the views in the activity layout. The views in the list header
 * are looked up by hand in onCreate because the header is inflated separately.
 */
public class ActivityDetailAgent extends OtherBaseActivity
        implements EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Contact bar holding the call and chat buttons. The two show methods make the bar visible
     * when a phone list or a chat id is present, and set each button's visibility from its own
     * data.
     */
    @BindView(R.id.layout_contact_agenter)
    LinearLayout layout_contact_agenter;
    @BindView(R.id.layout_contact_agenter_im)
    LinearLayout layout_contact_agenter_im;
    @BindView(R.id.layout_contact_agenter_call)
    LinearLayout layout_contact_agenter_call;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Listing list. Its first row is view_header, attached to each adapter through setHeaderView,
     * so the profile scrolls together with the listings.
     */
    @BindView(R.id.recycler_agent_houseresouce)
    XRecyclerView recycler_agent_houseresouce;
    /**
     * Created lazily, either by showAgentHouseData on the first non-empty page or by handler case
     * 2 on an empty first page. Handler case 3 treats a null value as meaning nothing has been
     * shown yet.
     */
    private AgentHouseResourceAdapter mAgentHouseResourceAdapter;
    @BindView(R.id.swip_refresh_agent_detail)
    SwipeRefreshLayout swip_refresh_agent_detail;
    /**
     * Profile of the agent variant, set by handler case 1 when the response parsed as
     * GetAgentinfoResponse. Neither profile field is cleared on reload, so after a refresh that
     * returns the other shape both can be set.
     */
    private GetAgentinfoResponse.DataBean mDataBean = null;
    /**
     * Profile of the store variant, set when parsing as GetAgentinfoResponse threw and
     * GetAgentInfoStoreResponse was used instead. The call button prefers this field's phones,
     * while chat and the click statistics prefer mDataBean.
     */
    private GetAgentInfoStoreResponse.DataBean mDataBeanStore = null;
    private TextView text_agentdetail_username;
    private TextView text_agentdetail_company_name, text_agentdetail_rent_sum;

    private TextView text_agentdetail_used_sum, text_agentdetail_servicetype, text_agentdetail_servicearea, text_agentdetail_servicelang, text_title_hishouseresouce,
            text_house_nodata, text_store_detail,text_agentdetail_store_address;
    private ImageView img_agentdetail_business_card;
    private TextView text_agentdetail_title;
    private CircleImageView img_agentdetail_header;

    /**
     * Agent id from the "agent_id" extra, or 0 when the extra is absent. It is sent with the
     * profile request, the listing requests and the agent follow request.
     */
    private int agent_id = 0;
    /**
     * Next listing page to request, starting at 1. It advances only in showAgentHouseData after a
     * non-empty page, and onRefresh sets it back to 1.
     */
    private int currentPage = 1;
    RelativeLayout layout_agent_info_top, layout_agent_info_bottom;
    RelativeLayout layout_agent_info;
    LinearLayout layout_service_year, layout_house_price_top, layout_agent_detail_charact,layout_agent_store_info;
    TextView text_agentdetail_service_year;
    AutoNewLineLayout anl_tags;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;

    //刷新加载view
    @BindView(R.id.detail_agent_base_net_view)
    BaseNetView netView;
    /**
     * Local follow state of the agent, mirrored by the star icon. It is loaded from is_follow in
     * the profile, flipped by handler case 7 after a successful follow request, and handed back to
     * the caller as isLike by backFinish.
     */
    private boolean isFollowed = false;
    /**
     * Row of the listing whose follow request is in flight. Handler case 9 flips is_follow on this
     * row.
     */
    private int currentPosition = 0;
    private Context mContext = null;
    /**
     * Row of the listing opened through showHouseDetail. onActivityResult writes the returned
     * isLike into this row.
     */
    private int tagPosition;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    /**
     * Four-row dialog shown when a draft exists. Its title row is disabled, and rows 1 and 2
     * either resume the draft or start over.
     */
    private SelectDialog<String> edtDialog;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    /**
     * Release menu. initDialog maps its item positions to release types. Cancelling it shrinks the
     * menu back and removes the blur on mainLayout.
     */
    private ReleaseMenuDialog menuDialog;
    /**
     * Menu position picked last. It is kept so the edit dialog knows which type's draft to resume
     * or discard.
     */
    private int tagTypePosition;
    /**
     * Profile header, inflated once in onCreate and handed to every new adapter, so the views
     * found inside it stay valid across refreshes.
     */
    private View view_header = null;

    /**
     * Builds the screen, reads the launch extras and starts loading. It then wires up the list,
     * pull-to-refresh and the dialogs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the ButterKnife fields are bound before super.onCreate, so the
        // base class's onCreate already sees the content view and bound fields.
        setContentView(R.layout.activity_detail_agent);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = ActivityDetailAgent.this;
        UmengEventUtils.showAgentDetail(this);
        img_title_right.setImageResource(R.drawable.img_star_style);
        anl_tags = findViewById(R.id.anl_tags);
        text_title_middle.setText(getString(R.string.agentdetail_title));

        Intent intent = getIntent();
        if (intent != null) {
            // Push launches carry "is push" equal to 1, along with the push content id and push
            // id, and only then is a push click reported. Missing extras read as 0, so a normal
            // launch reports nothing.
            int isPush = intent.getIntExtra("is push", 0);
            int pushContentId = intent.getIntExtra("push content id", 0);
            int pushId = intent.getIntExtra("push id", 0);
            if (1 == isPush) {
                // 上传
                IMClickParams.setPushClickPost(this, pushContentId, 7, pushId);
            }

            agent_id = intent.getIntExtra("agent_id", 0);
            LogUtil.i("agent_id===" + agent_id);
        }
        // Puts the net view into status 0. Handler case 1 switches it to status 5 once a profile
        // arrives.
        netView.setStatue(0);
        // Picks the find-house icon for the saved app language "kh", "en" or "cn". Any other value
        // leaves the layout's image in place.
        String saveLanguge = PreferenceManager.getInstance().getAppLanguage();
        if (saveLanguge.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (saveLanguge.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (saveLanguge.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }
        // Both requests start here, before view_header is inflated below. Their results come back
        // as handler messages, which the main thread handles only after onCreate returns, so the
        // header views are assigned by the time they are used.
        initData();
        linearLayoutManager =new LinearLayoutManager(mContext);
        recycler_agent_houseresouce.setLayoutManager(linearLayoutManager);
        recycler_agent_houseresouce.addItemDecoration(new AlphaDividerItemDecoration(1, 1));
        //设置是否允许下拉刷新
        recycler_agent_houseresouce.setPullRefreshEnabled(false);
        recycler_agent_houseresouce.setLoadingMoreProgressStyle(-1);

        // Inflated with the list as parent for its layout params but not attached, because the
        // adapter adds it as its header row.
        view_header = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_agent_header,
                recycler_agent_houseresouce, false);
        layout_agent_info_top = (RelativeLayout) view_header.findViewById(R.id.layout_agent_info_top);
        layout_agent_info_bottom = view_header.findViewById(R.id.layout_agent_info_bottom);
        img_agentdetail_header = view_header.findViewById(R.id.img_agentdetail_header);
        text_agentdetail_username = (TextView) view_header.findViewById(R.id.text_agentdetail_username);
        text_agentdetail_company_name = (TextView) view_header.findViewById(R.id.text_agentdetail_company_name);
        layout_agent_info = (RelativeLayout) view_header.findViewById(R.id.layout_agent_info);
        layout_service_year = (LinearLayout) view_header.findViewById(R.id.layout_service_year);
        text_agentdetail_service_year = (TextView) view_header.findViewById(R.id.text_agentdetail_service_year);
        text_agentdetail_rent_sum = (TextView) view_header.findViewById(R.id.text_agentdetail_rent_sum);
        text_agentdetail_used_sum = (TextView) view_header.findViewById(R.id.text_agentdetail_used_sum);
        layout_house_price_top = (LinearLayout) view_header.findViewById(R.id.layout_house_price_top);
        layout_agent_detail_charact = (LinearLayout) view_header.findViewById(R.id.layout_agent_detail_charact);
        layout_agent_store_info = view_header.findViewById(R.id.layout_agent_store_info);
        // Re-points anl_tags from the view found in the activity layout to the one inside the
        // header, so feature tags are added to the header.
        anl_tags = view_header.findViewById(R.id.anl_tags);
        text_agentdetail_servicetype = view_header.findViewById(R.id.text_agentdetail_servicetype);
        text_agentdetail_servicearea = view_header.findViewById(R.id.text_agentdetail_servicearea);
        text_agentdetail_servicelang = view_header.findViewById(R.id.text_agentdetail_servicelang);
        text_store_detail = view_header.findViewById(R.id.text_store_detail);
        img_agentdetail_business_card = view_header.findViewById(R.id.img_agentdetail_business_card);
        text_agentdetail_title = view_header.findViewById(R.id.text_agentdetail_title);
        text_agentdetail_store_address = view_header.findViewById(R.id.text_agentdetail_store_address);
        //相关资源
        text_title_hishouseresouce = view_header.findViewById(R.id.text_title_hishouseresouce);
        text_house_nodata = view_header.findViewById(R.id.text_house_nodata);

        // Replaces the layout manager set above with a new vertical LinearLayoutManager, which is
        // the one the list uses from here on.
        recycler_agent_houseresouce.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线drawable
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.color.color_transparent));

        // Pull refresh on the list itself is turned off above, so only onLoadMore does work here.
        // Refresh of the whole screen goes through the surrounding SwipeRefreshLayout.
        recycler_agent_houseresouce.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LogUtil.i("22222onRefresh()------------");
            }

            @Override
            public void onLoadMore() {
                LogUtil.i("22222onLoadMore()----------currentPage=" + currentPage);
                // Requests the page at currentPage. If a request is still running,
                // getAgentHouseData returns at once because of isLoading.
                getAgentHouseData();
                //让刷新框未见
                new Handler().postDelayed(new Runnable() {
                    // Clears the load-more footer one second later, whether or not the page has
                    // arrived. The rows appear whenever handler case 3 runs.
                    public void run() {
                        // Guards against the list field being null when the delayed task finally
                        // runs.
                        if(null == recycler_agent_houseresouce){
                            return;
                        }
                        recycler_agent_houseresouce.loadMoreComplete();
                        recycler_agent_houseresouce.refreshComplete();
                        recycler_agent_houseresouce.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Pull-to-refresh for the whole screen. This activity's onRefresh reloads the profile and
        // page 1.
        swip_refresh_agent_detail.setColorSchemeResources(R.color.color_red, R.color.color_yellow, R.color.color_green);
        swip_refresh_agent_detail.setOnRefreshListener(this);
        initDialog();
    }

    /**
     * Builds the edit dialog and the release menu once. Both read tagTypePosition and the stored
     * drafts at click time, so draft changes made on other screens are seen on the next click.
     */
    private void initDialog() {
        //编辑选择dialog
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.str_is_continue_edt));
        strings.add(getString(R.string.str_continue_edt));
        strings.add(getString(R.string.str_reset_edt));
        strings.add(getString(R.string.app_cancel));
        // The rows are a question title, continue editing, start over, and cancel.
        edtDialog = new SelectDialog<>(this, strings, new SelectDialog.SelectCallBack<String>() {
            // Styles each row as it is bound. Row 0 is a smaller, gray, disabled title so it
            // cannot be clicked. Rows 1 to 3 are larger, blue and enabled, and row 3, cancel, is
            // also bold.
            @Override
            public void convert(TextView textView, String bean, int position) {
                textView.setText(bean);
                if (position == 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
                    textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
                    textView.setEnabled(false);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                    textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_4499ff));
                    textView.setEnabled(true);
                }
                if (position == 3) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onItemClick(String bean, int position) {
                switch (position) {
                    case 1:
                        // More than three menu items means the demand menu is showing, so the
                        // draft belongs to a demand of type tagTypePosition. In the short menu,
                        // position 1 is a house release and position 2 a land release.
                        if (menuDialog.getSize() > 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", String.valueOf(tagTypePosition));
                            bundle.putInt("channel", 9);
                            bundle.putInt("from_type_id", 55);
                            // The draft key is built from the type and from isLoggedOut() as "1" or
                            // "0", so drafts made under the two states are kept apart.
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName(String.valueOf(tagTypePosition), isLoggedOut() ? "1" : "0"));
                            // Sending "data" as "1" together with the parsed draft in "intent
                            // model" lets the demand screen open prefilled from the stored draft.
                            bundle.putString("data", "1");
                            bundle.putSerializable("intent model", GsonUtil.gsonToBean(releaseDemandParams, MyReleaseDemandGson.class));

                            startActivity(ReleaseDemandActivity.class, bundle);
                        } else {
                            if (tagTypePosition == 1) {
                                startActivity(NewReleaseHouseActivity.class);
                            } else if (tagTypePosition == 2) {
                                startActivity(NewReleaseLandActivity.class);
                            }
                        }
                        break;
                    case 2:
                        // Starting a demand over opens the demand screen without the draft model.
                        // The stored demand draft is not changed here.
                        if (menuDialog.getSize() > 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", String.valueOf(tagTypePosition));
                            bundle.putInt("channel", 9);
                            bundle.putInt("from_type_id", 55);
                            startActivity(ReleaseDemandActivity.class, bundle);
                        } else {
                            if (tagTypePosition == 1) {
                                // Starting a house or land release over first empties its stored
                                // params, then opens the screen.
                                PreferenceManager.getInstance().setReleaseHouseParams("");
                                startActivity(NewReleaseHouseActivity.class);
                            } else if (tagTypePosition == 2) {
                                PreferenceManager.getInstance().setReleaseLandParams("");
                                startActivity(NewReleaseLandActivity.class);
                            }
                        }
                        break;

                }
            }
        });
        //菜单选择
        menuDialog = new ReleaseMenuDialog(ActivityDetailAgent.this);
        // Maps a menu click to a release flow. In the demand menu (more than three items),
        // positions 0 to 4 are demand types "0" to "4": a stored draft for that type and login
        // state shows the edit dialog, and otherwise the demand screen opens fresh. In the short
        // menu, 0 expands into the demand menu, and 1 and 2 open the house or land release, or the
        // edit dialog if a draft exists. Positions 3 and 4 do nothing in the short menu.
        menuDialog.setOnItemClickListener(new DBaseRecyclerAdapter.OnClickListener<ReleaseMenuDialog.Bean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, ReleaseMenuDialog.Bean bean, int position) {
                // Saved before branching so that a later click in the edit dialog uses the same
                // type.
                tagTypePosition = position;
                switch (position) {
                    case 0:
                        if (menuDialog.getSize() > 3) {
                            // The draft key combines type "0" with "1" when logged out and "0"
                            // otherwise. Types 1 to 4 below use the same rule.
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName("0", isLoggedOut() ? "1" : "0"));
                            if (!releaseDemandParams.isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "0");
                                bundle.putInt("channel", 9);
                                bundle.putInt("from_type_id", 55);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            // In the short menu, position 0 expands it. setMarginBottom(true) is
                            // applied before showMoreDemand.
                            menuDialog.setMarginBottom(true);
                            menuDialog.showMoreDemand();
                        }
                        break;
                    case 1:
                        if (menuDialog.getSize() > 3) {
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName("1", isLoggedOut() ? "1" : "0"));
                            if (!releaseDemandParams.isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putInt("channel", 9);
                                bundle.putInt("from_type_id", 55);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            // An empty stored house draft opens the release screen directly. A
                            // non-empty one asks first through the edit dialog, and position 2
                            // does the same with the land draft.
                            if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseHouseParams())) {
                                startActivity(NewReleaseHouseActivity.class);
                            } else {
                                edtDialog.show();
                            }
                        }
                        break;
                    case 2:
                        if (menuDialog.getSize() > 3) {
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName("2", isLoggedOut() ? "1" : "0"));
                            if (!releaseDemandParams.isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putInt("channel", 9);
                                bundle.putInt("from_type_id", 55);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        } else {
                            if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseLandParams())) {
                                startActivity(NewReleaseLandActivity.class);
                            } else {
                                edtDialog.show();
                            }
                        }
                        break;
                    case 3:
                        if (menuDialog.getSize() > 3) {
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName("3", isLoggedOut() ? "1" : "0"));
                            if (!releaseDemandParams.isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "3");
                                bundle.putInt("channel", 9);
                                bundle.putInt("from_type_id", 55);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        }
                        break;
                    case 4:
                        if (menuDialog.getSize() > 3) {
                            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName("4", isLoggedOut() ? "1" : "0"));
                            if (!releaseDemandParams.isEmpty()) {
                                edtDialog.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "4");
                                bundle.putInt("channel", 9);
                                bundle.putInt("from_type_id", 55);
                                startActivity(ReleaseDemandActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        });
        // On cancel the menu is shrunk back with setLess, and the blur on mainLayout is removed
        // 300 ms later.
        menuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                menuDialog.setLess();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Blurry.delete(mainLayout);
                    }
                }, 300);
            }
        });
    }

    /**
     * One handler covers the bound clicks: back, the star, call, chat and the find button.
     */
    @OnClick({R.id.img_back_left, R.id.img_title_right, R.id.layout_contact_agenter_call, R.id.layout_contact_agenter_im,R.id.iv_find})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_left:
                // The back button runs the same path as the hardware back key, so the caller gets
                // the follow result either way.
                backFinish();
                break;
            case R.id.img_title_right:
                // The login page opens when isLoggedOut() returns true. Only otherwise is the follow
                // request sent, and the IM button follows the same rule.
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    setFollow();
                }
                break;
            case R.id.layout_contact_agenter_call:
                // The call path needs the app config. An empty config string leaves the click
                // without effect.
                String strAppConfig = AppConfig.getInstance().getAppConfig();
                if (strAppConfig.equals("")) {
                    break;
                }
                // Gson yields null for input with no JSON value, so the null checks end the click
                // quietly when the config cannot supply its data.
                AppConfigGson mAppConfigGson = new Gson().fromJson(strAppConfig, AppConfigGson.class);
                if (mAppConfigGson == null) {
                    break;
                }
                if (mAppConfigGson.getData() == null) {
                    break;
                }
                // When the config's show-phone-needs-login flag is "1", a logged-out user goes to
                // the login page instead of seeing numbers.
                if (mAppConfigGson.getData().getShowPhoneNeedLogin().equals("1")){
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                }
                //友盟自定义事件
                UmengEventUtils.clickAgentDetailCall(mContext);
                LogUtil.i("mDataBean----"+(mDataBean == null)+";=" + (mDataBeanStore == null));
                // Collects the phones of whichever profile variant loaded. If both are set, the
                // store variant's list wins because it is read last. With neither, the click ends
                // at the null check.
                List<GetAgentinfoResponse.DataBean.ArrPhoneBean> arr_phone = null;
                if (mDataBean != null) {
                    arr_phone = mDataBean.getArr_phone();
                }
                if (mDataBeanStore != null) {
                    arr_phone = mDataBeanStore.getArr_phone();
                }
                if (null == arr_phone) break;

                // Copies each phone into an AllPhoneTelBean. The area code and display text are
                // kept as they are, and the dialed number is the area code followed by the number,
                // so area code "12" and number "3456" give "123456".
                List<AllPhoneTelBean> allPhoneTel = new ArrayList<>();
                for (GetAgentinfoResponse.DataBean.ArrPhoneBean arrPhoneBean : arr_phone) {
                    AllPhoneTelBean allPhoneTelBean = new AllPhoneTelBean();
                    allPhoneTelBean.setArea_code(arrPhoneBean.getArea_code());
                    allPhoneTelBean.setShowtel(arrPhoneBean.getShowtel());
                    allPhoneTelBean.setTel(arrPhoneBean.getArea_code() + arrPhoneBean.getTel());
                    allPhoneTel.add(allPhoneTelBean);
                }

                // Shows the phone picker. Choosing a number reports a phone click and then dials
                // the full number, while cancelling does nothing.
                BottomDialog.showAddDialog(mContext, "1", allPhoneTel, new BottomDialog.CallPhoneBack() {
                    @Override
                    public void callBack(final String phoneStr) {
                        // The reported id is the agent variant's when that profile loaded, and the
                        // store variant's otherwise.
                        PhoneClickParams.setPhoneClickPost(ActivityDetailAgent.this, mDataBean != null ? mDataBean.getId() : mDataBeanStore.getId(), "", 1, "", phoneStr);
                        call(phoneStr);
                    }

                    @Override
                    public void cancle() {

                    }
                });


                break;

            case R.id.layout_contact_agenter_im:
                // Chat needs a logged-in user. After login, the microphone permission is checked
                // before the chat opens.
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    //判断空中麦权限
                    checkMicroPermissionGoChat();
                }

                break;

            case R.id.iv_find:
                // Opens the demand screen with the same channel and from_type_id values used by
                // the release flows.
                Bundle bundle = new Bundle();
                bundle.putInt("channel", 9);
                bundle.putInt("from_type_id", 55);
                startActivity(DemandActivity.class, bundle);
                break;

        }
    }

    /**
     * Opens chat if RECORD_AUDIO is granted. Otherwise it asks for the permission with request
     * code 112, and the grant callback for 112 calls goChat.
     */
    private void checkMicroPermissionGoChat() {
        boolean isPermiss = PermissionManager.checkPermission(this, Constant.PERMS_RECORD_AUDIO);
        if(!isPermiss){
            PermissionManager.requestPermission(ActivityDetailAgent.this,getString(R.string.notice_microphone_info),
                    112,Constant.PERMS_RECORD_AUDIO);
            return;
        }
        goChat();
    }

    /**
     * Starts chat right away when Constant.RONG_CONNECT_ID is non-empty. Otherwise it connects
     * through initRongCloud and starts chat from that call's success callback.
     */
    private void goChat() {
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat();
            return;
        }
        initRongCloud(new RongConnectCallBack() {
            @Override
            public void successBack(String id) {
                beginChat();
            }
        });
    }

    /**
     * 加入融云
     */
    private void beginChat() {

        // Uses the agent variant when present and the store variant otherwise. With neither
        // loaded, nothing happens. Each path reports an IM click for that id, then opens a private
        // RongIM conversation with the profile's rongcloud id as target and its name as title.
        if (mDataBean != null) {
            //给服务端发送统计数据【点击聊天】
            IMClickParams.setIMClickPost(ActivityDetailAgent.this, mDataBean.getId(), "", "", 5);
            //跳出融云
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    mDataBean.getRongcloud(), mDataBean.getTruename());

        } else if (mDataBeanStore != null) {
            //给服务端发送统计数据【点击聊天】
            IMClickParams.setIMClickPost(ActivityDetailAgent.this, mDataBeanStore.getId(), "", "", 5);
            //跳出融云
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    mDataBeanStore.getRongcloud(), mDataBeanStore.getTruename());

        }
    }

    /**
     * Reloads the profile and the listing page at currentPage. onRefresh resets currentPage to 1
     * before this runs.
     */
    private void initData() {
        //判断经纪人所属类型
        getAgentInfoData();
        getAgentHouseData();
    }

    /**
     * 关注
     */
    private void setFollow() {
        // Follow toggle for the agent. The same request, with type "type_agent" and the agent id,
        // is sent whether the agent is followed or not, and handler case 7 flips the local state
        // on success.
        SetFollowRequest mSetFollowRequest = new SetFollowRequest();
        mSetFollowRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mSetFollowRequest.setResource_id("" + agent_id);
        mSetFollowRequest.setType("type_agent");

        String str_requestUrl = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        String str_request = new Gson().toJson(mSetFollowRequest);
        LogUtil.i("-----" + str_requestUrl + ";str_request==" + str_request);
        CompassRealOkUtil.doPostJson(str_requestUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, so the star icon keeps its state.
                LogUtil.i("setFollow-------onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed twice: first as CompassResponse to read the status, then, on
                // status 1, as SetFollowResponse for the handler.
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result=" + str_result);
                CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Only status 1 counts as success. Any other status posts code 6 with the response,
                // which the handler passes to checkResponse.
                if (mCompassResponse.getStatus() == 1) {
                    SetFollowResponse setFollowResponse = new Gson().fromJson(str_result, SetFollowResponse.class);
                    Message mMessage = new Message();
                    mMessage.obj = setFollowResponse;
                    mMessage.what = 7;
                    handler_result.sendMessage(mMessage);
                } else {
                    handler_result.sendMessage(handler_result.obtainMessage(6, mCompassResponse));
                }
            }
        });
    }

    /**
     * 关注 取消关注放方法
     */
    public void setFollowData(int position, String resourceID, String resouceType) {
        // Follow toggle for one listing row. The row position is saved first so that handler case
        // 9 can flip that row's is_follow after success.
        currentPosition = position;
        if (isLoggedOut()) {
            goLoginPage();
            return;
        }
        SetFollowRequest mSetFollowRequest = new SetFollowRequest();
        mSetFollowRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mSetFollowRequest.setResource_id(resourceID);
        mSetFollowRequest.setType(resouceType);

        String str_requestUrl = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        String str_request = new Gson().toJson(mSetFollowRequest);
        LogUtil.i("-----" + str_requestUrl + ";str_request==" + str_request);
        CompassRealOkUtil.doPostJson(str_requestUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                // A network failure posts code 8 with no object, which the handler only logs.
                handler_result.sendEmptyMessage(8);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result=" + str_result);
                CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Status 1 posts code 9, which flips the row. Any other status posts code 8 with
                // the response for checkResponse.
                if (mCompassResponse.getStatus() == 1) {
                    Message mMessage = new Message();
                    mMessage.what = 9;
                    mMessage.obj = mCompassResponse;
                    handler_result.sendMessage(mMessage);
                } else {
                    Message mMessage = new Message();
                    mMessage.obj = mCompassResponse;
                    mMessage.what = 8;
                    handler_result.sendMessage(mMessage);
                }

            }
        });
    }

    /**
     * True while a listing request is in flight. getAgentHouseData sets it, and both callbacks
     * clear it, so load-more and refresh never run two listing requests at once.
     */
    private boolean isLoading = false;

    /**
     * 加载经纪人资源房源
     */
    private void getAgentHouseData() {
        // A call made while a request is running is dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        GetAgentHouseRequest mGetAgentHouseRequest = new GetAgentHouseRequest();
        mGetAgentHouseRequest.setAgent_id(agent_id);
        mGetAgentHouseRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        // Pages hold ten rows and are numbered from 1.
        mGetAgentHouseRequest.setPage("" + currentPage);
        mGetAgentHouseRequest.setRows("10");

        String str_requestUrl = BaseService.BASE_URL_DEVELOP + BaseService.getAgentHouse;
        String str_request = new Gson().toJson(mGetAgentHouseRequest);
        LogUtil.i("####获取经纪人房源请求=" + str_request);
        CompassRealOkUtil.doPostJson(str_requestUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getAgentHouseData--onFailure");
                // Cleared before posting so that a later load-more can retry.
                isLoading = false;
                handler_result.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("getAgentHouseData--onResponse.str_result=" + str_result);
                isLoading = false;
                CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Status 0 posts code 2, which shows the empty state on page 1 or marks that there
                // are no more pages after that. Any other status is parsed as a page and posted as
                // code 3.
                if (mCompassResponse.getStatus() == 0) {
                    handler_result.sendEmptyMessage(2);
                } else {

                    GetAgentHouseResouceResponse mGetAgentHouseResouceResponse = new Gson()
                            .fromJson(str_result, GetAgentHouseResouceResponse.class);
                    Message mMessage = new Message();
                    mMessage.obj = mGetAgentHouseResouceResponse;
                    mMessage.what = 3;
                    handler_result.sendMessage(mMessage);
                }
            }
        });
    }


    /**
     * 点击房屋item 的回调处理
     */
    public void showHouseDetail(int position, int houseId, String search_type) {
        LogUtil.i("showHouseDetail----houseId=" + houseId + ";houseType=" + search_type);
        // Opens the listing detail for a result with request code 24. The extras pass the search
        // type, the house id as a string, and a flag saying the detail was opened from this
        // screen.
        Intent it = new Intent(ActivityDetailAgent.this, DetailHouseNewActivity.class);
        it.putExtra("search_type", search_type);
        it.putExtra("houseId", "" + houseId);
        it.putExtra("isAgentDetailInto", true);
        // The row is remembered so that onActivityResult can write the returned follow state back
        // into it.
        tagPosition = position;
        startActivityForResult(it, 24);

    }


    /**
     * Created on the main thread as an activity field, so messages posted from OkHttp callback
     * threads are handled on the main thread, where views may be changed. Codes posted here: 0
     * profile failed, 1 profile loaded, 2 listings empty or failed, 3 listing page loaded, 6 and 7
     * agent follow failed or done, 8 and 9 listing follow failed or done.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message ends the loading indicator, whatever its code.
            dissmissLoading();
            switch (msg.what) {
                // The profile callbacks post code 0 without an object, so they reach the else
                // branch and log the timeout text.
                case 0:
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // The runtime type of the message object tells which of the two profile shapes
                // getAgentInfoData parsed.
                case 1:
                    if (msg.obj instanceof GetAgentinfoResponse) {
                        //正常获取到数据
                        swip_refresh_agent_detail.setVisibility(View.VISIBLE);
                        // Shows the content and moves the net view from status 0 to status 5 once
                        // any profile arrives.
                        netView.setStatue(5);
                        GetAgentinfoResponse mGetAgentinfoResponse = (GetAgentinfoResponse) msg.obj;
                        mDataBean = mGetAgentinfoResponse.getData();
                        if (mDataBean != null) {
                            //经纪人所属类型
                            LogUtil.i("1agent_store_id==="+mDataBean.getAgent_store_id());
                            // A positive agent_store_id shows the store row, and tapping it opens
                            // the store detail with that id. Otherwise the row is hidden.
                            if(mDataBean.getAgent_store_id() > 0){
                                //有门店跳入门店详情界面
                                layout_agent_store_info.setVisibility(View.VISIBLE);
                                layout_agent_store_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent it = new Intent(mContext,ActivityDetailStore.class);
                                        it.putExtra("store_id",mDataBean.getAgent_store_id());
                                        startActivity(it);
                                    }
                                });
                            }else {
                                layout_agent_store_info.setVisibility(View.GONE);
                            }
                            showDetailData(mDataBean);
                        }
                    } else if (msg.obj instanceof GetAgentInfoStoreResponse) {
                        // Same steps for the store variant, using its own agent_store_id for the
                        // store row.
                        swip_refresh_agent_detail.setVisibility(View.VISIBLE);
                        netView.setStatue(5);
                        GetAgentInfoStoreResponse mGetAgentInfoStoreResponse = (GetAgentInfoStoreResponse) msg.obj;
                        mDataBeanStore = mGetAgentInfoStoreResponse.getData();
                        if (mDataBeanStore != null) {
                            LogUtil.i("2agent_store_id==="+mDataBeanStore.getAgent_store_id());
                            if(mDataBeanStore.getAgent_store_id() > 0){
                                //有门店跳入门店详情界面
                                layout_agent_store_info.setVisibility(View.VISIBLE);
                                layout_agent_store_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent it = new Intent(mContext,ActivityDetailStore.class);
                                        it.putExtra("store_id",mDataBeanStore.getAgent_store_id());
                                        startActivity(it);
                                    }
                                });
                            }else {
                                layout_agent_store_info.setVisibility(View.GONE);
                            }
                        }
                        showDetailDataStore(mDataBeanStore);
                    } else {
                        LogUtil.i("---------经纪人详情else");
                    }

                    break;

                case 2:
                    // getAgentHouseData and case 3 post code 2 without an object, so those
                    // messages reach the else branch.
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                    } else {
                        //资源显示nodate
                        if (currentPage > 1) {
                            // After the first page, an empty result only tells the list that there
                            // are no more pages.
                            recycler_agent_houseresouce.setNoMore(true);
                            text_house_nodata.setVisibility(View.GONE);
                        } else {
                            LogUtil.i("-------------");
                            //第一页的时候才切换
                            mAgentHouseResourceAdapter = new AgentHouseResourceAdapter(mContext,1);
                            // On page 1, an empty adapter is installed so the header still shows,
                            // with the listing title hidden and the no-data text shown. On a
                            // refresh, this also replaces an adapter that held earlier rows.
                            recycler_agent_houseresouce.setAdapter(mAgentHouseResourceAdapter);
                            mAgentHouseResourceAdapter.setHeaderView(view_header);
                            recycler_agent_houseresouce.setVisibility(View.VISIBLE);
                            text_title_hishouseresouce.setVisibility(View.GONE);
                            text_house_nodata.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 3:
                    GetAgentHouseResouceResponse mGetAgentHouseResouceResponse =
                            (GetAgentHouseResouceResponse) msg.obj;
                    // An empty page is sent on to code 2 only while no adapter exists, so the
                    // first empty result shows the no-data state. Later empty pages go to
                    // showAgentHouseData, which leaves currentPage unchanged. Any exception, such
                    // as a null data list, is printed and the message is dropped.
                    try {
                        //显示房屋数据
                        if (mAgentHouseResourceAdapter == null && mGetAgentHouseResouceResponse.getData().size() == 0) {
                            handler_result.sendEmptyMessage(2);
                        } else {
                            showAgentHouseData(mGetAgentHouseResouceResponse);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 4:
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                case 5:
                    GetAgentServiceResponse mGetAgentServiceResponse = (GetAgentServiceResponse) msg.obj;
                    showAgentServiceData(mGetAgentServiceResponse);
                    break;
                case 6:
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // The server's data is only logged. The icon and isFollowed flip from their
                // current local value.
                case 7:
                    SetFollowResponse setFollowResponse = (SetFollowResponse) msg.obj;
                    LogUtil.i("setFollowResponse.getData()=" + setFollowResponse.getData());
                    if (isFollowed) {
                        //取消关注
                        img_title_right.setImageResource(R.mipmap.img_star_default);
                        isFollowed = false;
                    } else {
                        //关注成功
                        img_title_right.setImageResource(R.mipmap.img_star_select);
                        isFollowed = true;
                    }
                    break;
                case 8:
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // A row whose is_follow is 1 becomes 0, and any other value becomes 1. The whole
                // list is then redrawn.
                case 9:
                    LogUtil.i("房源关注成功------");
                    if (mAgentHouseResourceAdapter.getmDatas() != null) {
                        if (mAgentHouseResourceAdapter.getmDatas().get(currentPosition).getIs_follow() == 1) {
                            mAgentHouseResourceAdapter.getmDatas().get(currentPosition).setIs_follow(0);
                        } else {
                            mAgentHouseResourceAdapter.getmDatas().get(currentPosition).setIs_follow(1);
                        }
                        mAgentHouseResourceAdapter.notifyDataSetChanged();
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * 显示经纪人服务信息
     */
    private void showAgentServiceData(GetAgentServiceResponse mGetAgentServiceResponse) {
        // Fills service type, area, language and feature tags from a service response. Each type
        // entry is preceded by a comma and each language entry followed by one. Each feature
        // becomes a white text chip added to anl_tags.
        GetAgentServiceResponse.DataBean mDataBean = mGetAgentServiceResponse.getData();
        //这里服务类型显示租房和卖房
        String key_service_type = "";
        for (String one : mDataBean.getType()) {
            key_service_type += "," + one;
        }
        text_agentdetail_servicetype.setText(key_service_type);
        text_agentdetail_servicearea.setText(mDataBean.getService_area());
        //服务语言
        String key_service_lang = "";
        for (String one : mDataBean.getLanguage()) {
            key_service_lang += one + ",";
        }
        text_agentdetail_servicelang.setText(key_service_lang);
        //经纪人特色
        List<String> key_charact = mDataBean.getFeature();
        int length_charact = key_charact.size();
        if (length_charact > 0) {
            layout_agent_detail_charact.setVisibility(View.VISIBLE);
            for (int i = 0; i < length_charact; i++) {
                TextView textView = new TextView(this);
                textView.setTextColor(0xFFFFFFFF);
                textView.setPadding(14, 12, 14, 12);
                textView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                textView.setText(key_charact.get(i));
                anl_tags.addView(textView);
            }
        } else {
            layout_agent_detail_charact.setVisibility(View.GONE);
        }

    }

    /**
     * 显示经纪人房源资源信息
     */
    private void showAgentHouseData(GetAgentHouseResouceResponse mGetAgentHouseResouceResponse) {
        // Only a non-empty page moves currentPage on. An empty page still falls through to the
        // visibility check below.
        int dataLength = mGetAgentHouseResouceResponse.getData().size();
        LogUtil.i("经纪人房源数据长度dataLength=" + dataLength);
        if (dataLength > 0) {
            currentPage = currentPage + 1;
            // The first non-empty page creates the adapter and attaches the header; a reloaded
            // page 1 replaces the data and later pages append. For example, after pages 1 and 2
            // of ten rows each, the list holds 20 items and currentPage is 3.
            if (mAgentHouseResourceAdapter == null) {
                LogUtil.i("if-----------");
                mAgentHouseResourceAdapter = new AgentHouseResourceAdapter(mContext,1);
                recycler_agent_houseresouce.setAdapter(mAgentHouseResourceAdapter);
                mAgentHouseResourceAdapter.setmDatas(mGetAgentHouseResouceResponse.getData());
                mAgentHouseResourceAdapter.setHeaderView(view_header);
            } else {
                LogUtil.i("else-----------");
                // The check runs after the increment, so it compares against 2, not 1.
                if (currentPage == 2) {
                    mAgentHouseResourceAdapter.setmDatas(mGetAgentHouseResouceResponse.getData());
                } else {
                    mAgentHouseResourceAdapter.addDatas(mGetAgentHouseResouceResponse.getData());
                }
                mAgentHouseResourceAdapter.notifyDataSetChanged();
            }
        }
        // Case 3 calls this only when an adapter exists or the page has rows, so the adapter is
        // set by this point. The list shows when it holds rows, and the no-data text shows
        // otherwise.
        if (mAgentHouseResourceAdapter.getmDatas().size() > 0) {
            recycler_agent_houseresouce.setVisibility(View.VISIBLE);
            text_house_nodata.setVisibility(View.GONE);
        } else {
            text_house_nodata.setVisibility(View.VISIBLE);
            recycler_agent_houseresouce.setVisibility(View.GONE);
        }
    }

    /**
     * 显示数据
     */
    private void showDetailData(GetAgentinfoResponse.DataBean mDataBean) {

        // Fills the header from the agent variant. The app config is parsed for the image domain
        // used by the business card at the end.
        String strAppConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson mAppConfigGson = new Gson().fromJson(strAppConfig, AppConfigGson.class);

        GlideUtils.loadAgentImg(this,mDataBean.getHeadimg(),img_agentdetail_header);
        text_agentdetail_username.setText(mDataBean.getTruename());
        // An empty or null company name shows the str_only_agent text instead.
        if (TextUtils.isEmpty(mDataBean.getCompany_name())) {
            text_agentdetail_company_name.setText(R.string.str_only_agent);
        } else {
            text_agentdetail_company_name.setText(mDataBean.getCompany_name());
        }

        text_agentdetail_service_year.setText("" + mDataBean.getLand_sum());
        //经纪人电话或融云id不为空时显示联系栏
        if(mDataBean.getArr_phone() != null||mDataBean.getRongcloud() != null){
            // The contact bar is shown when either a phone list or a chat id exists. This method
            // never hides it.
            layout_contact_agenter.setVisibility(View.VISIBLE);
        }

        // The call button shows only for a non-empty phone list.
        if(mDataBean.getArr_phone() != null){
            if(mDataBean.getArr_phone().size()> 0){
                layout_contact_agenter_call.setVisibility(View.VISIBLE);
            }else {
                layout_contact_agenter_call.setVisibility(View.GONE);
            }
        }else {
            layout_contact_agenter_call.setVisibility(View.GONE);
        }

        // The chat button shows only for a non-empty chat id that differs from the logged-in
        // user's stored chat id, so users are not offered a chat with themselves.
        if (mDataBean.getRongcloud() != null) {
            if(!mDataBean.getRongcloud().equals("")){
                layout_contact_agenter_im.setVisibility(View.VISIBLE);

                //如果跟自己的一样就隐藏
                UserInfoGson userInfo = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(),UserInfoGson.class);
                if(userInfo!= null&&userInfo.getData()!= null&&userInfo.getData().getRongcloud()!= null){
                    if(userInfo.getData().getRongcloud().equals(mDataBean.getRongcloud())){
                        layout_contact_agenter_im.setVisibility(View.GONE);
                    }
                }
            }else {
                layout_contact_agenter_im.setVisibility(View.GONE);
            }
        }else {
            layout_contact_agenter_im.setVisibility(View.GONE);
        }

        text_agentdetail_rent_sum.setText("" + mDataBean.getRent_sum());
        text_agentdetail_used_sum.setText("" + mDataBean.getUsed_sum());
        //判断是否关注
        if (mDataBean.getIs_follow() == 1) {
            // Sets isFollowed and the star from the server's is_follow, so a refresh replaces any
            // local flip.
            isFollowed = true;
            //关注了
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            isFollowed = false;
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }
        if (mDataBean.getType() != null) {
            if (mDataBean.getType().equals("[]")) {
                text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
            } else {
                if (mDataBean.getType().size() == 0) {
                    text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
                } else {
                    // Joins the types with a comma after each, then cuts the last character, so
                    // ["rent","sale"] becomes "rent,sale". The size check above keeps the string
                    // non-empty before the cut. A null or empty list shows detail_agent_nodata.
                    String strServiceType = "";
                    for (String strType : mDataBean.getType()) {
                        strServiceType = strServiceType + strType + ",";
                    }
                    int strLenth = strServiceType.length();
                    LogUtil.i("strServiceType===" + strServiceType);
                    text_agentdetail_servicetype.setText(strServiceType.substring(0, strLenth - 1));
                }
            }
        } else {
            text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
        }
        // Areas join each bean's value the same way. A null or empty list shows
        // detail_agent_nodata.
        if (mDataBean.getServicearea() != null) {
            if (mDataBean.getServicearea().size() == 0) {
                text_agentdetail_servicearea.setText(getString(R.string.detail_agent_nodata));
            } else {
                String strServiceArea = "";
                for (GetAgentinfoResponse.DataBean.ServiceareaBean mServiceareaBean : mDataBean.getServicearea()) {
                    strServiceArea = strServiceArea + mServiceareaBean.getValue() + ",";
                }
                int strLenth = strServiceArea.length();
                text_agentdetail_servicearea.setText(strServiceArea.substring(0, strLenth - 1));
            }
        } else {
            text_agentdetail_servicearea.setText(getString(R.string.detail_agent_nodata));
        }
        // Languages use the same join, with detail_agent_nodata for a null or empty list.
        if (mDataBean.getService_language() != null) {
            if (mDataBean.getService_language().size() == 0) {
                text_agentdetail_servicelang.setText(getString(R.string.detail_agent_nodata));
            } else {
                String strServiceLanguage = "";
                for (String strType : mDataBean.getService_language()) {
                    strServiceLanguage = strServiceLanguage + strType + ",";
                }
                int strLenth = strServiceLanguage.length();
                LogUtil.i("strServiceLanguage=====" + strServiceLanguage);
                text_agentdetail_servicelang.setText(strServiceLanguage.substring(0, strLenth - 1));
            }
        } else {
            text_agentdetail_servicelang.setText(getString(R.string.detail_agent_nodata));
        }
        //经纪人擅长
        if (mDataBean.getFeature() != null) {
            //再次更新删除之前所有tag
            anl_tags.removeAllViews();
            if (mDataBean.getFeature().equals("")) {
                layout_agent_detail_charact.setVisibility(View.GONE);
            } else {
                layout_agent_detail_charact.setVisibility(View.VISIBLE);
                List<String> key_charact = mDataBean.getFeature();
                int length_charact = key_charact.size();
                if (length_charact == 0) {
                    layout_agent_detail_charact.setVisibility(View.GONE);
                } else {
                    layout_agent_detail_charact.setVisibility(View.VISIBLE);
                    // Each feature becomes a white text chip with 14 by 12 pixel padding and the
                    // service tag background.
                    for (int i = 0; i < length_charact; i++) {
                        TextView textView = new TextView(this);
                        textView.setTextColor(0xFFFFFFFF);
                        textView.setPadding(14, 12, 14, 12);
                        textView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                        textView.setText(key_charact.get(i));
                        anl_tags.addView(textView);
                    }
                }

            }
        } else {
            layout_agent_detail_charact.setVisibility(View.GONE);
        }


        //经纪人名片
        Transformation mTransformation = new RoundedTransformationBuilder().borderColor(Color.GRAY).borderWidthDp(1).cornerRadiusDp(5).oval(false).build();
        // The card image is loaded only when the config parsed. Its URL is the config's image
        // domain followed by store_img, drawn with 5 dp rounded corners and a 1 dp gray border,
        // and the same default image serves as placeholder and error.
        if (mAppConfigGson != null && mAppConfigGson.getData() != null) {
            Picasso.with(mContext).load(mAppConfigGson.getData().getImg_domain_name()+mDataBean.getStore_img()).transform
                    (mTransformation).error(R.mipmap.img_default_310_280).placeholder(R.mipmap.img_default_310_280).into(img_agentdetail_business_card);
        }
        text_agentdetail_title.setText(mDataBean.getTitle());
        // Province, city and address are joined with no separator. A null part appears as "null"
        // through string concatenation.
        text_agentdetail_store_address.setText(mDataBean.getProvince()+mDataBean.getCity()+mDataBean.getStore_address());
    }

    /**
     * 显示数据
     */
    private void showDetailDataStore(GetAgentInfoStoreResponse.DataBean mDataBean) {
        // Store-variant counterpart of showDetailData. It differs in the service years and in the
        // type, language and feature lists, whose elements are typed Object and turned into text
        // with toString().
        String strAppConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson mAppConfigGson = new Gson().fromJson(strAppConfig, AppConfigGson.class);

        GlideUtils.loadAgentImg(this,mDataBean.getHeadimg(),img_agentdetail_header);
        text_agentdetail_username.setText(mDataBean.getTruename());
        if (TextUtils.isEmpty(mDataBean.getCompany_name())) {
            text_agentdetail_company_name.setText(R.string.str_only_agent);
        } else {
            text_agentdetail_company_name.setText(mDataBean.getCompany_name());
        }

        // A zero service year hides its row. Otherwise the number is shown.
        if (mDataBean.getService_year() == 0) {
            layout_service_year.setVisibility(View.GONE);
        } else {
            text_agentdetail_service_year.setText("" + mDataBean.getService_year());
        }

        // The contact bar and both buttons follow the same rules as in showDetailData.
        if(mDataBean.getArr_phone() != null||mDataBean.getRongcloud() != null){
            layout_contact_agenter.setVisibility(View.VISIBLE);
        }

        if(mDataBean.getArr_phone() != null){
            if(mDataBean.getArr_phone().size()> 0){
                layout_contact_agenter_call.setVisibility(View.VISIBLE);
            }else {
                layout_contact_agenter_call.setVisibility(View.GONE);
            }
        }else {
            layout_contact_agenter_call.setVisibility(View.GONE);
        }

        if(mDataBean.getRongcloud() != null){
            if(!mDataBean.getRongcloud().equals("")){
                layout_contact_agenter_im.setVisibility(View.VISIBLE);
                //如果跟自己的一样就隐藏
                UserInfoGson userInfo = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(),UserInfoGson.class);
                if(userInfo!= null&&userInfo.getData()!= null&&userInfo.getData().getRongcloud()!= null){
                    if(userInfo.getData().getRongcloud().equals(mDataBean.getRongcloud())){
                        layout_contact_agenter_im.setVisibility(View.GONE);
                    }
                }
            }else {
                layout_contact_agenter_im.setVisibility(View.GONE);
            }
        }else {
            layout_contact_agenter_im.setVisibility(View.GONE);
        }

        text_agentdetail_rent_sum.setText("" + mDataBean.getRent_sum());
        text_agentdetail_used_sum.setText("" + mDataBean.getUsed_sum());
        //判断是否关注
        if (mDataBean.getIs_follow() == 1) {
            isFollowed = true;
            //关注了
            img_title_right.setImageResource(R.mipmap.img_star_select);
        } else {
            isFollowed = false;
            img_title_right.setImageResource(R.mipmap.img_star_default);
        }
        if (mDataBean.getType() != null) {
            if (mDataBean.getType().equals("[]") || mDataBean.getType().equals("")) {
                text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
            } else {
                if (!mDataBean.getType().isEmpty()) {
                    String strServiceType = "";
                    // Each element is turned into text with toString() and followed by a comma,
                    // and the result is shown as built.
                    for (Object strType : mDataBean.getType()) {
                        strServiceType = strServiceType + strType.toString() + ",";
                    }
                    text_agentdetail_servicetype.setText(strServiceType);
                } else {
                    text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
                }
            }
        } else {
            text_agentdetail_servicetype.setText(getString(R.string.detail_agent_nodata));
        }

        // Areas are joined and the last comma is cut, as in showDetailData.
        if (mDataBean.getServicearea() != null) {
            if (mDataBean.getServicearea().size() == 0) {
                text_agentdetail_servicearea.setText(getString(R.string.detail_agent_nodata));
            } else {
                String strServiceArea = "";
                for (GetAgentInfoStoreResponse.DataBean.ServiceareaBean mServiceareaBean : mDataBean.getServicearea()) {
                    strServiceArea = strServiceArea + mServiceareaBean.getValue() + ",";
                }
                int strLenth = strServiceArea.length();
                text_agentdetail_servicearea.setText(strServiceArea.substring(0, strLenth - 1));
            }
        } else {
            text_agentdetail_servicearea.setText(getString(R.string.detail_agent_nodata));
        }
        if (mDataBean.getService_language() != null) {
            if (mDataBean.getService_language().equals("") || mDataBean.getService_language().equals("[]")) {
                text_agentdetail_servicelang.setText(getString(R.string.detail_agent_nodata));
            } else {
                if (!mDataBean.getService_language().isEmpty()) {
                    String strServiceLanguage = "";
                    for (Object strType : mDataBean.getService_language()) {
                        strServiceLanguage = strServiceLanguage + strType.toString() + ",";
                    }
                    text_agentdetail_servicelang.setText(strServiceLanguage);
                } else {
                    text_agentdetail_servicelang.setText(getString(R.string.detail_agent_nodata));
                }
            }
        } else {
            text_agentdetail_servicelang.setText(getString(R.string.detail_agent_nodata));
        }

        if (mDataBean.getFeature() != null) {
            if (mDataBean.getFeature().equals("")) {
                layout_agent_detail_charact.setVisibility(View.GONE);
            } else {
                layout_agent_detail_charact.setVisibility(View.VISIBLE);
                List<Object> key_charact = mDataBean.getFeature();
                int length_charact = key_charact.size();
                if (length_charact == 0) {
                    layout_agent_detail_charact.setVisibility(View.GONE);
                } else {
                    layout_agent_detail_charact.setVisibility(View.VISIBLE);
                    // Chips are cleared only when there is at least one feature. With an empty
                    // list, earlier chips stay in anl_tags while their section is hidden.
                    anl_tags.removeAllViews();
                    for (int i = 0; i < length_charact; i++) {
                        TextView textView = new TextView(this);
                        textView.setTextColor(0xFFFFFFFF);
                        textView.setPadding(14, 12, 14, 12);
                        textView.setBackgroundResource(R.drawable.item_housedetail_service_style);
                        textView.setText(key_charact.get(i).toString());
                        // These tags go into anl_tags, which is cleared before adding.
                        anl_tags.addView(textView);
                    }
                }
            }
        } else {
            layout_agent_detail_charact.setVisibility(View.GONE);
        }

        //圆角图片
        Transformation mTransformation = new RoundedTransformationBuilder().borderColor(Color.GRAY).borderWidthDp(1).cornerRadiusDp(5).oval(false).build();
        if (mAppConfigGson != null && mAppConfigGson.getData() != null) {
            Picasso.with(mContext).load(mAppConfigGson.getData().getImg_domain_name()+mDataBean.getStore_img()).transform
                    (mTransformation).error(R.mipmap.img_default_310_280).placeholder(R.mipmap.img_default_310_280).into(img_agentdetail_business_card);
        }
        text_agentdetail_title.setText(mDataBean.getTitle());
        // The address is built from the store_province and store_city fields plus the store
        // address, with no separator.
        text_agentdetail_store_address.setText(mDataBean.getStore_province()+mDataBean.getStore_city()+mDataBean.getStore_address());
    }

    /**
     * 经纪人详情
     */
    private void getAgentInfoData() {
        // Requests the profile for agent_id with the stored user token. The body is parsed as
        // CompassResponse first. Status 0 posts code 0 with no object, and any other status is
        // parsed into one of two profile shapes and posted as code 1.
        GetAgentInfoRequest mGetAgentInfoRequest = new GetAgentInfoRequest();
        mGetAgentInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mGetAgentInfoRequest.setAgent_id(agent_id);

        String str_requestUrl = BaseService.BASE_URL_DEVELOP + BaseService.getAgentinfo;
        String str_request = new Gson().toJson(mGetAgentInfoRequest);
        LogUtil.i("####获取经纪人详情请求=" + str_request);
        CompassRealOkUtil.doPostJson(str_requestUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getAgentInfoData--onFailure" + e.getCause());
                // A network failure posts code 0 with no object, which the handler logs.
                handler_result.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("getAgentInfoData--onResponse.str_result=" + str_result);
                CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 0) {
                    handler_result.sendEmptyMessage(0);
                } else {
                    // Parsing as GetAgentinfoResponse is tried first. If Gson throws, the body is
                    // reparsed as GetAgentInfoStoreResponse, and the handler tells the two apart
                    // with instanceof.
                    try {
                        GetAgentinfoResponse mGetAgentinfoResponse = new Gson().fromJson(str_result, GetAgentinfoResponse.class);
                        Message mMessage = new Message();
                        mMessage.obj = mGetAgentinfoResponse;
                        mMessage.what = 1;
                        handler_result.sendMessage(mMessage);
                    }catch (Exception e){
                        LogUtil.i("e------异常了。。。。");
                        GetAgentInfoStoreResponse mGetAgentinfoStoreResponse = new Gson().fromJson(str_result, GetAgentInfoStoreResponse.class);
                        Message mMessage = new Message();
                        mMessage.obj = mGetAgentinfoStoreResponse;
                        mMessage.what = 1;
                        handler_result.sendMessage(mMessage);
                    }
                }

            }
        });
    }

    /**
     * Forwards results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only request code 112, the microphone request from checkMicroPermissionGoChat, leads
     * anywhere: it resumes the chat.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode){
            case 112:
                goChat();
                break;
        }

    }

    /**
     * Any denial shows a toast and opens this app's system settings page.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort(getString(R.string.str_permission_refuse));
        toSelfSetting(mContext);
    }

    /**
     * 去授权界面
     */
    public static void toSelfSetting(Context context){
        // Builds an intent to this app's settings page and starts it from the given context.
        Intent mIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the app details action with a package URI is used. Older releases use the
        // legacy settings component, with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(mIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pull-to-refresh resets paging to page 1, then after one second reloads the profile and
     * listings and stops the spinner. Resetting first means the returned page 1 replaces the old
     * rows in showAgentHouseData.
     */
    @Override
    public void onRefresh() {
        LogUtil.i("onRefresh()------------------------------");
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateData();
                // Guards against the swipe layout field being null when the delayed task runs.
                if(swip_refresh_agent_detail!= null){
                    swip_refresh_agent_detail.setRefreshing(false);
                }
            }
        }, 1000);
    }

    /**
     * Ends any loading indicator, then reloads through initData.
     */
    private void updateData() {
        dissmissLoading();
        LogUtil.i("updateData()-----------------");
        initData();
    }

    /**
     * 返回关闭
     */
    private void backFinish() {
        // When the "intent new task" extra is present, back opens ActivityMain in a cleared new
        // task. Otherwise the activity finishes with result code 24 and an isLike of 1 or 0 taken
        // from isFollowed, so the caller can update its follow state.
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            Intent intent_to_main = new Intent(this, ActivityMain.class);
            intent_to_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_to_main);
        } else {
            Intent intent = new Intent();
            if (isFollowed) {
                intent.putExtra("isLike", 1);
            } else {
                intent.putExtra("isLike", 0);
            }
            setResult(24, intent);
            finish();
        }
    }


    /**
     * The back key goes through backFinish and is consumed. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 24 comes from showHouseDetail. The detail's isLike, default 0, is written into
     * row tagPosition and the list is redrawn. Only the presence of data is checked, not the
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 24) {
                //房源详情返回
                mAgentHouseResourceAdapter.getmDatas().get(tagPosition).setIs_follow(data.getIntExtra("isLike", 0));
                mAgentHouseResourceAdapter.notifyDataSetChanged();
            }
        }
    }
}
