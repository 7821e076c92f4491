/*
 * Shows a single-column list of property options fetched from the server, either features or house
 * types depending on the "type" extra, and returns the chosen one to the calling screen. setTop
 * runs from onCreate after the views are bound; it starts the loading spinner, sets the titles and
 * posts the config request. The network callback parses the reply on a background thread and hands
 * it to handler_net, which runs on the main thread. That handler either shows the empty state, or
 * builds the adapter with an "unlimited" entry first and preselects the entry whose name matches
 * the "default" extra. Tapping the title's right text reads the adapter's selection and finishes
 * with result code 21.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChooseHouseTypeAdapter;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 选择房屋类型等页面
 * 类型type：charactertype房屋特点  housetype房屋类型
 */
public class ActivityChooseHouseType extends OtherBaseActivity {
    @BindView(R.id.recycler_housetype)
    RecyclerView recycler_housetype;
    @BindView(R.id.text_nodata_housetype)
    TextView text_nodata_housetype;
    @BindView(R.id.img_loading_middle)
    ImageView img_loading_middle;
    @BindView(R.id.img_loading_round)
    ImageView img_loading_round;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    /**
     * Created only when data arrives; until then it is null.
     */
    private ChooseHouseTypeAdapter mChooseHouseTypeAdapter = null;

    /**
     * Request type taken from the "type" extra, "charactertype" or "housetype". It chooses the
     * title and the empty-value prompt in onClick.
     */
    private String type_value = "";//标记获取的类型

    /**
     * Name of the entry to preselect, taken from the "default" extra; empty if none was passed.
     */
    private String str_default = "";//默认的值
    private int defaultPosition = 0;//默认选中的位置

    /**
     * Created in a field initializer while the activity is built on the main thread, so its
     * messages are handled there. what 0 means failure or no data; what 1 carries a
     * ConfigHouseTypeReponse with a non-empty list.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(mContext, getString(R.string.housetypedata_loadfail));
                    noData();
                    break;
                case 1:
                    showData();
                    ConfigHouseTypeReponse mConfigReponse = (ConfigHouseTypeReponse) msg.obj;
                    List<ConfigHouseTypeReponse.DataBean> list = mConfigReponse.getData();
                    // An iterator is used so entries can be removed while walking the list without
                    // a ConcurrentModificationException.
                    Iterator<ConfigHouseTypeReponse.DataBean> itemInfoBean = list.iterator();
                    while (itemInfoBean.hasNext()) {
                        ConfigHouseTypeReponse.DataBean dataBean = itemInfoBean.next();
                        // Entries whose value is "土地" are dropped before display.
                        if (dataBean.getValue().equals("土地")) {//过滤数据
                            itemInfoBean.remove();
                        }
                    }

                    // The added first entry has only its value set, to the localized unlimited
                    // text. With three server entries the list holds four, and the server items
                    // move to positions 1 to 3.
                    ConfigHouseTypeReponse.DataBean unlimited_Bean = new ConfigHouseTypeReponse.DataBean();
                    unlimited_Bean.setValue(getString(R.string.housetypedata_unlimited));
                    List<ConfigHouseTypeReponse.DataBean> list_default = new ArrayList<>();
                    list_default.add(unlimited_Bean);
                    list_default.addAll(list);

                    int cout = list_default.size();
                    // The loop does not stop at a match, so the last entry whose name equals
                    // str_default wins. With no match, defaultPosition stays 0, the unlimited
                    // entry. Example: names [unlimited, A, B] with default "B" give position 2.
                    for (int i = 0; i < cout; i++) {
                        ConfigHouseTypeReponse.DataBean item = list_default.get(i);
                        LogUtil.i("str_default=" + str_default + ";name=" + item.getName());
                        if (str_default.equals(item.getName())) {
                            defaultPosition = i;
                        }
                    }

                    mChooseHouseTypeAdapter = new ChooseHouseTypeAdapter(mContext, list_default);
                    recycler_housetype.setAdapter(mChooseHouseTypeAdapter);
                    // The selection is set after the adapter is attached, so onClick can read it
                    // once the list is shown.
                    mChooseHouseTypeAdapter.setSelectionPosition(defaultPosition);
                    break;
            }
            return false;
        }
    });

    /**
     * The null check skips the update when the views are gone, as after unbinding. Otherwise it
     * hides the loading overlay and shows the list.
     */
    private void showData() {
        if (recycler_housetype == null) {
            return;
        }
        layout_loading.setVisibility(View.GONE);
        recycler_housetype.setVisibility(View.VISIBLE);
        text_nodata_housetype.setVisibility(View.GONE);
    }

    /**
     * Uses the same guard as showData, but shows the no-data text instead of the list.
     */
    private void noData() {
        if (recycler_housetype == null) {
            return;
        }
        layout_loading.setVisibility(View.GONE);
        recycler_housetype.setVisibility(View.GONE);
        text_nodata_housetype.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, and setTop runs after it,
        // so every bound view exists when setTop uses it.
        setContentView(R.layout.activity_choose_housetype);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTop();
    }

    private void setTop() {
        // The linear interpolator keeps the spinner turning at a steady speed.
        Animation operatingAnim_round = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator lin_round = new LinearInterpolator();
        operatingAnim_round.setInterpolator(lin_round);
        if (operatingAnim_round != null) {
            img_loading_round.startAnimation(operatingAnim_round);
        }

        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.housetypedata_type));

        // Without a "type" extra, type_value stays empty, the right text is not made visible here,
        // and the request is sent with an empty type.
        if (getIntent().hasExtra("type")) {
            type_value = getIntent().getStringExtra("type");
            text_title_right.setVisibility(View.VISIBLE);
            text_title_right.setText(getString(R.string.housetypedata_finish));
            if ("charactertype".equals(type_value)) {
                text_title_middle.setText(getString(R.string.housetypedata_charact));
            } else if ("housetype".equals(type_value)) {
                text_title_middle.setText(getString(R.string.housetypedata_type));
            }
        }

        if (getIntent().hasExtra("default")) {
            str_default = getIntent().getStringExtra("default");
            LogUtil.i("str_default==" + str_default);
        }

        recycler_housetype.setHasFixedSize(true);
        // A grid with one span lays the items out as a single vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 1);
        recycler_housetype.setLayoutManager(linearLayoutManager);
        recycler_housetype.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable divider_drawable = getResources().getDrawable(R.drawable.divider_line);
        mDividerItemDecoration.setDrawable(divider_drawable);
        recycler_housetype.addItemDecoration(mDividerItemDecoration);

        GetConfigTypeRequest mGetConfigTypeRequest = new GetConfigTypeRequest();
        mGetConfigTypeRequest.setType(type_value);
        LogUtil.i("获取配置json=" + new Gson().toJson(mGetConfigTypeRequest));

        // The callback runs off the main thread, so it only parses the reply and posts messages;
        // all view changes happen in handler_net.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getConfigType, new Gson().toJson(mGetConfigTypeRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("同步getConfigType返回onFailure");
                handler_net.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.i("同步getConfigType返回onResponse");
                // An OkHttp body can be read only once, so it is kept in a string for both logging
                // and parsing.
                String str_getConfigType = response.body().string();
                LogUtil.i("同步getConfigType返回str_getConfigType=" + str_getConfigType);
                ConfigHouseTypeReponse mConfigReponse;
                try {
                    mConfigReponse = new Gson().fromJson(str_getConfigType, ConfigHouseTypeReponse.class);
                } catch (JsonParseException e) {
                    handler_net.sendEmptyMessage(0);
                    return;
                }
                if (mConfigReponse == null || mConfigReponse.getData() == null) {
                    handler_net.sendEmptyMessage(0);
                    return;
                }
                LogUtil.i("######getData().size()=" + mConfigReponse.getData().size());

                // An empty list is treated like a failure: what 0 shows the failure toast and the
                // no-data text.
                if (mConfigReponse.getData().size() > 0) {
                    Message message = new Message();
                    message.obj = mConfigReponse;
                    message.what = 1;
                    handler_net.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = mConfigReponse;
                    message.what = 0;
                    handler_net.sendMessage(message);
                }
            }
        });

    }


    @OnClick({R.id.text_title_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_right:
                // Before the data has loaded there is no adapter, and the tap is ignored.
                if (recycler_housetype.getAdapter() == null) {
                    return;
                }
                Intent rightresult = null;
                // An empty selected value shows a type-specific prompt and keeps the screen open.
                // Otherwise the value becomes the "result" extra.
                if (type_value.equals("housetype")) {
                    rightresult = new Intent();
                    String housetype = ((ChooseHouseTypeAdapter) recycler_housetype.getAdapter()).getSelection().getValue();
                    LogUtil.i("housetype====" + housetype);
                    if (housetype.equals("")) {
                        ToastUtil.showToast(mContext, getString(R.string.housetypedata_choosehousetype));
                        return;
                    } else {
                        rightresult.putExtra("result", housetype);
                    }
                } else if (type_value.equals("charactertype")) {
                    rightresult = new Intent();
                    String charactertype = ((ChooseHouseTypeAdapter) recycler_housetype.getAdapter()).getSelection().getValue();
                    LogUtil.i("charactertype====" + charactertype);
                    if (charactertype.equals("")) {
                        ToastUtil.showToast(mContext, getString(R.string.housetypedata_choosehousecharact));
                        return;
                    } else {
                        rightresult.putExtra("result", charactertype);
                    }
                }
                // The selected entry's name is returned as "type_name" alongside its value.
                String type_name = ((ChooseHouseTypeAdapter) recycler_housetype.getAdapter()).getSelection().getName();
                LogUtil.i("type_name===" + type_name);
                rightresult.putExtra("type_name", type_name);
                // The caller receives result code 21 with both extras.
                setResult(21, rightresult);
                finish();
                break;
        }
    }

    /**
     * Valid only after handler_net has created the adapter.
     */
    public void showSelect(int position) {
        mChooseHouseTypeAdapter.setSelectionPosition(position);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
