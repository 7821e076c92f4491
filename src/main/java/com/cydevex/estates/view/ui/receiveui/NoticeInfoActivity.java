/*
 * Shows one notice's details. It first fills the title, time and summary from the list item passed
 * in the launch intent, then posts a detail request and overwrites those fields with the server's
 * data. The raw response is kept, and its data object's status decides whether the detail button
 * is shown and, on click, which screen opens with the ids, search type or URL it carries. The
 * network view shows each request outcome, and its reload callback repeats the request. Any
 * failure while routing opens ActivityMain with NEW_TASK and CLEAR_TOP flags.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.MyReceiveGson;
import com.cydevex.estates.gson.MyReceiveUrlGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.notice.NoticeInfoRequest;
import com.cydevex.estates.response.MyNoticeNewResponse;
import com.cydevex.estates.response.notice.NoticeInfoGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implements ReLoadDataListener so netView can call reLoadData; the inherited onMultiClick also
 * receives the detail button's clicks through the generated binding.
 */
public class NoticeInfoActivity extends BaseEventActivity implements BaseNetView.ReLoadDataListener {
    /**
     * List item read from the launch extras; it is used only in initData, for the first display
     * and the notice id.
     */
    private MyNoticeNewResponse.DataBeanX.DataBean mDataBean;
    @BindView(R.id.push_detail_head_view)
    BaseHeadView headView;
    @BindView(R.id.push_detail_net_view)
    BaseNetView netView;
    @BindView(R.id.text_notice_detail_title)
    TextView text_notice_detail_title;
    @BindView(R.id.text_notice_detail_createtime)
    TextView text_notice_detail_createtime;
    @BindView(R.id.text_notice_detail_content)
    TextView text_notice_detail_content;
    @BindView(R.id.checked_detail_btn)
    Button detailBtn;
    /**
     * Raw body of the last successful detail response; it stays null until one arrives, so clicks
     * before that do nothing.
     */
    private String tagJson;
    /**
     * Handle of the latest detail request; a reload replaces it, and onDestroy passes only this
     * one to MyEasyHttp.cancelDisposable.
     */
    private Disposable disposable;
    /**
     * Notice id sent with every detail request; it stays 0 when there is no launch intent.
     */
    private int id = 0;
    /**
     * True when the notice's rongcloud value equals the stored RONGCLOUD_CURRENT value; it is
     * passed as preview 1 or 0 when a house detail is opened.
     */
    private boolean tagPreview;

    @Override
    public void initView() {
        // Stays hidden until initBut sees a status that intentType can route.
        detailBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        headView.setTitleText(R.string.msgdetail_title);
        netView.setReLoadDataListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The list item is stored as a Serializable under key mDataBean. Its id drives the
            // request, and its title, time and summary are shown at once so the page is not blank
            // while the request runs; a successful response overwrites them.
            mDataBean = (MyNoticeNewResponse.DataBeanX.DataBean) intent.getExtras().getSerializable("mDataBean");
            id = mDataBean.getId();
            text_notice_detail_title.setText(mDataBean.getTitle());
            text_notice_detail_createtime.setText(mDataBean.getTime_str());
            text_notice_detail_content.setText(mDataBean.getAbstractX());
            // The request is made only when a launch intent exists.
            getNoticeDetail();
        }
        headView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }
    @OnClick({R.id.checked_detail_btn})
    @Override
    public void onMultiClick(View v) {
        // Does nothing until a detail response has been stored in tagJson.
        if (v.getId() == R.id.checked_detail_btn) {
            if (tagJson != null) {
                intentType(this, tagJson);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_notice;
    }

    /**
     * Called back by netView, which was registered in initData; it repeats the request with the
     * stored id.
     */
    @Override
    public void reLoadData() {
        getNoticeDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyEasyHttp.cancelDisposable(disposable);
    }

    /**
     * Each request outcome sets its own netView state: 0 while loading, 5 on success, 2 on no
     * data, 4 on exception and 3 on failure.
     */
    private void getNoticeDetail() {
        netView.setStatue(0);
        NoticeInfoRequest request = new NoticeInfoRequest();
        request.setId(id);
        // The token comes from preferences, with an empty string when none is stored; types and
        // setread are always sent as "1".
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setTypes("1");
        request.setSetread("1");
        disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.noticeInfo)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        netView.setStatue(5);
                        // The raw body is kept because both initBut and a later click re-parse it
                        // through resetJson.
                        tagJson = result;
                        NoticeInfoGson noticeInfoGson = new Gson().fromJson(result, NoticeInfoGson.class);
                        text_notice_detail_title.setText(noticeInfoGson.getData().getTitle());
                        text_notice_detail_createtime.setText(noticeInfoGson.getData().getCreate_time());
                        text_notice_detail_content.setText(noticeInfoGson.getData().getAbstractX());
                        // Computed here, before any click, so the value is ready when status 7
                        // routes to a house detail.
                        tagPreview = noticeInfoGson.getData().getRongcloud().equals(PreferenceUtil.getString("RONGCLOUD_CURRENT", ""));
                        initBut(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        netView.setStatue(2);
                    }

                    @Override
                    public void onExceptionError(Exception ex) {
                        netView.setStatue(4);
                    }

                    @Override
                    public void onFail(Exception ex) {
                        netView.setStatue(3);
                    }
                });
    }

    /**
     * Round-trips the data object of a NoticeInfoGson through JSON so the same fields can be read
     * as MyReceiveGson, which carries status, idsset, search_type and url. Each call parses
     * afresh; nothing is cached.
     */
    private MyReceiveGson resetJson(String result) {
        NoticeInfoGson noticeInfoGson = new Gson().fromJson(result, NoticeInfoGson.class);
        String json = new Gson().toJson(noticeInfoGson.getData());
        return new Gson().fromJson(json, MyReceiveGson.class);
    }


    /**
     * The whole routing runs inside a try, so a parse error, a missing or empty idsset, or a
     * non-numeric id ends at ActivityMain. Example: status 6 with idsset ["15"] opens
     * ActivityDetailDvlpmt with developerment_id 15; with idsset [] the call get(0) throws
     * IndexOutOfBoundsException and the outer catch opens ActivityMain.
     */
    private void intentType(Context context, String result) {
        if (result != null) {
            try {
                MyReceiveGson myReceiveGson = resetJson(result);
                List<String> idsset = myReceiveGson.getIdsset();
                String searchType = myReceiveGson.getSearch_type();
                LogUtil.i("-------MyReceiveGson----getSearch_type--", "" + myReceiveGson.getSearch_type());
                LogUtil.i("-------MyReceiveGson----getStatus--", "" + myReceiveGson.getStatus());
                Intent intent = null;
                // These statuses open nothing. The list must match the hidden-button list in
                // initBut, or the button would show and do nothing, or stay hidden for a routable
                // status.
                switch (myReceiveGson.getStatus()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 11:
                    case 16:
                    case 17:
                    case 20:
                    case 21:
                    case 22:
                        break;
                    //楼盘
                    case 6:
                        intent = new Intent(context, ActivityDetailDvlpmt.class);
                        // A non-numeric id such as "abc" throws NumberFormatException, which the
                        // outer catch turns into ActivityMain.
                        intent.putExtra("developerment_id", Integer.parseInt(idsset.get(0)));
                        intent.putExtra("search_type", searchType);
                        intent.putExtra("position", "");
                        context.startActivity(intent);
                        break;
                    //房源
                    case 7:
                        intent = new Intent(context, DetailHouseNewActivity.class);
                        intent.putExtra("search_type", searchType);
                        // The house id is passed as a String, unlike the int ids of cases 6 and
                        // 15.
                        intent.putExtra("houseId", idsset.get(0));
                        intent.putExtra("preview", tagPreview ? 1 : 0);
                        context.startActivity(intent);
                        break;
                    //楼盘 - 列表
                    case 8:
                        // Cases 8, 9, 13 and 14 differ only in the type label; the list screen
                        // receives the whole unwrapped data as JSON.
                        intent = new Intent(context, ReceivePushListActivity.class);
                        intent.putExtra("type", "楼盘列表");
                        // List screens get the unwrapped notice data plus a marker extra whose key
                        // and value are the same text.
                        intent.putExtra("data", new Gson().toJson(myReceiveGson));
                        intent.putExtra("intent is notice activity", "intent is notice activity");
                        context.startActivity(intent);
                        break;
                    //房源 - 列表
                    case 9:
                        intent = new Intent(context, ReceivePushListActivity.class);
                        intent.putExtra("type", "房源列表");
                        intent.putExtra("data", new Gson().toJson(myReceiveGson));
                        intent.putExtra("intent is notice activity", "intent is notice activity");
                        context.startActivity(intent);
                        break;
                    //新闻
                    case 10:
                        WebViewIntent.intentNewDetail(this, idsset.get(0));
                        break;
                    //URL 地址
                    case 12:
                        try {
                            // Unlike case 18, this parses the full response body, not the
                            // unwrapped data, as MyReceiveUrlGson; the inner catch sends any
                            // failure to ActivityMain.
                            WebViewIntent.intentUrl(this, new Gson().fromJson(result, MyReceiveUrlGson.class).getUrl());
                        } catch (Exception e) {
                            intent = new Intent(context, ActivityMain.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                        break;
                    //新闻 - 列表
                    case 13:
                        intent = new Intent(context, ReceivePushListActivity.class);
                        intent.putExtra("type", "新闻列表");
                        intent.putExtra("data", new Gson().toJson(myReceiveGson));
                        intent.putExtra("intent is notice activity", "intent is notice activity");
                        context.startActivity(intent);
                        break;
                    //经纪人 - 列表
                    case 14:
                        intent = new Intent(context, ReceivePushListActivity.class);
                        intent.putExtra("type", "经纪人列表");
                        intent.putExtra("data", new Gson().toJson(myReceiveGson));
                        intent.putExtra("intent is notice activity", "intent is notice activity");
                        context.startActivity(intent);
                        break;
                    //经纪人 - 详情
                    case 15:
                        intent = new Intent(context, ActivityDetailAgent.class);
                        intent.putExtra("agent_id", Integer.parseInt(idsset.get(0)));
                        context.startActivity(intent);
                        break;
                    //URL from the parsed notice data
                    case 18:
                        try {
                            // The URL here comes from the unwrapped data object.
                            WebViewIntent.intentUrl(this, myReceiveGson.getUrl());
                        } catch (Exception e) {
                            intent = new Intent(context, ActivityMain.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                        break;
                    case 19:
                        // Cases 19 and 23 open MyReleaseActivity through the inherited
                        // startActivity(Class, Bundle), with type 0 for 19 and type 1 for 23.
                        Bundle bundle0 = new Bundle();
                        bundle0.putInt("type", 0);
                        startActivity(MyReleaseActivity.class, bundle0);
                        break;
                    case 23:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 1);
                        startActivity(MyReleaseActivity.class, bundle2);
                        break;
                    default:
                        // initBut shows the button for unknown statuses too, so a click on such a
                        // notice lands here.
                        intent = new Intent(context, ActivityMain.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;

                }
            } catch (Exception e) {
                Intent intent = new Intent(context, ActivityMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Makes the button visible for every status outside the no-action list, including unknown
     * ones, which intentType routes to ActivityMain.
     */
    private void initBut(String result) {
        MyReceiveGson myReceiveGson = resetJson(result);
        switch (myReceiveGson.getStatus()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 11:
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
                detailBtn.setVisibility(View.GONE);
                break;
            default:
                detailBtn.setVisibility(View.VISIBLE);
                break;
        }
    }
}
