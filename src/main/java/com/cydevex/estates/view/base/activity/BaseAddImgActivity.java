/*
 * Lets a listing screen pick, show and upload up to six photos, then post the listing.
 * initImageView builds a three-column grid from the comma-separated names that imagePath()
 * returns, and the grid and this class share one selectList. The add tile asks for photo
 * permission and opens the picker, whose results are appended to that list, while deletions go
 * through deleteImage; subclasses learn of every change through selectImage. uploadPic sends each
 * local photo as its own request, counts the replies through the handler and gives ImageLoadBack a
 * comma-joined name list, which can then be passed to startPush as the face image.
 */
package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.GridImageAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.model.PushHouseModel;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.PictureSelectorActivity2;
import com.cydevex.estates.view.ui.releasehouse.PublishSuccessActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAddImgActivity extends BaseEventActivity {

    /**
     * Server save names of photos uploaded in the current uploadPic run, each followed by a comma,
     * in reply order.
     */
    private String imgName = "";
    /**
     * Photos from the current uploadPic run that are already on the server, with the configured
     * picture URL prefix removed, each followed by a comma.
     */
    private String httpImgPath = "";
    private GridImageAdapter imgAdapter;
    private List<LocalMedia> selectList;
    /**
     * Number of uploads still awaited; the handler takes one off per message and reports success
     * once it is at or below zero.
     */
    private int imgNum;
    /**
     * Callback of the latest uploadPic call; the request callbacks and the handler report through
     * this field, not through the method argument.
     */
    private ImageLoadBack loadBack;
    /**
     * Receives the outcome of uploadPic: success gets the remote names first, then the new save
     * names, with a trailing comma, e.g. "r1.jpg,n1.jpg,"; fail is called by any request that
     * fails.
     */
    public interface ImageLoadBack {
        void success(String imgPath);

        void fail();
    }

    /**
     * 初始化提示View
     */
    protected View initPromptView() {
        // Inflated with no parent, so the caller must add the returned view to a layout; tapping
        // the close image hides the whole prompt rather than removing it.
        View view = LayoutInflater.from(this).inflate(R.layout.ui_release_prompt, null);
        ImageView iv = view.findViewById(R.id.closed_prompt_img);
        iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                view.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * imagePath() is split on commas and empty pieces are skipped, so "a.jpg,,b.jpg," yields two
     * tiles. selectList and imgAdapter are replaced on each call, so calling it again drops
     * earlier picks.
     */
    protected View initImageView() {
        selectList = new ArrayList<>();
        imgAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        String[] img = imagePath().split(",");
        for (int i = 0; i < img.length; i++) {
            if(TextUtils.isEmpty(img[i])){
                continue;
            }
            LocalMedia localMedia = new LocalMedia();
            // With extras, each name gets the configured picture URL in front; uploadPic later
            // skips paths containing http:/ or https:/ and strips that same prefix, so such photos
            // are not uploaded again. Without extras, each name is a local file used as both path
            // and compress path, and uploadPic reads the compress path.
            if(getIntent().getExtras()!=null){
                localMedia.setPath(AppConfig.getInstance().getConfigPicUrl() + img[i]);
            }else{
                localMedia.setPath(img[i]);
                localMedia.setCompressPath(img[i]);
            }
            selectList.add(localMedia);
            LogUtil.i("-----img------"+img[i]+"\n");
        }

        imgAdapter.setSelectMax(6);

        // Three columns with nested scrolling off, so an enclosing scroll view moves the grid as
        // one block. The decoration gets spacing 16 and the same column count, 3, which must stay
        // in step with the layout manager.
        RecyclerView mRecyclerView = new RecyclerView(this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(16, 3, true));
        mRecyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                }
            }
        });

        // deleteImage runs first so that selectImage is handed selectList after the subclass has
        // acted on the deletion.
        imgAdapter.setDeleteClickListener(new GridImageAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(LocalMedia data, int position, int sizes) {
                deleteImage(data, position, sizes);
                selectImage(selectList);
            }
        });
        return mRecyclerView;
    }

    /**
     * Builds the same grid, fields and listeners as initImageView(), using the activity itself for
     * the adapter and views.
     */
    protected View initImageView(Context context) {
        selectList = new ArrayList<>();
        imgAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        String[] img = imagePath().split(",");
        for (int i = 0; i < img.length; i++) {
            if(TextUtils.isEmpty(img[i])){
                continue;
            }
            LocalMedia localMedia = new LocalMedia();
            if(getIntent().getExtras()!=null){
                localMedia.setPath(AppConfig.getInstance().getConfigPicUrl() + img[i]);
            }else{
                localMedia.setPath(img[i]);
                localMedia.setCompressPath(img[i]);
            }
            selectList.add(localMedia);
            LogUtil.i("-----img------"+img[i]+"\n");
        }

        imgAdapter.setSelectMax(6);

        RecyclerView mRecyclerView = new RecyclerView(this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(16, 3, true));
        mRecyclerView.setAdapter(imgAdapter);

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
            public void deleteClick(LocalMedia data, int position, int sizes) {
                deleteImage(data, position, sizes);
                selectImage(selectList);
            }
        });
        return mRecyclerView;
    }

    /**
     * The add tile asks for photo permission and opens the picker only when it is granted; a
     * denial leaves the grid unchanged.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionManager.photoPermission(BaseAddImgActivity.this, new PermissionManager.PermissionCallBack() {
                @Override
                public void success() {
                    showPic();
                }

                @Override
                public void fail(List<String> permissionsDenied) {

                }
            });
        }

    };

    /**
     * Called when a tile's delete control is tapped, with the item, its position and a size value
     * from the adapter; selectImage follows right after.
     */
    protected abstract void deleteImage(LocalMedia data, int position, int sizes);

    /**
     * Receives the whole live selectList after each pick and each deletion.
     */
    protected abstract void selectImage(List<LocalMedia> data);

    /**
     * Comma-separated photo names or paths to show first; it is split directly, so it must not
     * return null.
     */
    protected abstract String imagePath();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if the inherited check says the focused view should lose the
        // keyboard and hideInputMethod reports the hide as handled, the touch is consumed and
        // never reaches the views; otherwise normal dispatch runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPic() {
        // Request code 188 must match the check in onActivityResult, or the picks are ignored.
        startActivityForResult(new Intent(this, PictureSelectorActivity2.class), 188);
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
            // The adapter holds this same list object, so a full refresh is enough to show the new
            // tiles before the subclass is told.
            imgAdapter.notifyDataSetChanged();
            selectImage(selectList);
        }
    }

    protected void uploadPic(ImageLoadBack loadBack) {
        // With an empty selection it returns at once: neither success nor fail is called and
        // loadBack keeps its old value.
        if (selectList != null && selectList.size() == 0) {
            return;
        }
        this.loadBack = loadBack;

        // Both accumulators are reset so that names from an earlier run are not repeated.
        httpImgPath = "";
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            // Paths containing http:/ or https:/ are already on the server: the configured prefix
            // is removed and the rest is kept as a name. Every other entry is uploaded from its
            // compress path.
            if (localMedia.getPath().contains("http:/") || localMedia.getPath().contains("https:/")) {
                httpImgPath += localMedia.getPath().replace(AppConfig.getInstance().getConfigPicUrl(), "") + ",";
                continue;
            }
            File file = new File(localMedia.getCompressPath());
            files.add(file);
        }
        // Example: two remote and three local photos give imgNum 3; after three success messages
        // the handler sees 0 and reports the two remote names followed by the three new ones in
        // reply order.
        imgNum = files.size();
        // Holds each request's handle so that any failing request can cancel all of them through
        // cancelDisposable.
        final List disposableList = new ArrayList<>();
        imgName = "";
        if (imgNum > 0) {
            for (int i = 0; i < files.size(); i++) {
                // One request per file. Each success adds the returned save name and posts message
                // 0, and the handler, not this callback, decides when all are done. Any failure
                // calls fail and cancels the other requests.
                disposableList.add(MyEasyHttp.create(this)
                        .addRequest(MyEasyRequest.imgData(files.get(i)))
                        .showToast(true)
                        .showDialog(true).post(new EasyCallBack() {

                            @Override
                            public void onSuccess(String json) {
                                UpLoadPicResponse picResponse = new Gson().fromJson(json, UpLoadPicResponse.class);
                                imgName += picResponse.getSave_name() + ",";
                                handler.sendEmptyMessage(0);
                                LogUtil.i("图片返回名----", imgName);
                            }

                            @Override
                            public void noDataSuccess(String message) {
                                BaseAddImgActivity.this.loadBack.fail();
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onExceptionError(Exception e) {
                                BaseAddImgActivity.this.loadBack.fail();
                                MyEasyHttp.cancelDisposable(disposableList);
                            }

                            @Override
                            public void onFail(Exception e) {
                                BaseAddImgActivity.this.loadBack.fail();
                                MyEasyHttp.cancelDisposable(disposableList);
                            }
                        }));
            }
        } else {
            // Nothing to upload: a single message takes imgNum from 0 to -1, still at or below
            // zero, so success fires with only the remote names.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Built on the thread that constructs the activity, so replies are counted and reported on
     * that thread's looper. Once imgNum is at or below zero, every message with what 0 calls
     * success.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            imgNum--;
            if (msg.what == 0 && imgNum <= 0) {
                if (loadBack != null) {
                    loadBack.success(httpImgPath + imgName);
                }
            }
            return false;
        }
    });

    /**
     * Stores the photo names as the face image and posts the listing. On success the screen always
     * finishes; on the failure callbacks nothing is done and the screen stays open.
     */
    protected void startPush(PushHouseModel modelParams, String imgAddress) {
        modelParams.setFace_img(imgAddress);
        LogUtil.i("-------houseParams提交-----" + GsonUtil.gsonToString(modelParams));
        MyEasyHttp.create(this)
                .addUrl("wehome/newPublishHouse")
                .addPostBean(modelParams)
                .showDialog(true)
                .showToast(true)
                .post(new EasyCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        // When isLoggedOut() is true, the response is read as a login payload, and its
                        // token plus the owner phone are stored as the current user.
                        if (isLoggedOut()) {
                            LoginGson userInfoJson = GsonUtil.gsonToBean(t, LoginGson.class);
                            PreferenceUtil.commitString("USERNAME_CURRENT", modelParams.getOwner_phone());
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", userInfoJson.getToken());
                        }
                        // No extras means a new listing: the saved draft is cleared and the
                        // success page opens with type "发布房源". With extras, the caller gets result
                        // code 67 instead.
                        if (getIntent().getExtras() == null) {
                            PreferenceManager.getInstance().setReleaseHouseParams("");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "发布房源");
                            startActivity(PublishSuccessActivity.class, bundle);
                        } else {
                            setResult(67);
                        }
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String message) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }
}
