/*
 * Shows a development's images full-screen in a pager, grouped into categories with one tab per
 * category, and keeps the tabs and the pager in step. The static launcher flattens every
 * category's children into one list of items with non-empty image paths, finds the clicked item's
 * index and sends both the grouped and the flat lists in the intent. getIntentData reads these
 * back in onCreate and onNewIntent. Turning a page selects the tab of the category that holds the
 * item and updates the title and remark. Clicking a tab jumps the pager to that category's first
 * item, and isClickLoad tells the two paths apart so they do not trigger each other.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ImageAdapter;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements ImageAdapter's callback so the adapter can show or hide the title and remark bars
 * through changeLayoutStatus.
 */
public class DvlBigImagePagerActivity extends OtherBaseActivity implements ImageAdapter.ImageAdapterInterface {
    /**
     * Intent extra keys shared by the launcher and getIntentData; the grouped list and the clicked
     * id use the literal keys "imageDatas" and "id".
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_TYPE = "type";
    @BindView(R.id.table_layout)
    TabLayout tableLayout;
    @BindView(R.id.pager_bigimage)
    ViewPager pager_bigimage;
    private List<View> guideViewList = new ArrayList<>();
    /**
     * When true, the next tab selection came from the user and must move the pager. onPageSelected
     * sets it to false before selecting a tab itself, so onTabSelected skips the jump and resets
     * it to true; clicking a tab view also sets it to true.
     */
    private boolean isClickLoad = true;
    private boolean isPageLoad = true;
    /**
     * Index into the flat list childrenBeanXES, not into any single category.
     */
    private int startPos;
    /**
     * Id of the item that was clicked to open the pager; onCreate searches each category for it to
     * set the first title and remark.
     */
    private int startId;
    private ImageAdapter mAdapter;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
    @BindView(R.id.img_title_right)
    ImageView img_title_right;
    @BindView(R.id.img_back_left)
    ImageView img_back_left;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.lin_title)
    LinearLayout lin_title;
    @BindView(R.id.lin_remark)
    LinearLayout lin_remark;
    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Flat list of pager pages, in the same order as the adapter's data, so a pager position
     * indexes straight into it.
     */
    private ArrayList<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> childrenBeanXES;
    public DvlBigImagePagerActivity.ImageSize imageSize;
    public static final String INTENT_IMAGESIZE = "imagesize";
    /**
     * 1 shows the tabs, the album button and the category name as the title; 3 shows the remark
     * with a "position/total" title; any other value also uses the counter title and hides the
     * remark.
     */
    private int type = 1;
    private List<DevelopmentInfo2Response.DataBean.ImgDataBean> imgDataBeans;

    /**
     * Builds the flat list and finds the clicked item's position in it. For example, categories A
     * [id 5 with empty path, id 6] and B [id 7] with index 7 give imgUrls [6, 7] and p = 1. If no
     * id matches, p stays 0.
     */
    public static void startImagePagerActivity(Context context, List<DevelopmentInfo2Response.DataBean.ImgDataBean> imgDataBeans, int index, int type) {
        List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> imgUrls = new ArrayList<>();
        int p = 0;
        for (int i = 0; i < imgDataBeans.size(); i++) {
            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> childrenBeans = imgDataBeans.get(i).getChildren();
            for (int j = 0; j < childrenBeans.size(); j++) {
                // Items with an empty image path are left out, so pager positions do not match
                // positions inside a category.
                if (!childrenBeans.get(j).getImage_path().equals("")) {
                    imgUrls.add(childrenBeans.get(j));
                    if (index == childrenBeans.get(j).getId()) {
                        p = imgUrls.size() - 1;
                    }
                }
            }
        }
        Intent intent = new Intent(context, DvlBigImagePagerActivity.class);
        // The runtime lists must be Serializable to travel as extras; the grouped list is sent as
        // well so the tabs can be rebuilt.
        intent.putExtra("imageDatas", (Serializable) imgDataBeans);
        intent.putExtra(INTENT_IMGURLS, (Serializable) imgUrls);
        // 点击放大查看的对应图片的下标
        intent.putExtra(INTENT_POSITION, p);
        intent.putExtra(INTENT_TYPE, type);
        // Carries the clicked item's id, not a position.
        intent.putExtra("id", index);

        intent.putExtra(INTENT_IMAGESIZE, new ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_imagepager2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setStateBarHeight(this, fakeBar);
        // Must run before the loop, because it fills imgDataBeans, childrenBeanXES, startId and
        // type.
        getIntentData();
        // Adds one tab per category, then looks for startId among that category's children to set
        // the first remark and title.
        for (int i = 0; i < imgDataBeans.size(); i++) {
            List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> childrenBeans = imgDataBeans.get(i).getChildren();
            TabLayout.Tab tempTab = tableLayout.newTab();
            // The tab text has the form "Typename(count)". onPageSelected later splits this text
            // at the first '(' to get the name back, so a type name that contains '(' would be cut
            // short there.
            tableLayout.addTab(tempTab.setText(imgDataBeans.get(i).getTypename() + "(" + imgDataBeans.get(i).getCount() + ")"));
            tempTab.setCustomView(R.layout.tab_item2);
            TextView view = (TextView) tempTab.getCustomView().findViewById(R.id.tab_text);
            view.setText(imgDataBeans.get(i).getTypename() + "(" + imgDataBeans.get(i).getCount() + ")");
            if (tempTab.getCustomView() != null) {
                // The parent of the custom view is the tab's own view. Its click listener marks
                // the selection as user-driven.
                View tabView = (View) tempTab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isClickLoad = true;
                    }
                });
            }
            if (type == 1) {
                tableLayout.setVisibility(View.VISIBLE);
                img_title_right.setVisibility(View.VISIBLE);
            } else {
                tableLayout.setVisibility(View.GONE);
                img_title_right.setVisibility(View.GONE);
            }
            mAdapter = new ImageAdapter(this, this);
            mAdapter.setDatas(childrenBeanXES);
            mAdapter.setImageSize(imageSize);
            pager_bigimage.setAdapter(mAdapter);
            for (int j = 0; j < childrenBeans.size(); j++) {
                if (startId == (childrenBeans.get(j).getId())) {
                    if (type == 1 || type == 3) {
                        // Uses the remark when it has text. Otherwise it shows the title, followed
                        // by the date in parentheses when there is one: title "Lobby" with date
                        // text d gives "Lobby(d)".
                        tv_remark.setText(childrenBeans.get(j).getImg_remark() == null || childrenBeans.get(j).getImg_remark().isEmpty() ? childrenBeans.get(j).getImg_title() + ((childrenBeans.get(j).getImg_date() == null || childrenBeans.get(j).getImg_date().isEmpty()) ? "" : "(" + childrenBeans.get(j).getImg_date() + ")") : childrenBeans.get(j).getImg_remark());
                        if (type == 1) {
                            text_title_middle.setText(childrenBeans.get(j).getTypename());
                        } else {
                            text_title_middle.setText(pager_bigimage.getCurrentItem() + 1 + "/" + mAdapter.getCount());
                        }
                    } else {
                        text_title_middle.setText(pager_bigimage.getCurrentItem() + 1 + "/" + mAdapter.getCount());
                        lin_remark.setVisibility(View.GONE);
                    }
                }
            }


        }

        // The overlay icon acts only on "vr" and "video" items and opens their link_url in a web
        // view titled with the image title. Other types do nothing.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childrenBeanXES.get(pager_bigimage.getCurrentItem()).getType().equals("vr")) {
                    WebViewIntent.intentUrlNoTokenAndTile(mContext, childrenBeanXES.get(pager_bigimage.getCurrentItem()).getLink_url(), childrenBeanXES.get(pager_bigimage.getCurrentItem()).getImg_title());
                } else if (childrenBeanXES.get(pager_bigimage.getCurrentItem()).getType().equals("video")) {
                    WebViewIntent.intentUrlNoTokenAndTile(mContext, childrenBeanXES.get(pager_bigimage.getCurrentItem()).getLink_url(), childrenBeanXES.get(pager_bigimage.getCurrentItem()).getImg_title());
                }
            }
        });

        pager_bigimage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // While a swipe is under way (offset above zero) the icon is hidden. When the page
                // comes to rest (offset exactly 0) the icon is shown only for vr or video items.
                if (positionOffset > 0) {
                    fadeOut(iv);
                    iv.setVisibility(View.GONE);
                } else if (positionOffset == Float.valueOf("0.0")) {
                    if (childrenBeanXES.get(position).getType().equals("vr")) {
                        //显示位置发生变化回调一次，设置后要显示iv
                        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                            iv.setImageResource(R.mipmap.icon_vr_n1);
                        } else {
                            iv.setImageResource(R.mipmap.icon_gray_vr);
                        }
                        fadeIn(iv);
                    } else if (childrenBeanXES.get(position).getType().equals("video")) {
                        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                            iv.setImageResource(R.mipmap.icon_video_n1);
                        } else {
                            iv.setImageResource(R.mipmap.icon_gray_play);
                        }
                        fadeIn(iv);
                    } else {
                        fadeOut(iv);
                        iv.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageSelected(final int i) {
                Log.i("------", "-----onPageSelected");
                lin_title.setVisibility(View.VISIBLE);
                // Cleared before the tab is selected below, so the resulting onTabSelected does
                // not send the pager back to the category's first item.
                isClickLoad = false;
                tv_remark.setText(childrenBeanXES.get(i).getImg_remark() == null || childrenBeanXES.get(i).getImg_remark().isEmpty() ? childrenBeanXES.get(i).getImg_title() + ((childrenBeanXES.get(i).getImg_date() == null || childrenBeanXES.get(i).getImg_date().isEmpty()) ? "" : "(" + childrenBeanXES.get(i).getImg_date() + ")") : childrenBeanXES.get(i).getImg_remark());
                for (int j = 0; j < imgDataBeans.size(); j++) {
                    List<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX> childrenBeans = imgDataBeans.get(j).getChildren();
                    for (int k = 0; k < childrenBeans.size(); k++) {
                        // Finds the category that holds the current item by matching ids. If an id
                        // appears in more than one category, the last match sets the tab and the
                        // title.
                        if (childrenBeanXES.get(i).getId() == childrenBeans.get(k).getId()) {
                            tableLayout.getTabAt(j).select();
                            if (type == 1) {
                                String[] arr = tableLayout.getTabAt(j).getText().toString().split("\\u0028");
                                text_title_middle.setText(arr[0]);
                            } else {
                                text_title_middle.setText(pager_bigimage.getCurrentItem() + 1 + "/" + mAdapter.getCount());
                            }

                        }
                    }
                }
                // Only types 1 and 3 show the remark bar once the page changes.
                if (type == 1 || type == 3) {
                    lin_remark.setVisibility(View.VISIBLE);
                } else {
                    lin_remark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tableLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("------", "-----onTabSelected");
                // On a user click, jumps to the page whose id equals the category's first child.
                // That category must have at least one child. If that child was dropped for having
                // an empty path, no page matches and the pager stays where it is.
                if (isClickLoad) {
                    int tabIndex = tab.getPosition();
                    int id = imgDataBeans.get(tabIndex).getChildren().get(0).getId();
                    for (int i = 0; i < childrenBeanXES.size(); i++) {

                        if (id == childrenBeanXES.get(i).getId()) {
                            pager_bigimage.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    isClickLoad = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i("------", "-----onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("------", "-----onTabReselected");
            }
        });

        // Called after the listeners are registered, so the move to the start position goes
        // through the same page-change handling.
        pager_bigimage.setCurrentItem(startPos);


        // Opens the album screen with the grouped data, the selected tab and the type.
        img_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) imgDataBeans);
                bundle.putInt("position", tableLayout.getSelectedTabPosition());
                bundle.putInt("type", type);
                startActivity(PhotoAlbumActivity.class, bundle);

            }
        });

        /**
         * 保存图片到相册
         */
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image is saved only after file permission is granted. On refusal nothing
                // happens.
                PermissionManager.filePermission(DvlBigImagePagerActivity.this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        // A path that contains "http" is used as it is. Any other path is prefixed
                        // with the configured image domain. The same fixed processing suffix is
                        // added in both cases.
                        String url = childrenBeanXES.get(pager_bigimage.getCurrentItem()).getImage_path().contains("http") ? childrenBeanXES.get(pager_bigimage.getCurrentItem()).getImage_path() + "!auto_upc_info_lunbodatu_840_270" : AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + childrenBeanXES.get(pager_bigimage.getCurrentItem()).getImage_path() + "!auto_upc_info_lunbodatu_840_270";
                        saveImgToLocal(mContext,url);
                    }

                    @Override
                    public void fail(List<String> permissionsFail) {

                    }

                });
            }
        });

    }

    /**
     * Glide decodes the URL to a bitmap asynchronously, and saveImage runs only once the resource
     * is ready.
     */
    private void saveImgToLocal(Context context, String url) {
        Glide.with(mContext).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named with the current time in milliseconds, for
     * example COMPASS_IMG1234.jpg. The directory is the pictures path string with "test" appended.
     * If that directory cannot be created, nothing is written and no message is shown.
     */
    private void saveImage(Bitmap pic) {
        Random random = new Random();
        String imageCacheName = "COMPASS_IMG" + System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        boolean isSuccess = true;
        if (!appDir.exists()) {
            isSuccess = appDir.mkdirs();
        }
        if (isSuccess) {
            File file = new File(appDir, imageCacheName);
            String fileName = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // The media scan is requested only after the stream has been closed, so the
                // scanner finds a complete file.
                galleryAddPic(fileName);
                Toast.makeText(mContext, getString(R.string.str_save_successfully), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, getString(R.string.str_save_failed), Toast.LENGTH_LONG).show();
            }

        }
    }

    //让图库实时更新照片
    private void galleryAddPic(String path) {
        // Sends a file URI in a media-scanner broadcast so the gallery indexes the new image.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Does nothing if the view is already visible. Otherwise it makes the view visible and
     * animates its alpha from startAlpha to endAlpha over period milliseconds.
     */
    public static void fadeIn(View v, float startAlpha, float endAlpha, long period) {
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }

        v.setVisibility(View.VISIBLE);
        AlphaAnimation aa = new AlphaAnimation(startAlpha, endAlpha);
        aa.setDuration(period);
        v.startAnimation(aa);
    }

    /**
     * Re-enables the view even when the fade was skipped because the view was already visible.
     */
    public static void fadeIn(View v) {
        fadeIn(v, 0f, 1f, 400);
        v.setEnabled(true);
    }

    /**
     * Does nothing unless the view is visible. It disables the view so it cannot be clicked while
     * hidden, starts a 400 ms fade and sets the view to GONE.
     */
    public static void fadeOut(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }

        v.setEnabled(false);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(400);
        v.startAnimation(aa);
        v.setVisibility(View.GONE);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
        isClickLoad = true;
        pager_bigimage.setCurrentItem(startPos);
    }

    /**
     * Defaults when an extra is absent: position 0, id 0, type 1. The list and size extras become
     * null.
     */
    private void getIntentData() {
        startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        startId = getIntent().getIntExtra("id", 0);
        childrenBeanXES = (ArrayList<DevelopmentInfo2Response.DataBean.ImgDataBean.ChildrenBeanX>) getIntent().getSerializableExtra(INTENT_IMGURLS);
        imageSize = (DvlBigImagePagerActivity.ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        imgDataBeans = (List<DevelopmentInfo2Response.DataBean.ImgDataBean>) getIntent().getSerializableExtra("imageDatas");
        type = getIntent().getIntExtra(INTENT_TYPE, 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        guideViewList.clear();
        System.gc();
        super.onDestroy();
    }

    /**
     * Screen width and height taken from DisplayUtil in the launcher. It is Serializable so it can
     * be sent as an intent extra, and it is passed on to the adapter.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    @Override
    public void changeLayoutStatus(boolean visibilaty) {
        if (visibilaty) {
            lin_title.setVisibility(View.VISIBLE);
            lin_remark.setVisibility(View.VISIBLE);
        } else {
            lin_title.setVisibility(View.INVISIBLE);
            lin_remark.setVisibility(View.INVISIBLE);
        }
    }
}
