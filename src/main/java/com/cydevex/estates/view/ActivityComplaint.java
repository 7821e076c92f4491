/*
 * Lets the user file a complaint or report against the item whose id and name arrive in the
 * intent, with the intent's "type" (1, 2 or 3) choosing the header text and the set of complaint
 * types. initValue fills the header, builds selectable complaint-type chips from cached JSON whose
 * format depends on the site key, pre-fills the contact field from cached user info, and adds a
 * three-column photo grid. Picked photos come back from PictureSelectorActivity2 in
 * onActivityResult. Submitting runs uploadPic, which uploads each local photo separately; each
 * successful upload messages handler, and once none are pending, startPush validates the form and
 * posts the complaint, closing the screen on success.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ComplaintTypeAdapter;
import com.cydevex.estates.adapter.dadapter.GridImageAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.bean.ComplaintTypeBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.ComplaintTypeZGson;
import com.cydevex.estates.gson.ComplaintTypeZzGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityComplaint extends BaseActivity {


    @BindView(R.id.img_back_left)
    ImageView img_back_left;

    @BindView(R.id.text_title_middle)
    TextView tvTitle;

    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;

    @BindView(R.id.tv_id)
    TextView tvId;


    @BindView(R.id.lin_img)
    LinearLayout linImg;
    @BindView(R.id.et_content)
    EditText et_content;
    /*
    联系方式
     */
    @BindView(R.id.et_c)
    EditText et_c;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Filled once in initValue from the cached JSON and shared by reference with
     * complaintTypeAdapter.
     */
    private List<ComplaintTypeBean> complaintTypeBeans = new ArrayList<>();
    @BindView(R.id.rcv_type)
    RecyclerView rcvType;
    /**
     * Defaults to 0. It picks the header text and the cached type list, chooses between the two
     * type lists on non-"znz" sites, and is sent as complaint_type.
     */
    private int type = 0;
    private ComplaintTypeAdapter complaintTypeAdapter;
    /**
     * Collects every upload's Disposable so that a failure in any single upload can cancel all of
     * them.
     */
    private List<Disposable> disposableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        initValue();
    }

    private void initValue() {
        disposableList = new ArrayList<>();
        // imgView creates selectList and imgAdapter, so it must run before the submit button or
        // onActivityResult can use them.
        linImg.addView(imgView());
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        rcvType.addItemDecoration(new SpaceItemDecoration(20));
        rcvType.setLayoutManager(flowLayoutManager);


        // For any type other than 1–3 json stays empty and no adapter is built, so startPush later
        // returns at its first check.
        String json = "";
        if (type == 1) {
            json = PreferenceManager.getInstance().getComplaint();
            String house_id = intent.getStringExtra("agent_id");
            String house_name = intent.getStringExtra("agent_name");
            String company_name = intent.getStringExtra("agent_company");

            // Example: agent name N and company C give "<agent label>:N(C)" and "ID:<agent_id>";
            // types 2 and 3 use the house labels and also retitle the screen.
            tvAgentName.setText(getString(R.string.housedetail_agent) + ":" + house_name + "(" + company_name + ")");
            tvId.setText("ID:" + house_id);
        } else if (type == 2) {
            json = PreferenceManager.getInstance().getComplaintH();
            String house_id = intent.getStringExtra("agent_id");
            String house_name = intent.getStringExtra("agent_name");
            tvAgentName.setText(getString(R.string.str_house_title) + ":" + house_name);
            tvId.setText(getString(R.string.str_house_id) + ":" + house_id);
            tvTitle.setText(getString(R.string.str_property_report));
        } else if (type == 3) {
            json = PreferenceManager.getInstance().getComplaintL();
            String house_id = intent.getStringExtra("agent_id");
            String house_name = intent.getStringExtra("agent_name");
            tvAgentName.setText(getString(R.string.str_house_title) + ":" + house_name);
            tvId.setText(getString(R.string.str_house_id) + ":" + house_id);
            tvTitle.setText(getString(R.string.str_property_report));
        }

        // On "znz" sites, success is status 1 and each chip is built from name and value; on other
        // sites, success is code "200", type 1 reads typeComplaint1, any other type reads
        // type_complaint_2, and each chip is built from uuid then title.
        if(PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            ComplaintTypeZGson complaintTypeZGson = new Gson().fromJson(json, ComplaintTypeZGson.class);

            if (complaintTypeZGson != null) {
                if (1 == complaintTypeZGson.getStatus()) {
                    for (ComplaintTypeZGson.DataDTO dataDTO : complaintTypeZGson.getData()) {
                        complaintTypeBeans.add(new ComplaintTypeBean(dataDTO.getName(), dataDTO.getValue()));
                    }
                    // Starts with selection -1 (nothing chosen); a tap records that position and
                    // redraws the whole list so the highlight moves.
                    complaintTypeAdapter = new ComplaintTypeAdapter(ActivityComplaint.this, complaintTypeBeans, -1, new ComplaintTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.Adapter adapter, View view, int position, long id) {
                            complaintTypeAdapter.setSelection(position);
                            complaintTypeAdapter.notifyDataSetChanged();
                        }
                    }, false);
                    rcvType.setAdapter(complaintTypeAdapter);
                }
            }
        }else{
            ComplaintTypeZzGson complaintTypeZzGson = new Gson().fromJson(json, ComplaintTypeZzGson.class);

            if (complaintTypeZzGson != null) {
                if ("200".equals(complaintTypeZzGson.getCode())) {
                    List<ComplaintTypeZzGson.DataDTO.TypeComplaint1DTO> list= new ArrayList<>();
                    if(type == 1){
                        list = complaintTypeZzGson.getData().getTypeComplaint1();
                    }else{
                        list = complaintTypeZzGson.getData().getType_complaint_2();
                    }
                    for (ComplaintTypeZzGson.DataDTO.TypeComplaint1DTO dataDTO : list) {
                        // The arguments here are uuid then title, against name then value in the
                        // branch above; startPush sends the selected bean's getName() as "type".
                        complaintTypeBeans.add(new ComplaintTypeBean(dataDTO.getUuid(), dataDTO.getTitle()));
                    }
                    complaintTypeAdapter = new ComplaintTypeAdapter(ActivityComplaint.this, complaintTypeBeans, -1, new ComplaintTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.Adapter adapter, View view, int position, long id) {
                            complaintTypeAdapter.setSelection(position);
                            complaintTypeAdapter.notifyDataSetChanged();
                        }
                    }, false);
                    rcvType.setAdapter(complaintTypeAdapter);
                }
            }
        }


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit always goes through uploadPic, even with no photos, in which case it
                // posts straight away with an empty img value.
                uploadPic(selectList);
            }
        });
        img_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { finish();
            }
        });

        /**
         * 设置联系方式
         */
        //获取个人信息
        String infoStr = PreferenceManager.getInstance().getUserInfo();
        // Contact prefill order: if the account is non-empty, or failing that the phone is, the
        // field shows "<area code> <phone>"; otherwise the email is used if present. A non-empty
        // account still shows the phone, not the account.
        if (!infoStr.equals("")) {
            UserInfoGson userInfoGson = new Gson().fromJson(infoStr, UserInfoGson.class);
            if(!userInfoGson.getData().getAccount().isEmpty()){
                et_c.setText(userInfoGson.getData().getConnect_area_code() + " "+userInfoGson.getData().getConnect_phone());
            }else  if(!userInfoGson.getData().getConnect_phone().isEmpty()){
                et_c.setText(userInfoGson.getData().getConnect_area_code() + " "+userInfoGson.getData().getConnect_phone());
            }else  if(!userInfoGson.getData().getEmail().isEmpty()){
                et_c.setText(userInfoGson.getData().getEmail());
            }
        }





    }


    protected View imgView() {
        // Creates the list and adapter that the rest of the class shares, with at most 6 photos in
        // a 3-column grid and spacing of 16.
        selectList = new ArrayList<>();
        imgAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(6);

        RecyclerView recyclerView = new RecyclerView(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpacesItemDecoration(16, 3, true));
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);

                }
            }
        });
        imgAdapter.setDeleteClickListener(new GridImageAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(LocalMedia localMedia, int position, int m) {

            }
        });
        return recyclerView;
    }

    private List<LocalMedia> selectList;
    private GridImageAdapter imgAdapter;


    /**
     * The add-photo tile asks for photo permission first; the picker opens only once permission is
     * granted, and a denial does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionManager.photoPermission(ActivityComplaint.this, new PermissionManager.PermissionCallBack() {
                @Override
                public void success() {
                    showPic();
                }

                @Override
                public void fail(List<String> permission) {
                }
            });
        }
    };

    /**
     * 展示图片
     */
    private void showPic() {
        // Request code 188 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, PictureSelectorActivity2.class), 188);

    }

    /**
     * imgNum counts uploads still pending; httpImgPath holds paths that are already remote;
     * imgName gathers the returned save names. Every entry in the last two ends with a comma.
     */
    private int imgNum;
    private String httpImgPath = "";
    private String imgName = "";

    // Submits the complaint once every pending image upload has reported back
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message counts one finished upload. Example: three local files set imgNum to 3,
            // and the third success brings it to 0 and calls startPush("r1,l1,l2,l3,") with remote
            // names first, then the uploaded ones.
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
     * 提交
     */
    private void startPush(String img) {
        // An unselected type returns silently with no toast, while empty content or an empty
        // contact shows a hint and returns.
        if (complaintTypeAdapter == null || -1 == complaintTypeAdapter.getSelectionPostion()) {
            return;
        }
        if(et_content.getText().toString().isEmpty()){
            ToastUtil.showToast(this,getString(R.string.str_complaint_con_hint));
            return;
        }
        if(et_c.getText().toString().isEmpty()){
            ToastUtil.showToast(this,getString(R.string.str_complaint_p_hint));
            return;
        }

        String type_cp = complaintTypeAdapter.getSelection().getName();

        Map<String, String> map = new HashMap<>();
        // complaint_type carries the screen's mode, while "type" below carries the chosen chip's
        // name.
        map.put("complaint_type", String.valueOf(type));
        map.put("complaint_id", getIntent().getStringExtra("agent_id"));
        // The login token comes from preferences and is an empty string when none is stored.
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        map.put("content", et_content.getText().toString());
        map.put("contact", et_c.getText().toString());
        map.put("type", type_cp);
        map.put("img", img);
        map.put("source", "2");
        // "znz" sites post to the relative path "su_new/insert_complaint"; other sites prepend
        // their configured API base to "complaint/insert_complaint".
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getSiteKey().equals("znz")? "su_new/insert_complaint":PreferenceManager.getInstance().getApiUrl() + "complaint/insert_complaint")
                .addPostBean(map)
                .showDialog(true).showToast(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Only success reacts, with a toast and closing the screen; the other
                        // outcomes leave the form open unchanged.
                        ToastUtil.showToast(ActivityComplaint.this, getString(R.string.str_housing_r2));
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String string) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    protected void uploadPic(List<LocalMedia> imgPath) {
        // With no photos at all the complaint is posted at once with an empty img value.
        if (imgPath.size() == 0) {
            startPush("");
            return;
        }
        // Reset on each submit so paths do not pile up across attempts; imgName is reset the same
        // way below.
        httpImgPath = "";
        List<File> files2 = new ArrayList<>();
        for (int i = 0; i < imgPath.size(); i++) {
            LocalMedia type = imgPath.get(i);
            // Paths containing "http:/" or "https:/" are already on the server: the configured
            // picture base URL is stripped and the remainder is kept. For example, the base
            // followed by "a/b.jpg" adds "a/b.jpg,".
            if (type.getPath().contains("http:/") || type.getPath().contains("https:/")) {
                httpImgPath = httpImgPath + type.getPath().replace(AppConfig.getInstance().getConfigPicUrl(), "") + ",";
            } else {
                String imagePath;
                imagePath = type.getCompressPath().replaceAll("file://", "");
                files2.add(new File(imagePath));
            }

        }
        // The count is set before any request starts, so the handler counts every response against
        // the full batch.
        imgNum = files2.size();
        imgName = "";
        if (imgNum > 0) {
            for (int i = 0; i < files2.size(); i++) {
                // Captured only for the log line in the callback.
                final int index = i;
                Disposable disposable = MyEasyHttp.create(this)
                        .addRequest(MyEasyRequest.imgData2(files2.get(i)))
                        .showToast(true).showDialog(true)
                        .post(new EasyCallBack() {
                            @Override
                            public void onSuccess(String string) {
                                // Names are appended in the order responses arrive, which need not
                                // match the order of the photo list.
                                UpLoadPicResponse upLoadPicResponse = new Gson().fromJson(string, UpLoadPicResponse.class);
                                imgName = imgName + upLoadPicResponse.getSave_name() + ",";
                                handler.sendEmptyMessage(0);
                                LogUtil.i("图片返回名----", index + "---------" + imgName);
                            }

                            @Override
                            public void noDataSuccess(String string) {
                                // On any non-success outcome all queued uploads are cancelled and
                                // no message is sent, so this batch never brings imgNum to zero
                                // and nothing is posted.
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onFail(Exception e) {
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onExceptionError(Exception e) {
                                MyEasyHttp.cancelDisposable(disposableList);
                            }
                        });
                disposableList.add(disposable);
            }
        } else {
            // Reached when every photo was already remote: one message takes imgNum from 0 to -1,
            // which still meets the ≤ 0 check and posts only the remote paths.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's reply (code 188, RESULT_OK, non-null data) is handled. Each returned
        // item's Uri serves as both path and compress path and is appended to the existing
        // selection before the grid is redrawn.
        if (data != null && requestCode == 188 && resultCode == RESULT_OK) {
            ArrayList<PictureSelectorActivity2.MediaItem> pathList = data.getParcelableArrayListExtra("data");
            for (PictureSelectorActivity2.MediaItem m : pathList) {
                LocalMedia media = new LocalMedia();
                media.setPath(m.getUri());
                media.setCompressPath(m.getUri());
                selectList.add(media);
            }
            imgAdapter.setList(selectList);
            imgAdapter.notifyDataSetChanged();
        }
    }
}
