/*
 * Runs a screen that publishes a user's demand. It loads the demand types from the server into a
 * three-column grid and collects a phone number, a description, an area and a country code. Types
 * other than demand_rent and demand_sell also need photos, which are picked, uploaded one by one
 * and held by a grid of at most six. Network callbacks run on OkHttp threads and report back
 * through runOnUiThread or through handler_net, whose message codes 0 to 3 decide which one of
 * five panels is shown. The upload names are joined into str_face_img, which becomes the img field
 * of the submission; that is sent as plain form fields or, when the app config asks for it, as
 * Base64 JSON with an MD5 check code.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.ImageLoader;
import com.cydevex.estates.ImgSelActivity;
import com.cydevex.estates.ImgSelConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.NinePicturesAdapter;
import com.cydevex.estates.adapter.demand.InsertDemandTypeAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.custom.NoScrollGridView;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.demand.InsertNewDemandRequest;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.demand.DemandTypeResonse;
import com.cydevex.estates.response.member.MyPublishDemandResponse;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.DialogUtil;
import com.cydevex.estates.util.ImageLoaderUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.MD5Utils;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PhotoUtils;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.kevin.crop.UCrop;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityInsertDemand extends OtherBaseActivity {

    @BindView(R.id.layout_insertdemand_content)
    LinearLayout layout_insertdemand_content;
    @BindView(R.id.recyclerview_demandtype)
    RecyclerView recyclerview_demandtype;
    @BindView(R.id.layout_release_nodata_demandtype)
    RelativeLayout layout_release_nodata_demandtype;
    @BindView(R.id.text_demandtype_nodata_reload)
    TextView text_demandtype_nodata_reload;
    @BindView(R.id.edit_release_insertdemand_phone)
    ClearEditText edit_release_insertdemand_phone;
    @BindView(R.id.edit_release_insertdemand_infos)
    ClearEditText edit_release_insertdemand_infos;
    @BindView(R.id.text_release_area_demand)
    TextView text_release_area_demand;
    @BindView(R.id.layout_release_area)
    RelativeLayout layout_release_area;
    @BindView(R.id.text_release_demand)
    TextView text_release_demand;
    @BindView(R.id.layout_insertdemand_pic_bottom)
    LinearLayout layout_insertdemand_pic_bottom;
    @BindView(R.id.text_insertdemand_pic_back)
    TextView text_insertdemand_pic_back;
    @BindView(R.id.text_insertdemand_pic_now)
    TextView text_insertdemand_pic_now;
    @BindView(R.id.layout_release_insertdemand_pic)
    LinearLayout layout_release_insertdemand_pic;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.img_loading_round)
    ImageView img_loading_round;
    @BindView(R.id.img_loading_middle)
    ImageView img_loading_middle;
    @BindView(R.id.text_country_number)
    TextView text_country_number;
    @BindView(R.id.layout_houserelease_country_phonenumber)
    RelativeLayout layout_houserelease_country_phonenumber;
    @BindView(R.id.gridview_insertdemand)
    NoScrollGridView gridview_insertdemand;
    @BindView(R.id.text_insertdemand_goon)
    TextView text_insertdemand_goon;
    @BindView(R.id.layout_release_demand_success)
    LinearLayout layout_release_demand_success;
    /**
     * Last code returned by CountryCodeActivity. It is also written to PreferenceManager, so
     * onCreate fills the field with it next time.
     */
    private String countryCode = "";
    private InsertDemandTypeAdapter mInsertDemandTypeAdapter = null;
    /**
     * Name of the selected demand type, empty until the type list loads. Its value decides whether
     * the screen submits at once or first asks for photos.
     */
    private String currentDemandType = "";
    /**
     * Index of the type last tapped in the type grid.
     */
    private int currentPosition = 0;
    /**
     * Request codes that onActivityResult uses to tell apart the results of the country picker
     * (10), the area chooser (20) and the photo picker (120).
     */
    private final int RESULT_COUNTRYCODE = 10;
    private final int RESULT_CITYAREACODE = 20;
    private final int REQUEST_CODE=120;
    /**
     * Grid of picked photo paths, built with a limit of 6. Its paths are the keys of uplodaPic,
     * and its count sets how many more photos the picker may return.
     */
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Comma-joined saved names of the uploaded photos, such as "a,b,", or "" while none has
     * uploaded. For the photo types it must be non-empty before submitting.
     */
    private String str_face_img = "";
    /**
     * Cache file housePic.png, used as the output of startCropActivity.
     */
    private Uri mDestinationUri;
    // Saved name of each uploaded grid photo, by the photo's path in the grid.
    private HashMap<String, String> uplodaPic = new HashMap<>();
    /**
     * When non-null, its id is sent as the id form field with the submission.
     */
    private MyPublishDemandResponse.DataBean dataBean;
    /**
     * Set once the server accepts the submission. After that, back closes the screen without
     * asking.
     */
    private boolean isInsertSuccess = false;
    /**
     * Area type returned by the chooser. Only "0" updates the shown area text.
     */
    private String strAreaType = "0";
    /**
     * Colon-separated city names from the area chooser, such as "X:Y". The submission splits it
     * into config_city_name_0 and config_city_name_1.
     */
    private String result_city_name="";
    private String str_city_choose="";
    private String landmarkId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_release_insertdemand);
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. It must run before initView and the
        // text call above it, since both use bound views.
        ButterKnife.bind(this);
        mContext=this;
        // A fixed cache path, so each crop overwrites the previous one.
        mDestinationUri = Uri.fromFile(new File(mContext.getCacheDir(), "housePic.png"));
        text_country_number.setText(PreferenceManager.getInstance().getCountryCode());
        initView();
        // Starts the type fetch. The screen keeps the loading panel until handler_net gets code 0
        // or 1.
        getDemandType();
    }

    private void initView() {
        text_title_left.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.insertdemand_title));
        img_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setVisibility(View.VISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);
        recyclerview_demandtype.setHasFixedSize(true);
        recyclerview_demandtype.setItemAnimator(new DefaultItemAnimator());
        // Demand types are laid out three per row.
        recyclerview_demandtype.setLayoutManager(new GridLayoutManager(mContext,3));
        showLoading();
        // The grid holds at most six photos. Its add tile asks for camera and storage permission
        // before opening the picker.
        ninePicturesAdapter=new NinePicturesAdapter(this,6, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int positin) {
                // Clearing DialogUtil.rs_dialog makes the null check at the start of uploadPic
                // pass, so the next upload shows the uploading dialog.
                DialogUtil.rs_dialog = null;
                checkTakePermission();
            }

            @Override
            public void onClickDel(int position) {
                LogUtil.i("-------onClickDel  position="+position);
                // The grid has already dropped the photo, so the upload list is joined again from
                // the photos left. Deleting the only photo leaves "".
                str_face_img = uploadedNames();
                LogUtil.i("str_face_img===" + str_face_img);
            }
        });
        gridview_insertdemand.setAdapter(ninePicturesAdapter);
    }

    /**
     * 检查拍照权限
     */
    private void checkTakePermission() {
        // When the permission is missing, it is requested with code 110 and a rationale text, and
        // the picker does not open on this tap. Otherwise the picker opens at once.
        if (!PermissionManager.checkPermission(this, Constant.PERMS_WRITE_CAMERA)) {
            PermissionManager.requestPermission(this, getString(R.string.notice_take_write_info),
                    110, Constant.PERMS_WRITE_CAMERA);
        } else {
            choosePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so that its callbacks on this activity fire for
        // request 110.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Joins the saved names of the grid's photos in grid order, each followed by a comma, e.g.
     * "a,b,". A photo whose upload has not succeeded adds nothing.
     */
    private String uploadedNames() {
        String names = "";
        // Walks the grid in display order and keys on each photo's path. For example, with the
        // grid [p1, p2, p3] where only p1 and p3 have uploaded, as "x" and "y", the result is
        // "x,y,".
        for (int i = 0; i < ninePicturesAdapter.getPhotoCount(); i++) {
            if (uplodaPic.containsKey(ninePicturesAdapter.getItem(i))) {
                names = names + uplodaPic.get(ninePicturesAdapter.getItem(i)) + ",";
            }
        }
        return names;
    }

    /**
     * Uploads filePath and keeps its saved name for the grid photo at picPath.
     */
    private void uploadPic(String filePath, String name_pre, String picPath) {
        // The dialog is shown only when none is recorded, so uploads started in a row show one
        // dialog.
        if (DialogUtil.rs_dialog == null) {
            showLoading(getString(R.string.text_uploading_info));
        }
        File file = new File(filePath);
        LogUtil.i("uploadPic---------file.getName()=" + file.getName());
        // Multipart form with a prefix field and two parts that both carry the file's bytes:
        // "file" with the file's own name, and "name" with the file name houseImg.
        MultipartBody builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("prefix", name_pre)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("name", "houseImg", RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        Request request = new Request.Builder()
                .url(BaseService.BASE_URL_DEVELOP + BaseService.upload)
                .post(builder)
                .build();
        // Asynchronous call. Both callbacks run on an OkHttp thread, so any view work is posted
        // with runOnUiThread.
        CompassRealOkUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure: " + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        ToastUtil.showToast(mContext, getString(R.string.insertdemand_pic_uploadfail));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, before the result is handed to the UI
                // thread.
                final String result = response.body().string();
                LogUtil.i("上传图片返回result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpLoadPicResponse mUpLoadPicResponse = new Gson().fromJson(result, UpLoadPicResponse.class);
                        LogUtil.i("----mUpLoadPicResponse.getStatus()=" + mUpLoadPicResponse.getStatus()+";photoCount="+ninePicturesAdapter.getPhotoCount());
                        if (mUpLoadPicResponse.getStatus() == 1) {
                            // Saved names are kept as one comma-joined string in grid order
                            // with a trailing comma, e.g. "a,b,". That string is sent as the img
                            // field. A status other than 1 ends like a failed upload.
                            uplodaPic.put(picPath, mUpLoadPicResponse.getSave_name());
                            str_face_img = uploadedNames();
                            // The dialog closes and submit is enabled only once every grid photo
                            // has a saved name. String.split drops trailing empty strings, so
                            // "a,b," gives 2 parts. With three photos, the second upload does not
                            // match and the third, giving "a,b,c,", matches 3. A failure of any
                            // one photo closes the dialog at once.
                            if (str_face_img.split(",").length==ninePicturesAdapter.getPhotoCount()){
                                text_insertdemand_pic_now.setEnabled(true);
                                dissmissLoading();
                            }
                        } else {
                            dissmissLoading();
                            ToastUtil.showToast(mContext, getString(R.string.insertdemand_pic_uploadfail));
                        }
                    }
                });
            }
        });
    }

    private void choosePhoto() {
        // Opens the photo picker with multi-select and the camera. maxNum is the number of free
        // slots, so with 2 photos in the grid, at most 4 more can be picked. The paths come back
        // to onActivityResult under request code 120 in the "result" extra.
        ImgSelActivity.startActivity(ActivityInsertDemand.this, new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT).titleBgColor(ContextCompat.getColor(ActivityInsertDemand.this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(ActivityInsertDemand.this, R.color.main_color))
                .backResId(R.mipmap.img_title_back)
                .title(getString(R.string.insertdemand_pic))
                .needCamera(true)
                .maxNum(6 - ninePicturesAdapter.getPhotoCount())
                .build(), REQUEST_CODE);
    }

    /**
     * Draws the thumbnails inside the picker through ImageLoaderUtils.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };

    /**
     * Each of the five panel methods makes one panel visible and hides the other four. This one
     * shows the reload prompt after the types fail to load.
     */
    private void noData() {
        layout_release_nodata_demandtype.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.GONE);
        layout_release_demand_success.setVisibility(View.GONE);
        layout_insertdemand_content.setVisibility(View.GONE);
        layout_release_insertdemand_pic.setVisibility(View.GONE);
    }

    /**
     * Posts the JSON form of a request whose type is "demand" and waits for the list of demand
     * types.
     */
    private void getDemandType() {
        showLoading();
        GetConfigTypeRequest mGetConfigTypeRequest = new GetConfigTypeRequest();
        mGetConfigTypeRequest.setType("demand");

        LogUtil.i("getDemandType json=" + new Gson().toJson(mGetConfigTypeRequest));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getConfigType, new Gson().toJson(mGetConfigTypeRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("同步getDemandType返回onFailure");
                handler_net.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_getConfigType = response.body().string();
                LogUtil.i("同步getDemandType返回str_getConfigType=" + str_getConfigType);
                CompassResponse mCompassResponse = new Gson().fromJson(str_getConfigType, CompassResponse.class);
                LogUtil.i("获取状态mCompassResponse===" + mCompassResponse.getStatus());
                // Status 0 counts as a failure. Any other status parses the same body again as the
                // typed list and sends it as message 1.
                if (mCompassResponse.getStatus() == 0) {
                    handler_net.sendEmptyMessage(0);
                } else {
                    DemandTypeResonse mDemandTypeResonse = new Gson().fromJson(str_getConfigType, DemandTypeResonse.class);
                    LogUtil.i("##mDemandTypeResonse.getData().size()=" + (mDemandTypeResonse.getData() == null ? 0 : mDemandTypeResonse.getData().size()));
                    Message msg = new Message();
                    msg.obj = mDemandTypeResonse;
                    msg.what = 1;
                    handler_net.sendMessage(msg);
                }

            }
        });
    }

    /**
     * Built on the main thread, so every message is handled there. Code 0 means failure and shows
     * the no-data panel. Code 1 carries either the type list or a successful submission, told
     * apart by the class of obj. Code 2 carries a rejected submission and code 3 a submission that
     * could not be parsed.
     */
    private Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message closes the loading dialog first, whether it reports success or
            // failure.
            dissmissLoading();
            switch (msg.what) {
                case 0:
                    LogUtil.i("需求类别获取失败-------");
                    // Code 0 is sent both by a failed type fetch and by a failed submission, and
                    // both end on this panel with its reload button.
                    noData();
                    break;
                case 1:
                    if (msg.obj instanceof DemandTypeResonse) {
                        LogUtil.i("需求类型获取成功-------");
                        DemandTypeResonse mDemandTypeResonse = (DemandTypeResonse) msg.obj;
                        if (mDemandTypeResonse.getData() != null) {
                            // An empty or missing list is treated like a failed fetch.
                            if (mDemandTypeResonse.getData().size() > 0) {
                                showDemandTypeData(mDemandTypeResonse);
                                showInputDemand();
                            } else {
                                noData();
                            }

                        } else {
                            noData();
                        }
                    } else if (msg.obj instanceof CompassResponse) {
                        LogUtil.i("需求发布成功-------");
                        // Marks the demand as published so that the back button and back key stop
                        // asking before closing.
                        isInsertSuccess=true;
                        showInsertSuccess();
                    }
                    break;
                case 2:
                    checkResponse((CompassResponse) msg.obj);
                    break;
                case 3:
                    ToastUtil.showToast(mContext, getString(R.string.housedetail_data_parsefail));
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which this anonymous
            // Handler does not override.
            return false;
        }
    });

    private void showInputDemand() {
        layout_release_nodata_demandtype.setVisibility(View.GONE);
        layout_insertdemand_content.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.GONE);
        layout_release_insertdemand_pic.setVisibility(View.GONE);
        layout_release_demand_success.setVisibility(View.GONE);
    }

    /**
     * Shows the photo step. Submit starts enabled only when the grid already holds photos; uploads
     * and upload failures enable it later.
     */
    private void showAddPic() {
        layout_release_nodata_demandtype.setVisibility(View.GONE);
        layout_insertdemand_content.setVisibility(View.GONE);
        layout_loading.setVisibility(View.GONE);
        layout_release_insertdemand_pic.setVisibility(View.VISIBLE);
        layout_release_demand_success.setVisibility(View.GONE);

        if (ninePicturesAdapter.getPhotoCount()>0){
            text_insertdemand_pic_now.setEnabled(true);
        }else{
            text_insertdemand_pic_now.setEnabled(false);
        }
    }

    private void showInsertSuccess() {
        layout_release_nodata_demandtype.setVisibility(View.GONE);
        layout_insertdemand_content.setVisibility(View.GONE);
        layout_loading.setVisibility(View.GONE);
        layout_release_insertdemand_pic.setVisibility(View.GONE);
        layout_release_demand_success.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        layout_release_nodata_demandtype.setVisibility(View.GONE);
        layout_insertdemand_content.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
        layout_release_insertdemand_pic.setVisibility(View.GONE);
        layout_release_demand_success.setVisibility(View.GONE);
        // The rotating animation is loaded and restarted on each call, so the spinner runs
        // whenever the loading panel is shown again.
        Animation operatingAnimAll = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator linAll = new LinearInterpolator();
        operatingAnimAll.setInterpolator(linAll);
        if (operatingAnimAll != null) {
            img_loading_round.startAnimation(operatingAnimAll);
        }
    }

    private void showDemandTypeData(DemandTypeResonse mDemandTypeResponse) {
        LogUtil.i("showDemandTypeData()---" + mDemandTypeResponse.getData().size());
        mInsertDemandTypeAdapter = new InsertDemandTypeAdapter(mContext);
        mInsertDemandTypeAdapter.setDatasHouseType(mDemandTypeResponse.getData());
        recyclerview_demandtype.setAdapter(mInsertDemandTypeAdapter);
        recyclerview_demandtype.setNestedScrollingEnabled(false);
        // Takes the adapter's initial selection as the type, so a user who taps nothing still
        // submits a valid type.
        currentDemandType = mInsertDemandTypeAdapter.getCurrentItem().getName();
        LogUtil.i("当前需求类型currentDemandType="+currentDemandType);
        mInsertDemandTypeAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                currentPosition = position;
                // The adapter's selection is updated first, so that getCurrentItem in the next
                // line returns the tapped item.
                mInsertDemandTypeAdapter.setSelectPostion(position);
                currentDemandType = mInsertDemandTypeAdapter.getCurrentItem().getName();
                LogUtil.i("选中类型=" + mInsertDemandTypeAdapter.getCurrentItem().getValue());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * One handler for every clickable view. Publish checks the phone, then the description, then
     * picks the direct submission or the photo step; the photo step's buttons submit or go back to
     * the form.
     */
    @OnClick(value = {R.id.img_back_left, R.id.text_demandtype_nodata_reload, R.id.layout_release_area, R.id.text_release_demand, R.id.text_country_number, R.id.text_insertdemand_pic_back, R.id.text_insertdemand_pic_now, R.id.text_insertdemand_goon})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_insertdemand_goon:
                finish();
                break;
            case R.id.layout_release_area:
                // Opens the area chooser with the current text as the default. The result comes
                // back under RESULT_CITYAREACODE.
                Intent intent_choose_area = new Intent(mContext, ActivityChooseArea.class);
                intent_choose_area.putExtra("type", "releasehouse");
                intent_choose_area.putExtra("strAreaType", "0");
                intent_choose_area.putExtra("default", text_release_area_demand.getText().toString());
                startActivityForResult(intent_choose_area, RESULT_CITYAREACODE);
                break;
            case R.id.text_country_number:
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                intent.putExtra("default", text_country_number.getText().toString());
                startActivityForResult(intent, RESULT_COUNTRYCODE);
                break;
            case R.id.text_release_demand:
                String str_phone=edit_release_insertdemand_phone.getText().toString().trim();
                String str_desc=edit_release_insertdemand_infos.getText().toString().trim();
                // Both values are trimmed, so input of spaces only counts as empty.
                if (str_phone.equals("")){
                    ToastUtil.showToast(mContext,getString(R.string.insertdemand_inputphone));
                    return;
                }
                if (str_desc.equals("")){
                    ToastUtil.showToast(mContext,getString(R.string.insertdemand_inputdetail_descripte));
                    return;
                }
                // Rent and sell demands skip the photo step; every other type must have photos.
                if (currentDemandType.equals("demand_rent")||currentDemandType.equals("demand_sell")){
                    insertDemandRentSell();//直接提交
                }else{
                    showAddPic();//显示上传图片界面
                }
                break;
            case R.id.text_insertdemand_pic_now:
                insertDemandRentSell();
                break;
            case R.id.text_insertdemand_pic_back:
                showInputDemand();
                break;
            case R.id.text_demandtype_nodata_reload:
                getDemandType();
                break;
            case R.id.img_back_left:
                if (isInsertSuccess){
                    finish();
                }else{
                   cancelAlert();
                }
                break;
        }
    }

    /**
     * Builds and posts the submission for every demand type, not only rent and sell. It checks
     * that photos exist when the type needs them and that an area is chosen, then sends either
     * form fields or an encrypted body. The reply goes to handler_net as code 1, 2 or 3, or as
     * code 0 when the request fails.
     */
    private void insertDemandRentSell() {
        String phone=edit_release_insertdemand_phone.getText().toString();
        String desc=edit_release_insertdemand_infos.getText().toString();
        String url = BaseService.BASE_URL_DEVELOP + BaseService.insertDemand;
        // The photo types are rejected until at least one upload has succeeded, that is, while
        // str_face_img is "".
        if (!currentDemandType.equals("demand_rent")&&!currentDemandType.equals("demand_sell")){
            if (str_face_img.equals("")){
                ToastUtil.showToast(mContext,getString(R.string.insertdemand_pic_unupload_notice));
                return;
            }
        }
        if (text_release_area_demand.getText().equals("")){
            ToastUtil.showToast(mContext,getString(R.string.insertdemand_choose_area));
            return;
        }
        // The chooser's "X:Y" becomes ["X", "Y"], which are sent as config_city_name_0 and
        // config_city_name_1.
        String[] city_name=result_city_name.split(":");
        HashMap params = new HashMap();
        InsertNewDemandRequest mInsertNewDemandRequest = new InsertNewDemandRequest();

        if (dataBean != null) {
            params.put("id", "" + dataBean.getId());//修改编辑
        }
        // Reads the stored user info JSON; its username is sent as the name field.
        UserInfoGson userInfo = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        params.put("area_code", text_country_number.getText().toString());
        params.put("phone", phone);
        params.put("description", desc);
        params.put("comefrom", "1");
        params.put("type", currentDemandType);
        params.put("img", str_face_img);
        params.put("name",userInfo.getData().getUsername());

        params.put("config_city_name_0",city_name[0]);
        params.put("config_city_name_1",city_name[1]);

        // The request object is set to the same values as the plain form fields above; it is
        // serialized only for the encrypted form.
        mInsertNewDemandRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT",""));//用户标识
        mInsertNewDemandRequest.setArea_code(text_country_number.getText().toString());
        mInsertNewDemandRequest.setPhone(phone);
        mInsertNewDemandRequest.setDescription(desc);
        mInsertNewDemandRequest.setComefrom(1);
        mInsertNewDemandRequest.setType(currentDemandType);
        mInsertNewDemandRequest.setImg(str_face_img);
        mInsertNewDemandRequest.setName(userInfo.getData().getUsername());

        mInsertNewDemandRequest.setConfig_city_name_0(city_name[0]);
        mInsertNewDemandRequest.setConfig_city_name_1(city_name[1]);

        String json = new Gson().toJson(mInsertNewDemandRequest);
        // NO_WRAP keeps the Base64 text on one line, so it can be sent as a single form value.
        String base64 = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        String config = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);
        // The check code is the MD5 of the Base64 text with the API secret key from the app config
        // appended.
        String checkCode = MD5Utils.encode(base64 + appConfigGson.getData().getSecret_key_api());
        HashMap p_params = new HashMap();
        p_params.put("req", base64);
        p_params.put("checkCode", checkCode);
        HashMap m_params = params;
        // When needencryption is "1", only req and checkCode are posted; otherwise the plain
        // fields are posted.
        if (appConfigGson.getData().getNeedencryption().equals("1")){
            LogUtil.i("1111111111");
            m_params=p_params;
        }else{
            LogUtil.i("222222222");
        }
        showLoading(getString(R.string.insertdemand_publishing_waiting));
        CompassRealOkUtil.doPostMap(url, m_params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("新增需求发布返回onFailure---" + e.getMessage());
                handler_net.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("新增需求发布返回result=" + str_result);
                LogUtil.e("e新增需求发布返回result=" + str_result);
                try {
                    CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                    // Only status 1 counts as success; it also records an analytics event before
                    // the message is sent.
                    if (mCompassResponse.getStatus() == 1) {
                        UmengEventUtils.clickInsertDemandSuccess(mContext);//统计事件
                        Message message = new Message();
                        message.what = 1;
                        message.obj = mCompassResponse;
                        handler_net.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = mCompassResponse;
                        handler_net.sendMessage(message);
                    }
                } catch (Exception ex) {
                    handler_net.sendEmptyMessage(3);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult--------resultCode=" + resultCode+";requestCode="+requestCode);
        switch (requestCode) {
            case RESULT_COUNTRYCODE:
                if (data != null) {
                    // The chosen code is shown and also saved as the default for later visits.
                    countryCode = data.getExtras().getString("result");
                    LogUtil.i("countryCode===" + countryCode);
                    text_country_number.setText(countryCode);
                    PreferenceManager.getInstance().setCountryCode(countryCode);
                }
                break;
            case RESULT_CITYAREACODE:
                if (data != null) {
                    String result = data.getStringExtra("result");

                    // One "not limited to" label is shown as the shorter "not limited" text.
                    if (result.equals(getString(R.string.inserthouse_not_limited_to))){
                        result=getString(R.string.inserthouse_not_limited);
                    }
                    strAreaType = data.getStringExtra("type");
                    result_city_name=data.getStringExtra("result_name");
                    // Only area type "0" updates the shown area; other types still update
                    // strAreaType and result_city_name.
                    if (strAreaType.equals("0")){
                        text_release_area_demand.setText(result);
                        LogUtil.i("当前城市text_city_area====" + text_release_area_demand.getText().toString());
                        str_city_choose=result_city_name;
                    }
                    LogUtil.i("result=====" + result + ";strAreaType=" + strAreaType+";result_city_name="+result_city_name);

                }
                break;
            case REQUEST_CODE:
                if (data!=null){
                    final List<String> pathList=data.getStringArrayListExtra("result");
                    int lengthPic=pathList.size();
                    LogUtil.i("选择图片lengthPic="+lengthPic);
                    if (pathList!=null) {
                        if (pathList.size() > 0) {
                            // Shows the uploading dialog only when the base activity has none
                            // showing.
                            if (mDialog == null) {
                                showLoading(getString(R.string.text_uploading_info));
                            }
                            // Several pictures are added to the grid first. Each one is then
                            // scaled to fit 1080x1920, saved as a copy in the cache folder and
                            // uploaded from a background task. A single picture is uploaded
                            // unscaled from its original file.
                            if (pathList.size()>1) {
                                // The paths are added to the grid before any upload starts, so
                                // uploadedNames finds each one when its upload returns.
                                if (ninePicturesAdapter != null) {
                                    ninePicturesAdapter.addAll(pathList);
                                }
                                new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        PhotoUtils photoUtils = new PhotoUtils(mContext);
                                        // Each picture is handled on its own. A failure shows a
                                        // toast, closes the dialog and enables submit, and the
                                        // loop goes on with the next picture.
                                        for (int i = 0; i < lengthPic; i++) {
                                            String newPath=pathList.get(i);
                                            LogUtil.i("####picPath=" + newPath);
                                            try {
                                                // This full-size decode feeds only the log lines
                                                // below; the upload uses the scaled copy.
                                                Bitmap bm_old = getFitSampleBitmap(new FileInputStream(newPath));
                                                LogUtil.i("1图片宽度==" + bm_old.getWidth());
                                                LogUtil.i("1图片高度==" + bm_old.getHeight());
                                                LogUtil.i("1图片大小==getByteCount=" + bm_old.getByteCount());
                                                // Scales the picture to fit 1080x1920. For example,
                                                // a 4000x3000 photo gives a width scale of
                                                // ceil(4000/1080)=4 and a height scale of
                                                // ceil(3000/1920)=2, so it is decoded at 1/4, about
                                                // 1000x750.
                                                Bitmap newBit =compressBySize(newPath,1080,1920);
                                                LogUtil.i("压缩后的图片大小=="+newBit.getByteCount());
                                                // Writes the scaled JPEG to a cache copy, leaving
                                                // the picked file as it is, and the copy's path is
                                                // what gets uploaded.
                                                String newAppPath=saveBitmap(mContext,newBit,new File(mContext.getCacheDir(),System.currentTimeMillis()+"_"+i+".jpg").getAbsolutePath());
                                                // The copy is uploaded, but its saved name is stored
                                                // under the original path, which is the key the grid
                                                // holds.
                                                uploadPic(newAppPath, "houseinfo/", newPath);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dissmissLoading();
                                                        text_insertdemand_pic_now.setEnabled(true);
                                                        ToastUtil.showToast(mContext, getString(R.string.insertdemand_pic_uploadfail));
                                                    }
                                                });
                                            }
                                        }


                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        LogUtil.i("s=====" + s);
                                        super.onPostExecute(s);
                                    }
                                }.execute();
                            }else{
                                String newPath=pathList.get(0);
                                LogUtil.i("返回一张图片picPath=" + newPath);
                                Uri mSourceUri = Uri.parse(newPath);
                                // The upload starts before the path joins the grid. Its result is
                                // handled by a runnable posted to the UI thread, which cannot run
                                // before this method returns, so the grid already holds the path
                                // by then.
                                uploadPic(newPath, "houseinfo/", newPath);
                                if (ninePicturesAdapter != null) {
                                    ninePicturesAdapter.addAll(pathList);
                                }
                            }
                        }else{
                            LogUtil.i("-----没图片");
                        }
                    }else{
                        LogUtil.i("-----没有图片");
                    }
                }else{
                    LogUtil.i("-----没有图片");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据文件流判断图片大小返回bitmap
     */
    public static Bitmap getFitSampleBitmap(InputStream inputStream) throws Exception {
        // Reads the whole stream into memory, then decodes it.
        byte[] data = readStream(inputStream);
        return byteToBitmap(data);
    }

    public static Bitmap byteToBitmap(byte[] imgByte) {
        // inSampleSize越大像素越小 越清晰的前提下还能展示完全
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the image at full resolution.
        options.inSampleSize = 1;
        InputStream inputStream = new ByteArrayInputStream(imgByte);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(inputStream, null, options));
        Bitmap bitmap = (Bitmap) softRef.get();

        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then closes both streams, so the
     * caller's stream cannot be used again.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }
    private static Bitmap compressBySize(String pathName, int targetWidth,
                                         int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the size; decodeFile returns null here and fills outWidth
        // and outHeight.
        opts.inJustDecodeBounds = true;// 不去真的解析图片，只是获取图片的头部信息，包含宽高等；
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
        // 得到图片的宽，高
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        int widthScale = (int) Math.ceil(imgWidth / (float) targetWidth);
        int heightScale = (int) Math.ceil(imgHeight / (float) targetHeight);
        opts.inSampleSize = 1;
        // The larger of the two scales wins, so both sides fit the target. Images already within
        // the target, such as 800x600, keep a sample size of 1.
        if (widthScale > 1 || heightScale > 1) {
            if (widthScale > heightScale) {
                opts.inSampleSize = widthScale;
            } else {
                opts.inSampleSize = heightScale;
            }
        }
        //设置大小后再解析图片
        opts.inJustDecodeBounds = false;
        // The second decode applies inSampleSize and returns the scaled bitmap.
        bitmap = BitmapFactory
                .decodeFile(pathName, opts);
        return bitmap;
    }

    private Bitmap compressBitmap(Bitmap image, long needCompressLength) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        while (baos.toByteArray().length / 1024 > needCompressLength) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            Log.i("MainActivity", ".length=" + baos.toByteArray().length);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
    /**
     * Writes the bitmap as JPEG at quality 100 to oldPath, creating parent folders when the file
     * does not exist yet. It returns the file's absolute path, or null when writing fails with an
     * IOException.
     */
    public static String saveBitmap(Context context,
                                    Bitmap mBitmap, String oldPath) {
        File savefile = new File(oldPath);
        try {
            if (!savefile.exists()) {
                savefile.getParentFile().mkdirs();
                savefile.createNewFile();
            }
            FileOutputStream fos;
            fos = new FileOutputStream(savefile);

            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return savefile.getAbsolutePath();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed. It closes the screen at once after a successful publish;
            // otherwise it asks first.
            case KeyEvent.KEYCODE_BACK://你拦截的消息
                if (isInsertSuccess){
                    finish();
                }else{
                    cancelAlert();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void cancelAlert() {
        // The listener given with the confirm label dismisses the dialog and closes the screen;
        // the cancel label is given a null listener.
        showAlertDialog("", mContext.getString(R.string.myrelease_is_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
    }

    // 开始裁剪
    public void startCropActivity(Uri mSourceUri) {
        // Crops the image to a square of at most 512x512 into the cache file housePic.png. UCrop
        // runs ActivityCompassRealCrop as its target, and the result returns to this activity.
        LogUtil.i("startCropActivity=uri.toString()=" + mSourceUri.toString());
        LogUtil.i("startCropActivity=mDestinationUri.toString()=" + mDestinationUri.getPath());
        UCrop.of(mSourceUri, Uri.fromFile(new File(mDestinationUri.getPath())))
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(ActivityCompassRealCrop.class)
                .start(this);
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
