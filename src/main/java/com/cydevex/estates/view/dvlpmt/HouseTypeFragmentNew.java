/*
 * Shows the details of one house type within a development. It fetches the data from the server by
 * development uuid and house-type uuid, then fills an image banner, the titles, sale status,
 * delivery, price and room counts. initView and onHiddenChanged both read "uuid" and "floor_uuid"
 * from the arguments and call getData. The network callback in getData parses the JSON and posts a
 * message to handler_net: what = 1 carries the parsed model and fills the views, while what = 2
 * shows a load-failure toast. When a VR link exists, a VR cover image is put first in the banner,
 * and the click, page-change and counter code all allow for that extra slide. The back and return
 * buttons hand control to the host activity.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.development.DevelopmentHouseTypeResponse;
import com.cydevex.estates.response.development.DevelopmentNewsResponse;
import com.cydevex.estates.response.house.DevelopmentHouseTypeNewResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.BigImagePagerActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fragment whose layout comes from setContentView. It works only inside ActivityDetailDvlpmtNew,
 * because onClick casts getActivity() to that type.
 */
public class HouseTypeFragmentNew extends DBaseLayFragment {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title0)
    TextView tv_title0;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_prices)
    TextView tv_prices;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.lin_1)
    LinearLayout lin_1;
    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    @BindView(R.id.lin_3)
    LinearLayout lin_3;
    @BindView(R.id.lin_4)
    LinearLayout lin_4;
    @BindView(R.id.lin_5)
    LinearLayout lin_5;
    @BindView(R.id.lin_6)
    LinearLayout lin_6;
    @BindView(R.id.lin_7)
    LinearLayout lin_7;
    @BindView(R.id.lin_8)
    LinearLayout lin_8;
    @BindView(R.id.lin_9)
    LinearLayout lin_9;
    @BindView(R.id.lin_10)
    LinearLayout lin_10;
    @BindView(R.id.lin_11)
    LinearLayout lin_11;
    @BindView(R.id.recycler_payment_plan)
    RecyclerView recycler_payment_plan;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.item_house_area)
    TextView item_house_area;
    @BindView(R.id.item_house_bedroom)
    TextView item_house_bedroom;
    @BindView(R.id.item_house_bathroom)
    TextView item_house_bathroom;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;


    private DBaseRecyclerAdapter<DevelopmentNewsResponse.DataBean.ChildrenBean> newsAdapter;


    /**
     * iv_back asks the host to hide this fragment and iv_return asks it to show the floor-type
     * view. Any other id matches no case and does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_return,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ((ActivityDetailDvlpmtNew) getActivity()).hideFragment(this);
                break;
            case R.id.iv_return:
                ((ActivityDetailDvlpmtNew) getActivity()).showFloorType();
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    public void onMultiClick(View v) {

    }

    /**
     * Host activity captured in initView. The banner callbacks use it to show toasts and to start
     * the VR web view or the image pager.
     */
    private Context mContext;

    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle args = getArguments();
        // With no arguments no request is made, and the views keep their layout defaults.
        if (args != null) {
            id = args.getString("uuid");
            id2 = args.getString("floor_uuid");
            args.getInt("flag");
            getData(id, id2);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * A fragment that is shown and hidden does not rerun initView, so this reloads every time it
     * becomes visible again, using the arguments it was given.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            /*隐藏和显示 走这个方法*/
            Bundle args = getArguments();
            if (args != null) {
                id = args.getString("uuid");
                id2 = args.getString("floor_uuid");
                args.getInt("flag");
                getData(id, id2);
            }
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_housetype_;
    }

    /**
     * Development uuid and house-type uuid, read again from the arguments before each load.
     */
    private String id, id2;

    /**
     * 拿数据
     */
    private void getData(String development_id, String house_type_id) {
        // The request body is a JSON object of three strings, e.g.
        // {"dev_uuid":"D","uuid":"H","get_pay_plan":"1"}. It is posted to the API base URL from
        // PreferenceManager plus development/house_type_info.
        Map<String, String> map = new HashMap<String, String>();
        map.put("dev_uuid", development_id);
        map.put("uuid", house_type_id);
        map.put("get_pay_plan", "1");
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "development/house_type_info", new Gson().toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure an empty what = 2 message makes the handler show the
                // load-failure toast.
                handler_net.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() can be read only once, so the text is kept and parsed twice
                // below.
                String str = response.body().string();
                CompassResponse compassResponse = null;
                // The first parse only checks the common status. A body Gson cannot parse leaves
                // compassResponse null, which sends it to the error branch instead of crashing
                // here.
                try {
                    compassResponse = (new Gson()).fromJson(str, CompassResponse.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (compassResponse != null && compassResponse.getStatus() == 200) {
                    // On status 200 the same text is parsed again into the full house-type model
                    // and handed to the handler.
                    DevelopmentHouseTypeNewResponse developmentHouseTypeResponse = (new Gson()).fromJson(str, DevelopmentHouseTypeNewResponse.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = developmentHouseTypeResponse;
                    handler_net.sendMessage(message);
                } else {
                    Message message = new Message();
                    // On a non-200 status the raw body is the payload. Both this case and
                    // onFailure use what = 2, which the handler reports as a load error.
                    message.obj = str;
                    message.what = 2;
                    handler_net.sendMessage(message);
                }
            }
        });
    }

    private DevelopmentHouseTypeResponse developmentHouseTypeResponse;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so posting
     * here moves view updates off the network callback's thread. Returning false also lets the
     * default Handler.handleMessage run, which does nothing.
     */
    Handler handler_net = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    DevelopmentHouseTypeNewResponse developmentHouseTypeResponse = (DevelopmentHouseTypeNewResponse) msg.obj;
                    // The fields used below are nested two levels down, at response.data.data.
                    DevelopmentHouseTypeNewResponse.DataBeanX.DataBean dataBean = developmentHouseTypeResponse.getData().getData();

                    // Each banner slide is an ImageView, center-cropped and loaded through Glide
                    // from the model string as given.
                    banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

                            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GlideUtils.loadHttpImg(getContext(), model, itemView);
                            LogUtils.i("-----agentBanner-----:" + model);
                        }
                    });
                    banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                            // Position 0 opens the VR link in a web view only when the link is
                            // non-null and non-empty and the cover image is non-empty. This is the
                            // same test used below when the cover is inserted.
                            if (position == 0 && dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                                WebViewIntent.intentUrlNoTokenAndTile(mContext, dataBean.getVr_link_url(), "");
                            } else {
                                // Each path gets the image domain from the app config as a prefix.
                                // By click time the list already holds the VR cover at index 0, so
                                // the code drops it and shifts the position: with images [a, b]
                                // plus a cover, tapping slide 2 opens pager index 1, which is
                                // image b.
                                List<String> image_path_list = new ArrayList<>();
                                for (String path : dataBean.getImage_path_list()) {
                                    image_path_list.add(AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + path);
                                }
                                // The VR cover occupies the first banner slot; leave it out of the image pager
                                if (dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                                    image_path_list.remove(0);
                                    position -= 1;
                                }
                                BigImagePagerActivity.startImagePagerActivity(mContext, image_path_list, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                            }
                        }
                    });
                    // Autoplay is decided before the VR cover is added, so one image plus a cover
                    // gives two slides but still no autoplay.
                    if (dataBean.getImage_path_list().size() >= 2) {
                        banner.setAutoPlayAble(true);
                    } else {
                        banner.setAutoPlayAble(false);
                    }
                    if (dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                        // The cover is inserted into the bean's own list, so every later
                        // getImage_path_list() call sees it at index 0, including the counter and
                        // click code. iv_icon marks the VR slide, and the banner starts on that
                        // slide.
                        dataBean.getImage_path_list().add(0, dataBean.getVr_face_img());
                        iv_icon.setVisibility(View.VISIBLE);
                    }
                    banner.setData(dataBean.getImage_path_list(), null);
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The VR marker shows only on slide 0, and only when a cover exists.
                            if (position == 0 && dataBean.getVr_link_url() != null && !dataBean.getVr_link_url().isEmpty() && !dataBean.getVr_face_img().isEmpty()) {
                                iv_icon.setVisibility(View.VISIBLE);
                            } else {
                                iv_icon.setVisibility(View.GONE);
                            }
                            // The counter is 1-based: with three slides, selecting position 1
                            // shows "2/3".
                            tv_number.setText((position + 1) + "/" + dataBean.getImage_path_list().size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Initial counter before any page change, e.g. "1/3" for three slides.
                    tv_number.setText("1/" + dataBean.getImage_path_list().size());
                    tv_title.setText(dataBean.getShow_name());
                    tv_title0.setText(dataBean.getShow_name());
                    // Each of these hides its view when the value is empty, rather than showing a
                    // blank.
                    showOrHideAndSetValue(tv_status, tv_status, dataBean.getShow_sold_status());
                    // The delivery time gets a "TOP " prefix. An empty value hides tv_type.
                    if (!dataBean.getShow_delivery_time().isEmpty()) {
                        showOrHideAndSetValue(tv_type, tv_type, "TOP " + dataBean.getShow_delivery_time());
                    } else {
                        showOrHideAndSetValue(tv_type, tv_type, "");
                    }

                    // An empty middle part shows the negotiable text. Otherwise the three parts
                    // are joined, with mid first when the current currency setting is "3" and
                    // start first otherwise: parts "A", "B", "C" give "BAC" or "ABC".
                    if (dataBean.getShow_total_price_arr().getMid().isEmpty()) {
                        showOrHideAndSetValue(tv_prices, tv_prices, getString(R.string.houseresource_negotiable));
                    } else {
                        if (PreferenceManager.getInstance().getCurrentCurrency().equals("3")) {
                            showOrHideAndSetValue(tv_prices, tv_prices, dataBean.getShow_total_price_arr().getMid() + dataBean.getShow_total_price_arr().getStart() + dataBean.getShow_total_price_arr().getEnd());
                        } else {
                            showOrHideAndSetValue(tv_prices, tv_prices, dataBean.getShow_total_price_arr().getStart() + dataBean.getShow_total_price_arr().getMid() + dataBean.getShow_total_price_arr().getEnd());
                        }
                    }
                    item_house_area.setText(dataBean.getShow_area());
                    // The counts pass through String.valueOf and not showOrHideAndSetValue, so a
                    // zero still shows as "0".
                    item_house_bathroom.setText(String.valueOf(dataBean.getBathroom()));
                    item_house_bedroom.setText(String.valueOf(dataBean.getBedroom()));
                }
                break;
            case 2:
                // Both failure paths end here. The raw body carried in msg.obj is not shown.
                ToastUtil.showToast(mContext, R.string.homepage_data_getfail);
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * Separate v and tv let a caller hide a container while writing text into a child; every call
     * here passes the same view for both. textvalue must be non-null. An empty value hides the
     * view but leaves its previous text in place.
     */
    private void showOrHideAndSetValue(View v, TextView tv, String textvalue) {
        if (textvalue.isEmpty()) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            tv.setText(textvalue);
        }
    }
}
