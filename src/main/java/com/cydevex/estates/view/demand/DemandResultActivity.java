/*
 * Shows the outcome of a submitted property demand as two result lists, each in its own section
 * that is hidden when its list is empty. The intent supplies a result string, a type code and the
 * serialized demand; under the "znz" site key loadData parses the matches from the result string
 * itself, otherwise getRecommendData posts a match request built from the demand and parses the
 * server reply. Both paths read return_match as a pair of JSON arrays, turn them into beans with
 * Gson according to the type code, and bind them through one of the adapter factories below. Each
 * adapter draws its feature tags into both a single-line and a wrapping layout, sums their widths
 * to decide whether the expand arrow appears, and keeps the fold state in the bean's isfold field.
 * Row taps open detail screens, and the two footer buttons open the demand details or the demand
 * list and close this screen.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.RecommendRqeuset;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.view.ui.releasehouse.DemandDetailsActivity;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DemandResultActivity extends BaseEventActivity {

    @BindView(R.id.release_base_head_view)
    BaseHeadView headView;
    /**
     * First result list, filled from return_match element 0 and shown inside lin_2.
     */
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    /**
     * Second result list, filled from return_match element 1 and shown inside lin_3.
     */
    @BindView(R.id.rv_3)
    RecyclerView rv_3;

    /**
     * Heading of the first section; it is formatted with the number of items in the first list.
     */
    @BindView(R.id.tv_result_title2)
    TextView tv_result_title2;
    /**
     * Heading of the second section; it gets a fixed string with no count.
     */
    @BindView(R.id.tv_result_title3)
    TextView tv_result_title3;

    /**
     * Wrapper of the first section, set to VISIBLE when its list has items and GONE when it is
     * empty.
     */
    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    /**
     * Wrapper of the second section, toggled the same way as lin_2 but from the second list.
     */
    @BindView(R.id.lin_3)
    LinearLayout lin_3;
    /**
     * Set to this activity in initView. The adapters, string lookups and detail intents all read
     * it, so it must be set before any list is bound.
     */
    private Context mContext;

    /**
     * Raw "result" extra. In most cases it is a JSON object string, but it is a bare demand id
     * when the "flag" extra equals 1.
     */
    private String result;
    /**
     * Demand id passed on by the re-edit button. initView sets it on the remote path and loadData
     * sets it on the "znz" path. Under "znz" it must be numeric text, because onMultiClick parses
     * it with Integer.parseInt.
     */
    private String id;
    /**
     * Type code from the intent that picks the bean class and adapter. "0" and "1" are houses, "2"
     * is a development, and "3" and "4" are land, which only loadData handles; both switches leave
     * the sections untouched for any other value.
     */
    private String type;

    private String uuid;

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_demand_result;
    }
    /**
     * Serialized demand taken from the "request_data" extra. getRecommendData reads its type,
     * price and room ranges, house type and location from it, so it must be non-null whenever the
     * site key is not "znz".
     */
    private ReleaseDemandRquest releaseDemandRquest;
    @Override
    protected void initView() {
        // Must come first, because the adapters and click listeners created later read mContext.
        mContext=this;

        headView.setTitleText(getString(R.string.str_find_house));
        headView.setLeftImg(R.mipmap.icon_close_black2);

        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager instance
        // cannot serve two RecyclerViews.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        rv_2.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager_2=new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        rv_3.setLayoutManager(layoutManager_2);

        // getExtras() is dereferenced directly, so the caller must always start this screen with
        // extras. "result" and "type" are read for both site paths.
        result=getIntent().getExtras().getString("result");
        type=getIntent().getExtras().getString("type");
        releaseDemandRquest= (ReleaseDemandRquest) getIntent().getExtras().getSerializable("request_data");
        // The site key chooses the data source: "znz" parses matches from the result extra, and
        // any other key asks the server for recommendations.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")){
            loadData();
        }else {

            try {
                // getInt returns 0 when "flag" is absent, so only an explicit 1 treats result as a
                // bare id. Otherwise result must be a JSON object with an "id" field; for example
                // {"id":"42"} gives id "42".
                if (getIntent().getExtras().getInt("flag")==1){
                    id=result;
                }else {
                    JSONObject jsonObject=new JSONObject(result);
                    id=jsonObject.getString("id");
                }

                // getNewData runs only if the id was read without error; a JSON failure above
                // jumps to the catch and no request is sent.
                getNewData();

            }catch (Exception e){
                // A malformed result string ends up here, and the screen stays on its initial
                // layout with no lists bound.
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for the remote path. It only delegates to getRecommendData.
     */
    private void getNewData() {
        getRecommendData();

    }

    /**
     * Builds a match request from the stored demand, posts it, and binds the two returned lists.
     * The request fields differ for a development demand and for a house demand.
     */
    private void getRecommendData(){
        RecommendRqeuset request=new RecommendRqeuset();
        // A demand of type "dev" is sent as demand_type "3" with total-price bounds, a dev_type
        // and config_city_name location fields. Every other demand type goes to the else branch.
        if (releaseDemandRquest.getType().equals("dev")){
            request.setDemand_type("3");
            // String.valueOf turns the stored minimum and maximum into request text; for example a
            // maximum of 500000 is sent as "500000".
            request.setMin_total_price(String.valueOf(releaseDemandRquest.getPrice()));
            request.setMax_total_price(String.valueOf(releaseDemandRquest.getMax_price()));
            request.setDev_type(releaseDemandRquest.getHouse_type());

            // Location mapping for developments: province goes to the "_0" field, city to the "_1"
            // field, and district to the field with no suffix.
            request.setConfig_city_name_0(releaseDemandRquest.getProvince());
            request.setConfig_city_name_1(releaseDemandRquest.getCity());
            request.setConfig_city_name(releaseDemandRquest.getDistrict());

            // Room bounds come from the demand's room and maxroom values.
            request.setBedroom_num_min(String.valueOf(releaseDemandRquest.getRoom()));
            request.setBedroom_num_max(String.valueOf(releaseDemandRquest.getMaxroom()));

            request.setBedroom_num_min(String.valueOf(releaseDemandRquest.getRoom()));
            request.setBedroom_num_max(String.valueOf(releaseDemandRquest.getMaxroom()));

        }else {
            // House demands use demand_type "1", plain min/max price and bedroom fields, and a
            // deal type taken from the demand type.
            request.setDemand_type("1");
            request.setMin_price(String.valueOf(releaseDemandRquest.getPrice()));
            request.setMax_price(String.valueOf(releaseDemandRquest.getMax_price()));
            request.setMin_bedroom(String.valueOf(releaseDemandRquest.getRoom()));
            request.setMax_bedroom(String.valueOf(releaseDemandRquest.getMaxroom()));
            request.setHouse_type(releaseDemandRquest.getHouse_type());
            // Only the exact value "rent" maps to "dealtype_rent"; any other type is sent as
            // "dealtype_used".
            if (releaseDemandRquest.getType().equals("rent")){
                request.setDeal_type("dealtype_rent");

            }else {
                request.setDeal_type("dealtype_used");
            }

            // Here location goes into separate province, city and district fields, not the
            // config_city_name fields used for developments.
            request.setProvince(releaseDemandRquest.getProvince());
            request.setCity(releaseDemandRquest.getCity());
            request.setDistrict(releaseDemandRquest.getDistrict());
        }
        // Country is set on both branches.
        request.setCountry(releaseDemandRquest.getCountry());

        // Logs the request as JSON so its exact body can be checked in logcat.
        Log.i("-----","------"+new Gson().toJson(request));
        // The endpoint is the configured API base plus "demand/demandMatch". showDialog(true) asks
        // MyEasyHttp to show a progress dialog while the call runs.
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl()+"demand/demandMatch")
                .showDialog(true).addPostBean(request).post(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply is expected to look like {"data":{"return_match":[[...],[...]]}},
                    // with the two match arrays nested under data.
                    JSONObject jsonobject=new JSONObject(response);

                    JSONObject data=jsonobject.getJSONObject("data");
                    JSONArray returnMatch=data.getJSONArray("return_match");
                    // Both elements are cast to JSONArray. A missing index, a non-array element or
                    // a missing key throws, and the catch below drops it with nothing bound.
                    JSONArray array=(JSONArray) returnMatch.get(0);
                    JSONArray array1=(JSONArray) returnMatch.get(1);
                    // Only "0", "1" and "2" are handled on this path; any other type leaves both
                    // sections as the layout defines them.
                    switch (type){
                        case "0":
                        case "1":
                            // A new Gson is used with a TypeToken so the generic List element type
                            // survives erasure and each entry becomes a HouseListNewGson bean.
                            Gson gson = new Gson();

                            List<HouseListNewGson.DataBeanX.DataBean> data1 = gson.fromJson(array.toString(), new TypeToken<List<HouseListNewGson.DataBeanX.DataBean>>(){}.getType());
                            List<HouseListNewGson.DataBeanX.DataBean> data2 = gson.fromJson(array1.toString(), new TypeToken<List<HouseListNewGson.DataBeanX.DataBean>>(){}.getType());
                            // For example, five parsed items show lin_2, bind them to rv_2, and
                            // format the heading with "5".
                            if (data1.size()>0){

                                lin_2.setVisibility(View.VISIBLE);
                                DBaseRecyclerAdapter recyclerAdapter=getHouseAdapter2(data1);
                                rv_2.setAdapter(recyclerAdapter);
                                tv_result_title2.setText(String.format(mContext.getResources().getString(R.string.releasedemand_result_str3),String.valueOf(data1.size())));

                                // Tapping a row opens DetailHouseNew2Activity with the bean's uuid
                                // as "houseId". Request code 1050 is passed to
                                // startActivityForResult.
                                recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean bean, int position) {
                                        Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                                        intent.putExtra("houseId",bean.getUuid());
                                        startActivityForResult(intent, 1050);
                                    }
                                });
                            }else {
                                lin_2.setVisibility(View.GONE);
                            }
                            // The second list is handled the same way, but its heading is the
                            // fixed str7 text with no count.
                            if (data2.size()>0){

                                lin_3.setVisibility(View.VISIBLE);
                                DBaseRecyclerAdapter recyclerAdapter=getHouseAdapter2(data2);
                                rv_3.setAdapter(recyclerAdapter);
                                tv_result_title3.setText(mContext.getResources().getString(R.string.releasedemand_result_str7));
                                recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean bean, int position) {
                                        Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                                        intent.putExtra("houseId",bean.getUuid());
                                        startActivityForResult(intent, 1050);
                                    }
                                });
                            }else {
                                lin_3.setVisibility(View.GONE);
                            }
                            break;
                        // Development matches are parsed as DevlmpListNewGson beans and bound
                        // through getDevlmpAdapter2.
                        case "2":

                            Gson gson2 = new Gson();
                            List<DevlmpListNewGson.DataBeanX.DataBean> devlmpList = gson2.fromJson(array.toString(), new TypeToken<List<DevlmpListNewGson.DataBeanX.DataBean>>() {
                            }.getType());

                            List<DevlmpListNewGson.DataBeanX.DataBean> devlmpList1 = gson2.fromJson(array1.toString(), new TypeToken<List<DevlmpListNewGson.DataBeanX.DataBean>>() {
                            }.getType());
                            if (devlmpList.size()>0){

                                lin_2.setVisibility(View.VISIBLE);

                                DBaseRecyclerAdapter recyclerAdapter=getDevlmpAdapter2(devlmpList);
                                rv_2.setAdapter(recyclerAdapter);
                                // The development heading uses str5, filled with the first list's
                                // size.
                                tv_result_title2.setText(String.format(mContext.getResources().getString(R.string.releasedemand_result_str5),String.valueOf(devlmpList.size())));

                                recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean bean, int position) {
                                        // Development rows open ActivityDetailDvlpmtNew with the
                                        // uuid under the key "developerment_id", spelled exactly
                                        // as the receiving screen reads it.
                                        Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                                        intent.putExtra("developerment_id", bean.getUuid());
                                        startActivityForResult(intent, 1050);
                                    }
                                });
                            }else {
                                lin_2.setVisibility(View.GONE);

                            }
                            if (devlmpList1.size()>0){

                                lin_3.setVisibility(View.VISIBLE);
                                DBaseRecyclerAdapter recyclerAdapter=getDevlmpAdapter2(devlmpList1);
                                rv_3.setAdapter(recyclerAdapter);
                                tv_result_title3.setText(mContext.getResources().getString(R.string.releasedemand_result_str7));

                                recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean bean, int position) {
                                        Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                                        intent.putExtra("developerment_id", bean.getUuid());
                                        startActivityForResult(intent, 1050);
                                    }
                                });
                            }else {
                                lin_3.setVisibility(View.GONE);
                            }
                            break;
                    }
                }catch (Exception e){

                }

            }

            // All three failure callbacks are empty, so a failed or empty reply leaves the screen
            // on its initial layout.
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void noDataSuccess(String msg) {

            }
        });
    }
    /**
     * Local path for the "znz" site. The result extra already holds the match data, with "id" and
     * "return_match" at the top level instead of under "data".
     */
    private void loadData(){
        try {

            JSONObject jsonobject=new JSONObject(result);
            // getString throws JSONException when "id" is missing; that is caught at the end and
            // nothing is bound.
            id=jsonobject.getString("id");

            JSONArray returnMatch=jsonobject.getJSONArray("return_match");


            // return_match must hold at least two arrays. Element 0 fills the first section and
            // element 1 fills the second.
            JSONArray array=(JSONArray) returnMatch.get(0);

            JSONArray array1=(JSONArray) returnMatch.get(1);

            switch (type){
                case "0":
                case "1":
                    array.toString();
                    array1.toString();
                    Gson gson = new Gson();
                    // This path uses the HouseListGson bean and getHouseAdapter, not the
                    // HouseListNewGson types used on the remote path.
                    List<HouseListGson.DataBean> houseList = gson.fromJson(array.toString(), new TypeToken<List<HouseListGson.DataBean>>(){}.getType());

                    List<HouseListGson.DataBean> houseList2 = gson.fromJson(array1.toString(), new TypeToken<List<HouseListGson.DataBean>>(){}.getType());
                    if (houseList.size()>0){
                        lin_2.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter=getHouseAdapter(houseList);
                        rv_2.setAdapter(recyclerAdapter);
                        tv_result_title2.setText(String.format(mContext.getResources().getString(R.string.releasedemand_result_str3),String.valueOf(houseList.size())));

                        recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, HouseListGson.DataBean bean, int position) {
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                // The deal type passed to the detail screen comes from the type
                                // code: "0" gives "dealtype_rent" and "1" gives "dealtype_buy".
                                intent.putExtra("search_type",type.equals("0")?"dealtype_rent":"dealtype_buy");
                                // Appending "" turns the bean id into the string form the detail
                                // screen reads as "houseId".
                                intent.putExtra("houseId",bean.getId()+"");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_2.setVisibility(View.GONE);
                    }
                    // Second house list, bound to rv_3 with the fixed str7 heading.
                    if (houseList2.size()>0){
                        lin_3.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter2=getHouseAdapter(houseList2);
                        rv_3.setAdapter(recyclerAdapter2);
                        tv_result_title3.setText(mContext.getResources().getString(R.string.releasedemand_result_str7));
                        recyclerAdapter2.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, HouseListGson.DataBean bean, int position) {
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                intent.putExtra("search_type",type.equals("0")?"dealtype_rent":"dealtype_buy");
                                intent.putExtra("houseId",bean.getId()+"");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_3.setVisibility(View.GONE);
                    }
                    break;
                // Development matches on the local path use DevlmpListGson beans and
                // getDevlmpAdapter.
                case "2":
                    Gson gson2 = new Gson();
                    List<DevlmpListGson.DataBean> devlmpList = gson2.fromJson(array.toString(), new TypeToken<List<DevlmpListGson.DataBean>>(){}.getType());

                    List<DevlmpListGson.DataBean> devlmpList2 = gson2.fromJson(array1.toString(), new TypeToken<List<DevlmpListGson.DataBean>>(){}.getType());
                    if (devlmpList.size()>0){
                        lin_2.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter=getDevlmpAdapter(devlmpList);
                        rv_2.setAdapter(recyclerAdapter);
                        tv_result_title2.setText(String.format(mContext.getResources().getString(R.string.releasedemand_result_str5),String.valueOf(devlmpList.size())));
                        recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, DevlmpListGson.DataBean bean, int position) {
                                // These rows open ActivityDetailDvlpmt with the numeric id and the
                                // fixed search type "dealtype_newhouse".
                                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                                intent.putExtra("developerment_id",bean.getId());
                                intent.putExtra("search_type","dealtype_newhouse");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_2.setVisibility(View.GONE);

                    }
                    if (devlmpList2.size()>0){
                        lin_3.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter2=getDevlmpAdapter(devlmpList2);
                        rv_3.setAdapter(recyclerAdapter2);
                        tv_result_title3.setText(mContext.getResources().getString(R.string.releasedemand_result_str7));
                        recyclerAdapter2.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, DevlmpListGson.DataBean bean, int position) {
                                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                                intent.putExtra("developerment_id",bean.getId());
                                intent.putExtra("search_type","dealtype_newhouse");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_3.setVisibility(View.GONE);
                    }
                    break;
                // Land matches for both "3" and "4" share this branch; the type code only changes
                // the extras sent to the detail screen.
                case "3":
                case "4":
                    Gson gson4 = new Gson();
                    List<LandListGson.DataBean> landList = gson4.fromJson(array.toString(), new TypeToken<List<LandListGson.DataBean>>(){}.getType());

                    List<LandListGson.DataBean> landList2 = gson4.fromJson(array1.toString(), new TypeToken<List<LandListGson.DataBean>>(){}.getType());
                    if (landList.size()>0){
                        lin_2.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter=getLandAdapter(landList);
                        rv_2.setAdapter(recyclerAdapter);
                        // The land heading uses str4 with the first list's count.
                        tv_result_title2.setText(String.format(mContext.getResources().getString(R.string.releasedemand_result_str4),String.valueOf(landList.size())));

                        recyclerAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<LandListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, LandListGson.DataBean bean, int position) {
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                // "3" maps to "dealtype_rent" with land_type "rent", and "4" maps
                                // to "dealtype_buy" with land_type "buy". The screen opened is the
                                // same house detail screen used for houses.
                                intent.putExtra("search_type",type.equals("3")?"dealtype_rent":"dealtype_buy");
                                intent.putExtra("houseId",bean.getId()+"");
                                intent.putExtra("land_type",type.equals("3")?"rent":"buy");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_2.setVisibility(View.GONE);
                    }
                    if (landList2.size()>0){
                        lin_3.setVisibility(View.VISIBLE);
                        DBaseRecyclerAdapter recyclerAdapter2=getLandAdapter(landList2);
                        rv_3.setAdapter(recyclerAdapter2);
                        // The second land section uses str8, not the str7 heading used for houses
                        // and developments.
                        tv_result_title3.setText(mContext.getResources().getString(R.string.releasedemand_result_str8));
                        recyclerAdapter2.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<LandListGson.DataBean>() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, LandListGson.DataBean bean, int position) {
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                intent.putExtra("search_type",type.equals("3")?"dealtype_rent":"dealtype_buy");
                                intent.putExtra("houseId",bean.getId()+"");
                                intent.putExtra("land_type",type.equals("3")?"rent":"buy");
                                startActivityForResult(intent, 1050);
                            }
                        });
                    }else {
                        lin_3.setVisibility(View.GONE);
                    }
                    break;
                    default:break;
            }


        } catch (JSONException e) {
            // Only JSONException is handled here; it is logged and the sections keep their layout
            // state.
            e.printStackTrace();
        }
    }

    private void isGetHouse(int id, boolean edit) {
        MyEasyHttp.create(this).addUrl("demand/idGetHouse").addPostBean(MyEasyRequest.isGetHouse(id,"demand")).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                MyReleaseDemandGson bean= GsonUtil.gsonToBean(response,MyReleaseDemandGson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("channel", edit ? "2" : "1");
                bundle.putString("edit", edit ? "1" : "2");
                bundle.putString("data", "1");
                bundle.putSerializable("intent model", bean);
                startActivityResult(ReleaseDemandNewActivity.class, bundle, 67);
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void noDataSuccess(String msg) {

            }
        });
    }


    /**
     * Handles both footer buttons. Each branch starts the next screen and then calls finish, so
     * pressing back there does not return to this result page.
     */
    @OnClick({R.id.tv_re_edit, R.id.tv_re_edit2})
    @Override
    protected void onMultiClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.tv_re_edit:


                // Under "znz" the details screen gets the id as an int under "demand_id", so id
                // must parse; for example "42" gives 42. Other sites pass the id text under "id".
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    bundle.putInt("demand_id", Integer.parseInt(id));
                    startActivity(DemandDetailsActivity.class,bundle);
                }else {
                    bundle.putString("id", id);
                    startActivity(DemandDetailsActivity.class,bundle);
                }
                // finish runs after startActivity, so the next screen is already launched when
                // this one closes.
                finish();
                break;
            case R.id.tv_re_edit2:

                // Under "znz" the list screen is MyReleaseActivity with type 2 in the bundle;
                // other sites open MyDemandActivity with no extras.
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    bundle.putInt("type", 2);
                    startActivity(MyReleaseActivity.class, bundle);
                }else {
                    startActivity(MyDemandActivity.class);
                }
                finish();
                break;
            default:break;
        }
    }

    /**
     * Adapter for house beans on the local path. A null list gives a null adapter. convert
     * rebuilds the whole row on each bind, including the tag views, so recycled rows never keep
     * tags from an earlier bean.
     */
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> getHouseAdapter(final List<HouseListGson.DataBean> houseListGsons){
        if (houseListGsons==null){
            return null;
        }
        return new DBaseRecyclerAdapter<HouseListGson.DataBean>(this,houseListGsons,R.layout.item_house){
            @Override
            public void convert(final DBaseRecyclerHolder holder, final HouseListGson.DataBean bean, final int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text,bean.getHouse_name());
                holder.setText(R.id.item_house_area_text,bean.getHouse_location());

                // The type line joins the house type name, bedroom count and area; see
                // getHouseTypeText for how empty parts are skipped.
                holder.setText(R.id.item_house_type_text,getHouseTypeText(bean.getConfig_type_name_1(),bean.getBed_room_number(),bean.getArea()));
                // The price text is start plus mid of the sold-price triple, and end goes into the
                // separate unit view; for example start "$" and mid "1,200" show "$1,200".
                holder.setText(R.id.item_house_price_text,bean.getCurrency_price_sold_price().getStart()+bean.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text,bean.getCurrency_price_sold_price().getEnd());

                // The face image is loaded through GlideUtils into the row's GlideFrameLayout.
                GlideUtils.loadTargetImg(mContext,bean.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));

                if (!TextUtils.isEmpty(bean.getShow_time())) {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                    holder.setText(R.id.item_time_text, bean.getShow_time());
                }else {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                }
                // Both tag containers are made visible and emptied before refilling. The fold
                // logic further down then hides one of them.
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();

                // Running total of the measured widths of all tags as if they sat on one line. The
                // layout callback compares it with the row width.
                int featureWidth = 0;
                // True_authen "2" adds the real-property tag. A separate copy of the tag is made
                // for each container and for measuring, because a view can have only one parent.
                if(bean.getTrue_authen()!=null&&"2".equals(bean.getTrue_authen())){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRealProperty(mContext));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRealProperty(mContext));
                    // This extra TextView is never attached; it is measured with UNSPECIFIED specs
                    // only to get the tag's natural width.
                    TextView textView = ViewShowUtil.getRealProperty(mContext);
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                // The deposit tag needs both deposit and pay_times equal to "1".
                if(bean.getDeposit()!=null&&"1".equals(bean.getDeposit())&&bean.getPay_times()!=null&&"1".equals(bean.getPay_times())){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(mContext,getString(R.string.str_deposit_one_pay_on)));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(mContext,getString(R.string.str_deposit_one_pay_on)));
                    TextView textView = ViewShowUtil.getRBLabelTextView(mContext,getString(R.string.str_deposit_one_pay_on));
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                // Label tags are added in server order. The loop calls size() directly, so
                // getLabel_ids_arr must not be null.
                for (int k = 0;k<bean.getLabel_ids_arr().size();k++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getRBLabelTextView(mContext,bean.getLabel_ids_arr().get(k).getValue()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getRBLabelTextView(mContext,bean.getLabel_ids_arr().get(k).getValue()));
                    TextView textView = ViewShowUtil.getRBLabelTextView(mContext,bean.getLabel_ids_arr().get(k).getValue());
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }

                // Characteristic tags use the default text style and add to the same width total.
                for (int i = 0;i<bean.getCharacteristics_arr().size();i++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics_arr().get(i).getValue()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics_arr().get(i).getValue()));
                    TextView textView = ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics_arr().get(i).getValue());
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }

                // The tag row and its expand control are shown when any tag source is present, and
                // hidden otherwise.
                if ((bean.getTrue_authen() != null && "2".equals(bean.getTrue_authen())) || (bean.getDeposit() !=null && "1".equals(bean.getDeposit())) || (bean.getCharacteristics_arr() !=null && bean.getCharacteristics_arr().size()>0) || (bean.getLabel_ids_arr()!=null && bean.getLabel_ids_arr().size()>0)){
                    holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.lin).setVisibility(View.GONE);
                    holder.getView(R.id.rel_more).setVisibility(View.GONE);
                }
                // Copies the total into a local that the anonymous listener can capture, because
                // featureWidth is reassigned above and cannot be captured.
                int finalWidth = featureWidth;
                // The width of lin is only known after layout. The listener removes itself first,
                // so it runs once per bind, and then decides whether the arrow is needed.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+holder.getView(R.id.lin).getWidth());
                        // For example, tags measuring 120, 90 and 150 pixels total 360; in a
                        // 300-pixel row the arrow becomes VISIBLE, and in a 400-pixel row it
                        // becomes INVISIBLE, which still keeps its space.
                        if (finalWidth >holder.getView(R.id.lin).getWidth()){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // 1: expanded (all features shown), 0: folded
                if (bean.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (bean.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }
                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    // The fold state lives in the bean, not the view, so it survives recycling.
                    // The arrow icon and container visibility are set from isfold on every bind.
                    @Override
                    public void onClick(View v) {


                        // The state only flips while the arrow is visible, so rows whose tags fit
                        // cannot be toggled. For example, isfold 0 becomes 1 and shows the
                        // wrapping layout.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() ==View.VISIBLE){
                            if (bean.getIsfold()==0){
                                bean.setIsfold(1);

                            }else {
                                bean.setIsfold(0);

                            }
                        }
                        // Redraws the adapter's rows so convert applies the new isfold value to
                        // this row.
                        notifyDataSetChanged();
                    }
                });
                // The remark view of the shared item_house layout is not used on this screen.
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
            }
        };
    }

    /**
     * Adapter for development beans on the local path. It adds a discount line, a sale-status tag
     * and a video or VR marker to the tag and fold handling used for houses.
     */
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> getDevlmpAdapter(final List<DevlmpListGson.DataBean> devlmpListGsons){
        if (devlmpListGsons==null){
            return null;
        }
        return new DBaseRecyclerAdapter<DevlmpListGson.DataBean>(this,devlmpListGsons,R.layout.item_devlmp){
            @Override
            public void convert(final DBaseRecyclerHolder holder, final DevlmpListGson.DataBean bean, final int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text,bean.getDevelopment_name());
                holder.setText(R.id.item_devlmp_area_text,bean.getShow_country_province());
                // yearUp turns the recent gain into a labelled percentage, or "-" when it is
                // empty.
                holder.setText(R.id.item_devlmp_year_text,yearUp(bean.getYears_recent_gain()));
                // The rent shows "-" unless the monthly income has a non-empty start. Then it is
                // start plus mid plus end, and end is dropped when it contains "月"; for example
                // start "$", mid "800" and end "/月" give "$800".
                String rent="-";
                if(bean.getShow_rent_income_month().getStart()!=null&&!bean.getShow_rent_income_month().getStart().isEmpty()){
                    rent=bean.getShow_rent_income_month().getStart()+bean.getShow_rent_income_month().getMid()+(bean.getShow_rent_income_month().getEnd().contains("月")?"":bean.getShow_rent_income_month().getEnd());
                }
                holder.setText(R.id.item_return_text,getString(R.string.str_rental_value)+":"+rent);
                holder.setText(R.id.item_devlmp_price_text,bean.getCurrency_price_sold_price().getStart()+bean.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_devlmp_price_type_text,bean.getCurrency_price_sold_price().getEnd());

                // setLabel gets the main tag text and colour for the label view.
                ViewShowUtil.setLabel(mContext,bean.getMain_tag(),bean.getMain_tag_color(),(TextView) holder.getView(R.id.item_devlmp_label_text));

                // Only the first face image is shown, so getFace_img must return a non-empty list.
                GlideUtils.loadTargetImg(mContext,bean.getFace_img().get(0),(GlideFrameLayout) holder.getView(R.id.item_devlmp_img));
                holder.getView(R.id.item_devlmp_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_devlmp_feature_more_text).setVisibility(View.VISIBLE);

                ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                int featureWidth = 0;
                // The status tag is added only when getLabelTextView returns non-null for the sold
                // status. The views actually added come from the overload that also takes the open
                // and delivery times.
                if (ViewShowUtil.getLabelTextView(mContext, bean.getSold_status()) != null) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getLabelTextView(mContext, bean.getSold_status(),bean.getOpen_time(),bean.getDelivery_time()));
                    ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getLabelTextView(mContext, bean.getSold_status(),bean.getOpen_time(),bean.getDelivery_time()));
                    TextView textView = ViewShowUtil.getLabelTextView(mContext, bean.getSold_status(),bean.getOpen_time(),bean.getDelivery_time());
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                // One property-type tag is added per entry, and each adds its measured width to
                // the total.
                for (String pt : bean.getProperties_types_arr()){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getPropertiesTypeTextView(mContext,pt));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getPropertiesTypeTextView(mContext,pt));
                    TextView textView = ViewShowUtil.getPropertiesTypeTextView(mContext,pt);
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                // Characteristic tags here read getFeature() from the development's characteristic
                // beans.
                for (int i = 0;i<bean.getCharacteristics().size();i++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics().get(i).getFeature()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics().get(i).getFeature()));
                    TextView textView = ViewShowUtil.getDefaultTextView(mContext,bean.getCharacteristics().get(i).getFeature());
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                // The discount list controls both the arrow and the folded layout below.
                List<DevlmpListGson.DataBean.DiscountBean> discountBeans=bean.getDiscount();
                Log.i("----------","---------"+featureWidth+"--------");
                int finalWidth = featureWidth;
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+holder.getView(R.id.lin).getWidth());
                        // A non-empty discount list makes the arrow visible whatever the tag
                        // width, because in the folded state the tag line is hidden and only the
                        // arrow can expand the row.
                        if (discountBeans!=null&&discountBeans.size()>0||finalWidth >holder.getView(R.id.lin).getWidth()){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // Only the first discount's title is shown. The badge image depends on the app
                // language: "kh", "en" and "cn" each pick their own icon, and any other language
                // leaves the image unchanged.
                if (discountBeans!=null&&discountBeans.size()>0){
                    ((TextView)holder.getView(R.id.tv_discount)).setText(discountBeans.get(0).getTitle());
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);
                    String lanuage = PreferenceManager.getInstance().getAppLanguage();
                    if (lanuage.equals("kh")) {
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_km);
                    } else if (lanuage.equals("en")){
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_en);
                    } else if (lanuage.equals("cn")){
                        ((ImageView)holder.getView(R.id.iv_discount)).setImageResource(R.mipmap.icon_discount_cn);
                    }
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.VISIBLE);

                }else {
                    ((LinearLayout)holder.getView(R.id.lin_discount)).setVisibility(View.GONE);
                }
                // Expanded (isfold 1) shows the wrapping tag layout. Folded (isfold 0) hides it,
                // and shows the single-line layout only when there is no discount.
                if (bean.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (bean.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);

                    // With a discount, the folded row shows neither tag layout, so the discount
                    // line stands in for the tags.
                    if (discountBeans!=null&&discountBeans.size()>0){
                        ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    }else {
                        ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);

                    }
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same toggle as in the house adapter; it only acts while the arrow is
                        // visible.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() ==View.VISIBLE){
                            if (bean.getIsfold()==0){
                                bean.setIsfold(1);

                            }else {
                                bean.setIsfold(0);

                            }
                        }


                        notifyDataSetChanged();
                    }
                });
                // The marker is shown when the development has a video, a VR view or both. Video
                // alone shows the play icon; any VR count shows the VR icon. For example, video 1
                // with VR 0 gives play, and video 1 with VR 2 gives VR.
                if (bean.getStatus_vedio()>0||bean.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    if (bean.getStatus_vedio()>0&&bean.getStatus_vrsee()==0){
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                    }else {
                        ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                    }
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * Adapter for land beans on the local path. It reuses the item_house row layout and fills the
     * type line with area and total price in place of bedrooms.
     */
    protected DBaseRecyclerAdapter<LandListGson.DataBean> getLandAdapter(final List<LandListGson.DataBean> houseListGsons){
        if (houseListGsons==null){
            return null;
        }
        return new DBaseRecyclerAdapter<LandListGson.DataBean>(this,houseListGsons,R.layout.item_house){
            @Override
            public void convert(final DBaseRecyclerHolder holder, final LandListGson.DataBean bean, final int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text,bean.getHouse_name());
                holder.setText(R.id.item_house_area_text,bean.getHouse_location());
                StringBuilder stringBuilder=new StringBuilder();

                String propertyName=bean.getProperty_name();

                // ViewShowUtil.getLandAreaText builds the area text from the property name and
                // area.
                stringBuilder.append(ViewShowUtil.getLandAreaText(mContext, propertyName,bean.getArea()));

                // The total price is appended after a spaced vertical separator only when
                // sold_price is neither "" nor "0", so for "0" the line shows just the area.
                // sold_price must not be null.
                if(!bean.getSold_price().equals("")&&!bean.getSold_price().equals("0")){
                    stringBuilder.append(StringUtils.addSpaceStr(1));
                    stringBuilder.append(mContext.getString(R.string.str_vertical_space));
                    stringBuilder.append(StringUtils.addSpaceStr(1));
                    stringBuilder.append(ViewShowUtil.getLandTotalPrice(mContext,bean.getSold_price()));
                }


                holder.setText(R.id.item_house_type_text,stringBuilder.toString());

                // Land rows show the unit price triple, where house rows show the sold price.
                holder.setText(R.id.item_house_price_text,bean.getCurrency_price_unit_price().getStart()+bean.getCurrency_price_unit_price().getMid());
                holder.setText(R.id.item_house_price_type_text,bean.getCurrency_price_unit_price().getEnd());

                // The recommend value drives the label view through setLabel.
                ViewShowUtil.setLabel(mContext,bean.getRecommend(),(TextView) holder.getView(R.id.item_label_text));

                GlideUtils.loadTargetImg(mContext,bean.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));
                if (!TextUtils.isEmpty(bean.getShow_time())) {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                    holder.setText(R.id.item_time_text, bean.getShow_time());
                }else {
                    holder.getView(R.id.item_time_text).setVisibility(View.GONE);
                }
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_feature_more_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                int featureWidth = 0;
                // Suggested-use entries are the only tags for land. Their measured widths feed the
                // arrow decision in the same way as for houses.
                for (int i = 0;i<bean.getSuggested_use_show_arr().size();i++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getSuggested_use_show_arr().get(i).getValue()));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getSuggested_use_show_arr().get(i).getValue()));
                    TextView textView = ViewShowUtil.getDefaultTextView(mContext,bean.getSuggested_use_show_arr().get(i).getValue());
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }

                // The tag row and expand control are shown only when there is at least one
                // suggested use.
                if (bean.getSuggested_use_show_arr()!=null&&bean.getSuggested_use_show_arr().size()>0){
                    holder.getView(R.id.lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.lin).setVisibility(View.GONE);
                    holder.getView(R.id.rel_more).setVisibility(View.GONE);
                }
                int finalWidth = featureWidth;
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+holder.getView(R.id.lin).getWidth());
                        if (finalWidth >holder.getView(R.id.lin).getWidth()){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // Fold handling matches the house adapter: 1 shows the wrapping layout and 0 shows
                // the single line.
                if (bean.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (bean.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() ==View.VISIBLE){
                            if (bean.getIsfold()==0){
                                bean.setIsfold(1);

                            }else {
                                bean.setIsfold(0);

                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                // Here video takes precedence: any video shows the play icon, and VR is only
                // checked when there is no video. This order differs from the development adapter.
                if (bean.getStatus_vedio()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_play);
                }else if (bean.getStatus_vrsee()>0){
                    holder.getView(R.id.iv_vvr).setVisibility(View.VISIBLE);
                    ((ImageView)holder.getView(R.id.iv_vvr)).setImageResource(R.mipmap.icon_gray_vr);
                }else {
                    holder.getView(R.id.iv_vvr).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Formats a minimum price: "0" gives the negotiable text, and any other value gives "$", the
     * spacing from StringUtils.addSpaceStr(1), and the value.
     */
    public String getDevPri(String min){
        if (!min.equals("0")){
            return "$"+StringUtils.addSpaceStr(1)+min;
        }else {
            return getString(R.string.houseresource_negotiable);
        }
    }

    /**
     * Returns only the unit label for a development price, not the price itself. "0" gives "".
     * Types "4" and "5" use the each-site text and others use the square text; types "1" and "4"
     * also append a space and the square-up text. For example, "4" gives each-site plus square-up,
     * and "2" gives just the square text.
     */
    public String getDevlmpPrice(String min,String deVtype){
        if (!min.equals("0")){
            String str_em=deVtype.equals("4")||deVtype.equals("5")?getString(R.string.houseresource_each_stite):getString(R.string.str_square);
            if(deVtype.equals("1")||deVtype.equals("4")){
                str_em+=(" "+getString(R.string.str_square_up));
            }
            return str_em;
        }else {
            return "";
        }

    }

    /**
     * Builds the gain label, a colon and the spacing, then the value with "%"; for example "5.2"
     * gives the label followed by "5.2%". Empty or null input shows "-" instead.
     */
    protected String yearUp(String number){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(getString(R.string.str_price_increase));
        stringBuilder.append(":");
        stringBuilder.append(StringUtils.addSpaceStr(1));
        if (TextUtils.isEmpty(number)){
            stringBuilder.append("-");
        }else {
            stringBuilder.append(number);
            stringBuilder.append("%");
        }
        return stringBuilder.toString();
    }

    /**
     * House-type config list filled by the getConfigData callback in getHouseType;
     * getHouseTypeText searches it for the display value of a type name.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    /**
     * Joins the house type value, bedroom text and area text with a spaced vertical separator,
     * leaving out any empty part. For example, no type match, bedroom 3 and area "120" give 3 plus
     * the bed text, the separator, then 120 plus the square-area text.
     */
    protected String getHouseTypeText(String type, int bedroom, String area) {

        StringBuilder stringBuilder = new StringBuilder();
        String spaceStr = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        // 房屋类型
        String houseTypeStr = "";
        // The first config entry with a non-empty name equal to type provides the display value;
        // with no match, the type part is left out.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean:getHouseType()){

            if (type.equals(housetypeBean.getName())&&!TextUtils.isEmpty(housetypeBean.getName())){
                houseTypeStr=housetypeBean.getValue();
                break;
            }
        }

        String bedroomStr = "";

        // A bedroom count of 0 is treated as unknown and left out.
        if (bedroom == 0) {
            bedroomStr = "";
        } else {
            bedroomStr = bedroom + getString(R.string.home_page_header_bed);
        }

        // 房屋面积
        String areaStr = "";
        // Area "0" is left out. area must not be null, since equals is called on it.
        if (area.equals("0")) {
            areaStr = "";
        } else {
            areaStr = area + getString(R.string.str_area_square);
        }


        // These branches cover all eight empty or filled combinations of the three parts, so
        // separators only ever appear between parts that are present.
        if (houseTypeStr.equals("")) {
            if (bedroomStr.equals("")) {
                if (areaStr.equals("")) {
                    return "";
                } else {
                    return areaStr;
                }
            } else if (areaStr.equals("")) {
                return bedroomStr;
            } else {
                return stringBuilder.append(bedroomStr).append(spaceStr).append(areaStr).toString();
            }
        } else if (bedroomStr.equals("")) {
            if (areaStr.equals("")) {
                return houseTypeStr;
            } else {
                return stringBuilder.append(houseTypeStr).append(spaceStr).append(areaStr).toString();
            }
        } else {
            if (areaStr.equals("")) {
                return stringBuilder.append(houseTypeStr).append(spaceStr).append(bedroomStr).toString();
            } else {
                return stringBuilder.append(houseTypeStr).append(spaceStr).append(bedroomStr).append
                        (spaceStr).append(areaStr).toString();
            }
        }
    }

    /**
     * Builds a dollar price only when main_sale_unit is 0. A used land listing with a non-null
     * price uses price, and any other listing uses minPrice. A value that is not positive gives
     * the negotiable text. Both inputs must be numeric, since Float.parseFloat throws on other
     * text.
     */
    protected String getPrice(int main_sale_unit,String dealtype,String housetype,String minPrice,String price) {

        if (main_sale_unit == 0) {
            if (price!=null&&dealtype.equals("dealtype_used")&&housetype.equals("housetype_land")) {

                // For example, a used land listing with price "50" returns "$" plus spacing plus
                // "50". A price of "0" returns the negotiable text and does not fall back to
                // minPrice.
                if (Float.parseFloat(price) > 0) {
                    return "$" + StringUtils.addSpaceStr(1) + price;
                }
            }else {
                if (Float.parseFloat(minPrice) > 0) {
                    return  "$" + StringUtils.addSpaceStr(1) + minPrice ;
                }
            }
        }
        return getString(R.string.houseresource_negotiable);
    }


    /**
     * Picks the unit label with the same main_sale_unit and deal-type rules as getPrice. Rent with
     * a positive minPrice gives the per-month text, used land with a positive price gives the
     * square text, and other used listings with a positive minPrice give the each-site text.
     * Everything else gives "".
     */
    protected String getUnitType(int main_sale_unit,String dealtype,String housetype,String minPrice,String price) {

        boolean isRent=dealtype.equals("dealtype_rent");
        boolean isUsed=dealtype.equals("dealtype_used");
        if (main_sale_unit == 0) {
            if (isRent) {
                if (Float.parseFloat(minPrice) > 0) {
                    return getString(R.string.detail_house_each_mounth);

                }
            } else if (isUsed) {

                // Used land needs a non-null price to use the square unit; otherwise the minPrice
                // rule applies.
                if (price!=null&&housetype.equals("housetype_land")) {


                    if (Float.parseFloat(price) > 0) {
                        return  getString(R.string.str_square);
                    }
                } else {
                    if (Float.parseFloat(minPrice) > 0) {
                        return getString(R.string.houseresource_each_stite);
                    }
                }
            }
        }

        return "";
    }

    /**
     * Asks AppConfig for the config lists and stores the house types from the callback. It returns
     * whatever houseDatas holds when getConfigData returns, or an empty list when nothing has been
     * stored, so callers never get null.
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetype, List<ConfigSupportGson.DataBean.GetSupportBean> getSupport, List<ConfigPropertyGson.DataBean.PropertyBean> property, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterType, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationCondition, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityData) {
               houseDatas = housetype;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<>();
        } else {
            return houseDatas;
        }
    }

    /**
     * Adapter for house beans on the remote path, using the item_house_2 layout. Tags come only
     * from the support list; unlike the other adapters it does not hide the tag row when there are
     * none.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter2(final List<HouseListNewGson.DataBeanX.DataBean> houseListGsons){
        if (houseListGsons==null){
            return null;
        }
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(this, houseListGsons,R.layout.item_house_2){
            @Override
            public void convert(final DBaseRecyclerHolder holder, final HouseListNewGson.DataBeanX.DataBean bean, final int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text,bean.getTitle());
                // Here the area view gets the type, bedroom, bathroom and area summary, and the
                // next view gets province and city separated by a space.
                holder.setText(R.id.item_house_area_text,getHouseTypeText2(bean.getHouse_type_str(),bean.getBedroom(),bean.getBathroom(),bean.getArea_str()));

                holder.setText(R.id.item_house_type_text,bean.getProvince_str()+" "+bean.getCity_str());

                // When the current currency setting is "3", mid is placed before start; otherwise
                // start comes first. For example, start "$" and mid "100" give "$100", or "100$"
                // under setting "3".
                holder.setText(R.id.item_house_price_text,!PreferenceManager.getInstance().getCurrentCurrency().equals("3")?bean.getShow_price_arr().getStart()+bean.getShow_price_arr().getMid():bean.getShow_price_arr().getMid()+bean.getShow_price_arr().getStart());
                holder.setText(R.id.item_house_price_type_text,bean.getShow_price_arr().getEnd());
                GlideUtils.loadTargetImg(mContext,bean.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_house_img));

                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();
                int featureWidth = 0;

                // Each support entry is a plain string shown as a default tag and added to the
                // width total.
                for (int i = 0;i<bean.getSupport_arr().size();i++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getSupport_arr().get(i)));
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getSupport_arr().get(i)));
                    TextView textView = ViewShowUtil.getDefaultTextView(mContext,bean.getSupport_arr().get(i));
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }

                int finalWidth = featureWidth;
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+holder.getView(R.id.lin).getWidth());
                        if (finalWidth >holder.getView(R.id.lin).getWidth()){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // Same fold rules as the other adapters: isfold 1 shows the wrapping layout and 0
                // shows the single line.
                if (bean.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (bean.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() ==View.VISIBLE){
                            if (bean.getIsfold()==0){
                                bean.setIsfold(1);

                            }else {
                                bean.setIsfold(0);

                            }
                        }
                        notifyDataSetChanged();
                    }
                });

            }
        };
    }

    /**
     * Builds the house summary line by appending the type, then each present part after a spaced
     * separator. Bedroom and bathroom counts of 0 are left out, and area is used as given. For
     * example, type T, 2 bedrooms, 0 bathrooms and area "80" give T, separator, 2 plus the bed
     * text, separator, 80.
     */
    protected String getHouseTypeText2(String type,int bedroom,int bathroom,String area) {

        String spaceStr = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);

        String bedroomStr = "";
        if (bedroom == 0) {
            bedroomStr = "";
        } else {
            bedroomStr = bedroom + getString(R.string.home_page_header_bed);
        }

        String bathroomStr = "";

        if (bathroom == 0) {
            bathroomStr = "";
        } else {
            bathroomStr = bathroom + getString(R.string.morcondition_bathroom);
        }

        String str="";
        if (!"".equals(type)){
            str=str+type;
        }
        if (!"".equals(bedroomStr)){
            str=str+spaceStr+bedroomStr;
        }
        if (!"".equals(bathroomStr)){
            str=str+spaceStr+bathroomStr;
        }
        if (!"".equals(area)){
            str=str+spaceStr+area;
        }
        return str;
    }

    /**
     * Adapter for development beans on the remote path, using the item_devlmp_2 layout. It shows a
     * pending price when no amount is given and builds tags from the development feature list.
     */
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter2(final List<DevlmpListNewGson.DataBeanX.DataBean> devlmpListGsons){
        if (devlmpListGsons==null){
            return null;
        }
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(this, devlmpListGsons,R.layout.item_devlmp_2){
            @Override
            public void convert(final DBaseRecyclerHolder holder, final DevlmpListNewGson.DataBeanX.DataBean bean, final int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text,bean.getShow_development_name());
                String str = "";
                // When the bedroom text is present it is joined to the area with a literal " | ".
                // Otherwise only the area is shown.
                if (!"".equals(bean.getShow_bedroom())) {
                    str = bean.getShow_bedroom() + " | " + bean.getShow_area();
                } else {
                    str = bean.getShow_area();
                }
                holder.setText(R.id.item_devlmp_area_text,str);
                holder.setText(R.id.item_devlmp_year_text,bean.getShow_address());
                // The image goes through loadTargetImgOther, not the loadTargetImg used by the
                // other adapters.
                GlideUtils.loadTargetImgOther(mContext,bean.getFace_img(),(GlideFrameLayout) holder.getView(R.id.item_devlmp_img));
                // An empty mid means there is no amount, so the pending text is shown and the unit
                // view is cleared. getShow_total_price_arr and its mid must not be null.
                if ((bean.getShow_total_price_arr().getMid()).isEmpty()) {
                    holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_devlmp_price_type_text, "");
                } else {
                    // Same currency ordering as getHouseAdapter2: setting "3" puts mid before
                    // start.
                    holder.setText(R.id.item_devlmp_price_text, PreferenceManager.getInstance().getCurrentCurrency().equals("3") ? bean.getShow_total_price_arr().getMid() + bean.getShow_total_price_arr().getStart() : bean.getShow_total_price_arr().getStart() + bean.getShow_total_price_arr().getMid());
                    holder.setText(R.id.item_devlmp_price_type_text, bean.getShow_total_price_arr().getEnd());
                }

                ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                int featureWidth = 0;
                // Development feature strings become default tags, and their summed width decides
                // the arrow.
                for (int i = 0;i<bean.getDev_feature_arr().size();i++){
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getDev_feature_arr().get(i)));
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext,bean.getDev_feature_arr().get(i)));
                    TextView textView = ViewShowUtil.getDefaultTextView(mContext,bean.getDev_feature_arr().get(i));
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    featureWidth = featureWidth + textView.getMeasuredWidth();
                }
                Log.i("----------","---------"+featureWidth+"--------");
                int finalWidth = featureWidth;
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------","---------="+holder.getView(R.id.lin).getWidth());
                        if (finalWidth >holder.getView(R.id.lin).getWidth()){
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView)holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // The fold state sets the arrow icon and which tag layout is visible, as in the
                // other adapters.
                if (bean.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);
                }else if (bean.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout)holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2)holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The toggle only flips isfold while the arrow is visible, then redraws
                        // the rows so the new state is applied.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() ==View.VISIBLE){
                            if (bean.getIsfold()==0){
                                bean.setIsfold(1);

                            }else {
                                bean.setIsfold(0);

                            }
                        }
                        notifyDataSetChanged();
                    }
                });

            }
        };
    }
}
