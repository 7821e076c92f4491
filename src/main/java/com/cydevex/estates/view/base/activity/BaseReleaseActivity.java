/*
 * Base screen for publishing or editing a listing. A subclass supplies the header title, the body
 * view and a PushHouseModel, and builds that body from the protected view factories here: type
 * toggle, photo grid, key/value rows, title, description and contact. Edits route into
 * checkPublish, which first writes the form back into modelParams (and, outside server-edit mode,
 * into a saved draft), then enables the publish button only when every required field is filled.
 * Publishing uploads each local photo in its own request, counts completions through the Handler,
 * and then posts modelParams with the joined image names. Results from the picture picker, country
 * code, map and area screens return to onActivityResult under request codes 188, 10, 30 and 37.
 */
package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.GridImageAdapter;
import com.cydevex.estates.adapter.dadapter.ReleaseNewHouseAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.PushHouseModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.member.MemberRankResponse;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TimerUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.ActivityMapsBaidu;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.ui.AreaSelectActivity;
import com.cydevex.estates.view.ui.releasehouse.PublishSuccessActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.DefaultDialog;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.cydevex.estates.widget.dwidget.SelectWheelView;
import com.google.gson.Gson;
import com.cydevex.estates.view.PictureSelectorActivity2;
import com.luck.picture.lib.entity.LocalMedia;
import com.zyyoona7.wheel.WheelView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement the five abstract hooks; setParamsModel and httpEdit are read once, at
 * the start of initContentView, before any view is built.
 */
public abstract class BaseReleaseActivity extends BaseEventActivity {
    private BaseHeadView headView;
    /**
     * Rows shown by the key/value list. The list is only assigned in initRecycler, so
     * checkPublish, cacheDraft and the result handlers need a subclass that has called
     * initRecycler.
     */
    private List<ReleaseNewHouseAdapter.ReleaseModel> datas;
    private ReleaseNewHouseAdapter adapter;
    private SelectDialog<String> draftDialog;
    private Button pushBtn;
    private View loginView;
    private EditText contentTitleEdt, contentInfoEdt;
    private TextView fontText, countryCodeText, typeOneText, typeTwoText;
    private EditText phoneEdt, pwdEdt;
    private LinearLayout pwdLayout;
    private TextView loginText;
    private TimerUtil timerUtil;
    /**
     * Row keys compared with ReleaseModel.getKey: by equality in the click and draft switches, and
     * by contains() in onActivityResult.
     */
    protected final String UNIT_PRICE = "unit_price", AREA = "area", SPECIFIC = "specific",
            PROPERTY = "property", LOCATION = "location", CITY_AREA = "cityArea";
    private List<Disposable> disposableList;
    /**
     * 是否使用接口修改信息(草稿)
     */
    private boolean tagHttpEdit;

    private GridImageAdapter imgAdapter;
    private List<LocalMedia> selectList;
    private SelectWheelView selectWheelView;

    /**
     * Coordinates kept as strings. They start from the model, are replaced by map or area results,
     * and are copied back into the model only when cacheDraft meets a LOCATION row.
     */
    private String lat, lng;

    /**
     * Working copy of the listing. The form is written into it on each checkPublish(true), and
     * startPush posts it as the request body.
     */
    protected PushHouseModel modelParams;

    /**
     * Number of local photos still uploading; the Handler decrements it once per message and
     * publishes when it reaches zero or below.
     */
    private int imgNum;
    /**
     * imgName collects server save names of freshly uploaded photos and httpImgPath holds
     * already-hosted names; both are joined with trailing commas and concatenated in that order
     * for face_img.
     */
    private String imgName = "", httpImgPath = "";

    private LinearLayout linearLayout;
    /**
     * Overlay shown while the member quota check runs; lin_dialog inside it carries the quota
     * message with back and detail actions.
     */
    RelativeLayout layout_loading;
    LinearLayout lin_dialog;
    TextView tv_msg, tv_back, tv_detail;
    /**
     * Last quota response; tv_detail reads it to pick a link and ignores clicks while it is still
     * null.
     */
    private MemberRankResponse memberRankResponse;

    /**
     * Outer-instance reference so anonymous listeners can pass the activity as a Context.
     */
    private Context context = BaseReleaseActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initView();
        initData();

        // Only a model without an id (a new listing) is checked against the upload quota; editing
        // an existing listing skips the check.
        if (modelParams.getId() == null || modelParams.getId().isEmpty()) {
            // 判断新增限制
            judgeIs();
        }
    }

    /**
     * Posts the stored user token to the member-rank endpoint and keeps the loading overlay up,
     * showing the quota dialog, when the member may not publish another listing this month.
     */
    public void judgeIs() {
        layout_loading.setVisibility(View.VISIBLE);
        RequestBean bean = new RequestBean();
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl(BaseService.getMemberRank)
                .addPostBean(bean)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        memberRankResponse = new Gson().fromJson(s, MemberRankResponse.class);
                        // A house_upload flag other than 1 skips the quota comparison and simply
                        // removes the overlay.
                        if (1 == memberRankResponse.getData().getMember_rank().getHouse_upload()) {
                            // The limit is reached when the allowed count is less than or equal to
                            // this month's count: with house_count 5 and count_house_land_month 5
                            // the dialog appears, with 6 and 5 the overlay is hidden.
                            if (memberRankResponse.getData().getMember_rank().getHouse_count() <= memberRankResponse.getData().getCount_house_land_month()) {
                                lin_dialog.setVisibility(View.VISIBLE);
                                // Members see a fixed string resource; non-members see the
                                // server-supplied message.
                                if (memberRankResponse.getData().getIs_member() == 1) {
                                    tv_msg.setText(R.string.str_member_msg);
                                } else {
                                    tv_msg.setText(memberRankResponse.getData().getNo_number_house_msg());
                                }
                            } else {
                                layout_loading.setVisibility(View.GONE);
                            }
                        } else {
                            layout_loading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void noDataSuccess(String s) {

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
     * 内容视图
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_base_release;
    }

    /**
     * 设置头部标题 -- subclass
     */
    protected abstract int setHeadTitle();

    /**
     * 设置布局 -- subclass
     */
    protected abstract View addView();

    /**
     * 类型 view 点击 -- subclasses
     *
     * @param type 标题资源id
     */
    protected abstract void typeOnClick(int type, ImageView icon);

    /**
     * 设置参数 -- subclasses
     */
    protected abstract PushHouseModel setParamsModel();

    /**
     * 是否通过接口编辑 -- subclasses
     */
    protected abstract boolean httpEdit();

    /**
     * Builds the shared frame in a fixed order: the model is read before the map coordinates, and
     * the subclass body is attached after the header and button exist, so addView can rely on
     * modelParams and linearLayout.
     */
    private void initContentView() {
        // Cached so the back handlers and cacheDraft decide between saving a local draft (false)
        // and editing through the server (true).
        tagHttpEdit = httpEdit();
        disposableList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.str_cache_draft));
        list.add(getString(R.string.str_cache));
        list.add(getString(R.string.str_no_cache));
        list.add(getString(R.string.app_cancel));

        modelParams = setParamsModel();
        lng = modelParams.getMaps_lng();
        lat = modelParams.getMaps_lat();

        // The four entries map to DraftBack positions: 0 is a styled non-clickable heading, 1
        // saves and leaves, 2 discards the draft and leaves, 3 does nothing.
        draftDialog = new SelectDialog<String>(this, list, new DraftBack());
        selectWheelView = new SelectWheelView(this);

        layout_loading = (RelativeLayout) findViewById(R.id.layout_loading);
        lin_dialog = (LinearLayout) findViewById(R.id.lin_dialog);
        tv_msg = (TextView) findViewById(R.id.tv_msg);

        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_detail = (TextView) findViewById(R.id.tv_detail);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Members are sent to the agent page and non-members to the member landing page,
                // both opened through WebViewIntent.
                if (memberRankResponse != null) {
                    if (memberRankResponse.getData().getIs_member() == 1) {
                        WebViewIntent.intentUrl(context, memberRankResponse.getData().getAgent_app_url());
                    } else {
                        WebViewIntent.intentUrl(context, memberRankResponse.getData().getMember_landing_url());
                    }
                }

            }
        });

        headView = (BaseHeadView) findViewById(R.id.release_base_head_view);
        headView.setTitleText(setHeadTitle());

        linearLayout = (LinearLayout) findViewById(R.id.release_container_layout);

        pushBtn = (Button) findViewById(R.id.base_publish_btn);
        // Starts disabled; only checkPublish turns it on, after the subclass body has filled its
        // fields.
        pushBtn.setEnabled(false);

        // The subclass normally returns a container built from the factory methods below, which
        // inflate into linearLayout without attaching.
        View mainView = addView();
        linearLayout.addView(mainView);

        headView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A new listing has its current form saved as a draft before leaving; a
                // server-side edit just closes.
                if (!tagHttpEdit) {
                    checkPublish(true);
                    finish();
                } else {
                    finish();
                }
            }
        });

        pushBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isFastClick, from the base class, drops rapid repeats on top of the multi-click
                // guard, so a single tap starts one upload chain.
                if (isFastClick()) {
                    return;
                }

                // Disabled during upload; the upload and publish failure callbacks re-enable it.
                if (selectList != null) {
                    pushBtn.setEnabled(false);
                    uploadPic(selectList);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the header back button: draft mode saves before finishing, edit mode keeps the
        // default back behaviour.
        if (!tagHttpEdit) {
            checkPublish(true);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 顶部提示view -- subclasses
     */
    protected View initPromptView() {
        // Inflated with linearLayout as parent only for layout params; the caller adds it. The
        // close icon hides the banner for the life of the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_prompt, linearLayout, false);
        ImageView imageView = view.findViewById(R.id.closed_prompt_img);

        imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                view.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * 房屋 出售/出租 view -- subclass
     */
    protected View typeView(int titleId) {
        // Row whose click is forwarded to the subclass's typeOnClick with the same title resource
        // id and the arrow icon, so the subclass can tell rows apart and update the icon.
        View view = LayoutInflater.from(this).
                inflate(R.layout.ui_release_type, linearLayout, false);

        TextView title = view.findViewById(R.id.ui_release_type_title);
        title.setText(titleId);
        ImageView image = view.findViewById(R.id.right_icon_img);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeOnClick(titleId, image);
            }
        });
        return view;
    }

    /**
     * select type view -- subclasses
     */
    protected View selectTypeView(String rent, String sell) {
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_select, linearLayout, false);
        typeOneText = view.findViewById(R.id.ui_release_rent_text);
        typeTwoText = view.findViewById(R.id.ui_release_sell_text);

        typeOneText.setText(rent);
        typeTwoText.setText(sell);

        // A disabled text marks the current choice: type "rent" disables the first option; any
        // other value disables the second.
        if (modelParams.getType().equals("rent")) {
            typeOneText.setEnabled(false);
            typeTwoText.setEnabled(true);
        } else {
            typeOneText.setEnabled(true);
            typeTwoText.setEnabled(false);
        }

        typeOneText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                typeOneText.setEnabled(false);
                typeTwoText.setEnabled(true);

                modelParams.setType("rent");
                // Changes the unit of the first data row to the rent unit or, in the sell handler,
                // to the square unit, then rebuilds the generated title and description from the
                // city, type and unit price.
                datas.get(0).setUnit(getString(R.string.str_land_rent_unit));
                adapter.notifyItemChanged(0);

                initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                        modelParams.getType(), getString(R.string.mine_myattent_land),
                        modelParams.getUnit_price()));
                checkPublish(true);
            }
        });

        typeTwoText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                typeOneText.setEnabled(true);
                typeTwoText.setEnabled(false);

                modelParams.setType("sell");
                datas.get(0).setUnit(getString(R.string.str_square));
                adapter.notifyItemChanged(0);

                initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                        modelParams.getType(), getString(R.string.mine_myattent_land),
                        modelParams.getUnit_price()));
                checkPublish(true);
            }
        });
        return view;
    }

    /**
     * 照片选择 -- subclass
     */
    protected View imgView() {
        // Creates the photo list that uploadPic, checkPublish and the picker result share; until
        // this runs selectList stays null and checkPublish skips the photo check.
        selectList = new ArrayList<>();

        imgAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);

        // face_img is a comma-joined list, usually with a trailing comma; "a.jpg,b.jpg," yields
        // two entries and the empty tail is skipped.
        String[] img = modelParams.getFace_img().split(",");
        for (String a : img) {
            if (!TextUtils.isEmpty(a)) {
                LocalMedia media = new LocalMedia();
                // Server edits get the configured picture URL prefixed, so uploadPic sees an http
                // path and sends back only the name. Drafts keep local paths in both fields, so
                // uploadPic can read the compress path and upload the file.
                if (tagHttpEdit) {
                    media.setPath(AppConfig.getInstance().getConfigPicUrl() + a);
                } else {
                    media.setPath(a);
                    media.setCompressPath(a);
                }

                selectList.add(media);
                LogUtil.i("-----img------" + a + "\n");
            }
        }

        // The adapter is capped at six photos in a three-column grid with 16 spacing.
        int maxSelectNum = 6;
        imgAdapter.setSelectMax(maxSelectNum);
        RecyclerView img_recyclerView = new RecyclerView(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSmoothScrollbarEnabled(true);

        img_recyclerView.setLayoutManager(manager);
        img_recyclerView.setNestedScrollingEnabled(false);
        img_recyclerView.addItemDecoration(new SpacesItemDecoration(16, 3, true));
        img_recyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                }
            }
        });

        imgAdapter.setDeleteClickListener(new GridImageAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(LocalMedia data, int position, int imgSize) {
                checkPublish(true);
                // Besides rechecking, the button is forced off whenever the adapter reports an
                // image count of 1 at deletion time.
                if (imgSize == 1) {
                    pushBtn.setEnabled(false);
                }
            }
        });
        return img_recyclerView;
    }

    /**
     * 构建RecyclerView view -- subclasses
     */
    protected View initRecycler(List<ReleaseNewHouseAdapter.ReleaseModel> data) {
        // Stores the list by reference, so setValue calls made here or in the result handlers
        // change the rows the adapter renders.
        datas = data;
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_recycler,
                linearLayout, false);
        RecyclerView recyclerView = view.findViewById(R.id.ui_release_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new ReleaseNewHouseAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new ReleaseNewHouseAdapter.OnItemClick() {
            @Override
            public void itemClick(ReleaseNewHouseAdapter.ReleaseModel data, int position) {
                // After any branch, the trailing checkPublish call below re-saves the draft and
                // re-evaluates the button.
                switch (data.getKey()) {
                    case UNIT_PRICE:
                        // Rebuilds the title and description from the tapped price value with
                        // dollar signs removed, e.g. "$1200" becomes "1200".
                        initTitleAndContent(ViewShowUtil.getHouseTitle(context,
                                modelParams.getCity_value(), modelParams.getType(),
                                getString(R.string.mine_myattent_land),
                                data.getValue().replace("$", "")));
                        checkPublish(true);
                        break;
                    case SPECIFIC:
                        showAddressDialog(position, modelParams.getSpecific());
                        break;
                    case PROPERTY:
                        showProperty(adapter, datas, position);
                        break;
                    case LOCATION:
                        // The map opens only when the model already has both coordinates; without
                        // them the tap does nothing.
                        if (modelParams.getMaps_lng() != null && modelParams.getMaps_lat() != null) {
                            PermissionManager.mapPermission(BaseReleaseActivity.this, new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    Intent intent;
                                    AppConfig appConfig = AppConfig.getInstance();
                                    AppConfigGson appMain = appConfig.getAppMain();
                                    // Every branch opens ActivityMapsBaidu; the map returns
                                    // "locationinfos" and "cityname" under request code 30.
                                    if (appMain.getCountryCode().equals("CN") || appMain.getCountryCode().equals("XX")) {
                                        intent = new Intent(BaseReleaseActivity.this, ActivityMapsBaidu.class);
                                    } else {
                                        // 均使用百度地图
                                        if (isGoogleMapsInstalled()) {
                                            intent = new Intent(BaseReleaseActivity.this, ActivityMapsBaidu.class);
                                        } else {
                                            intent = new Intent(BaseReleaseActivity.this, ActivityMapsBaidu.class);
                                        }
                                    }
                                    intent.putExtra("location lng", modelParams.getMaps_lng());
                                    intent.putExtra("location lat", modelParams.getMaps_lat());
                                    intent.putExtra("getlocation", "1");
                                    startActivityForResult(intent, 30);
                                }

                                @Override
                                public void fail(List<String> deniedList) {

                                }
                            });

                        }
                        break;
                    case CITY_AREA:
                        Bundle bundle1 = new Bundle();
                        // The area picker answers under request code 37 with city ids, name and
                        // coordinates.
                        startActivityResult(AreaSelectActivity.class, bundle1, 37);
                        break;
                }
                checkPublish(true);
            }
        });
        return view;
    }

    /**
     * 内容标题 -- subclass
     */
    protected View contentTitleView() {
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_content_title,
                linearLayout, false);
        contentTitleEdt = view.findViewById(R.id.ui_release_content_title);
        contentTitleEdt.setText(modelParams.getHouse_name());

        setTextWatcherListener(contentTitleEdt);
        return view;
    }

    /**
     * 内容详细信息 -- subclasses
     */
    protected View contentInfoView() {
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_content_info,
                linearLayout, false);
        contentInfoEdt = view.findViewById(R.id.ui_release_info_edt);
        contentInfoEdt.setText(modelParams.getInfo());
        fontText = view.findViewById(R.id.ui_release_info_font_count_text);
        fontText.setText((modelParams.getInfo().length()) + "/200");

        setTextWatcherListener(contentInfoEdt);
        return view;
    }

    /**
     * 联系方式 -- subclass
     */
    protected View loginView() {
        loginView = LayoutInflater.from(this).inflate(R.layout.ui_release_phone, linearLayout,
                false);
        countryCodeText = loginView.findViewById(R.id.ui_release_country_code_text);
        phoneEdt = loginView.findViewById(R.id.ui_release_phone_number_edt);
        pwdLayout = loginView.findViewById(R.id.ui_release_code_layout);
        pwdEdt = loginView.findViewById(R.id.code_edt);
        loginText = loginView.findViewById(R.id.ui_release_login_code_text);

        countryCodeText.setText(PreferenceManager.getInstance().getCountryCode());

        // When isLoggedOut() is true the phone comes only from the model; otherwise an empty model
        // phone falls back to the stored username.
        if (isLoggedOut()) {
            phoneEdt.setText(modelParams.getOwner_phone());
        } else {
            if (TextUtils.isEmpty(modelParams.getOwner_phone())) {
                phoneEdt.setText(PreferenceUtil.getString("USERNAME_CURRENT", ""));
            } else {
                phoneEdt.setText(modelParams.getOwner_phone());
            }
        }

        // The verification code row appears only when isLoggedOut() is true, matching the rule in
        // checkPublish.
        if (isLoggedOut()) {
            pwdLayout.setVisibility(View.VISIBLE);
        } else {
            pwdLayout.setVisibility(View.GONE);
        }

        // Countdown of 120 000 ms ticking every 1000 ms, i.e. 120 s, bound to the code button.
        timerUtil = new TimerUtil(loginText, 120 * 1000, 1000);
        loginText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getVerify();
            }
        });

        setTextWatcherListener(phoneEdt);
        setTextWatcherListener(pwdEdt);

        countryCodeText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(BaseReleaseActivity.this, CountryCodeActivity.class);
                intent.putExtra("default", countryCodeText.getText().toString());
                // Preselects the current code; the picker answers under request code 10 with a
                // "result" extra.
                startActivityForResult(intent, 10);
            }
        });

        return loginView;
    }

    /**
     * Overwrites both the title and the description with the same generated text and resets the
     * counter. It requires contentTitleView and contentInfoView to have run, since the fields are
     * dereferenced without checks.
     */
    private void initTitleAndContent(String str) {
        contentTitleEdt.setText(str);
        contentInfoEdt.setText(str);
        fontText.setText(contentInfoEdt.getText().toString().length() + "/200");
    }

    /**
     * An empty phone sets an inline error and sends nothing; otherwise the countdown starts before
     * the request, so the button is locked while it is in flight.
     */
    private void getVerify() {
        if (TextUtils.isEmpty(phoneEdt.getText())) {
            phoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }

        timerUtil.start();
        VerifyRequest request = new VerifyRequest();
        request.setArea_code(countryCodeText.getText().toString());
        request.setPhone(phoneEdt.getText().toString());
        request.setText("zhucedenglu");

        MyEasyHttp.create(this)
                .addUrl(BaseService.getVerify)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void noDataSuccess(String s) {
                        CheckCodeResponse codeResponse = new Gson().fromJson(s, CheckCodeResponse.class);
                        ToastUtils.showShort(codeResponse.getMsg());
                        // A no-data or failed response cancels the countdown and calls onFinish to
                        // reset the button right away; a successful response leaves the countdown
                        // running. The isFinishing guard avoids touching views of a closing
                        // screen.
                        if (!isFinishing()) {
                            timerUtil.cancel();
                            timerUtil.onFinish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isFinishing()) {
                            timerUtil.cancel();
                            timerUtil.onFinish();
                        }
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        if (!isFinishing()) {
                            timerUtil.cancel();
                            timerUtil.onFinish();
                        }
                    }
                });
    }

    /**
     * 输入监听
     */
    private void setTextWatcherListener(EditText edt) {
        // Attaches one watcher per field. Any text change re-saves the draft and re-evaluates the
        // publish button.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (contentInfoEdt != null && edt == contentInfoEdt) {
                    String string = s.toString();
                    int num = string.length();
                    // Beyond 200 characters the method returns early: the counter keeps its last
                    // value and checkPublish is not called, e.g. typing the 201st character
                    // changes neither.
                    if (num > 200) {
                        return;
                    }
                    fontText.setText(num + "/200");
                }

                checkPublish(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down outside the focused input hides the keyboard, using base-class
        // helpers.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的view
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks from PictureSelectorActivity2 join the grid as local files (uploadPic reads the compress path).
        if (data != null && requestCode == 188 && resultCode == RESULT_OK) {
            ArrayList<PictureSelectorActivity2.MediaItem> picks = data.getParcelableArrayListExtra("data");
            for (PictureSelectorActivity2.MediaItem m : picks) {
                LocalMedia media = new LocalMedia();
                media.setPath(m.getUri().replaceFirst("^file://", ""));
                media.setCompressPath(media.getPath());
                selectList.add(media);
            }
            imgAdapter.notifyDataSetChanged();
            checkPublish(true);
        }
        // Other results without data are ignored, and their resultCode is never checked.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    // Stores the chosen dial code in preferences too, so the next loginView starts
                    // with it.
                    String result = data.getExtras().getString("result", "");

                    PreferenceManager.getInstance().setCountryCode(result);
                    countryCodeText.setText(result);
                    break;
                case 30:
                    if (data.hasExtra("locationinfos")) {
                        // The first value is latitude and the second longitude: "22.3,114.1" sets
                        // lat 22.3 and lng 114.1; a value without a comma keeps the old
                        // coordinates.
                        String[] lnglat = data.getStringExtra("locationinfos").split(",");
                        if (lnglat.length >= 2) {
                            lat = lnglat[0];
                            lng = lnglat[1];

                        }
                        String mapAddress = data.getStringExtra("cityname");
                        // The map's city name fills the specific-address row, and the location row
                        // shows the reset-address label as its value, which also satisfies
                        // checkPublish.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getKey().contains(SPECIFIC)) {
                                datas.get(i).setValue(mapAddress);
                                adapter.notifyItemChanged(i);
                            } else if (datas.get(i).getKey().contains(LOCATION)) {
                                datas.get(i).setValue(getString(R.string.str_reset_address));
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                    checkPublish(true);
                    break;
                case 37:
                    String cityid = data.getExtras().getString("cityid", "");
                    String cityname = data.getExtras().getString("cityname", "");
                    // getDouble yields 0.0 for a missing key, so absent coordinates become the
                    // string "0.0".
                    lng = data.getExtras().getDouble("location lng") + "";
                    lat = data.getExtras().getDouble("location lat") + "";
                    for (int i = 0; i < datas.size(); i++) {
                        ReleaseNewHouseAdapter.ReleaseModel model = datas.get(i);
                        // The city row gets the new name and regenerates the title; the
                        // specific-address and location rows are cleared, so checkPublish keeps
                        // the button off until they are filled again.
                        if (model.getKey().contains(CITY_AREA)) {
                            model.setValue(cityname);
                            modelParams.setCity_value(cityname);
                            adapter.notifyItemChanged(i);
                            initTitleAndContent(ViewShowUtil.getHouseTitle(context,
                                    modelParams.getCity_value(), modelParams.getType(),
                                    getString(R.string.mine_myattent_land),
                                    modelParams.getUnit_price()));
                        } else if (model.getKey().contains(SPECIFIC)) {
                            model.setValue("");
                            adapter.notifyItemChanged(i);
                        } else if (model.getKey().contains(LOCATION)) {
                            model.setValue("");
                            adapter.notifyItemChanged(i);
                        }
                    }

                    LogUtil.i("select_area---------" + cityid);
                    LogUtil.i("select_area_value---------" + cityname);

                    // Ids are positional: "1,2,3" sets province 1, city 2 and district 3; fewer
                    // parts leave later fields unchanged and extra parts are ignored.
                    String[] select_area = cityid.split(",");
                    for (int i = 0; i < select_area.length; i++) {
                        switch (i) {
                            case 0:
                                modelParams.setProvince(select_area[i]);
                                break;
                            case 1:
                                modelParams.setCity(select_area[i]);
                                break;
                            case 2:
                                modelParams.setDistrict(select_area[i]);
                                break;
                        }
                    }

                    checkPublish(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the draft dialog and stops the countdown, so no timer tick reaches this screen
        // after it is destroyed.
        draftDialog.cancel();
        if (timerUtil != null) {
            timerUtil.cancel();
        }
    }

    /**
     * 保存草稿内容 -- subclass
     */
    protected void cacheDraft() {
        // The first option is disabled while "rent" is chosen, so an enabled first option means
        // "sell".
        modelParams.setType(typeOneText.isEnabled() ? "sell" : "rent");

        if (contentTitleEdt != null) {
            modelParams.setHouse_name(contentTitleEdt.getText().toString());
        }
        if (contentInfoEdt != null) {
            modelParams.setInfo(contentInfoEdt.getText().toString());
        }

        // Contact fields are read only if loginView was built; the code is saved only when
        // isLoggedOut() is true.
        if (loginView != null) {
            modelParams.setArea_code(countryCodeText.getText().toString());
            modelParams.setOwner_phone(phoneEdt.getText().toString());
            if (isLoggedOut()) {
                modelParams.setPhone_code(pwdEdt.getText().toString());
            }
        }

        // Copies row values into the model by key: the unit price loses dollar signs, and a
        // location row writes the current lat/lng with the reset-address label.
        for (int i = 0; i < datas.size(); i++) {
            ReleaseNewHouseAdapter.ReleaseModel model = datas.get(i);
            switch (model.getKey()) {
                case UNIT_PRICE:
                    modelParams.setUnit_price(model.getValue().replace("$", ""));
                    break;
                case AREA:
                    modelParams.setArea(model.getValue());
                    break;
                case SPECIFIC:
                    modelParams.setSpecific(model.getValue());
                    break;
                case LOCATION:
                    modelParams.setMaps_lng(lng);
                    modelParams.setMaps_lat(lat);
                    modelParams.setLocation_value(getString(R.string.str_reset_address));
                    break;
            }
        }

        // Only drafts are persisted: image paths are joined with trailing commas, the format
        // imgView splits, and the whole model is stored as JSON. Server edits change only
        // modelParams in memory.
        if (!tagHttpEdit) {
            String imgs = "";
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                if (!TextUtils.isEmpty(media.getPath())) {

                    imgs += (media.getPath() + ",");
                }
            }
            modelParams.setFace_img(imgs);

            PreferenceManager.getInstance().setReleaseLandParams(GsonUtil.gsonToString(modelParams));
        }
    }

    /**
     * 是否能发布 -- subclass
     */
    protected void checkPublish(boolean cache) {
        // Saving happens before validation, so the draft is updated even when the form is
        // incomplete.
        if (cache) {
            cacheDraft();
        }

        // The first failing check disables the button and returns. Order: photos, every row value,
        // title, description, phone, and the code when isLoggedOut() is true.
        if (selectList != null) {
            if (selectList.size() <= 0) {
                pushBtn.setEnabled(false);
                return;
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.isEmpty(datas.get(i).getValue())) {
                pushBtn.setEnabled(false);
                return;
            }
        }

        if (contentTitleEdt != null) {
            if (TextUtils.isEmpty(contentTitleEdt.getText())) {
                pushBtn.setEnabled(false);
                return;
            }
        }
        if (contentInfoEdt != null) {
            if (TextUtils.isEmpty(contentInfoEdt.getText())) {
                pushBtn.setEnabled(false);
                return;
            }
        }

        if (loginView != null) {
            if (TextUtils.isEmpty(phoneEdt.getText())) {
                pushBtn.setEnabled(false);
                return;
            }
            // The code field is required only when isLoggedOut() is true, which is also when its
            // layout is shown.
            if (isLoggedOut()) {
                if (TextUtils.isEmpty(pwdEdt.getText())) {
                    pushBtn.setEnabled(false);
                    return;
                }
            }
        }

        // Reached only when every check above passed or its view does not exist.
        pushBtn.setEnabled(true);
    }

    /**
     * 图片上传
     */
    protected void uploadPic(List<LocalMedia> selectList) {
        // An empty list returns without sending anything; the click handler has already disabled
        // the button.
        if (selectList.size() == 0) {
            return;
        }

        List<File> files = new ArrayList<>();
        String httpPath = "";
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            // Paths holding a URL are treated as already on the server and reduced to their names
            // by removing the configured picture prefix, e.g. prefix + "a.jpg" becomes "a.jpg,".
            // Everything else is uploaded from its compress path.
            if (media.getPath().contains("http:/") || media.getPath().contains("https:/")) {
                httpPath += (media.getPath().replace(AppConfig.getInstance().getConfigPicUrl(), "") + ",");
            } else {
                files.add(new File(media.getCompressPath()));
            }
        }
        // Sets the countdown to the number of uploads, and both accumulators are reset, so a retry
        // after a failure starts fresh.
        imgNum = files.size();

        imgName = "";
        httpImgPath = httpPath;
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                final int num = i;
                Disposable disposable = MyEasyHttp.create(this)
                        .addRequest(MyEasyRequest.imgData(files.get(i)))
                        .showToast(true)
                        .showDialog(true)
                        .post(new EasyCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                UpLoadPicResponse picResponse = new Gson().fromJson(s,
                                        UpLoadPicResponse.class);
                                // Names are appended in the order responses arrive, each followed
                                // by a comma, before the Handler is notified.
                                imgName += (picResponse.getSave_name() + ",");
                                // 任务数自减
                                handler.sendEmptyMessage(0);
                                LogUtil.i("图片返回名----", num + "---------" + imgName);
                            }

                            @Override
                            public void noDataSuccess(String s) {
                                pushBtn.setEnabled(true);
                                // Any failed upload cancels every pending upload and re-enables
                                // the button.
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onFail(Exception e) {
                                pushBtn.setEnabled(true);
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onExceptionError(Exception e) {
                                pushBtn.setEnabled(true);
                                MyEasyHttp.cancelDisposable(disposableList);
                            }
                        });
                disposableList.add(disposable);
            }
        } else {
            // 无需上传本地图片时直接发布
            handler.sendEmptyMessage(0);
        }
    }

    // 图片全部上传完成后发布
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Each message decrements the counter once. With three uploads the third success
            // brings it from 1 to 0 and publishes; with no local photos the single message takes
            // it from 0 to -1, which also publishes.
            imgNum--;
            if (msg.what == 0) {
                if (imgNum <= 0) {
                    startPush(httpImgPath + imgName);
                }
            }
            return false;
        }
    });

    /**
     * Puts the final image list and the stored token into the model and posts it.
     */
    private void startPush(String imgs) {
        modelParams.setFace_img(imgs);
        modelParams.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl("wehome/newPublishHouse")
                .addPostBean(modelParams)
                .showDialog(true)
                .showToast(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // In isLoggedOut() mode, the typed phone becomes the saved username and the
                        // token from the response replaces the stored one.
                        if (isLoggedOut()) {
                            LoginGson gson = GsonUtil.gsonToBean(s, LoginGson.class);
                            PreferenceUtil.commitString("USERNAME_CURRENT",
                                    phoneEdt.getText().toString());
                            PreferenceUtil.commitString("USERTOKEN_CURRENT",
                                    gson.getToken());
                        }
                        // Drafts are cleared and the success screen opened; server edits instead
                        // return result code 67 to the caller. Both paths then close this screen.
                        if (!tagHttpEdit) {
                            PreferenceManager.getInstance().setReleaseLandParams("");

                            Bundle bundle = new Bundle();
                            bundle.putString("type", "发布土地");
                            startActivity(PublishSuccessActivity.class, bundle);
                        } else {
                            setResult(67);
                        }
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String s) {
                        // Each failure path only re-enables the button so the user can retry;
                        // uploaded image names are rebuilt on the next tap.
                        pushBtn.setEnabled(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        pushBtn.setEnabled(true);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        pushBtn.setEnabled(true);
                    }
                });
    }

    /**
     * Loads config asynchronously, then shows a wheel of property display values preselected at
     * the row's current value.
     */
    protected void showProperty(ReleaseNewHouseAdapter adapter,
                                List<ReleaseNewHouseAdapter.ReleaseModel> datas, int position) {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(
                    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans,
                    List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans,
                    List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans,
                    List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans,
                    List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans,
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityBeans) {

                List<String> list = new ArrayList<>();
                for (int i = 0; i < propertyBeans.size(); i++) {
                    ConfigPropertyGson.DataBean.PropertyBean bean = propertyBeans.get(i);
                    list.add(bean.getValue());
                }

                selectWheelView.setTitle(getString(R.string.str_property));
                selectWheelView.setContent(list);

                String property = datas.get(position).getValue();

                selectWheelView.setPosition(new String[]{property});

                selectWheelView.show();
                selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
                    @Override
                    public void sureBack(List<WheelView<String>> views) {
                        // The wheel index maps back into propertyBeans: the bean name is stored as
                        // property and the shown text as property_value and row value.
                        String property = propertyBeans.get(views.get(0).getSelectedItemPosition()).getName();
                        datas.get(position).setValue(views.get(0).getSelectedItemData());

                        adapter.notifyItemChanged(position);

                        modelParams.setProperty(property);
                        modelParams.setProperty_value(views.get(0).getSelectedItemData());
                        checkPublish(true);
                    }
                });
            }
        });
    }

    /**
     * 修改详细地址
     */
    private void showAddressDialog(int position, String content) {
        // Edit dialog prefilled with the current specific address; confirming writes it to the
        // model and the row, and cancelling does nothing.
        DefaultDialog.editDialog(this, content, R.string.str_modify_address, R.string.app_confirm,
                R.string.app_cancel, new DefaultDialog.EditCallBack() {
                    @Override
                    public void rightBack(String text) {
                        modelParams.setSpecific(text);
                        datas.get(position).setValue(text);
                        adapter.notifyItemChanged(position);
                        checkPublish(true);
                    }

                    @Override
                    public void leftBack() {

                    }
                });
    }

    /**
     * Styles and handles the four draft-dialog entries built in initContentView.
     */
    private class DraftBack implements SelectDialog.SelectCallBack<String> {
        @Override
        public void convert(TextView textView, String s, int position) {
            // Position 0 is drawn smaller, muted and disabled as a heading; position 1 uses the
            // main colour; the rest use the base colour.
            if (position == 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().
                        getResources().getDimension(R.dimen.sp_12));
                textView.setTextColor(MyApplication.getContext().getResources().
                        getColor(R.color.color_base_3));
                textView.setEnabled(false);
            } else if (position == 1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().
                        getResources().getDimension(R.dimen.sp_15));
                textView.setTextColor(MyApplication.getContext().getResources().
                        getColor(R.color.color_main_default));
                textView.setEnabled(true);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().
                        getResources().getDimension(R.dimen.sp_15));
                textView.setTextColor(MyApplication.getContext().getResources().
                        getColor(R.color.color_base_1));
                textView.setEnabled(true);
            }
            textView.setText(s);
        }

        @Override
        public void onItemClick(String s, int position) {
            // Position 1 saves the form as a draft and leaves, position 2 clears the saved draft
            // and leaves, and other positions do nothing.
            switch (position) {
                case 1:
                    checkPublish(true);
                    finish();
                    break;
                case 2:
                    PreferenceManager.getInstance().setReleaseLandParams("");
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request body for the quota check, holding only the token.
     */
    private class RequestBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * The add-photo tile asks for photo permission first; the picker opens only when it is
     * granted, and a denial does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionManager.photoPermission(BaseReleaseActivity.this, new PermissionManager.PermissionCallBack() {
                @Override
                public void success() {
                    showPic();
                }

                @Override
                public void fail(List<String> deniedList) {

                }
            });
        }
    };

    private void showPic() {
        // Request code 188 is the one onActivityResult reads to append the picked media.
        startActivityForResult(new Intent(this, PictureSelectorActivity2.class), 188);
    }
}
