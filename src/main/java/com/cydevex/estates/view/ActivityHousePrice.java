/*
 * Shows the current city's average rent, new-house and second-hand prices above a list of price
 * line charts. onCreate shows the loading view and fills the prices from an optional serialized
 * GetAverageResponse extra, then initData sends two POST requests using the city stored in
 * preferences. The OkHttp callbacks touch no views: they post messages to handler_home, with what
 * 0 for failure, 1 carrying the raw price-line JSON and 2 carrying a parsed average response, and
 * the handler updates the screen on the main thread. Picking a city in ActivityChooseArea stores
 * it and sends both requests again; onDestroy clears the stored city.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.LineChartAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AlphaDividerItemDecoration;
import com.cydevex.estates.custom.ChartItem;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.home.GetAverageRequest;
import com.cydevex.estates.request.home.GetPriceLineRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.home.GetAverageResponse;
import com.cydevex.estates.response.home.GetPriceLineResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHousePrice extends OtherBaseActivity {
    @BindView(R.id.text_rent_price)
    TextView text_rent_price;
    @BindView(R.id.text_secondhand_price)
    TextView text_secondhand_price;
    @BindView(R.id.recycler_linechart_data)
    RecyclerView recycler_linechart_data;
    @BindView(R.id.text_cityname_pice_title)
    TextView text_cityname_pice_title;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.img_loading_middle)
    ImageView img_loading_middle;
    @BindView(R.id.img_loading_round)
    ImageView img_loading_round;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.text_houseprice_nodata)
    TextView text_houseprice_nodata;
    @BindView(R.id.layout_house_price_top)
    LinearLayout layoutHousePriceTop;
    @BindView(R.id.text_housenew_price)
    TextView text_housenew_price;
    @BindView(R.id.text_rent_price_nuit)
    TextView textRentPriceNuit;
    @BindView(R.id.text_secondhand_price_nuit)
    TextView textSecondhandPriceNuit;
    private LineChartAdapter mLineChartAdapter = null;
    private GetAverageResponse mGetAverageResponse = null;
    /**
     * Keys are the series names in the response's data object; each value is rebuilt by the
     * handler as a typed list of month/price points.
     */
    private Map<String, List<GetPriceLineResponse.DataBean.UsedBean>> map_ = null;
    ArrayList<ChartItem> listChart = new ArrayList<>();
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private final int RESULT_CITYAREARWA = 20;
    protected Typeface tfRegular;
    protected Typeface tfLight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the content view is
        // already in place while the base class runs its own setup.
        setContentView(R.layout.activity_house_price);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //标题赋值
        text_title_right.setVisibility(View.INVISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(R.string.detail_store_agent_showdetail);
        text_title_left.setVisibility(View.INVISIBLE);
        // A grid with one column, so each chart gets a full row.
        recycler_linechart_data.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_linechart_data.setItemAnimator(new DefaultItemAnimator());
        recycler_linechart_data.addItemDecoration(new AlphaDividerItemDecoration(1, 1));
        tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // Starts in the loading state, which holds until handler_home gets its first message.
        showLoading();
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            img_loading_round.startAnimation(operatingAnim);
        }
        // A caller may pass an average it already has so the prices show at once; getAverage still
        // fetches again and overwrites them through message 2.
        if (getIntent().hasExtra("getAverageResponse")) {
            mGetAverageResponse = (GetAverageResponse) getIntent().getExtras().getSerializable("getAverageResponse");
            text_rent_price.setText("$" + mGetAverageResponse.getData().getRent());
            text_housenew_price.setText("$" + mGetAverageResponse.getData().getNewX());
            text_secondhand_price.setText("$" + mGetAverageResponse.getData().getSecond());
            text_cityname_pice_title.setText(mGetAverageResponse.getData().getValue());
        }
        initData();
    }

    /**
     * noData, showLoading and showData each leave exactly one of the loading layout, the no-data
     * text and the chart list visible.
     */
    private void noData() {
        layout_loading.setVisibility(View.GONE);
        text_houseprice_nodata.setVisibility(View.VISIBLE);
        recycler_linechart_data.setVisibility(View.GONE);
    }

    private void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
        text_houseprice_nodata.setVisibility(View.GONE);
        recycler_linechart_data.setVisibility(View.GONE);
    }

    private void showData() {
        layout_loading.setVisibility(View.GONE);
        text_houseprice_nodata.setVisibility(View.GONE);
        recycler_linechart_data.setVisibility(View.VISIBLE);
    }

    /**
     * Sends both requests without waiting; their replies can arrive in either order, and
     * handler_home handles each one on its own.
     */
    private void initData() {
        getAverage();
        priceLine();
    }

    private void getAverage() {
        //城市平均租卖价
        GetAverageRequest request_average = new GetAverageRequest();
        // The city name comes from preferences, with "phnom_penh" as the default; onActivityResult
        // writes a new value there.
        request_average.setCity_name(PreferenceUtil.getString(Constant.CITYNAME_CURRENT, "phnom_penh"));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getAverage, new Gson().toJson(request_average), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getAverage-onFailure");
                // A network failure posts an empty message 0, which shows the no-data view unless
                // charts are already visible.
                handler_home.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("getAverage-onResponse.result==" + result);
                CompassResponse compassResponse = new Gson().fromJson(result, CompassResponse.class);
                // A status of 1 means success; the body is parsed once to read the status and
                // again into the full response type.
                if (compassResponse.getStatus() == 1) {
                    GetAverageResponse bean = new Gson().fromJson(result, GetAverageResponse.class);
                    //手动解析
                    try {
                        // The "new" field is read by hand with org.json and copied in through
                        // setNewX; if it is missing or not a number, the JSONException is printed
                        // and the bean keeps its Gson-parsed value.
                        JSONObject obj = new JSONObject(result);
                        JSONObject obj_data = obj.getJSONObject("data");

                        LogUtil.i("------------getNew=" + obj_data.getInt("new"));
                        bean.getData().setNewX(obj_data.getInt("new"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The bean goes to the main thread as message 2, where the three price texts
                    // are updated.
                    Message message = new Message();
                    message.obj = bean;
                    message.what = 2;
                    handler_home.sendMessage(message);
                } else {
                    handler_home.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Opens the city picker in "cityprice" mode with the current title as the default; the choice
     * comes back under RESULT_CITYAREARWA.
     */
    @OnClick({R.id.text_cityname_pice_title})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cityname_pice_title:
                Intent intent = new Intent(mContext, ActivityChooseArea.class);
                intent.putExtra("type", "cityprice");
                intent.putExtra("default", text_cityname_pice_title.getText().toString());
                startActivityForResult(intent, RESULT_CITYAREARWA);
                break;
            default:
                break;
        }
    }

    private void priceLine() {
        GetPriceLineRequest request_average = new GetPriceLineRequest();
        request_average.setCity_name(PreferenceUtil.getString(Constant.CITYNAME_CURRENT, "phnom_penh"));
        String url = BaseService.BASE_URL_DEVELOP + BaseService.priceLine;
        String requestJson = new Gson().toJson(request_average);
        LogUtil.i("url==" + url + ";request=" + requestJson);
        CompassRealOkUtil.doPostJson(url, requestJson, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("priceLine-onFailure");
                handler_home.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("priceLine-onResponse.result==" + result);
                // This Gson parse is used only to read the status; on success the raw JSON string
                // is posted as message 1 and parsed again on the main thread.
                GetPriceLineResponse bean = new Gson().fromJson(result, GetPriceLineResponse.class);
                if (bean.getStatus() == 1) {
                    Message message = new Message();
                    message.obj = result;
                    message.what = 1;
                    handler_home.sendMessage(message);
                } else {
                    handler_home.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Created during field setup on the main thread, so messages are handled there and view
     * changes are allowed; every message first hides the loading animation through
     * dissmissLoading.
     */
    private Handler handler_home = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dissmissLoading();
            switch (msg.what) {
                case 0:
                    // If one request fails, charts already shown by the other stay; the no-data
                    // view replaces only a list that is not visible.
                    if (recycler_linechart_data.getVisibility() != View.VISIBLE) {
                        noData();
                    }
                    // Only a message carrying a CompassResponse reaches checkResponse; both
                    // request paths here send message 0 empty, so obj is null for them.
                    if (msg.obj != null) {
                        CompassResponse bean = (CompassResponse) msg.obj;
                        checkResponse(bean);
                    }
                    break;
                case 1:
                    String str_result = (String) msg.obj;

                    //手动解析
                    try {
                        JSONObject obj = new JSONObject(str_result);
                        LogUtil.i("data====" + obj.getString("data"));
                        LogUtil.i("status====" + obj.getInt("status"));
                        LogUtil.i("msg====" + obj.getString("msg"));
                        JSONObject obj_data = obj.getJSONObject("data");
                        // Gson reads data into a raw HashMap only to get the series keys and their
                        // sizes; each value is then replaced by a typed list built from that key's
                        // JSONArray. Example: data {"a":[{..},{..}],"b":[]} yields key a with two
                        // UsedBean entries and key b with an empty list.
                        map_ = new Gson().fromJson(obj.getString("data"), HashMap.class);
                        for (String key : map_.keySet()) {
                            LogUtil.i("key======" + key);
                            int list_size = map_.get(key).size();
                            JSONArray jArray = obj_data.getJSONArray(key);
                            List<GetPriceLineResponse.DataBean.UsedBean> list_china = new ArrayList<GetPriceLineResponse.DataBean.UsedBean>();
                            for (int i = 0; i < list_size; i++) {
                                GetPriceLineResponse.DataBean.UsedBean bean = new GetPriceLineResponse.DataBean.UsedBean();
                                JSONObject jsonObject = jArray.getJSONObject(i);

                                // Month and price are kept as the strings the server sent.
                                bean.setMonth(jsonObject.getString("month"));
                                bean.setPrice(jsonObject.getString("price"));
                                list_china.add(bean);
                            }
                            map_.put(key, list_china);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Charts are shown when at least one series key came back, even if its list is
                    // empty; an empty data object gives the no-data view.
                    if (map_.size() > 0) {
                        showData();
                        // Each reload builds a new adapter from the current city title and the
                        // whole map, replacing the previous one.
                        mLineChartAdapter = new LineChartAdapter(mContext, text_cityname_pice_title.getText().toString(), map_);
                        recycler_linechart_data.setAdapter(mLineChartAdapter);
                    } else {
                        noData();
                    }
                    break;

                case 2:
                    // Overwrites the prices first shown from the intent extra; the city title is
                    // not changed here.
                    mGetAverageResponse = (GetAverageResponse) msg.obj;
                    text_rent_price.setText("$" + mGetAverageResponse.getData().getRent());
                    text_housenew_price.setText("$" + mGetAverageResponse.getData().getNewX());
                    text_secondhand_price.setText("$" + mGetAverageResponse.getData().getSecond());
                    break;

                default:
                    break;
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on any returned intent for the picker request: "result" becomes the title, and
        // "result_name" is stored as the current city that the next requests send.
        if (requestCode == RESULT_CITYAREARWA && data != null) {
            LogUtil.i("===result=" + data.getStringExtra("result"));
            LogUtil.i("===result_name=" + data.getStringExtra("result_name"));
            text_cityname_pice_title.setText(data.getStringExtra("result"));
            PreferenceUtil.commitString(Constant.CITYNAME_CURRENT, data.getStringExtra("result_name"));
            PreferenceUtil.commitString(Constant.CITYNAME_CURRENT_SHOW, text_cityname_pice_title.getText().toString());
            // Returns to the loading state and sends both requests again for the new city.
            showLoading();
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent page tracking; each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the current-city preference when the screen is destroyed; the display name stored
        // under CITYNAME_CURRENT_SHOW is kept.
        PreferenceUtil.commitString(Constant.CITYNAME_CURRENT, "");
    }
}
